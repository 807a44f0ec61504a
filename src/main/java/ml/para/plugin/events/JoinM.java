/*
 * Broadcasts a yellow chat line when a player joins or quits, with a bold plus or minus before the
 * name.
 */
package ml.para.plugin.events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinM implements Listener {
	
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		// The & codes become color codes: &e is yellow, &l is bold and &r resets, so only the plus
		// is bold.
		String message = ChatColor.translateAlternateColorCodes('&', "&e&l+&r &e"+e.getPlayer().getName());
		Bukkit.broadcastMessage(message);
	}
	
	@EventHandler
	public void PlayerLeave(PlayerQuitEvent e) {
		String message = ChatColor.translateAlternateColorCodes('&', "&e&l-&r &e"+e.getPlayer().getName());
		Bukkit.broadcastMessage(message);
	}

}
