// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    // plugin.yml, set by the server; getDescription() is the plugin.
    public Map<?, ?> description;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /**
     * Returns the same object as Bukkit.getPluginManager, whereas Bukkit has a distinct Server and
     * PluginManager.
     */
    public Bukkit getServer() {
        return Bukkit.server;
    }

    public JavaPlugin getDescription() {
        return this;
    }

    public String getVersion() {
        return description.get("version").toString();
    }

    private File file() {
        return new File("plugins/" + description.get("name"), "config.yml");
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        config.add("", new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        try (Reader disk = Files.newBufferedReader(file().toPath())) {
            config.add("", new Yaml().load(disk));
        } catch (IOException missing) {
            // the defaults alone
        }
    }

    public void saveDefaultConfig() {
        file().getParentFile().mkdirs();
        try {
            Files.copy(getClass().getResourceAsStream("/config.yml"), file().toPath());
        } catch (IOException exists) {
            // an existing file stays
        }
    }

    // Bukkit's FileConfiguration: values by dotted path and a final dot, the file's over the jar's.
    public static class FileConfiguration extends HashMap<String, Object> {
        void add(String path, Object yml) {
            if (yml instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) yml).entrySet()) {
                    add(path + entry.getKey() + ".", entry.getValue());
                }
            } else {
                put(path, yml);
            }
        }

        public String getString(String path) {
            return Objects.toString(get(path + "."), null);
        }

        @SuppressWarnings("unchecked")
        public List<String> getStringList(String path) {
            return (List<String>) getOrDefault(path + ".", new ArrayList<>());
        }

        public FileConfiguration options() {
            return this;
        }

        /**
         * The flag is ignored here, whereas Bukkit stores it as an option; this stub's getConfig
         * already lays the file's values over the jar's defaults.
         */
        public void copyDefaults(boolean copyDefaults) {
        }
    }
}
