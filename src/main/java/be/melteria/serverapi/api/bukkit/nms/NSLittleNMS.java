package be.melteria.serverapi.api.bukkit.nms;

import java.io.IOException;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Fallback used on unsupported versions. It ignores every call and reports empty values.
 */
public class NSLittleNMS extends ILittleNMS {
	
	@Override
	public double[] getTPS() {
		// Three zeros stand in for the three averages, so callers can still index 0 to 2.
		return new double[3];
	}
	
	@Override
	public void saveProperties() {
		// Do nothing cuz, this version think that this is not possible
	}
	
	@Override
	public void setProperty(ServerProperty property, Object value) {
		// Do nothing cuz, this version think that this is not possible
	}
	
	/**
	 * The IOException is declared only to match the contract. This version never throws it.
	 */
	@Override
	public void setLabyModFeature(Player player, Map<String, Boolean> list) throws IOException {
		// Do nothing cuz, this version think that this is not possible
	}

	@Override
	public void sendPacket(Player player, Object packet) {
		// Do nothing cuz, this version think that this is not possible
	}
}
