// Stand-in for the ViaVersion plugin: it knows the protocol version each stand-in client joined
// with.
package us.myles.ViaVersion;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import us.myles.ViaVersion.api.ViaVersion;
import us.myles.ViaVersion.api.ViaVersionAPI;

public class ViaVersionPlugin extends JavaPlugin implements ViaVersionAPI {

    @Override
    public void onLoad() {
        ViaVersion.setInstance(this);
    }

    @Override
    public int getPlayerVersion(Player player) {
        return ((CraftPlayer) player).protocolVersion;
    }
}
