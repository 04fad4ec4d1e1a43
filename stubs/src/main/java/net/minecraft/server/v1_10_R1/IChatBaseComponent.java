// Stand-in for the Minecraft server's chat component (v1_10_R1): keeps the parsed JSON and reads
// it back as plain text.
package net.minecraft.server.v1_10_R1;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class IChatBaseComponent {

    private final Object value;

    IChatBaseComponent(Object value) {
        this.value = value;
    }

    /**
     * Here getText includes the extra parts; the server's returns only this component's own text.
     */
    public String getText() {
        return text(value);
    }

    @Override
    public String toString() {
        return getText();
    }

    // A component is a string, a list of components, or an object whose "text" comes before its
    // "extra" components.
    private static String text(Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            return text(map.get("text")) + text(map.get("extra"));
        }
        if (value instanceof List) {
            StringBuilder text = new StringBuilder();
            for (Object part : (List<?>) value) text.append(text(part));
            return text.toString();
        }
        return value == null ? "" : String.valueOf(value);
    }

    public static class ChatSerializer {
        // YAML is a superset of JSON, so the YAML parser reads chat JSON.
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(new Yaml().load(json));
        }
    }
}
