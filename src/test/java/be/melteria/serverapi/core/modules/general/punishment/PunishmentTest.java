/*
 * Exercises the punishment module's ban, tempban and unban commands and its pre-login check. Each
 * test enables the plugin with only punishement switched on, joins an op Admin and a plain Steve,
 * and stops the server afterwards. last dispatches a command and returns the newest chat line the
 * sender got, and ban reads an entry from the name ban list. Expected texts come from
 * Messages.getString, so the tests follow the configured messages.
 */
package be.melteria.serverapi.core.modules.general.punishment;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.handler.Settings;
import be.melteria.serverapi.core.handler.playerdata.PlayerData;

import java.util.Date;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PunishmentTest {

    private CraftServer server;
    private CraftPlayer admin, steve;

    @BeforeEach
    void start() throws Exception {
        TestServer.load();
        TestServer.write("Settings/modules.yml", "punishement: true\n");
        server = TestServer.server;
        server.getPluginManager().enablePlugin(TestServer.plugin);
        admin = server.join("Admin", "127.0.0.1");
        admin.setOp(true);
        steve = server.join("Steve", "127.0.0.2");
    }

    @AfterEach
    void stop() {
        TestServer.server.stop();
    }

    /**
     * Asserts the command was handled, then returns the sender's last chat line. The sender must
     * be a CraftPlayer, so console commands call dispatchCommand directly.
     */
    private String last(CommandSender sender, String line) {
        assertTrue(Bukkit.dispatchCommand(sender, line));
        CraftPlayer player = (CraftPlayer) sender;
        return player.messages.get(player.messages.size() - 1);
    }

    private BanEntry ban(String name) {
        return server.getBanList(BanList.Type.NAME).getBanEntry(name);
    }

    @Test
    void banKicksNotifiesAndListsTheName() {
        // With no arguments Steve gets the usage text. With a name he is refused for lacking
        // permission.
        assertEquals(Messages.getString(Messages.PUNISHMENT_BAN_USAGE, true), last(steve, "ban"));
        assertEquals(Messages.getString(Messages.ERROR_NOPERMISSIONS, true), last(steve, "ban Admin"));
        assertNull(ban("Admin"));

        // Adding boss to the operators makes Boss unbannable by players, ops included, though he
        // never joined. Here "boss" matches "Boss".
        server.operators.add("boss");
        assertEquals(Messages.getString(Messages.PUNISHMENT_BAN_CANT, true), last(admin, "ban Boss"));
        assertNull(ban("Boss"));
        // A player named Console is still a player, so both ban and tempban are refused.
        CraftPlayer console = server.join("Console", "127.0.0.4");
        console.setOp(true);
        assertEquals(Messages.getString(Messages.PUNISHMENT_BAN_CANT, true), last(console, "ban Boss"));
        assertEquals(Messages.getString(Messages.PUNISHMENT_BAN_CANT, true), last(console, "tempban Boss 1d"));
        assertNull(ban("Boss"));
        // The real console sender can ban an op, and a plain ban has no expiry.
        assertTrue(Bukkit.dispatchCommand(server.getConsoleSender(), "ban Boss"));
        assertNull(ban("Boss").getExpiration());

        CraftPlayer alex = server.join("Alex", "127.0.0.3");
        // Holders of serverapi.notify.ban receive the notice alongside the issuer.
        alex.addAttachment(TestServer.plugin, "serverapi.notify.ban", true);
        Bukkit.dispatchCommand(admin, "ban Steve hacking again");
        String notice = Messages.getString(Messages.NOTIFY_BAN, true, "Steve", "Admin", "hacking again");
        assertTrue(admin.messages.contains(notice) && alex.messages.contains(notice));
        // The reason is every word after the name, joined with spaces, and it is prefixed with §c
        // in the kick text.
        assertEquals(Messages.getString(Messages.PUNISHMENT_BAN_KICK, false, "§chacking again"), steve.kickMessage);
        assertFalse(steve.isOnline());
        assertEquals("hacking again", ban("Steve").getReason());
        assertNull(ban("Steve").getExpiration());
    }

    @Test
    void tempbanKicksUntilTheEndDate() {
        assertEquals(Messages.getString(Messages.PUNISHMENT_TEMPBAN_USAGE, true), last(steve, "tempban Admin"));
        assertEquals(Messages.getString(Messages.ERROR_NOPERMISSIONS, true), last(steve, "tempban Admin 2h"));
        // A duration that cannot be parsed shows the usage again.
        assertEquals(Messages.getString(Messages.PUNISHMENT_TEMPBAN_USAGE, true), last(admin, "tempban Steve abc"));

        CraftPlayer alex = server.join("Alex", "127.0.0.3");
        // serverapi.punishment.tempban.bypass protects Alex from an op's tempban.
        alex.addAttachment(TestServer.plugin, "serverapi.punishment.tempban.bypass", true);
        assertEquals(Messages.getString(Messages.PUNISHMENT_BAN_CANT, true), last(admin, "tempban Alex 1d"));
        assertTrue(alex.isOnline());

        long now = System.currentTimeMillis();
        Bukkit.dispatchCommand(admin, "tempban Steve 2h cheating");
        Date end = ban("Steve").getExpiration();
        // 2h adds 2 × 3600 × 1000 = 7200000 ms to now, with 2 seconds of tolerance.
        assertEquals(now + 7200000, end.getTime(), 2000);
        String kick = Messages.getString(Messages.PUNISHMENT_TEMPBAN_KICK, false, "§ccheating", Settings.GENERAL_DATE_FORMAT.format(end));
        assertEquals(kick, steve.kickMessage);
        // The kick text ends with the end date in HH:mm dd/MM/yyyy form.
        assertTrue(kick.endsWith(new java.text.SimpleDateFormat("HH:mm dd/MM/yyyy").format(end)));
        // Rejoining while banned is refused at login with the same kick text.
        assertNull(server.join("Steve", "127.0.0.2"));
        assertEquals(kick, server.lastLoginKickMessage);

        // The console can tempban even the bypass holder. 1y is 365 days, or 31536000000 ms, and
        // with no reason given the default reason is stored.
        Bukkit.dispatchCommand(server.getConsoleSender(), "tempban Alex 1y");
        assertEquals(now + 31536000000L, ban("Alex").getExpiration().getTime(), 2000);
        assertEquals(Settings.PUNISHMENT_TEMPBAN_REASON_DEFAULT, ban("Alex").getReason());
    }

    @Test
    void unbanLetsThePlayerBackIn() {
        Bukkit.dispatchCommand(admin, "tempban Steve 2h cheating");
        assertEquals(Messages.getString(Messages.PUNISHMENT_UNBAN_USAGE, true), last(admin, "unban"));
        CraftPlayer alex = server.join("Alex", "127.0.0.3");
        assertEquals(Messages.getString(Messages.ERROR_NOPERMISSIONS, true), last(alex, "unban Steve"));
        assertNull(server.join("Steve", "127.0.0.2"));

        // unban answers with the unban notice, and Steve can then join again.
        assertEquals(Messages.getString(Messages.NOTIFY_UNBAN, true, "Steve", "Admin"), last(admin, "unban Steve"));
        assertNotNull(server.join("Steve", "127.0.0.2"));
    }

    @Test
    void muteStateIsKeptInThePlayersFile() {
        PlayerData data = PlayerData.getPlayerData(steve.getUniqueId());
        // The muted flag set on the loaded data must survive unload and be read back on the next
        // load.
        data.PUNISHEMENT_MUTED = true;
        data.unload();
        assertTrue(PlayerData.getPlayerData(steve.getUniqueId()).PUNISHEMENT_MUTED);
    }

    @Test
    void preLoginRefusesLiveBansOnly() {
        long now = System.currentTimeMillis();
        BanList names = server.getBanList(BanList.Type.NAME);
        // The entries are a permanent ban, one ending in a minute and one already expired, plus
        // two IP bans, one live and one expired.
        names.addBan("Perm", "griefing", null, "x");
        Date end = new Date(now + 60000);
        names.addBan("Timed", "spam", end, "x");
        names.addBan("Old", "spam", new Date(now - 1000), "x");
        server.getBanList(BanList.Type.IP).addBan("10.0.0.5", "proxy", end, "x");
        server.getBanList(BanList.Type.IP).addBan("10.0.0.6", "proxy", new Date(now - 1000), "x");

        assertNull(server.join("Perm", "127.0.0.4"));
        // A ban with no expiry gives the ban kick, while one with an expiry gives the tempban kick
        // with the end date.
        assertEquals(Messages.getString(Messages.PUNISHMENT_BAN_KICK, false, "§cgriefing"), server.lastLoginKickMessage);
        String until = Settings.GENERAL_DATE_FORMAT.format(end);
        assertNull(server.join("Timed", "127.0.0.4"));
        assertEquals(Messages.getString(Messages.PUNISHMENT_TEMPBAN_KICK, false, "§cspam", until), server.lastLoginKickMessage);
        // From a live banned IP, Perm is shown that IP ban's message rather than his own name
        // ban's.
        assertNull(server.join("Perm", "10.0.0.5"));
        assertEquals(Messages.getString(Messages.PUNISHMENT_TEMPBAN_KICK, false, "§cproxy", until), server.lastLoginKickMessage);
        // Old's name ban and the IP's ban have both expired, so the login passes.
        assertNotNull(server.join("Old", "10.0.0.6"));
    }
}
