// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	public static Server getServer(){
		return server;
	}

	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}

	/** The online player of that name, ignoring case, or null. */
	public static Player getPlayer(String name){
		// Exact names only; Bukkit also matches a name prefix.
		return server.getPlayer(name);
	}

	/** Sends the message to every online player and the console. */
	public static void broadcastMessage(String message){
		server.broadcastMessage(message);
	}
}
