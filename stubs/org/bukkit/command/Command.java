// Stand-in for the Bukkit API, which no registry here serves: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage){
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}

	public String getUsage(){
		return usage;
	}

	public boolean execute(CommandSender sender, String label, String[] args){
		// Bukkit's plugin command first checks its plugin.yml permission; this stub does not.
		return executor.onCommand(sender, this, label, args);
	}
}
