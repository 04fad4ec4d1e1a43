/*
 * Sets up the kingdom features. Enabling registers the interact listener and the bind command. The
 * module holds one BlazeWand, created along with the module, and removes it on disable.
 */
package be.melteria.serverapi.core.modules.specific.kingdom;

import be.melteria.serverapi.api.bukkit.wands.KDWand;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.modules.specific.kingdom.commands.BindCommand;
import be.melteria.serverapi.core.modules.specific.kingdom.listeners.PlayerInteractListener;
import be.melteria.serverapi.core.modules.specific.kingdom.wands.BlazeWand;

public class KingdomModule extends ServerModule {

    /**
     * Built when the module object is created, before onEnable runs.
     */
    private KDWand blazeWand = new BlazeWand();

    @Override
    public void onEnable() {
        new PlayerInteractListener(plugin, this);
        new BindCommand(plugin, this, "bind");

    }

    @Override
    public void onDisable() {
        blazeWand.remove();
    }
}
