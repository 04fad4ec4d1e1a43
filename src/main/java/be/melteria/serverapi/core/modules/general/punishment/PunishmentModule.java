/*
 * Enables the punishment feature by creating the pre-join listener and the ban, tempban and unban
 * commands. Each is given the plugin and this module. The command constructors register
 * themselves, so the created objects are not kept.
 */
package be.melteria.serverapi.core.modules.general.punishment;

import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.modules.general.punishment.commands.BanCommand;
import be.melteria.serverapi.core.modules.general.punishment.commands.TempbanCommand;
import be.melteria.serverapi.core.modules.general.punishment.commands.UnbanCommand;
import be.melteria.serverapi.core.modules.general.punishment.listeners.PlayerPreJoinListener;

public class PunishmentModule extends ServerModule {

    @Override
    public void onEnable() {
        new PlayerPreJoinListener(plugin, this);

        new BanCommand(plugin, this, "ban");
        new TempbanCommand(plugin, this, "tempban");
        new UnbanCommand(plugin, this, "unban");
    }
}
