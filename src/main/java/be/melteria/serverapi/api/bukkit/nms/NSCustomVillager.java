package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

/**
 * No-op villager used on unsupported versions. Every builder call returns this object so chains
 * stay valid.
 */
public class NSCustomVillager implements ICustomVillager {
	
	@Override
	public ICustomVillager addRecipe(ItemStack slotOne, ItemStack slotTwo, ItemStack output, int maxUses) {
		// Do nothing cuz, this version has no CustomVillager!
		return this;
	}

	@Override
	public ICustomVillager addRecipe(ItemStack slotOne, ItemStack slotTwo, ItemStack output) {
		// Do nothing cuz, this version has no CustomVillager!
		return this;
	}

	@Override
	public ICustomVillager addRecipe(ItemStack slotOne, ItemStack output) {
		// Do nothing cuz, this version has no CustomVillager!
		return this;
	}

	/**
	 * Returns false so callers can tell that no trade was applied.
	 */
	@Override
	public boolean finish() {
		// Do nothing cuz, this version has no CustomVillager!
		return false; 
	}

	@Override
	public ICustomVillager setVillager(Villager villager) {
		// Do nothing cuz, this version has no CustomVillager!
		return this;
	} 

}
