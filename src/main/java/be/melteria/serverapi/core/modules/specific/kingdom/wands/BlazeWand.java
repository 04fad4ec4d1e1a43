/*
 * Defines the blaze wand, a blaze-rod wand carrying one Leap spell named "Blaze leap". Its
 * block-break material is stone, and its selection message comes from KINGDOM_SPELL_SELECT with
 * the spell's name.
 */
package be.melteria.serverapi.core.modules.specific.kingdom.wands;

import be.melteria.serverapi.api.bukkit.wands.KDSpell;
import be.melteria.serverapi.api.bukkit.wands.KDWand;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.modules.specific.kingdom.spells.Leap;

import org.bukkit.Material;

public class BlazeWand extends KDWand {

    public BlazeWand() {
        super("Blaze wand", Material.BLAZE_ROD, true, "A powerfull wand!");
        this.addSpell(new Leap("Blaze leap"));
    }

    @Override
    public Material getBlockBreak() {
        return Material.STONE;
    }

    @Override
    public String getSelectMessage(KDSpell spell) {
        return Messages.getString(Messages.KINGDOM_SPELL_SELECT, true, spell.getName());
    }

}
