/*
 * Channel names for plugin messaging, kept as constants so every use spells them alike.
 */
package be.melteria.serverapi.core.handler;

public class MessageChannels {

	// WDL Protocol
	public static final String WDL_INIT = "WDL|INIT";
	public static final String WDL_CONTROL = "WDL|CONTROL";

	public static final String PERMISSIONSREPL = "PERMISSIONSREPL";

}
