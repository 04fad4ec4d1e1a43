// Stand-in for the Minecraft server's villager trade list (v1_10_R1).
package net.minecraft.server.v1_10_R1;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
}
