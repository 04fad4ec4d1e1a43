/*
 * Base for spells: subclasses implement cast, and wands show getName when the spell is selected.
 */
package be.melteria.serverapi.api.bukkit.wands;

import java.util.Random;

import org.bukkit.entity.Player;

public abstract class KDSpell {
	
	private static Random random = new Random();
	
	private String name;
	
	/**
	 * Gives every subclass the name KDSpell, since the class literal is this base class and not
	 * the subclass.
	 */
	public KDSpell() {
		this(KDSpell.class.getSimpleName());
	}
	
	public KDSpell(String name) {
		this.name = name;
	}
	
	public abstract void cast(Player player);
	
	public String getName() {
		return name;
	}
	
	public void remove() {}
	
}
