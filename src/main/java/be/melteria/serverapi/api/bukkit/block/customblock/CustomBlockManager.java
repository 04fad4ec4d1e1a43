/*
 * Keeps the placed custom blocks in a list behind a static instance and wires up the break
 * listener. CustomBlock.place and destroy reach that list through getInstance, so a manager must
 * exist before any block is placed.
 */
package be.melteria.serverapi.api.bukkit.block.customblock;

import be.melteria.serverapi.api.bukkit.block.customblock.listener.BlockBreakListener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the placed custom blocks; the last manager created is the one getInstance returns.
 */
public class CustomBlockManager {

    private static CustomBlockManager instance;

    private List<CustomBlock> customBlocks = new ArrayList<>();

    public CustomBlockManager(JavaPlugin plugin) {
        instance = this;
        new BlockBreakListener(plugin, this);
    }

    public static CustomBlockManager getInstance() {
        return instance;
    }

    public List<CustomBlock> getCustomBlocks() {
        // Returns the live list itself, which CustomBlock adds to and removes from directly.
        return customBlocks;
    }

}
