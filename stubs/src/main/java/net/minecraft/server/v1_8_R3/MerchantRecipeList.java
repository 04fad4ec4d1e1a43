// Stand-in for the Minecraft server's villager trade list (v1_8_R3).
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
}
