// Stand-in for PlaceholderAPI: %server_online% is the number of players seen so far.
package me.clip.placeholderapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        return text.replace("%server_online%", "" + Bukkit.server.seen.size());
    }
}
