/*
 * Declares a chainable builder that binds a villager, collects recipes of one or two input stacks
 * plus an output, and installs them with finish, which reports success.
 */
package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

public interface ICustomVillager
{

	public ICustomVillager addRecipe(ItemStack slotOne, ItemStack slotTwo, ItemStack output, int maxUses);

	public ICustomVillager addRecipe(ItemStack slotOne, ItemStack slotTwo, ItemStack output);

	public ICustomVillager addRecipe(ItemStack slotOne, ItemStack output);

	public boolean finish();

	public ICustomVillager setVillager(Villager villager);

}
