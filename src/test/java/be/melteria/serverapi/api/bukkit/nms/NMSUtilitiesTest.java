/*
 * Drives the NMS helpers against one joined player and checks their effects on packets, entities
 * and files. Titles, the action bar and the tab header reach the player's connection. TPS and
 * server properties are read and written, villager trades are set, an anvil GUI reports its output
 * click, and NBT values are stored on items.
 */
package be.melteria.serverapi.api.bukkit.nms;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.item.NBTItem;
import be.melteria.serverapi.api.bukkit.nms.AnvilGUI.*;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.server.v1_10_R1.*;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.craftbukkit.v1_10_R1.entity.*;
import org.bukkit.entity.Villager;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.*;

class NMSUtilitiesTest {

    static CraftPlayer steve;

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
        steve = TestServer.server.join("Steve", "127.0.0.1");
    }

    <T> List<T> sent(Class<T> type) {
        // Returns only packets of the given type but clears the whole recorded list, so each call
        // sees just what was sent since the previous one.
        List<Packet<?>> packets = steve.getHandle().playerConnection.sentPackets;
        List<T> found = packets.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
        packets.clear();
        return found;
    }

    @Test
    void titleActionBarAndTabReachTheConnection() {
        NMSUtilities.getTitle().sendTitle(steve, false, "Hi", "you", 1, 2, 3);
        NMSUtilities.getTitle().sendTitle(steve, true, "{\"text\":\"Yo\"}", null, 4, 5, 6);
        List<PacketPlayOutTitle> titles = sent(PacketPlayOutTitle.class);
        // The first call sends times, title and subtitle; the second, with a null subtitle, adds
        // two more, the last carrying Yo.
        assertEquals(5, titles.size());
        PacketPlayOutTitle times = titles.get(0);
        assertEquals(Arrays.asList(EnumTitleAction.TIMES, 1, 2, 3), Arrays.asList(times.getAction(), times.getFadeIn(), times.getStay(), times.getFadeOut()));
        assertEquals(EnumTitleAction.TITLE, titles.get(1).getAction());
        assertEquals("Hi", titles.get(1).getComponent().getText());
        assertEquals(EnumTitleAction.SUBTITLE, titles.get(2).getAction());
        assertEquals("you", titles.get(2).getComponent().getText());
        // With true the JSON text is parsed, so the component reads Yo rather than the raw string.
        assertEquals("Yo", titles.get(4).getComponent().getText());

        NMSUtilities.getActionbar().broadcastActionBar(false, "Bar");
        PacketPlayOutChat bar = sent(PacketPlayOutChat.class).get(0);
        // The action bar travels as a chat packet of type 2.
        assertEquals(2, bar.getType());
        assertEquals("Bar", bar.getComponent().getText());

        NMSUtilities.getTabHeaderFooter().setHeaderAndFooter(steve, false, "H", "F");
        List<PacketPlayOutPlayerListHeaderFooter> tab = sent(PacketPlayOutPlayerListHeaderFooter.class);
        assertEquals(1, tab.size());
        assertEquals("H", tab.get(0).getHeader().getText());
        assertEquals("F", tab.get(0).getFooter().getText());
    }

    @Test
    void tpsAndServerProperties() throws Exception {
        TestServer.ticks(1);
        // The sleep makes the second tick slow, and the assertion expects the three averages to
        // rise in order and all stay under 20.
        Thread.sleep(100);
        TestServer.ticks(1);
        double[] tps = NMSUtilities.getLittleNMS().getTPS();
        assertTrue(tps[0] < tps[1] && tps[1] < tps[2] && tps[2] < 20, Arrays.toString(tps));

        // The data folder is plugins/ServerAPI inside the server folder, so two levels up is the
        // server folder itself.
        File file = new File(TestServer.plugin.getDataFolder(), "../../server.properties");
        NMSUtilities.getLittleNMS().setProperty(ServerProperty.MAX_PLAYERS, 42);
        // setProperty alone writes nothing; the file appears only after saveProperties.
        assertFalse(file.exists());
        NMSUtilities.getLittleNMS().saveProperties();
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        assertEquals("42", properties.getProperty("max-players"));
    }

    @Test
    void villagerGetsTheTrades() {
        Villager villager = steve.getWorld().spawn(steve.getLocation(), Villager.class);
        // A three-item recipe has two buy items and a result, while a two-item recipe has a single
        // buy item; finish returns true.
        assertTrue(NMSUtilities.getCustomVillager().setVillager(villager)
                .addRecipe(new ItemStack(EMERALD, 2), new ItemStack(IRON_INGOT), new ItemStack(DIAMOND))
                .addRecipe(new ItemStack(EMERALD), new ItemStack(COAL)).finish());
        List<MerchantRecipe> offers = ((CraftVillager) villager).getHandle().getOffers();
        assertEquals(2, offers.size());
        MerchantRecipe first = offers.get(0);
        // Trades come out in the order they were added, with max uses of Integer.MAX_VALUE.
        assertEquals(Arrays.asList(EMERALD, 2, IRON_INGOT, DIAMOND, Integer.MAX_VALUE), Arrays.asList(first.getBuyItem1().getMaterial(),
                first.getBuyItem1().getCount(), first.getBuyItem2().getMaterial(), first.getResult().getMaterial(), first.getMaxUses()));
        assertNull(offers.get(1).getBuyItem2());
        assertEquals(COAL, offers.get(1).getResult().getMaterial());
    }

    @Test
    void anvilHandsTheTypedNameAndCloses() {
        List<AnvilClickEvent> clicks = new ArrayList<>();
        IAnvilGUI gui = NMSUtilities.getAnvilGUI().create(steve, click -> {
            clicks.add(click);
            // setWillDestroy(false) is set on every click, yet the anvil still closes after the
            // output click below.
            click.setWillDestroy(false);
        }, TestServer.plugin);
        gui.setSlot(AnvilSlot.INPUT_LEFT, new ItemStack(SAPLING));
        gui.open();
        assertEquals("minecraft:anvil", sent(PacketPlayOutOpenWindow.class).get(0).getType());
        InventoryView view = steve.getOpenInventory();
        assertEquals(InventoryType.ANVIL, view.getType());
        // The left input shows at view index 0.
        assertEquals(SAPLING, view.getItem(0).getType());
        ItemStack named = new ItemStack(SAPLING);
        ItemMeta meta = named.getItemMeta();
        meta.setDisplayName("Bob");
        named.setItemMeta(meta);
        gui.setSlot(AnvilSlot.OUTPUT, named);

        // A click on slot 5 is cancelled without reaching the handler.
        assertTrue(click(view, 5).isCancelled());
        assertTrue(clicks.isEmpty());
        click(view, 2);
        assertEquals(AnvilSlot.OUTPUT, clicks.get(0).getSlot());
        // Clicking the output, slot 2, hands the handler the output item's display name, Bob.
        assertEquals("Bob", clicks.get(0).getName());
        assertNotEquals(InventoryType.ANVIL, steve.getOpenInventory().getType());
        click(view, 2);
        // Once the anvil has closed, the old view no longer reaches the handler.
        assertEquals(1, clicks.size());
    }

    InventoryClickEvent click(InventoryView view, int slot) {
        // Returns the event itself, so callers can check cancellation.
        InventoryClickEvent event = new InventoryClickEvent(view, InventoryType.SlotType.CONTAINER, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL);
        TestServer.server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void nbtValuesSurviveOnTheReturnedItem() {
        ItemStack original = new ItemStack(STONE);
        // getItem returns the tagged item, which is wrapped in a fresh NBTItem for reading.
        NBTItem nbt = new NBTItem(new NBTItem(original).setNBTString("s", "x").setNBTInteger("i", 3)
                .setNBTDouble("d", 1.5).setNBTBoolean("b", true).getItem());
        assertEquals("x", nbt.getNBTString("s"));
        assertEquals(3, nbt.getNBTInteger("i"));
        assertEquals(1.5, nbt.getNBTDouble("d"));
        assertTrue(nbt.getNBTBoolean("b"));
        assertTrue(nbt.hasNBTkey("s"));
        NBTItem plain = new NBTItem(original);
        // The original stack gains no tags, so the setters work on a copy.
        assertFalse(plain.hasNBTkey("s"));
        assertEquals("", plain.getNBTString("s"));
        // Missing keys read as an empty string and 0, not null.
        assertEquals(0, plain.getNBTInteger("i"));
    }
}
