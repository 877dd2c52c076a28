/*
 * Drives the plugin end to end: each test feeds console lines to Bukkit.main on System.in and
 * checks the text captured from System.out, along with plugins/NorvaLor/config.yml. A line "Name:
 * text" is sent by that player, "op Name" grants permissions, "ping" prints the MOTD, and "stop"
 * or the end of input disables the plugin. Each test first deletes config.yml, so enabling starts
 * with no file on disk.
 */
package me.norvalor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

// A test a job, through the stand-in server's main(), from a fresh plugins/ folder.
public class mainTest {
    static final Path CONFIG = Paths.get("plugins/NorvaLor/config.yml");

    @Before
    public void fresh() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    // What the server prints on these lines; once it runs, config.yml becomes edit, if any.
    static String run(String lines, String edit, String... plugins) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new InputStream() {
            InputStream in;

            public int read() throws IOException {
                // The stream is filled on the first read, which main makes only after onEnable, so
                // an edit replaces the config written during enable.
                if (in == null) {
                    in = new ByteArrayInputStream(lines.getBytes());
                    if (edit != null) {
                        Files.write(CONFIG, edit.getBytes());
                    }
                }
                return in.read();
            }
        });
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Bukkit.main(plugins);
        return printed.toString("UTF-8");
    }

    @Test
    public void enable() throws Exception {
        assertTrue(run("", null).contains("§e§l 1.0 |"));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(CONFIG));
        // An empty file must stay empty after another run, which shows that enabling does not
        // overwrite an existing config.
        Files.write(CONFIG, new byte[0]);
        run("", null);
        assertEquals(0, Files.size(CONFIG));
    }

    @Test
    public void motdWithAndWithoutPlaceholderAPI() throws Exception {
        String lines = "Steve: motd\nAlex: motd\nping";
        // Steve and Alex make seen hold 2, which PlaceholderAPI puts in place of %server_online%;
        // without it the placeholder stays literal.
        assertTrue(run(lines, null, "PlaceholderAPI").contains("\n§6NorvaLor §7v1.0\n§eFun & games, 2 online\n"));
        assertTrue(run(lines, null).contains("\n§eFun & games, %server_online% online\n"));
    }

    @Test
    public void info() throws Exception {
        assertTrue(run("op Steve\nSteve: motd", null).contains("Version: §61.0"));
    }

    @Test
    public void help() throws Exception {
        assertTrue(run("op Steve\nSteve: norvalor help", null).contains("[Steve] §6/norvalor help§7"));
    }

    @Test
    public void reload() throws Exception {
        // The edit is on disk before the reload command is read, so Reloaded! is followed by the
        // ping printing the new lines x and y.
        String reloaded = run("op Steve\nSteve: norvalor reload\nping", "Motd: {1: x, 2: y}");
        assertTrue(reloaded.contains("[Steve] §aReloaded!\nx\ny\n"));
    }

    @Test
    public void motdPreview() throws Exception {
        String preview = run("op Steve\nSteve: norvalor motd", null);
        assertTrue(preview.contains("[Steve] §7MOTD of v1.0:\n[Steve] §6NorvaLor §7v1.0\n[Steve] §eFun § games"));
    }

    @Test
    public void consoleRefused() throws Exception {
        assertTrue(run("norvalor", null).contains("\n§cPlayers only!\n"));
    }

    @Test
    public void permissionRefused() throws Exception {
        assertTrue(run("Steve: norvalor", null).contains("[Steve] §cNo permission!\n"));
    }

    @Test
    public void disable() throws Exception {
        // endsWith holds because onDisable prints after stop ends the loop.
        assertTrue(run("stop", null).endsWith("\n§cNorvaLor disabled!\n"));
    }

    @Test
    public void getInstance() throws Exception {
        run("", null);
        assertSame(Bukkit.getPluginManager(), main.getInstance().getServer());
    }
}
