// Stand-in for the Minecraft server's villager trade (v1_9_R2).
package net.minecraft.server.v1_9_R2;

public class MerchantRecipe {

    public final ItemStack buyItem1, buyItem2, result;
    /**
     * Final here, so uses never rises with trades, unlike the server's.
     */
    public final int uses, maxUses;

    public MerchantRecipe(ItemStack buyItem1, ItemStack buyItem2, ItemStack result, int uses, int maxUses) {
        this.buyItem1 = buyItem1;
        this.buyItem2 = buyItem2;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    public MerchantRecipe(ItemStack buyItem1, ItemStack result) { this(buyItem1, null, result, 0, 7); }
}
