/*
 * Runs the built plugin jar inside the stub server as a child process, with a fresh server in its
 * own temporary folder for each test. Each test types console lines into the server's input,
 * closes the input so the server disables the plugin and exits, and then checks the captured
 * output, where player messages appear as "[name] text" and colour codes as §.
 */
package me.tallario.xemcore2;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

/** Types console lines into the stand-in server, with the built jar in plugins/. */
class XemCore2IT {

    /**
     * Start of every reply the plugin sends Steve: his name in brackets, as the stub's sendMessage
     * prints it, then the plugin's prefix with its colour codes already translated.
     */
    static final String STEVE = "[Steve] §3XemCore > §f";
    static final String TAB = "Steve's tab header: §3§lXemCore | footer: §7Have fun!\n";

    @TempDir
    Path dir;
    Process server;

    @BeforeEach
    void start() throws IOException {
        Files.createDirectory(dir.resolve("plugins"));
        Files.copy(Path.of("target/XemCore2.jar"), dir.resolve("plugins/XemCore2.jar"));
        // The jar goes under plugins/ because the server loads every jar found there at start.
        // Standard error is merged into the output so that the plugin's logger lines, which the
        // java.util.logging console handler writes to standard error, appear in the same captured
        // output.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp",
                Path.of("stubs/target/server.jar").toAbsolutePath().toString(), "org.bukkit.Server").directory(dir.toFile()).redirectErrorStream(true).start();
    }

    /** Types the lines, ends the input and returns what the server prints until it stops. */
    String type(String... lines) throws IOException {
        // Closing standard input ends the server's read loop, so it disables the plugin and exits;
        // only then does readAllBytes reach the end of the stream.
        try (OutputStream in = server.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(UTF_8));
        }
        return new String(server.getInputStream().readAllBytes(), UTF_8);
    }

    @Test
    void startsRegistersSavesTheConfigAndStops() throws IOException {
        String output = type();
        for (String registered : ("event - me.tallario.xemcore2.listeners.PlayerJoin,event - me.tallario.xemcore2.listeners.PlayerQuit,"
                + "command - gmc,command - gms,command - gma,command - gmsp,command - xemcore").split(",")) {
            assertTrue(output.contains("[XemCore2] Registered " + registered + "\n"), output);
        }
        assertTrue(output.contains("[XemCore2] Plugin Enabled\n") && output.endsWith("[XemCore2] Plugin Disabled\n"), output);
        Object saved = new Yaml().load(Files.readString(dir.resolve("plugins/XemCore2/config.yml")));
        // Comparing the parsed YAML rather than the text ignores layout and comments, since the
        // stub writes its own block-style dump.
        assertEquals(new Yaml().load(Files.readString(Path.of("src/main/resources/config.yml"))), saved);
    }

    @ParameterizedTest
    @CsvSource({"gmc, CREATIVE, Creative", "gms, SURVIVAL, Survival", "gma, ADVENTURE, Adventure", "gmsp, SPECTATOR, Spectator"})
    void gamemodeCommandsChangeTheSenderOrAnOnlinePlayer(String command, String mode, String name) throws IOException {
        // Steve is made an operator so the permission check passes. "alex" in lower case still
        // finds Alex because the stub keeps online players by name regardless of case. The last
        // line, with two names, must print nothing, since the expected text ends right after the
        // not-online reply.
        String output = type("join Steve", "join Alex", "op Steve", "Steve /" + command, "Steve /" + command + " alex",
                "Steve /" + command + " Nobody", "Steve /" + command + " Alex Steve");
        assertTrue(output.endsWith("operator\nSteve's game mode is now " + mode + "\n" + STEVE + "You are now in "
                + name + ".\nAlex's game mode is now " + mode + "\n" + STEVE + "They are now in " + name
                + ".\n" + STEVE + "That player is not online.\n[XemCore2] Plugin Disabled\n"), output);
    }

    @Test
    void commandsRefuseASenderWithoutThePermissionAndTheConsole() throws IOException {
        String output = type("join Steve", "Steve /gmc", "/gmc");
        // Steve is not an operator, so the permission check refuses him; the console counts as an
        // operator and is refused by the player check instead.
        assertTrue(output.contains(STEVE + "You do not have permission to use this command.\n"
                + "[CONSOLE] §3XemCore > §fOnly players can use this command.\n"), output);
        assertFalse(output.contains("game mode"), output);
    }

    @Test
    void xemcoreListsTheCommandsWithTheVersion() throws IOException {
        String output = type("join Steve", "Steve /xemcore");
        assertTrue(output.contains("[Steve] §8[ §3§lXemCore §8- §fVersion 1.0§8]\n") && output.contains("[Steve]  §3/gmsp §8- §7Change"), output);
    }

    @Test
    void xemcoreReloadReadsTheEditedConfig() throws IOException {
        // Waits for the server's Done line, which comes after onEnable, so the plugin has finished
        // enabling before the test edits config.yml.
        for (String seen = ""; !seen.endsWith("Done\n"); seen += (char) server.getInputStream().read()) { }
        Path config = dir.resolve("plugins/XemCore2/config.yml");
        // Without a multiline flag, .* stops at the end of the line, so only the JoinMessage line
        // changes.
        Files.writeString(config, Files.readString(config).replaceFirst("JoinMessage: .*", "JoinMessage: Hello <player>"));
        String output = type("join Steve", "Steve /xemcore reload", "join Alex");
        // Steve joined before the reload and still gets the default message; Alex joined after it
        // and gets the edited one.
        assertTrue(output.contains("§7Steve\n" + STEVE + "Reload Configuration.\n") && output.contains("\nHello Alex\n"), output);
    }

    @Test
    void xemcoreTabfixSetsTheTabListAgain() throws IOException {
        assertTrue(type("join Steve", "Steve /xemcore tabfix").contains(TAB + STEVE + "Tab refreshed & reassigned\n"));
    }

    @Test
    void joinShowsTheJoinMessageAndSetsTheTabList() throws IOException {
        // The tab line is expected first because the server prints the join message only after
        // callEvent has run every handler.
        assertTrue(type("join Steve").contains(TAB + "§8[§a+§8] §7Steve\n"));
    }

    @Test
    void quitShowsTheQuitMessage() throws IOException {
        assertTrue(type("join Steve", "quit Steve").contains("\n§8[§c-§8] §7Steve\n"));
    }

}
