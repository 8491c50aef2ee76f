// Stand-in for the Bukkit API (a real server supplies it): only the members the plugin calls.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values == null ? Map.of() : values;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        Object value = values.get(key);
        return value == null ? def : value.toString();
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
