// Stand-in for the Minecraft server's NBT compound tag (v1_10_R1): missing keys read as "", 0,
// 0.0 or false.
package net.minecraft.server.v1_10_R1;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Object> values = new HashMap<>();

    public void setString(String key, String value) { values.put(key, value); }
    public void setInt(String key, int value) { values.put(key, value); }
    public void setDouble(String key, double value) { values.put(key, value); }
    public void setBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int getInt(String key) { return number(key).intValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean getBoolean(String key) { return number(key).byteValue() != 0; }

    public boolean hasKey(String key) { return values.containsKey(key); }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.values.putAll(values);
        return copy;
    }

    private Number number(String key) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : 0;
    }
}
