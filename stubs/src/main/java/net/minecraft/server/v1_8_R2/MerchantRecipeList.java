// Stand-in for the Minecraft server's villager trade list (v1_8_R2).
package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
}
