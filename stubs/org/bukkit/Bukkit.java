// Stand-in for Bukkit and a server: main() runs the plugin of plugin.yml on console lines; args: enabled plugins.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static Bukkit server;
    // Players seen so far, and operators.
    public final Set<String> seen = new HashSet<>(), ops = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();
    private static List<String> enabled;

    public static CommandSender getConsoleSender() {
        return new CommandSender();
    }

    /**
     * Returns the server object itself, which also registers listeners, whereas Bukkit returns a
     * separate PluginManager.
     */
    public static Bukkit getPluginManager() {
        return server;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    public static void main(String[] args) throws Exception {
        server = new Bukkit();
        enabled = Arrays.asList(args);
        Map<?, ?> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.description = yml;
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            String[] player = line.split(": ", 2), words = player[player.length - 1].split(" ");
            if (line.equals("ping")) {
                ServerListPingEvent event = new ServerListPingEvent();
                for (Listener listener : server.listeners) {
                    for (Method method : listener.getClass().getMethods()) {
                        if (method.isAnnotationPresent(EventHandler.class)) {
                            // Every handler gets the ping event whatever its parameter type,
                            // whereas Bukkit passes only events that match.
                            method.invoke(listener, event);
                        }
                    }
                }
                System.out.println(event.getMotd());
            } else if (line.startsWith("op ")) {
                server.ops.add(words[1]);
            } else if (((Map<?, ?>) yml.get("commands")).containsKey(words[0])) {
                CommandSender sender = player.length > 1 ? new Player(player[0]) : getConsoleSender();
                plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
