// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name) {
        this.name = name;
        // Unlike Bukkit, building a Player records its name in the server's seen set.
        Bukkit.server.seen.add(name);
    }
}
