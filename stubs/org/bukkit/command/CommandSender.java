// Stand-in for Bukkit's CommandSender: the console, or a named player.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
    protected String name;

    public void sendMessage(String message) {
        System.out.println(name == null ? message : "[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return name == null || Bukkit.server.ops.contains(name);
    }
}
