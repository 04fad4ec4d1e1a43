// Stand-in for the Minecraft server's villager entity (v1_9_R2).
package net.minecraft.server.v1_9_R2;

public class EntityVillager {

    private MerchantRecipeList trades = new MerchantRecipeList();
}
