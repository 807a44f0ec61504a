/*
 * Restores the sender, or the online player named by one argument, to 20 health, full food and
 * saturation 12, gated on the sender's base.heal permission; only players may use it.
 */
package ml.para.plugin.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Console support is disabled."));
			return false;
		}
		if(args.length != 1){
			Player p = (Player) sender;
			if(p.hasPermission("base.heal")){
				// Health 20.0 is the default maximum of ten hearts; food and saturation get the
				// same values that Feed uses.
				p.setHealth(20.0);
				p.setFoodLevel(20);
				p.setSaturation(12);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lSUCCESS&r&8 >&r &7Specified player has been healed."));
				return true;
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
			}
		} else {
			Player p = Bukkit.getPlayer(args[0]);
			if(p == null){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Unknown player."));
				return false;
			}
			// For a named target the sender's permission decides, so base.heal lets a player heal
			// others as well as themself.
			if(sender.hasPermission("base.heal")){
				p.setHealth(20.0);
				p.setFoodLevel(20);
				p.setSaturation(12);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lSUCCESS&r&8 >&r &7Specified player has been healed."));
				return true;
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
			}
		}
		return false;
	}

}
