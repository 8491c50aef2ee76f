// Stand-in for the Bukkit API (a real server supplies it): only the members the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    // The server hands the plugin its description and data folder before onEnable.
    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
        description.getCommands().forEach((name, properties) ->
                commands.put(name, new PluginCommand(name, (String) properties.get("usage"))));
    }

    public void onEnable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * A missing config.yml throws here and no defaults are set, unlike Bukkit, which logs the
     * error, keeps an empty configuration and takes absent keys from the jar's config.yml.
     */
    public void reloadConfig() {
        try (Reader in = Files.newBufferedReader(configFile.toPath())) {
            config = new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
