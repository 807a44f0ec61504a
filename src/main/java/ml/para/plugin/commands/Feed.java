/*
 * Refills hunger for the sender or for the online player named by a single argument, provided the
 * sender holds base.feed; console senders are refused.
 */
package ml.para.plugin.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Console support is disabled."));
			return false;
		}
		if(args.length != 1){
			Player p = (Player) sender;
			// Both branches set food level 20, the full hunger bar, and saturation 12, and leave
			// health untouched.
			if(p.hasPermission("base.feed")){
				p.setFoodLevel(20);
				p.setSaturation(12);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lSUCCESS&r&8 >&r &7Specified player has been fed."));
				return true;
			} else {
				// This denial falls through to the final return false rather than returning here,
				// with the same result.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
			}
		} else {
			Player p = Bukkit.getPlayer(args[0]);
			// An unmatched name returns before the permission test, so the reply is "Unknown
			// player" even for a sender without permission.
			if(p == null){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Unknown player."));
				return false;
			}
			if(sender.hasPermission("base.feed")){
				p.setFoodLevel(20);
				p.setSaturation(12);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lSUCCESS&r&8 >&r &7Specified player has been fed."));
				return true;
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
			}
		}
		return false;
	}

}
