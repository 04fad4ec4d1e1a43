// Stand-in for the Minecraft server's server.properties manager (v1_9_R1): holds the values only.
package net.minecraft.server.v1_9_R1;

import java.util.Properties;

public class PropertyManager {

    public final Properties properties = new Properties();

    public void setProperty(String key, Object value) { properties.setProperty(key, String.valueOf(value)); }

    /**
     * Writes nothing, unlike the server, which saves server.properties to disk.
     */
    public void savePropertiesFile() { }
}
