/*
 * Turns clicks made with a wand into spell actions. Items that are not wands are ignored. A player
 * with no spells bound to the wand is told so. Otherwise a left click moves the selection and
 * announces it, and a right click casts the selected spell. Each wand call takes the clicking
 * player's UUID.
 */
package be.melteria.serverapi.core.modules.specific.kingdom.listeners;

import be.melteria.serverapi.api.bukkit.wands.KDSpell;
import be.melteria.serverapi.api.bukkit.wands.KDWand;
import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.handler.ServerModule;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A left click with a wand selects the next bound spell, a right click casts the selected one.
 */
public class PlayerInteractListener implements Listener {

    private ServerAPI plugin;

    public PlayerInteractListener(ServerAPI plugin, ServerModule module) {
        // Because it registers in its constructor, creating the listener is enough to start
        // receiving interact events.
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // This check runs before getWand, so the lookup only runs on items that isWand accepts.
        if (!KDWand.isWand(event.getItem())) return;
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        KDWand wand = KDWand.getWand(event.getItem());

        if (!wand.hasBoundSpells(uuid)) {
            Messages.sendMessage(player, Messages.KINGDOM_ACTIVATE_NONE);
            return;
        }

        Action action = event.getAction();
        if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {
            // getNextSpell runs on every left click, so each click both advances the selection and
            // sends its message.
            player.sendMessage(wand.getSelectMessage(wand.getNextSpell(uuid)));
        } else if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
            // Nothing is cast until a spell has been selected.
            KDSpell spell = wand.getCurrentSpell(uuid);
            if (spell != null) spell.cast(player);
        }
    }

}
