/*
 * Checks two player helpers on a started test server. ClientVersion reports a client's protocol
 * number, both directly and through the serverapi_clientversion placeholder. PlayerInventory
 * exposes a player's slots and sets the held hotbar slot. The version checks run twice, before and
 * after the placeholder and version plugins are registered, so the order of steps matters.
 */
package be.melteria.serverapi.api.bukkit.player;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;

import me.clip.placeholderapi.*;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import us.myles.ViaVersion.ViaVersionPlugin;

class PlayerTest {

    @Test
    void readsClientVersionsAndInventories() throws Exception {
        TestServer.start();
        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.1");
        // With neither plugin registered, the version falls back to Integer.MIN_VALUE and the
        // placeholder text comes back unreplaced.
        assertEquals(Integer.MIN_VALUE, new ClientVersion(TestServer.plugin).getVersion(steve));
        assertEquals("%serverapi_clientversion%", PlaceholderAPI.setPlaceholders(steve, "%serverapi_clientversion%"));

        TestServer.standIn("PlaceholderAPI", PlaceholderAPIPlugin.class);
        TestServer.standIn("ViaVersion", ViaVersionPlugin.class);
        // A fresh ClientVersion is built only after both plugins are registered, since the earlier
        // one was made when none were present.
        ClientVersion version = new ClientVersion(TestServer.plugin);
        steve.protocolVersion = 47;
        assertEquals(47, version.getVersion(steve));
        // Only the serverapi_clientversion key is filled. An unknown key under the same prefix
        // stays as written, and a null player leaves the text unchanged.
        assertEquals("v47 %serverapi_other%", PlaceholderAPI.setPlaceholders(steve, "v%serverapi_clientversion% %serverapi_other%"));
        assertEquals("%serverapi_clientversion%", PlaceholderAPI.setPlaceholders(null, "%serverapi_clientversion%"));

        PlayerInventory inventory = new PlayerInventory(steve);
        // The array has 40 slots, and the helmet lands at index 39, as the helmet check below
        // shows.
        assertEquals(40, inventory.getPlayerItemSlots().length);
        assertTrue(inventory.hasEmptyInventory());
        steve.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
        assertFalse(inventory.hasEmptyInventory());
        assertEquals(Material.LEATHER_HELMET, inventory.getPlayerItemSlots()[39].getType());
        inventory.setHotbarSlot(4);
        assertEquals(4, steve.getInventory().getHeldItemSlot());
    }
}
