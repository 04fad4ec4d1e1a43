// Stand-in for the ProtocolLib plugin: nothing calls its members, only its presence is checked.
package com.comphenix.protocol;

import org.bukkit.plugin.java.JavaPlugin;

public class ProtocolLib extends JavaPlugin {
}
