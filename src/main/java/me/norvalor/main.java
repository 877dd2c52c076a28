/*
 * Runs a server plugin that sets the server-list MOTD from two config lines and answers an info
 * command. onEnable stores the static instance, registers this class as its own listener, prints a
 * startup banner and creates the placeholder hook only when PlaceholderAPI is enabled. Each ping
 * builds the MOTD from config. The ping handler and the motd subcommand both pass text through
 * setPlaceholders, which returns the plain text when no hook exists. Messages are read from config
 * keys at each use, so a reload takes effect at once.
 */
package me.norvalor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	/**
	 * Null unless PlaceholderAPI was enabled during onEnable; setPlaceholders checks it before
	 * each use.
	 */
	public PlaceholderAPIHook placeholderAPIHook;
  private static main plugin;

  @Override
  public void onEnable() {
	  plugin = this;
	  getServer().getPluginManager().registerEvents(this, this);
	  getConfig().options().copyDefaults(true);
	  Bukkit.getConsoleSender().sendMessage("§7§l[§f§lSDTAnnounce§7§l] §c§lEnabling plugin...");
  	  Bukkit.getConsoleSender().sendMessage("§a§l--------------------------------");
  	  Bukkit.getConsoleSender().sendMessage(" §e§l _______   _____   ___________ ");
  	  Bukkit.getConsoleSender().sendMessage(" §e§l|         |     |_      |      ");
  	  Bukkit.getConsoleSender().sendMessage(" §e§l|         |       |     |      ");
  	  Bukkit.getConsoleSender().sendMessage(" §e§l|______   |       |     |      ");
  	  Bukkit.getConsoleSender().sendMessage(" §e§l       |  |       |     |      ");
  	  Bukkit.getConsoleSender().sendMessage(" §e§l " + getDescription().getVersion() + " |  |      _|     |      ");
  	  Bukkit.getConsoleSender().sendMessage(" §e§l_______|  |_____|       |      ");
  	  Bukkit.getConsoleSender().sendMessage(" ");
  	  Bukkit.getConsoleSender().sendMessage("      §e§lNorvaLor By §f§lPluginDev");
  	  Bukkit.getConsoleSender().sendMessage("§a§l--------------------------------");
  	  Bukkit.getConsoleSender().sendMessage("§7§l[§f§lNorvaLor§7§l] §7§lconfig.yml loaded!");
  	  Bukkit.getConsoleSender().sendMessage("§7§l[§f§lNorvaLor§7§l] §7§lSettings loaded!");
  	  Bukkit.getConsoleSender().sendMessage("§7§l[§f§lNorvaLor§7§l] §7§lMotds loaded!");
  	  Bukkit.getConsoleSender().sendMessage("§7§l[§f§lNorvaLor§7§l] §a§lPlugin has been enabled! v" + getDescription().getVersion());
  	  saveDefaultConfig();
	  if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI"))
    {
      this.placeholderAPIHook = new PlaceholderAPIHook();
    }
  }

  /**
   * Both callers pass a null player; with no hook the text comes back unchanged.
   */
  private String setPlaceholders(Player oyuncu, String text)
  {
    if (this.placeholderAPIHook != null)
    {
      return this.placeholderAPIHook.setPlaceholders(oyuncu, text);
    }
    return text;
  }

  @Override
  public void onDisable() {
	  // Every & becomes §, unlike translateAlternateColorCodes in the ping handler, which converts
	  // only an & followed by a valid color code character.
	  Bukkit.getConsoleSender().sendMessage(getConfig().getString("PluginDisabled").replace("&", "§"));
  }

  /**
   * Returns null until onEnable has stored the instance.
   */
  public static main getInstance(){
      return plugin;
  }

  @EventHandler
  public void on(ServerListPingEvent event){
      // With Motd.1 set to &aWelcome %version% and version 1.2, the line becomes §aWelcome 1.2.
      String line1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Motd.1").replace("%version%", getDescription().getVersion()));
      String line2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Motd.2").replace("%version%", getDescription().getVersion()));
      // The newline splits the MOTD into the two lines shown in the server list; placeholders are
      // filled after the color codes are translated.
      event.setMotd(setPlaceholders(null, line1 + "\n" + line2));
  }

	  @Override
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    // Console senders get the Console message for every command, before the command name is
    // checked.
    if(!(sender instanceof Player)){
      sender.sendMessage(getConfig().getString("Console").replace("&", "§"));
      return true;
    }
    Player oyuncu = (Player) sender;
    if(cmd.getName().equalsIgnoreCase("norvalor") || cmd.getName().equalsIgnoreCase("motd")) {
      // The permission node is read from config, so changing the Permission key changes who may
      // use both command names.
      if (!sender.hasPermission(getConfig().getString("Permission"))) {
        sender.sendMessage(getConfig().getString("PermissionMessage").replace("&", "§"));
        return true;
      }
	if(args.length == 0) {
oyuncu.sendMessage(ChatColor.GREEN + "" + ChatColor.STRIKETHROUGH + "-----------------------------------------------------"); 
oyuncu.sendMessage(ChatColor.GOLD +  "                                 " + "NorvaLor" + "                         "); 
oyuncu.sendMessage(ChatColor.YELLOW +  "           " + "Excellent motd plugin with many features!" + "     "); 
oyuncu.sendMessage( ChatColor.DARK_GRAY + ""); 
	oyuncu.sendMessage(ChatColor.YELLOW + "                              " + "Version: " + ChatColor.GOLD + "" + getDescription().getVersion() + "                     ");
	oyuncu.sendMessage(ChatColor.GREEN + ""); 
oyuncu.sendMessage(ChatColor.YELLOW + "                             " + "Author: " + ChatColor.GOLD + "" + "PluginDev" + "                     ");
oyuncu.sendMessage(ChatColor.GREEN + "");
oyuncu.sendMessage(ChatColor.YELLOW + "      " + "Use " + ChatColor.GOLD + "/norvalor help " + ChatColor.YELLOW + "to see commands/informations");
  oyuncu.sendMessage(ChatColor.GREEN + "" + ChatColor.STRIKETHROUGH + "-----------------------------------------------------"); 
	return true;
	}
	if(args.length == 1) {
	if(args[0].equalsIgnoreCase("reload")){
 reloadConfig();
// reloadConfig re-reads config.yml from disk, and saveDefaultConfig then recreates the file from
// the bundled copy only if it was deleted.
saveDefaultConfig();
		oyuncu.sendMessage(getConfig().getString("Reload").replace("&", "§"));
		return true;
		  }
	    if(args[0].equalsIgnoreCase("help")){
	  for (String msg : getConfig().getStringList("Commands.Help")) {
	    oyuncu.sendMessage(msg.replace("&", "§"));
	  }
	  return true;
	  }
	  if(args[0].equalsIgnoreCase("motd")) {
    for (String msg : getConfig().getStringList("Commands.Motd")) {
      // %line1% and %line2% take the raw config lines, so the & replacement afterwards also colors
      // them; for example &eHi in Motd.1 shows as §eHi.
      oyuncu.sendMessage(setPlaceholders(null, msg.replace("%line1%", getConfig().getString("Motd.1"))
      .replace("%line2%", getConfig().getString("Motd.2"))
      .replace("%version%", getDescription().getVersion()).replace("&", "§")));
      }
      return true;
    }
	  }
    }
    // Other argument counts and unknown commands end here; false makes Bukkit send the usage.
    return false;
  }
}
