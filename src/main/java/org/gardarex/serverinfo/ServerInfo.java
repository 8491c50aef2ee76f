package org.gardarex.serverinfo;

import org.bukkit.plugin.java.JavaPlugin;

public class ServerInfo extends JavaPlugin {


    public void onEnable() {
        // Writes the bundled config.yml only when none exists, keeping existing edits.
        saveDefaultConfig();
        // Route every command declared in the plugin description to the same executor
        getDescription().getCommands().keySet().forEach(key -> getCommand(key).setExecutor(new Executor(this)));
    }
}
