// Stand-in for the Bukkit API, which no registry here serves: a player typed a command; cancelled,
// it runs no further.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {

	/**
	 * The message is fixed here; Bukkit's event has setMessage.
	 */
	private final String message;
	private boolean cancelled;

	public PlayerCommandPreprocessEvent(Player player, String message){
		super(player);
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
