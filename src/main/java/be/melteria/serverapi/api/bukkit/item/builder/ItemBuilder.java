/*
 * Wraps one ItemStack and mutates it through chained setters; MetaBuilder instances created here
 * share this builder and write their meta back through meta(MetaBuilder). build() hands out the
 * wrapped stack itself, so later calls on the builder still change a stack already returned.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import be.melteria.serverapi.api.bukkit.enchantments.EnchantGlow;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    protected ItemStack item;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
    }

    public ItemBuilder(ItemStack item) {
        // Cloned so later setters leave the caller's stack untouched.
        this.item = item.clone();
    }

    public void give(Player... players) {
        give(Arrays.asList(players));
    }

    public void give(Collection<Player> players) {
        for (Player player : players) {
            player.getInventory().addItem(item);
        }
    }

    public ItemBuilder setGlowing(boolean glowing) {
        if (glowing)
            EnchantGlow.addGlow(item);
        else
            EnchantGlow.removeGlow(item);
        return this;
    }

    public ItemBuilder type(Material material) {
        item.setType(material);
        return this;
    }

    public ItemBuilder type(int id) {
        item.setType(Material.getMaterial(id));
        return this;
    }

    public ItemBuilder amount(int amount) {
        item.setAmount(amount);
        return this;
    }

    public ItemBuilder durability(int durability) {
        // Narrowed to short, so values past its range wrap: 40000 becomes -25536.
        item.setDurability((short) durability);
        return this;
    }

    public ItemBuilder meta(ItemMeta meta) {
        item.setItemMeta(meta);
        return this;
    }

    public MetaBuilder metaBuilder() {
        // The new MetaBuilder shares this builder; its edits reach the item only through its
        // item() or meta(MetaBuilder).
        return new MetaBuilder(this);
    }

    public <T extends MetaBuilder> T metaBuilder(Class<T> clazz) {
        return metaBuilder().convertBuilder(clazz);
    }

    public ItemBuilder meta(MetaBuilder meta) {
        item.setItemMeta(meta.build());
        return this;
    }

    public ItemStack build() {
        return item;
    }

}
