/*
 * Answers the plugin's chat commands from its configuration. The serverinfo command shows a
 * colour-coded help text, or reloads the config when its first argument is "reload" and the sender
 * has the reload permission. Any other command routed here sends the config string whose key is
 * the lowercased command name, with '&' colour codes translated and each literal backslash-n
 * turned into a line break.
 */
package org.gardarex.serverinfo;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Executor implements CommandExecutor {

    /**
     * Gives access to the shared plugin configuration that holds every reply, so a reload changes
     * what later commands send.
     */
    private ServerInfo plugin;

    public Executor(ServerInfo plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Built on every call, even when only a config message is sent; '&' followed by a code
        // letter becomes a colour code, so '&e' colours the text that follows it.
        String help = ChatColor.translateAlternateColorCodes('&',
                "\n \n &f----------" + "&e[ &aHELP &e]" + "&f----------"
                        + " \n&aServerInfo &ev1.5.0 by DevAlpha & DevBeta"
                        + "\n&bFor commands and permissions help go to &3help.example "
                        + "\n&cCommands:"
                        + "\n&e/serverinfo &f- Display plugin help "
                        + "\n&e/serverinfo reload &f- Reload the plugin config "
                        + "\n&e/forums &f- Visit server's forums! "
                        + "\n&e/website &f- Visit server's website! "
                        + "\n&e/apply &f- Apply for a staff position! "
                        + "\n&e/report &f- Report a player! "
                        + "\n&e/staff &f- Look at the server's staff list! "
                        + "\n&e/info &f- General information URL! "
                        + "\n&e/teamspeak &f- The server's ts3 server! "
                        + "\n&e/discord &f- The server's discord voice server! "
                        + "\n&e/shop &f- The server's donation web store! "
                        + "\n&e/ip &f- The server's IP! "
                        + "\n&e/forums &f- The server's facebook page! "
                        + "\n&e/twitter &f- The server's twitter page! "
                        + "\n&e/youtube &f- The server's official youtube channel! "
                        + "\n&e/contact &f- The server's contact form URL! "
                        + "\n&e/email &f- The server's support email address! "
                        + "\n &f----------"
                        + "&e[ &aHELP &e]"
                        + "&f----------");

        if (cmd.getName().equalsIgnoreCase("serverinfo")) {
            // Only a first argument of "reload", in any letter case, reloads; no arguments, or any
            // other first argument, fall through to the help text.
            if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                if (!sender.hasPermission("serverinfo.reload")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("permission-msg")));
                } else {
                    // Reloading before reading the "reload" key means the confirmation itself
                    // comes from the freshly read file.
                    this.plugin.reloadConfig();
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("reload")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', help));
            }
            return true;
        }
        // Every other command prints the config entry named after it
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(cmd.getName().toLowerCase())).replace("\\n", "\n"));
        // Returning true tells Bukkit the command was handled, so it never prints the command's
        // usage line.
        return true;
    }
}
