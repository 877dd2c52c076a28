/*
 * Wraps the PlaceholderAPI call that fills placeholders in text for a player.
 */
package me.norvalor;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class PlaceholderAPIHook {
    public String setPlaceholders(Player p, String text) {
        return PlaceholderAPI.setPlaceholders(p, text);
    }
}
