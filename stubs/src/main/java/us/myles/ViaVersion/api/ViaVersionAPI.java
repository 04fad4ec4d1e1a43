// Stand-in for ViaVersion's API.
package us.myles.ViaVersion.api;

import org.bukkit.entity.Player;

public interface ViaVersionAPI {

    int getPlayerVersion(Player player);
}
