// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {

	/** False makes the server send the sender the command's usage line. */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
