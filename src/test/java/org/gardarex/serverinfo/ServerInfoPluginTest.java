/*
 * Exercises the ServerInfo plugin end to end through StubServer. Each test gets a fresh temporary
 * plugins folder and a server whose construction enables the plugin. run dispatches a line as a
 * fake sender holding exactly the given permissions and returns every message in order, including
 * the usage line the stub's PluginCommand appends when the executor returns false. restart writes
 * the config before building a new server, so the plugin enables against it.
 */
package org.gardarex.serverinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.StubServer;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerInfoPluginTest {

    /**
     * Denial text before any config sets permission-msg.
     */
    static final String NO_PERMISSION = "\u00a7cYou do not have permission to do that.";
    static final String DISCORD = "\u00a7eDiscord: \u00a7bhttps://discord.example.com";

    @TempDir
    Path plugins;
    StubServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StubServer(plugins.toFile());
    }

    Path config() {
        return plugins.resolve("ServerInfo/config.yml");
    }

    void restart(String config) throws Exception {
        // The ServerInfo folder already exists because the first start saved the default config,
        // so this write does not fail.
        Files.writeString(config(), config);
        start();
    }

    List<String> run(String line, String... permissions) {
        List<String> held = List.of(permissions), messages = new ArrayList<>();
        server.dispatch(new CommandSender() {
            public void sendMessage(String message) {
                messages.add(message);
            }

            public boolean hasPermission(String name) {
                return held.contains(name);
            }
        }, line);
        return messages;
    }

    @Test
    void enablingWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config()));
        // The second start must keep the edited file, since saveDefaultConfig returns early when
        // it exists.
        restart("reload: edited");
        assertEquals("reload: edited", Files.readString(config()));
    }

    @Test
    void serverinfoSendsTheHelpAndTheUsageForAnotherArgument() {
        List<String> help = run("/serverinfo");
        assertTrue(help.get(0).contains("\u00a7aServerInfo \u00a7ev1.2.0") && help.get(0).contains("/facebook"));
        assertEquals(help, run("serverinfo a b"));
        // Two arguments give only the help, but one unknown argument makes the executor return
        // false, which adds the usage line.
        assertEquals(List.of(help.get(0), "/serverinfo [reload]"), run("serverinfo other"));
    }

    @Test
    void reloadReadsTheEditedConfigOnlyWithPermission() throws Exception {
        assertEquals(List.of(NO_PERMISSION, "/serverinfo [reload]"), run("/serverinfo reload"));
        // Without a restart, the edit shows only through reload; "&L" becomes the lowercase code
        // and "RELOAD" still matches.
        Files.writeString(config(), "reload: '&aReloaded &Lagain'");
        assertEquals(List.of("\u00a7aReloaded \u00a7lagain"), run("/serverinfo RELOAD", "serverinfo.reload"));
    }

    @Test
    void infoCommandSendsItsMessageUnlessPermissionArgsOrNoneSayOtherwise() throws Exception {
        assertEquals(List.of(DISCORD), run("/discord", "serverinfo.discord"));
        assertEquals(List.of(DISCORD), run("/discord extra", "serverinfo.discord"));
        assertEquals(List.of(NO_PERMISSION), run("/discord"));
        // With args true, extra words get args-msg, and "none" turns the command off; the
        // permission check still comes first, as the last line shows.
        restart("permission-msg: '&cNo'\nargs: true\nargs-msg: '&cNo args'\ndiscord: none");
        assertEquals(List.of("\u00a7cNo args"), run("/discord x", "serverinfo.discord"));
        assertEquals(List.of("Unknown command. Type \"/help\" for help."), run("/discord", "serverinfo.discord"));
        assertEquals(List.of("\u00a7cNo"), run("/discord"));
        // The file holds a literal backslash-n, which the plugin turns into a real line break.
        restart("discord: '&aOne\\n&bTwo'");
        assertEquals(List.of("\u00a7aOne\n\u00a7bTwo"), run("/discord", "serverinfo.discord"));
        restart("args: true\ndiscord: x");
        // With no args-msg key, the reply is the key's own name.
        assertEquals(List.of("args-msg"), run("/discord x", "serverinfo.discord"));
    }
}
