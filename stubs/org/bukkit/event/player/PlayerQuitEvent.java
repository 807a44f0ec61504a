// Stand-in for the Bukkit API, which no registry here serves: a player is leaving.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

	/**
	 * Bukkit's event also carries a quit message.
	 */
	public PlayerQuitEvent(Player player){
		super(player);
	}
}
