/*
 * Exercises ItemUtilities and the item builders with one enabled plugin and one joined player,
 * whose inventory is emptied before each test. It covers parsing materials, durabilities, lore and
 * enchantments from text, counting, removing and condensing stacks, and building items with each
 * meta builder and a glow toggle.
 */
package be.melteria.serverapi.api.bukkit.item;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.item.builder.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.banner.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;

class ItemTest {

    static PlayerInventory inventory;

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
        inventory = TestServer.server.join("Steve", "127.0.0.1").getInventory();
    }

    @BeforeEach
    void clear() {
        // Clearing before each test keeps the counts independent of the order in which tests run.
        inventory.clear();
    }

    @Test
    void parsesMaterialsDurabilitiesLoreAndEnchants() throws Exception {
        // The part after the colon does not change the material; 263 is read as a numeric id, and
        // an unknown name or the id 2 give null.
        assertEquals(STONE, ItemUtilities.getMaterial("stone:1"));
        assertEquals(COAL, ItemUtilities.getMaterial("263"));
        assertNull(ItemUtilities.getMaterial("rock"));
        assertNull(ItemUtilities.getMaterial("2"));
        assertEquals(1, ItemUtilities.getDurability("stone:1".split(":")[1]));
        // 32768 is one past Short.MAX_VALUE and comes back as 0.
        assertEquals(0, ItemUtilities.getDurability("32768"));
        // &a becomes a section-sign code, while &z, which is not a color code, stays as written.
        assertEquals(Arrays.asList("§aHi", "&zNo"), ItemUtilities.getLore(Arrays.asList("&aHi", "&zNo")));

        YamlConfiguration config = new YamlConfiguration();
        config.loadFromString("a: {enchant: '16', level: 7}\nb: {enchant: durability}\nc: {enchant: fly}\nd: {level: 2}");
        ItemStack item = new ItemStack(STONE);
        // Entry a resolves the string '16' as an id at level 7, and b has no level so it gets 1.
        // Entry c names no enchantment and d has none, so only two are added; a null section adds
        // nothing.
        ItemUtilities.addEnchants(item, config);
        ItemUtilities.addEnchants(item, null);
        Map<Enchantment, Integer> expected = new HashMap<>();
        expected.put(Enchantment.DAMAGE_ALL, 7);
        expected.put(Enchantment.DURABILITY, 1);
        assertEquals(expected, item.getEnchantments());
    }

    @Test
    void countsRemovesAndCondensesInventoryItems() {
        inventory.setItem(0, new ItemStack(COAL, 5));
        inventory.setItem(1, new ItemStack(COAL, 7));
        inventory.setItem(2, new ItemStack(COAL, 3, (short) 1));
        // 5 + 7 = 12 coal of data 0; the stack of data 1 does not count, so asking for 13 fails.
        assertTrue(ItemUtilities.contains(inventory, COAL, (short) 0, 12));
        assertFalse(ItemUtilities.contains(inventory, COAL, (short) 0, 13));

        // Removal takes all 5 from slot 0, leaving it empty, then 1 from slot 1, which keeps 6.
        ItemUtilities.remove(inventory, COAL, (short) 0, 6);
        assertNull(inventory.getItem(0));
        assertEquals(6, inventory.getItem(1).getAmount());
        ItemUtilities.remove(inventory, COAL, (short) 0, 10);
        assertFalse(ItemUtilities.contains(inventory, COAL, (short) 0, 1), "asking for more than is held removes all");
        assertEquals(3, inventory.getItem(2).getAmount());

        inventory.clear();
        assertFalse(ItemUtilities.condenseItems(inventory));
        inventory.addItem(new ItemStack(COAL, 23), new ItemStack(COAL, 4, (short) 1), new ItemStack(INK_SACK, 9, (short) 4), new ItemStack(INK_SACK, 9, (short) 1),
                new ItemStack(GOLD_NUGGET, 9), new ItemStack(GOLD_INGOT, 9));
        assertTrue(ItemUtilities.condenseItems(inventory));
        // Worked counts: 23 coal become 2 blocks with 5 left over, 9 ink sacks of data 4 become
        // one lapis block, 9 nuggets become one ingot, and 9 ingots become one gold block. The
        // data 1 coal and ink stay as they are. Checking both amount and amount + 1 pins each
        // count exactly.
        for (ItemStack item : new ItemStack[] { new ItemStack(COAL, 5), new ItemStack(COAL, 4, (short) 1), new ItemStack(COAL_BLOCK, 2), new ItemStack(LAPIS_BLOCK),
                new ItemStack(INK_SACK, 9, (short) 1), new ItemStack(GOLD_INGOT), new ItemStack(GOLD_BLOCK) }) {
            assertTrue(ItemUtilities.contains(inventory, item.getType(), item.getDurability(), item.getAmount()), item.toString());
            assertFalse(ItemUtilities.contains(inventory, item.getType(), item.getDurability(), item.getAmount() + 1), item.toString());
        }
    }

    @Test
    void buildsEachMetaAndGlow() {
        ItemStack stone = new ItemStack(STONE);
        // 40000 overflows a short: 40000 − 65536 = −25536, as asserted below.
        ItemBuilder builder = new ItemBuilder(stone).amount(3).durability(40000).setGlowing(true);
        builder.metaBuilder().name("Rock").lore(false, "a").lore(true, "b").enchantment(Enchantment.DURABILITY, 9, true).item();
        builder.give(TestServer.server.getPlayer("Steve"));
        ItemStack item = builder.build();
        assertEquals(-25536, item.getDurability());
        assertEquals(Arrays.asList("a", "b"), item.getItemMeta().getLore());
        // Glowing shows as Lure at level 1 plus the HIDE_ENCHANTS flag, and both are gone once
        // glowing is turned off.
        assertEquals(1, item.getEnchantments().get(Enchantment.LURE));
        assertTrue(item.getItemMeta().getItemFlags().contains(ItemFlag.HIDE_ENCHANTS));
        assertEquals(item, inventory.getItem(0));
        // The builder works on its own item, so the stack passed in gets no meta.
        assertFalse(stone.hasItemMeta());
        // item was built earlier, yet the assertions after this call see the change, so build
        // hands back the builder's own item.
        builder.setGlowing(false);
        assertEquals(Collections.singleton(Enchantment.DURABILITY), item.getEnchantments().keySet());
        assertTrue(item.getItemMeta().getItemFlags().isEmpty());
        // Asking for a skull meta builder on stone fails with a ClassCastException, while convert
        // on a real skull item gives one.
        assertThrows(ClassCastException.class, () -> builder.metaBuilder(SkullMetaBuilder.class).owner("Steve"));
        MetaBuilder skull = new MetaBuilder(new ItemStack(SKULL_ITEM)).convert(SkullMeta.class);
        assertEquals("Steve", ((SkullMetaBuilder) skull).owner("Steve").build().getOwner());

        FireworkEffect effect = FireworkEffect.builder().withColor(Color.WHITE).build();
        PotionEffect speed = new PotionEffect(PotionEffectType.SPEED, 20, 1), jump = new PotionEffect(PotionEffectType.JUMP, 20, 1);
        assertEquals("Steve", ((SkullMeta) meta(new ItemBuilder(SKULL_ITEM).metaBuilder(SkullMetaBuilder.class).owner("Steve").item())).getOwner());
        assertEquals(Color.fromRGB(1, 2, 3), ((LeatherArmorMeta) meta(new ItemBuilder(LEATHER_BOOTS).metaBuilder(LeatherArmorMetaBuilder.class).color(Color.fromRGB(1, 2, 3)).item())).getColor());
        BookMeta book = (BookMeta) meta(new ItemBuilder(WRITTEN_BOOK).metaBuilder(BookMetaBuilder.class).title("T").author("A").pages("a", "b").page(1, "A").page("c").item());
        // page(1, "A") replaces the first of pages a and b, counting from 1, and page("c")
        // appends, giving A, b, c.
        assertEquals(Arrays.asList("T", "A", "A", "b", "c"), Arrays.asList(book.getTitle(), book.getAuthor(), book.getPage(1), book.getPage(2), book.getPage(3)));
        BannerMeta banner = (BannerMeta) meta(new ItemBuilder(BANNER).metaBuilder(BannerMetaBuilder.class).basecolor(DyeColor.RED)
                .pattern(new Pattern(DyeColor.BLUE, PatternType.CROSS), new Pattern(DyeColor.RED, PatternType.BORDER)).item());
        assertEquals(DyeColor.RED, banner.getBaseColor());
        assertEquals(PatternType.BORDER, banner.getPatterns().get(1).getPattern());
        FireworkMeta firework = (FireworkMeta) meta(new ItemBuilder(FIREWORK).metaBuilder(FireworkMetaBuilder.class).effect(effect).effects(Arrays.asList(effect)).power(2).item());
        // effect adds one effect and effects adds the list, so the same effect appears twice.
        assertEquals(Arrays.asList(effect, effect), firework.getEffects());
        assertEquals(2, firework.getPower());
        assertEquals(effect, ((FireworkEffectMeta) meta(new ItemBuilder(FIREWORK_CHARGE).metaBuilder(FireworkEffectMetaBuilder.class).effect(effect).item())).getEffect());
        assertTrue(((MapMeta) meta(new ItemBuilder(MAP).metaBuilder(MapMetaBuilder.class).scaling().item())).isScaling());
        PotionMeta potion = (PotionMeta) meta(new ItemBuilder(POTION).metaBuilder(PotionMetaBuilder.class).customeffect(speed, false).customeffect(jump, false).maineffect(PotionEffectType.JUMP).item());
        // jump is listed first after maineffect(JUMP), even though speed was added first.
        assertEquals(Arrays.asList(jump, speed), potion.getCustomEffects());
    }

    private static ItemMeta meta(ItemBuilder builder) {
        return builder.build().getItemMeta();
    }
}
