/*
 * Defines wand items and the spells each player has bound to them. Each constructed wand registers
 * itself in a static list, which isWand and getWand scan to map an ItemStack back to its wand by
 * material, display name and lore; getWand() builds an item that passes that check. Per player
 * UUID, the bind and unbind methods keep an ordered list of bound spells, and getNextSpell and
 * getPreviousSpell cycle through it while recording the selection in a second map. remove tears
 * down the spells and both maps and unregisters the wand.
 */
package be.melteria.serverapi.api.bukkit.wands;

import be.melteria.serverapi.api.bukkit.enchantments.EnchantGlow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class KDWand {
	
	/**
	 * Registry of live wands, filled by the constructor; both lookups return the first entry that
	 * matches.
	 */
	private static List<KDWand> wands = new ArrayList<>();
	
	private String name;
	private Material material;
	private List<String> lore;
	private boolean glow;
	private Set<KDSpell> spells = new HashSet<>();
	/**
	 * Per player, the bound spells in cycling order; list order decides what next and previous
	 * select.
	 */
	private Map<UUID, List<KDSpell>> boundSpells = new HashMap<>();
	/**
	 * Per player, the spell last chosen by getNextSpell or getPreviousSpell; cleared whenever
	 * spells are unbound.
	 */
	private Map<UUID, KDSpell> currentSpells = new HashMap<>();
	
	public KDWand(String name, Material material, boolean glow, String... lore) {
		this.name = name;
		this.material = material;
		this.glow = glow;
		this.lore = Arrays.asList(lore);
		wands.add(this);
	}
	
	public static boolean isWand(ItemStack item) {
		if (item == null) return false;
		
		for (KDWand wand : wands) {
			// The display name is compared ignoring case, but the lore must equal the wand's lore
			// line for line, so an item whose lore was edited no longer counts as a wand.
			if (item.getType() == wand.getMaterial() && item.getItemMeta() != null && wand.getName().equalsIgnoreCase(item.getItemMeta().getDisplayName()) && wand.getLore().equals(item.getItemMeta().getLore())) {
				return true;
			}
		}
		
		return false;
	}
	
	public static KDWand getWand(ItemStack item) {
		if (item == null) return null;
		
		for (KDWand wand : wands) {
			if (item.getType() == wand.getMaterial() && item.getItemMeta() != null && wand.getName().equalsIgnoreCase(item.getItemMeta().getDisplayName()) && wand.getLore().equals(item.getItemMeta().getLore())) {
				return wand;
			}
		}
		
		return null;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Material getMaterial() {
		return material;
	}
	
	public List<String> getLore() {
		return lore;
	}
	
	public void addSpell(KDSpell spell) {
		spells.add(spell);
	}
	
	public Material getBlockBreak() {
		return Material.ENDER_PORTAL;
	}
	
	public String getSelectMessage(KDSpell spell) {
		return ChatColor.GREEN + "[ServerAPI/Wands] " + ChatColor.GOLD + "Selected: " + ChatColor.GRAY + spell.getName() + ChatColor.GOLD + ".";
	}
	
	public boolean hasBoundSpells(UUID uuid) {
		if (!boundSpells.containsKey(uuid)) return false;
		List<KDSpell> bound = boundSpells.get(uuid);
		return !bound.isEmpty();
	}
	
	public KDSpell getCurrentSpell(UUID uuid) {
		if (currentSpells.containsKey(uuid)) {
			return currentSpells.get(uuid);
		}
		return null;
	}
	
	public KDSpell getNextSpell(UUID uuid) {
		if (!boundSpells.containsKey(uuid)) return null;
		List<KDSpell> bound = boundSpells.get(uuid);
		
		KDSpell currentSpell = getCurrentSpell(uuid);
		int currentIndex = bound.indexOf(currentSpell);
		// Steps forward with wrap-around: with 3 bound spells, index 2 goes to 0, and no current
		// spell (index -1) starts at 0. An empty list also yields index 0, so bound.get throws;
		// hasBoundSpells is the check for that case.
		int index = bound.size() == currentIndex + 1 ? 0 : currentIndex + 1;
		
		KDSpell next = bound.get(index);
		currentSpells.put(uuid, next);
		return next;
	}
	
	public KDSpell getPreviousSpell(UUID uuid) {
		if (!boundSpells.containsKey(uuid)) return null;
		List<KDSpell> bound = boundSpells.get(uuid);
		
		KDSpell currentSpell = getCurrentSpell(uuid);
		int currentIndex = bound.indexOf(currentSpell);
		// Wraps from the first bound spell back to the last one; with no current spell (index -1)
		// selection starts at the last one too.
		int index = currentIndex <= 0 ? bound.size() - 1 : currentIndex - 1;
		
		KDSpell previous = bound.get(index);
		currentSpells.put(uuid, previous);
		return previous;
	}
	
	public ItemStack getWand() {
		ItemStack wand = new ItemStack(material);
		ItemMeta meta = wand.getItemMeta();
		meta.setDisplayName(getName());
		meta.setLore(getLore());
		wand.setItemMeta(meta);
		if (glow) {
			EnchantGlow.addGlow(wand);
		}
		return wand;
	}
	
	public Set<KDSpell> getSpells() {
		return spells;
	}
	
	public void bindSpells(UUID uuid, Set<KDSpell> bind) {
		// Appends to any existing list without removing duplicates, so the binding order becomes
		// the cycling order.
		List<KDSpell> bound = boundSpells.containsKey(uuid) ? boundSpells.get(uuid) : new ArrayList<>();
		bound.addAll(bind);
		boundSpells.put(uuid, bound);
	}
	
	public void bindSpells(UUID uuid, Collection<? extends KDSpell> bind) {
		List<KDSpell> bound = boundSpells.containsKey(uuid) ? boundSpells.get(uuid) : new ArrayList<>();
		bound.addAll(bind);
		boundSpells.put(uuid, bound);
	}
	
	public void bindAllSpells(UUID uuid) {
		// Replaces any earlier bindings with all the wand's spells, ordered as the HashSet
		// iterates them.
		boundSpells.put(uuid, new ArrayList<>(spells));
	}
	
	public void unbindSpells(UUID uuid, Collection<? extends KDSpell> unbind) {
		List<KDSpell> bound = boundSpells.containsKey(uuid) ? boundSpells.get(uuid) : new ArrayList<>();
		// Dropping the selection makes the next getNextSpell start from the first remaining spell;
		// a player with no list gets an empty one, which hasBoundSpells reports as false.
		currentSpells.remove(uuid);
		bound.removeAll(unbind);
		boundSpells.put(uuid, bound);
	}
	
	public void unbindAllSpells(UUID uuid) {
		currentSpells.remove(uuid);
		boundSpells.remove(uuid);
	}
	
	public void remove() {
		for (KDSpell spell : spells) {
			spell.remove();
		}
		
		spells.clear();
		boundSpells.clear();
		currentSpells.clear();
		// Unregistered too, so a wand created after it (after a reload) is the one items match.
		wands.remove(this);
	}
	
}
