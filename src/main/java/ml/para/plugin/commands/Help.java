/*
 * Shows players a fixed help page of command hints framed by two rule lines; console senders get
 * an error instead.
 */
package ml.para.plugin.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Console support is disabled."));
			return false;
		}
		
		// The &m code strikes through the dashes, turning each border into a solid rule; &r resets
		// formatting mid-line so the description colour applies cleanly.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&m+------------------------+"));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5&o/pm &r - &7&oPrivate message a player."));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5&o/help &r - &7&oShows this page."));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5&o/f &r - &7&oFactions base command."));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5&oMore coming soon...."));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&m+------------------------+"));
		
		// Returns true for every player, so the server never appends usage text here.
		return true;
	}

}
