/*
 * Answers every command declared in the plugin description with a text taken from the config entry
 * named after that command, with & colour codes translated and literal \n sequences turned into
 * line breaks. onEnable writes the default config and gives all commands one shared Executor,
 * which routes serverinfo to a separate handler for help and config reload. Permission checks use
 * the node serverinfo.<command>, and the config option args controls whether extra arguments are
 * refused.
 */
package org.gardarex.serverinfo;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerInfoPlugin extends JavaPlugin {

    @Override
    public void onEnable(){
        this.saveDefaultConfig();
        // One executor instance serves all commands and reads the config on each call, so a reload
        // takes effect without registering anything again.
        Executor exe = new Executor();
        for(String cmd : getDescription().getCommands().keySet()){
            getCommand(cmd).setExecutor(exe);
        }
    }

    public class Executor implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

            if(cmd.getName().equalsIgnoreCase("serverinfo")) {
                return new ServerinfoExecutor().onCommand(sender,cmd,label,args);

            }
            // The text is looked up by the command's name, not the alias typed, so every alias
            // shows the same message.
            String output = ChatColor.translateAlternateColorCodes('&', getConfig().getString(cmd.getName())).replace("\\n", "\n");
            // The config option "args" set to true makes commands reject arguments
            boolean acceptArgs = !getConfig().getBoolean("args");

            // The checks can only replace the prepared text, and their order sets priority:
            // permission first, then arguments, then the none placeholder.
            if (!sender.hasPermission("serverinfo." + cmd.getName()))
                output = ChatColor.translateAlternateColorCodes('&', getConfig().getString("permission-msg"));
            else if(!acceptArgs && (args.length != 0)){
                // The second argument is the fallback text, returned when args-msg is missing from
                // the config.
                output = ChatColor.translateAlternateColorCodes('&', getConfig().getString("args-msg", "args-msg"));
            }else if(output.equalsIgnoreCase("none"))
                output = "Unknown command. Type \"/help\" for help.";

            sender.sendMessage(output);
            // Always returns true, so Bukkit never adds the usage line, even when access is
            // denied.
            return true;
        }
    }

    public class ServerinfoExecutor implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

            String help = ChatColor.translateAlternateColorCodes('&', "\n" +
                    " \n" +
                    " &f----------&e[ &aHELP &e]&f---------- \n" +
                    "&aServerInfo &ev1.2.0 by PluginDev & CoDev\n" +
                    "&bFor commands and permissions help go to &3docs.example/serverinfo \n" +
                    "&cCommands:\n" +
                    "&e/serverinfo &f- Display plugin help \n" +
                    "&e/serverinfo reload &f- Reload the plugin config \n" +
                    "&e/forums &f- Visit server's forums! \n" +
                    "&e/website &f- Visit server's website! \n" +
                    "&e/apply &f- Apply for a staff position! \n" +
                    "&e/report &f- Report a player! \n" +
                    "&e/staff &f- Look at the server's staff list! \n" +
                    "&e/info &f- General information URL! \n" +
                    "&e/teamspeak &f- The server's ts3 server! \n" +
                    "&e/discord &f- The server's discord voice server! \n" +
                    "&e/shop &f- The server's donation web store! \n" +
                    "&e/ip &f- The server's IP! \n" +
                    "&e/facebook &f- The server's facebook page! \n" +
                    "&e/twitter &f- The server's twitter page! \n" +
                    "&e/youtube &f- The server's official youtube channel! \n" +
                    "&e/contact &f- The server's contact form URL! \n" +
                    "&e/email &f- The server's support email address! \n" +
                    " &f----------&e[ &aHELP &e]&f----------");

            // Help is shown for zero arguments or more than one, so only a single argument is
            // checked for reload, ignoring case.
            if (args.length == 0|| args.length > 1)
            {
               sender.sendMessage(help);
               return true;
            }
            else if(args[0].equalsIgnoreCase("reload")){
                if (!sender.hasPermission("serverinfo.reload")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("permission-msg")));
                    // Returning false makes Bukkit also print the command's usage text after the
                    // denial message.
                    return false;
                }else{
                    // reloadConfig reads the config file from disk again, so the confirmation
                    // message below already comes from the new file.
                    reloadConfig();
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("reload")));
                    return true;
                }
            }
            // A single argument other than reload also gets the help text, but returns false, so
            // the usage line follows it.
            sender.sendMessage(help);
            return false;
        }
    }
}
