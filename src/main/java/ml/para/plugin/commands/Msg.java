package ml.para.plugin.commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends a private message to one named player: the first argument names the player, the rest is
 * the message.
 */
public class Msg implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The sender's name is read below through a Player cast, so any other sender stops here;
		// false also sends it the usage line.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Console support is disabled."));
			return false;
		}
		// Fewer than two arguments return false, so the server sends the usage line.
		if(args.length < 2){
			return false;
		}
		Player p = Bukkit.getPlayer(args[0]);
		if(p == null){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Unknown player."));
			// False adds the usage line after this error.
			return false;
		}
		// "/pm Sam hello there" gives "hello there".
		String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		// Only the prefix goes through colour translation, so '&' codes typed in the message reach
		// the player as typed.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5&lPM&r&8 >&r &7" + ((Player) sender).getName() + ": ") + message);
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lSUCCESS&r&8 >&r &7Message sent to " + p.getName() + "."));
		return true;
	}

}
