/*
 * Loads three YAML files from the module's folder (modules.yml, general.yml and antimod.yml) and
 * copies their values into public static fields that other code reads directly. onEnable builds a
 * YMLConfig wrapper for each file, paired with a settings_*.yml resource marked IN_JAR. onReload
 * calls create() on each wrapper and fetches the configs again. Both hooks then run modules() and
 * general(), and run antimod() only when the antimod module flag is on. The static fields are
 * shared state: readers see whatever the last load wrote, and a key absent from a file falls back
 * to the default passed to its getter.
 */
package be.melteria.serverapi.core.handler;

import be.melteria.serverapi.api.bukkit.config.ConfigType;
import be.melteria.serverapi.api.bukkit.config.impl.YMLConfig;

import java.io.File;
import java.text.SimpleDateFormat;

import org.bukkit.configuration.file.FileConfiguration;

public class Settings extends ServerModule {

    //GENERAL
    public static SimpleDateFormat GENERAL_DATE_FORMAT;

    //PUNISHMENT
    public static String PUNISHMENT_BAN_REASON_DEFAULT = "You have been banned!";
    public static String PUNISHMENT_TEMPBAN_REASON_DEFAULT = "You have been temporary banned!";

    //MODULES
    public static boolean MODULE_TEST, MODULE_ANTIMOD, MODULE_CUSTOMCOMMANDS,
            MODULE_CUSTOMMESSAGES, MODULE_DISCOARMOR, MODULE_PUNISHMENT, MODULE_KINGDOM;

    //ANTI MODS
    public static boolean ANTIMOD_LABYMOD, ANTIMOD_LABYMOD_FOOD, ANTIMOD_LABYMOD_GUI, ANTIMOD_LABYMOD_NICK,
            ANTIMOD_LABYMOD_BLOCKBUILD, ANTIMOD_LABYMOD_CHAT, ANTIMOD_LABYMOD_EXTRAS, ANTIMOD_LABYMOD_ANIMATIONS,
            ANTIMOD_LABYMOD_POTIONS, ANTIMOD_LABYMOD_ARMOR, ANTIMOD_LABYMOD_DAMAGEINDICATOR, ANTIMOD_LABYMOD_MINIMAP,
            ANTIMOD_WDL, ANTIMOD_BETTERPVP, ANTIMOD_BETTERPVP_MINIMAP, ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_PLAYERS,
            ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_MOBS, ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_ITEMS,
            ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_OTHER, ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_OTHERTEAM,
            ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_WAYPOINTS, ANTIMOD_BETTERPVP_MINIMAP_CAVE,
            ANTIMOD_BETTERPVP_ARMORSTATUS, ANTIMOD_BETTERPVP_ARMORSTATUS_SHOWENCHANTS, ANTIMOD_BETTERPVP_POTIONSTATUS,
            ANTIMOD_BETTERPVP_ARCHERYSTATUS, ANTIMOD_BETTERPVP_NOTIFICATIONS, ANTIMOD_BETTERPVP_NOTIFICATIONS_HUNGER,
            ANTIMOD_BETTERPVP_NOTIFICATIONS_HP, ANTIMOD_BETTERPVP_NOTIFICATIONS_TNT,
            ANTIMOD_BETTERPVP_NOTIFICATIONS_ARROW, ANTIMOD_BETTERPVP_NOTIFICATIONS_AIR,
            ANTIMOD_BETTERPVP_XPDROPS, ANTIMOD_BETTERPVP_BETTERSPRINT, ANTIMOD_BETTERPVP_TOGGLESNEAK,
            ANTIMOD_BETTERPVP_QUICKITEMUSE, ANTIMOD_BETTERPVP_DEATHPOINTS, ANTIMOD_BETTERPVP_ENTITYINFO
            ,ANTIMOD_MINIMAP_REI, ANTIMOD_MINIMAP_VOXEL, ANTIMOD_DAMAGEINDICATORS;

    //DISCO ARMOR
    public static long DISCOARMOR_DELAY = 5;
    public static boolean DISCOARMOR_COLOR_PERPLAYER = false;

    //FILES
    private static YMLConfig modulesYML, generalYML, antimodYML;
    /**
     * Parsed contents of the three files; modules(), general() and antimod() read only from these,
     * so these must be assigned before any of those methods runs.
     */
    private static FileConfiguration modules, general, antimod;

