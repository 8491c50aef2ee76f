// Stand-in for the Bukkit API (a real server supplies it): only the members the plugin calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream pluginYml) {
        yaml = new Yaml().load(pluginYml);
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yaml.get("commands");
    }
}
