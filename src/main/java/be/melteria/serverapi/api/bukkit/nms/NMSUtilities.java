package be.melteria.serverapi.api.bukkit.nms;

import be.melteria.serverapi.api.bukkit.BukkitChecker;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * NMS Utilities Class from ServerAPI.
 * The purpose of this class is to handle the NMS-Code.
 * The NMS-classes will get created depending on the Server Version.
 * This will include methods to get the required NMS-Interface to execute
 * the code.
 * 
 * @see ITitle
 * @see IActionbar
 * @see ITabHeaderFooter
 * @see ILittleNMS
 * @see ICustomVillager
 * 
 * @see NSTitle
 * @see NSActionbar
 * @see NSTabHeaderFooter
 * @see NSLittleNMS
 * @see NSCustomVillager
 */
public class NMSUtilities {
	
	/**
	 * These fields are static, so each new NMSUtilities replaces the implementations that every
	 * static getter returns.
	 */
	private static ITitle title;
	private static IActionbar actionbar;
	private static ICustomVillager customVillager;
	private static ITabHeaderFooter tabHeaderFooter;
	private static ILittleNMS littleNMS;
	private static IAnvilGUI anvilGUI;
	
	/**
	 * Used only to log a warning when a version is not supported.
	 */
	private JavaPlugin plugin;
	
	/**
	 * Default constructor to create the instance of this Class.
	 * When you create the instance, the setup method for the specific server version
	 * will get processed as well.
	 * After creating this instance, you can retrieve the instances of the specific classes using
	 * the "get" methods of this class, like getTitle.
	 * 
	 * @param plugin Plugin
	 * 
	 * @see ITitle
	 * @see IActionbar
	 * @see ITabHeaderFooter
	 * @see ILittleNMS
	 * @see ICustomVillager
	 */
	public NMSUtilities(JavaPlugin plugin) {
		// The plugin must be set before the setup calls, because their fallback branches log
		// through it.
		this.plugin = plugin;
		
		// Each setup picks one implementation for the running server version. The order does not
		// matter, since the setups share no state.
		this.setupActionBar();
		this.setupAnvilGUI();
		this.setupCustomVillager();
		this.setupLittleNMS();
		this.setupTabHeaderFooter();
		this.setupTitle();
	}

	/**
	 * Returns the instance of ITitle
	 * 
	 * @return Instance of ITitle
	 * 
	 * @see ITitle
	 */
	public static ITitle getTitle() {
		// Returns null until an NMSUtilities instance has been constructed.
		return title;
	}
	
	/**
	 * Returns the instance of IActionbar
	 * 
	 * @return Instance of IActionbar
	 * 
	 * @see IActionbar
	 */
	public static IActionbar getActionbar() {
		// Returns null until an NMSUtilities instance has been constructed.
		return actionbar;
	}
	
	/**
	 * Returns the instance of ITabHeaderFooter
	 * 
	 * @return Instance of ITabHeaderFooter
	 * 
	 * @see ITabHeaderFooter
	 */
	public static ITabHeaderFooter getTabHeaderFooter() {
		// Returns null until an NMSUtilities instance has been constructed.
		return tabHeaderFooter;
	}
	
	/**
	 * Returns the instance of ILittleNMS
	 * 
	 * @return Instance of ILittleNMS
	 * 
	 * @see ILittleNMS
	 */
	public static ILittleNMS getLittleNMS() {
		// Returns null until an NMSUtilities instance has been constructed.
		return littleNMS;
	}
	
	/**
	 * Returns the instance of ICustomVillager
	 * 
	 * @return Instance of ICustomVillager
	 * 
	 * @see ICustomVillager
	 */
	public static ICustomVillager getCustomVillager() {
		// Returns null until an NMSUtilities instance has been constructed.
		return customVillager;
	}
	
	/**
	 * Returns the instance of IAnvilGUI
	 * 
	 * @return Instance of IAnvilGUI
	 * 
	 * @see IAnvilGUI
	 */
	public static IAnvilGUI getAnvilGUI() {
		// Returns null until an NMSUtilities instance has been constructed.
		return anvilGUI;
	}
	
	/**
	 * Only the branch that matches is instantiated, so classes for other versions are never
	 * constructed.
	 */
	private void setupActionBar() {
		if (BukkitChecker.is1_8_R1()) {
			actionbar = new Actionbar1_8_R1();
		} else if (BukkitChecker.is1_8_R2()) {
			actionbar = new Actionbar1_8_R2();
		} else if (BukkitChecker.is1_8_R3()) {
			actionbar = new Actionbar1_8_R3();
		} else if (BukkitChecker.is1_9_R1()) {
			actionbar = new Actionbar1_9_R1();
		} else if (BukkitChecker.is1_9_R2()) {
			actionbar = new Actionbar1_9_R2();
		} else if (BukkitChecker.is1_10_R1()) {
			actionbar = new Actionbar1_10_R1();
		} else {
			actionbar = new NSActionbar();
			plugin.getLogger().log(Level.WARNING, "Actionbar is not supported on this version!");
		}
	}
	
