/*
 * Module whose enable step only constructs the test command under the label "test".
 */
package be.melteria.serverapi.core.modules.general.test;

import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.modules.general.test.commands.TestCommand;

public class TestModule extends ServerModule {

    @Override
    public void onEnable() {
        new TestCommand(plugin, this, "test");
    }
}
