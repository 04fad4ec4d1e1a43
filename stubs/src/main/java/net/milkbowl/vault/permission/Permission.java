// Stand-in for Vault's permission service type (the plugin only takes the provider).
package net.milkbowl.vault.permission;

public abstract class Permission {
}
