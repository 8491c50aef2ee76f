// Stand-in for the Bukkit API (a real server supplies it): only the members the plugin calls.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);
}
