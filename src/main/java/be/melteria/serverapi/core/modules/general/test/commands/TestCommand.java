/*
 * Provides a /test command that tries out several API helpers in one run. Every sender gets a
 * start banner and an end banner. Between them, a player sender is shown a three-row GUI holding a
 * barrier and a sapling, and the sapling's click listener broadcasts the clicked item's material
 * name. The same player then gets a skull item, owned by a sample name and wrapped as a
 * CustomBlock, placed at their location.
 */
package be.melteria.serverapi.core.modules.general.test.commands;

import be.melteria.serverapi.api.bukkit.block.customblock.CustomBlock;
import be.melteria.serverapi.api.bukkit.command.EasyCommand;
import be.melteria.serverapi.api.bukkit.item.builder.ItemBuilder;
import be.melteria.serverapi.api.bukkit.item.builder.SkullMetaBuilder;
import be.melteria.serverapi.api.bukkit.item.gui.GUI;
import be.melteria.serverapi.api.bukkit.item.gui.GUIItem;
import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.ServerModule;

import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class TestCommand extends Command {

    private ServerAPI plugin;
    private String command;

    public TestCommand(ServerAPI plugin, ServerModule module, String command) {
        super(command);
        this.command = command;
        this.plugin = plugin;
        // Registration happens inside the constructor, so the module only has to create the
        // object.
        EasyCommand.registerCommand("servercore", this);

    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        sender.sendMessage(ChatColor.GREEN + " --- Starting tests ---");
        if (sender instanceof Player) {
            GUI gui = new GUI(3, "GUI");
            GUIItem barrier = new GUIItem(Material.BARRIER);
            GUIItem sapling = new GUIItem(Material.SAPLING, 1, (short) 1);
            // The listener is set only on the sapling, so clicking the barrier broadcasts nothing.
            sapling.setListener(new Consumer<InventoryClickEvent>() {
                @Override
                public void accept(InventoryClickEvent event) {
                    Bukkit.broadcastMessage(event.getCurrentItem().getType().name());
                }
            });
            gui.addItem(barrier);
            gui.addItem(sapling);
            gui.show((Player) sender);

            ItemBuilder builder = new ItemBuilder(Material.SKULL_ITEM)
                    .metaBuilder(SkullMetaBuilder.class)
                    .owner("SampleSkullOwner")
                    .item();

            CustomBlock block = new CustomBlock(builder.build());
            // The block goes where the player stands, right after the GUI has been opened.
            block.place(((Player)sender).getLocation());
        }
        sender.sendMessage(ChatColor.GREEN + " --- Ending tests ---");
        return true;
    }

}
