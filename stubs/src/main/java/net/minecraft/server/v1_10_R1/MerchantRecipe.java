// Stand-in for the Minecraft server's villager trade (v1_10_R1).
package net.minecraft.server.v1_10_R1;

public class MerchantRecipe {

    private final ItemStack buyItem1, buyItem2, result;
    private final int uses, maxUses;

    public MerchantRecipe(ItemStack buyItem1, ItemStack buyItem2, ItemStack result, int uses, int maxUses) {
        this.buyItem1 = buyItem1;
        this.buyItem2 = buyItem2;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    // A vanilla trade without a second item locks after seven uses.
    public MerchantRecipe(ItemStack buyItem1, ItemStack result) {
        this(buyItem1, null, result, 0, 7);
    }

    public ItemStack getBuyItem1() { return buyItem1; }
    public ItemStack getBuyItem2() { return buyItem2; }
    public ItemStack getResult() { return result; }
    public int getMaxUses() { return maxUses; }
}
