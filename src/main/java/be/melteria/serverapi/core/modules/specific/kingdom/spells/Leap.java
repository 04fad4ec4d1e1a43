/*
 * A spell that launches the player forward and upward. cast builds a vector pitched 40 degrees up
 * along the player's yaw and triples it. It then starts a task that runs every tick, plays an
 * ender signal effect and holds the player's fall distance at -10. The task stops once the block
 * it checks is not air or its counter passes 150.
 */
package be.melteria.serverapi.core.modules.specific.kingdom.spells;

import be.melteria.serverapi.api.bukkit.wands.KDSpell;
import be.melteria.serverapi.core.ServerAPI;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Leap extends KDSpell {

    public Leap(String name) {
        super(name);
    }

    @Override
    public void cast(Player player) {
        // A fall distance of -10 marks a leap that is still in progress
        if (player.getFallDistance() == -10) return;
        Location location = player.getLocation();

        // With a pitch of -40 degrees, vectorY is sin 40° ≈ 0.643 and the horizontal length d is
        // cos 40° ≈ 0.766; yaw 0 gives (0, 0.643, 0.766).
        double vectorY = -Math.sin(Math.toRadians(-40));
        double d = Math.cos(Math.toRadians(-40));
        double vectorX = -d * Math.sin(Math.toRadians(location.getYaw()));
        double vectorZ = d * Math.cos(Math.toRadians(location.getYaw()));

        Vector vector = new Vector(vectorX, vectorY, vectorZ);
        // Tripling the yaw 0 example gives a velocity of about (0, 1.93, 2.30).
        player.setVelocity(vector.multiply(3));
        player.getWorld().playSound(location, Sound.ENTITY_ENDERMEN_AMBIENT, 10, 1);
        BukkitRunnable runnable = new BukkitRunnable() {
            private int count = 0;

            @Override
            public void run() {
                player.getWorld().playEffect(location, Effect.ENDER_SIGNAL, 0);
                player.setFallDistance(-10);
                // add() changes the captured launch location in place, so each tick the check and
                // the effect move one block lower below the launch spot, not under the player.
                Block block = location.add(0, -1, 0).getBlock();
                // The counter is compared before it is incremented, so the task runs at most 152
                // times.
                if (block.getType() != Material.AIR || count++ > 150) {
                    super.cancel();
                }
            }
        };
        // A delay of 0 and a period of 1 start the task at once and repeat it every tick.
        runnable.runTaskTimer(ServerAPI.getInstance(), 0, 1);
    }
}
