package be.melteria.serverapi.api.bukkit.location;

import com.maxmind.geoip.Country;
import com.maxmind.geoip.LookupService;

import java.io.File;
import java.io.IOException;

/**
 * Looks up countries in a legacy GeoIP country database. The last database opened serves every
 * lookup.
 */
public class GeoIP {

	private static LookupService service;

	/**
	 * Without the file, or with an unreadable one, lookups give null.
	 */
	public GeoIP(File database) {
		if (!database.exists()) return;
		try {
			// GEOIP_MEMORY_CACHE loads the whole file into memory, so lookups do not read the
			// disk.
			service = new LookupService(database, LookupService.GEOIP_MEMORY_CACHE);
		} catch (IOException e) {
			// The failure is only printed, and service keeps any database opened earlier, or stays
			// null.
			e.printStackTrace();
		}
	}

	/**
	 * Gives the country name, or null when the address has none (local addresses, for example).
	 */
	public static String getCountry(String ip) {
		if (service == null) return null;
		Country country = service.getCountry(ip);
		if (country == null || country.getCode().equals("--")) return null;
		return country.getName();
	}

}
