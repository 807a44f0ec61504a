// Stand-in for the Bukkit API, which no registry here serves: the plug-in's base class, loaded by
// the stand-in server.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	public void onEnable(){
	}

	public void onDisable(){
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription(){
		return getServer().getDescription();
	}

	public Logger getLogger(){
		return Logger.getLogger(getDescription().getName());
	}

	/** The command that plugin.yml declares under that name, or null. */
	public Command getCommand(String name){
		// Exact key here; Bukkit lowercases the name first.
		return getDescription().getCommands().get(name);
	}
}