	/**
	 * Follows the same version ladder as setupActionBar, with a no-op fallback.
	 */
	private void setupAnvilGUI() {
		if (BukkitChecker.is1_8_R1()) {
			anvilGUI = new AnvilGUI1_8_R1();
		} else if (BukkitChecker.is1_8_R2()) {
			anvilGUI = new AnvilGUI1_8_R2();
		} else if (BukkitChecker.is1_8_R3()) {
			anvilGUI = new AnvilGUI1_8_R3();
		} else if (BukkitChecker.is1_9_R1()) {
			anvilGUI = new AnvilGUI1_9_R1();
		} else if (BukkitChecker.is1_9_R2()) {
			anvilGUI = new AnvilGUI1_9_R2();
		} else if (BukkitChecker.is1_10_R1()) {
			anvilGUI = new AnvilGUI1_10_R1();
		} else {
			anvilGUI = new NSAnvilGUI();
			plugin.getLogger().log(Level.WARNING, "AnvilGUI is not supported on this version!");
		}
	}
	
	/**
	 * Follows the same version ladder, with a no-op fallback whose finish returns false.
	 */
	private void setupCustomVillager() {
		if (BukkitChecker.is1_8_R1()) {
			customVillager = new CustomVillager1_8_R1();
		} else if (BukkitChecker.is1_8_R2()) {
			customVillager = new CustomVillager1_8_R2();
		} else if (BukkitChecker.is1_8_R3()) {
			customVillager = new CustomVillager1_8_R3();
		} else if (BukkitChecker.is1_9_R1()) {
			customVillager = new CustomVillager1_9_R1();
		} else if (BukkitChecker.is1_9_R2()) {
			customVillager = new CustomVillager1_9_R2();
		} else if (BukkitChecker.is1_10_R1()) {
			customVillager = new CustomVillager1_10_R1();
		} else {
			customVillager = new NSCustomVillager();
			plugin.getLogger().log(Level.WARNING, "CustomVillager is not supported on this version!");
		}
	}
	
	/**
	 * Follows the same version ladder. The fallback returns zeroed TPS values.
	 */
	private void setupLittleNMS() {
		if (BukkitChecker.is1_8_R1()) {
			littleNMS = new LittleNMS1_8_R1();
		} else if (BukkitChecker.is1_8_R2()) {
			littleNMS = new LittleNMS1_8_R2();
		} else if (BukkitChecker.is1_8_R3()) {
			littleNMS = new LittleNMS1_8_R3();
		} else if (BukkitChecker.is1_9_R1()) {
			littleNMS = new LittleNMS1_9_R1();
		} else if (BukkitChecker.is1_9_R2()) {
			littleNMS = new LittleNMS1_9_R2();
		} else if (BukkitChecker.is1_10_R1()) {
			littleNMS = new LittleNMS1_10_R1();
		} else {
			littleNMS = new NSLittleNMS();
			plugin.getLogger().log(Level.WARNING, "Properties is not supported on this version!");
		}
	}
	
	/**
	 * Follows the same version ladder, with a no-op fallback.
	 */
	private void setupTabHeaderFooter() {
		if (BukkitChecker.is1_8_R1()) {
			tabHeaderFooter = new TabHeaderFooter1_8_R1();
		} else if (BukkitChecker.is1_8_R2()) {
			tabHeaderFooter = new TabHeaderFooter1_8_R2();
		} else if (BukkitChecker.is1_8_R3()) {
			tabHeaderFooter = new TabHeaderFooter1_8_R3();
		} else if (BukkitChecker.is1_9_R1()) {
			tabHeaderFooter = new TabHeaderFooter1_9_R1();
		} else if (BukkitChecker.is1_9_R2()) {
			tabHeaderFooter = new TabHeaderFooter1_9_R2();
		} else if (BukkitChecker.is1_10_R1()) {
			tabHeaderFooter = new TabHeaderFooter1_10_R1();
		} else {
			tabHeaderFooter = new NSTabHeaderFooter();
			plugin.getLogger().log(Level.WARNING, "TabHeaderFooter is not supported on this version!");
		}
	}
	
	/**
	 * Follows the same version ladder, with a no-op fallback.
	 */
	private void setupTitle() {
		if (BukkitChecker.is1_8_R1()) {
			title = new Title1_8_R1();
		} else if (BukkitChecker.is1_8_R2()) {
			title = new Title1_8_R2();
		} else if (BukkitChecker.is1_8_R3()) {
			title = new Title1_8_R3();
		} else if (BukkitChecker.is1_9_R1()) {
			title = new Title1_9_R1();
		} else if (BukkitChecker.is1_9_R2()) {
			title = new Title1_9_R2();
		} else if (BukkitChecker.is1_10_R1()) {
			title = new Title1_10_R1();
		} else {
			title = new NSTitle();
			plugin.getLogger().log(Level.WARNING, "Title is not supported on this version!");
		}
	}
}
