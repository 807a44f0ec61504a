/*
 * Kills the sender, or the online player named by a single argument, when the sender holds
 * base.kill; no success message is sent and console is refused.
 */
package ml.para.plugin.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kill implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Console support is disabled."));
			return false;
		}
		if(args.length != 1){
			Player p = (Player) sender;
			if(p.hasPermission("base.kill")){
				// Survival mode is set first because creative and spectator players take no
				// damage. 2000.0 far exceeds the default 20 health, so the hit is lethal, and the
				// player stays in survival afterwards.
				p.setGameMode(GameMode.SURVIVAL);
				p.damage(2000.0);
				return true;
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
				return false;
			}
		}
		// The lookup precedes the permission test, as in the other executors.
		Player p = Bukkit.getPlayer(args[0]);
		if(p == null){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Unknown player."));
			return false;
		}
		if(sender.hasPermission("base.kill")){
			p.setGameMode(GameMode.SURVIVAL);
			p.damage(2000.0);
			return true;
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
		}
		
		
		return false;
	}

}