    /**
     * Each data file sits in the module's own folder and is paired with a resource name of the
     * same base, prefixed with settings_, inside the plugin jar.
     */
    @Override
    public void onEnable() {
        File modulesFile = new File(getFolder(), "modules.yml");
        File generalFile = new File(getFolder(), "general.yml");
        File antimodFile = new File(getFolder(), "antimod.yml");

        modulesYML = new YMLConfig(plugin, modulesFile, ConfigType.IN_JAR, "settings_modules.yml");
        generalYML = new YMLConfig(plugin, generalFile, ConfigType.IN_JAR, "settings_general.yml");
        antimodYML = new YMLConfig(plugin, antimodFile, ConfigType.IN_JAR, "settings_antimod.yml");

        // The FileConfiguration objects are fetched once here and kept in the static fields;
        // onReload fetches them again after create().
        modules = modulesYML.getConfig();
        general = generalYML.getConfig();
        antimod = antimodYML.getConfig();

        // modules() must run before the check below, because it is what sets MODULE_ANTIMOD.
        modules();
        general();
        // When the antimod module is off, no ANTIMOD_* field is touched: on first enable they stay
        // false, and after a reload they keep whatever the previous antimod() call set.
        if (MODULE_ANTIMOD) {
            antimod();
        }
    }

    /**
     * Requires onEnable to have run first, since it uses the YMLConfig objects created there,
     * which are null until then.
     */
    @Override
    public void onReload() {
        // Each wrapper's create() runs before its getConfig() is fetched again below, and the new
        // results replace the FileConfiguration objects cached at enable.
        generalYML.create();
        modulesYML.create();
        antimodYML.create();

        general = generalYML.getConfig();
        modules = modulesYML.getConfig();
        antimod = antimodYML.getConfig();

        // Same sequence as onEnable, so the antimod flag checked next is the value just reloaded
        // from modules.yml.
        modules();
        general();
        if (MODULE_ANTIMOD) {
            antimod();
        }
    }

    /**
     * Every module flag defaults to false, so a missing key or a value Bukkit cannot read as a
     * boolean leaves that module off. The punishment flag reads the key "punishement", so existing
     * modules.yml files must use that spelling.
     */
    private void modules() {
        MODULE_TEST = modules.getBoolean("test", false);
        MODULE_ANTIMOD = modules.getBoolean("antimod", false);
        MODULE_CUSTOMCOMMANDS = modules.getBoolean("customcommands", false);
        MODULE_CUSTOMMESSAGES = modules.getBoolean("custommessages", false);
        MODULE_DISCOARMOR = modules.getBoolean("discoarmor", false);
        MODULE_PUNISHMENT = modules.getBoolean("punishement", false);
        MODULE_KINGDOM = modules.getBoolean("kingdom", false);
    }

    /**
     * A new SimpleDateFormat is built on every load from the "dateformat" key, defaulting to hour
     * and minute followed by day, month and year. A pattern SimpleDateFormat rejects throws
     * IllegalArgumentException here, which stops the rest of the enable or reload, including
     * antimod().
     */
    private void general() {
        GENERAL_DATE_FORMAT = new SimpleDateFormat(general.getString("dateformat", "HH:mm dd/MM/yyyy"));
    }

