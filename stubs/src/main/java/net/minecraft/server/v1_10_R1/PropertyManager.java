// Stand-in for the Minecraft server's server.properties manager (v1_10_R1).
package net.minecraft.server.v1_10_R1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class PropertyManager {

    private final File file;
    private final Properties properties = new Properties();

    public PropertyManager(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void setProperty(String key, Object value) {
        properties.setProperty(key, String.valueOf(value));
    }

    /**
     * A missing key only returns def here, while the server's PropertyManager also stores the
     * default and saves the file.
     */
    public String getString(String key, String def) {
        return properties.getProperty(key, def);
    }

    public void savePropertiesFile() {
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, "Minecraft server properties");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
