/*
 * Sets survival mode on the sender or on the online player given as the only argument, subject to
 * the sender's base.gamemode permission; non-player senders are turned away.
 */
package ml.para.plugin.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class S implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Console support is disabled."));
			return false;
		}
		// Any argument count other than one, for example none or two, targets the sender; "/s
		// <name>" with a single name targets that player instead.
		if(args.length != 1){
			Player p = (Player) sender;
			if(p.hasPermission("base.gamemode")){
				p.setGameMode(GameMode.SURVIVAL);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lSUCCESS&r&8 >&r &7Specified player changed modes."));
				return true;
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
				return false;
			}
		}
		Player p = Bukkit.getPlayer(args[0]);
		if(p == null){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Unknown player."));
			return false;
		}
		// The check is on the sender, so holding base.gamemode is enough to change any online
		// player's mode, and a missing permission yields the error before the final false return.
		if(sender.hasPermission("base.gamemode")){
			p.setGameMode(GameMode.SURVIVAL);
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lSUCCESS&r&8 >&r &7Specified player changed modes."));
			return true;
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
		}
		
		
		return false;
	}

}
