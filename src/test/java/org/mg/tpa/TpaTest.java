/*
 * Runs the plugin through Server.main with a scripted console and checks the printed output for
 * expected fragments. Each run spans one server life, from enable to disable, and the config file
 * is deleted before each test so that it starts from what the plugin writes.
 */
package org.mg.tpa;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class TpaTest {
    private static final Path CONFIG = Path.of("plugins/TPA/config.yml");
    /**
     * Player.sendMessage prints "[name] message", so "[bob" + P + text matches a line such as
     * "[bob] §b[TPA] text".
     */
    private static final String P = "] §b[TPA] ";

    @Before
    public void deleteConfig() throws Exception { Files.deleteIfExists(CONFIG); }

    /**
     * Joins the lines with newlines as stdin, captures stdout as UTF-8, and returns all of it once
     * main has read every line.
     */
    private static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        // Stdout is put back even when main throws, so JUnit's own output still shows.
        try { Server.main(new String[0]); } finally { System.setOut(out); }
        return printed.toString("UTF-8");
    }

    private static void assertHas(String printed, String... parts) {
        for (String part : parts) assertTrue(part, printed.contains(part));
    }

    @Test
    public void tpaClickSendsAndAcceptTeleportsAfterDelay() throws Exception {
        // Nobody moves before bob's /tpdeny after 59 ticks; the 60th tick moves alice.
        assertHas(run("join alice", "join bob", "alice /tpa", "alice click 0", "bob /tpaccept", "wait 59", "bob /tpdeny", "wait 1"),
                "* alice opens \"§8Select a Player\", 9 slots | 0 PLAYER_HEAD §ebob\n",
                "[alice" + P + "§aRequest sent to §ebob", "[bob" + P + "§ealice §awants to teleport to you.\n[bob" + P + "§7Type",
                "[bob" + P + "§cNo pending requests.\n* alice teleports to bob in world");
    }

    @Test
    public void tpahereAcceptsAtOnceAndCrossWorldIsRefused() throws Exception {
        // A run with no lines only enables and disables the plugin, which leaves config.yml on
        // disk for the next line to edit.
        run();
        // Each run builds a new plugin that reads the file afresh, so the second run sees the
        // edited values.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("seconds: 3", "seconds: 0").replace("world: true", "world: false"));
        assertHas(run("join alice", "join bob", "bob /tpahere", "bob click 0", "alice /tpaccept", "join carol nether", "carol /tpa", "carol click 0"),
                "* bob opens \"§8Select a Player to TPA Here\"",
                "* alice teleports to bob in world\n[bob" + P + "§ealice §aaccepted.\n[alice" + P + "§aRequest accepted",
                "[carol" + P + "§cTeleports between worlds");
    }

    @Test
    public void denyNothingPendingAloneConsoleAndCooldown() throws Exception {
        // The second /tpdeny and the /tpaccept after it both find nothing pending, so two of these
        // replies appear back to back.
        String none = "[bob" + P + "§cNo pending requests.\n";
        assertHas(run("join alice", "alice /tpa", "console /tpa", "join bob", "alice /tpa", "alice click 0",
                "bob /tpdeny", "bob /tpdeny", "bob /tpaccept", "alice /tpa", "alice click 0"),
                "[alice" + P + "§cNo other players", "[console" + P + "§cOnly players",
                "[alice" + P + "§ebob §cdenied.\n[bob" + P + "§cRequest denied", none + none, "[alice" + P + "§cWait ");
    }
}