    /**
     * Reads the labymod, wdl and betterpvp groups, each a .disable flag plus, for labymod and
     * betterpvp, .features.* sub-flags, then the minimaps entries and the top-level
     * damageindicators key. All default to false, so an empty antimod.yml turns every flag off.
     */
    private void antimod() {
        ANTIMOD_LABYMOD = antimod.getBoolean("labymod.disable", false);
        ANTIMOD_LABYMOD_GUI = antimod.getBoolean("labymod.features.gui", false);
        ANTIMOD_LABYMOD_FOOD = antimod.getBoolean("labymod.features.food", false);
        ANTIMOD_LABYMOD_NICK = antimod.getBoolean("labymod.features.nick", false);
        ANTIMOD_LABYMOD_CHAT = antimod.getBoolean("labymod.features.chat", false);
        ANTIMOD_LABYMOD_ARMOR = antimod.getBoolean("labymod.features.armor", false);
        ANTIMOD_LABYMOD_EXTRAS = antimod.getBoolean("labymod.features.extras", false);
        ANTIMOD_LABYMOD_POTIONS = antimod.getBoolean("labymod.features.potions", false);
        ANTIMOD_LABYMOD_MINIMAP = antimod.getBoolean("labymod.features.minimap", false);
        ANTIMOD_LABYMOD_BLOCKBUILD = antimod.getBoolean("labymod.features.blockbuild", false);
        ANTIMOD_LABYMOD_ANIMATIONS = antimod.getBoolean("labymod.features.animations", false);
        ANTIMOD_LABYMOD_DAMAGEINDICATOR = antimod.getBoolean("labymod.features.damageindicator", false);

        ANTIMOD_WDL = antimod.getBoolean("wdl.disable", false);

        // Most BetterPvP feature keys are camelCase (for example minimapDisplayPlayers), unlike
        // the lowercase LabyMod keys, and must match antimod.yml exactly because Bukkit
        // configuration paths are case-sensitive.
        ANTIMOD_BETTERPVP = antimod.getBoolean("betterpvp.disable", false);
        ANTIMOD_BETTERPVP_MINIMAP = antimod.getBoolean("betterpvp.features.minimap", false);
        ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_PLAYERS = antimod.getBoolean("betterpvp.features.minimapDisplayPlayers", false);
        ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_MOBS = antimod.getBoolean("betterpvp.features.minimapDisplayMobs", false);
        ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_ITEMS = antimod.getBoolean("betterpvp.features.minimapDisplayItems", false);
        ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_OTHER = antimod.getBoolean("betterpvp.features.minimapDisplayOther", false);
        ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_OTHERTEAM = antimod.getBoolean("betterpvp.features.minimapDisplayOtherteam", false);
        ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_WAYPOINTS = antimod.getBoolean("betterpvp.features.minimapDisplayWaypoints", false);
        ANTIMOD_BETTERPVP_MINIMAP_CAVE = antimod.getBoolean("betterpvp.features.minimapCave", false);
        ANTIMOD_BETTERPVP_ARMORSTATUS = antimod.getBoolean("betterpvp.features.armorStatus", false);
        ANTIMOD_BETTERPVP_ARMORSTATUS_SHOWENCHANTS = antimod.getBoolean("betterpvp.features.armorStatusShowEnchants", false);
        ANTIMOD_BETTERPVP_POTIONSTATUS = antimod.getBoolean("betterpvp.features.potionStatus", false);
        ANTIMOD_BETTERPVP_ARCHERYSTATUS = antimod.getBoolean("betterpvp.features.archeryStatus", false);
        ANTIMOD_BETTERPVP_NOTIFICATIONS = antimod.getBoolean("betterpvp.features.notifications", false);
        ANTIMOD_BETTERPVP_NOTIFICATIONS_HUNGER = antimod.getBoolean("betterpvp.features.notificationsHunger", false);
        ANTIMOD_BETTERPVP_NOTIFICATIONS_HP = antimod.getBoolean("betterpvp.features.notificationsHP", false);
        ANTIMOD_BETTERPVP_NOTIFICATIONS_TNT = antimod.getBoolean("betterpvp.features.notificationsTNT", false);
        ANTIMOD_BETTERPVP_NOTIFICATIONS_ARROW = antimod.getBoolean("betterpvp.features.notificationsArrow", false);
        ANTIMOD_BETTERPVP_NOTIFICATIONS_AIR = antimod.getBoolean("betterpvp.features.notificationsAir", false);
        ANTIMOD_BETTERPVP_XPDROPS = antimod.getBoolean("betterpvp.features.xpDrops", false);
        ANTIMOD_BETTERPVP_BETTERSPRINT = antimod.getBoolean("betterpvp.features.betterSprint", false);
        ANTIMOD_BETTERPVP_TOGGLESNEAK = antimod.getBoolean("betterpvp.features.toggleSneak", false);
        ANTIMOD_BETTERPVP_QUICKITEMUSE = antimod.getBoolean("betterpvp.features.quickItemUse", false);
        ANTIMOD_BETTERPVP_DEATHPOINTS = antimod.getBoolean("betterpvp.features.deathPoints", false);
        ANTIMOD_BETTERPVP_ENTITYINFO = antimod.getBoolean("betterpvp.features.entityinfo", false);

        // Neither minimaps nor damageindicators has a .disable or .features split; each key here
        // is a single flag.
        ANTIMOD_MINIMAP_REI = antimod.getBoolean("minimaps.rei", false);
        ANTIMOD_MINIMAP_VOXEL = antimod.getBoolean("minimaps.voxel", false);

        ANTIMOD_DAMAGEINDICATORS = antimod.getBoolean("damageindicators", false);
    }

}
