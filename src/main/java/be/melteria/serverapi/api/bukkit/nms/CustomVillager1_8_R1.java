/*
 * Collects trades for a villager, then swaps them into the villager's trades field by reflection.
 * Call setVillager before anything else: it creates the list and the handle that addRecipe and
 * finish need, and a second call drops the recipes gathered so far.
 */
package be.melteria.serverapi.api.bukkit.nms;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R1.EntityVillager;
import net.minecraft.server.v1_8_R1.MerchantRecipe;
import net.minecraft.server.v1_8_R1.MerchantRecipeList;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftVillager;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftItemStack;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

public class CustomVillager1_8_R1 implements ICustomVillager
{

	private MerchantRecipeList mrList;
	private EntityVillager entityVillager;

	public CustomVillager1_8_R1 addRecipe(ItemStack slotOne, ItemStack slotTwo, ItemStack output, int maxUses)
	{
		// Uses start at 0 with maxUses as the cap.
		MerchantRecipe recipe = new MerchantRecipe(toNMSItemStack(slotOne), toNMSItemStack(slotTwo),
				toNMSItemStack(output), 0, maxUses);
		mrList.add(recipe);
		return this;
	}

	public CustomVillager1_8_R1 addRecipe(ItemStack slotOne, ItemStack slotTwo, ItemStack output)
	{
		// Integer.MAX_VALUE serves as the cap when none is given.
		return addRecipe(slotOne, slotTwo, output, Integer.MAX_VALUE);
	}

	public CustomVillager1_8_R1 addRecipe(ItemStack slotOne, ItemStack output)
	{
		MerchantRecipe recipe = new MerchantRecipe(toNMSItemStack(slotOne), toNMSItemStack(output));
		mrList.add(recipe);
		return this;
	}

	private net.minecraft.server.v1_8_R1.ItemStack toNMSItemStack(ItemStack item)
	{
		return CraftItemStack.asNMSCopy(item);
	}

	public boolean finish()
	{
		try
		{
			Field f = entityVillager.getClass().getDeclaredField("trades");
			f.setAccessible(true);
			// Hands over the list itself, so later addRecipe calls also reach the villager until
			// setVillager replaces the list.
			f.set(entityVillager, mrList);
			f.setAccessible(false);
			return true;
		}
		catch(NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e)
		{
			// A missing field or denied access prints the trace and returns false with the trades
			// unchanged.
			e.printStackTrace();
		}
		return false;
	}

	public CustomVillager1_8_R1 setVillager(Villager villager)
	{
		mrList = new MerchantRecipeList();
		entityVillager = ((CraftVillager) villager).getHandle();
		return this;
	}

}
