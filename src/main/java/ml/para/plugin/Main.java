/*
 * Enables the plugin: it logs a startup line, registers itself and a JoinM instance as event
 * listeners, and binds each command name to its executor. Its own listener sees every player
 * command before dispatch. For players lacking base.syntax, it cancels commands whose first word
 * looks namespaced or asks for help, about or plugin info, and replies with an error instead.
 */
package ml.para.plugin;

import java.util.logging.Logger;

import ml.para.plugin.commands.A;
import ml.para.plugin.commands.C;
import ml.para.plugin.commands.Feed;
import ml.para.plugin.commands.Heal;
import ml.para.plugin.commands.Help;
import ml.para.plugin.commands.Kill;
import ml.para.plugin.commands.Msg;
import ml.para.plugin.commands.S;
import ml.para.plugin.commands.Spec;
import ml.para.plugin.events.JoinM;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	@Override
	public void onEnable(){
		PluginDescriptionFile pdffile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdffile.getName() + " is now ready to go!");
		// Registering this instance is what makes onCommand below receive events; without it the
		// command filter never runs.
		this.getServer().getPluginManager().registerEvents(this, this);
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinM(), this);
		
		// Each name must be declared in the plugin's description file, otherwise getCommand
		// returns null and setExecutor throws, which aborts the rest of enabling.
		getCommand("heal").setExecutor(new Heal());
		getCommand("feed").setExecutor(new Feed());
		getCommand("s").setExecutor(new S());
		getCommand("c").setExecutor(new C());
		getCommand("a").setExecutor(new A());
		getCommand("spec").setExecutor(new Spec());
		getCommand("rip").setExecutor(new Kill());
		getCommand("pm").setExecutor(new Msg());
		getCommand("help").setExecutor(new Help());
	}
	
	@Override
	public void onDisable(){
		PluginDescriptionFile pdffile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdffile.getName() + " is gonna take a nap!");
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		if(!e.getPlayer().hasPermission("base.syntax")){
			// These are substring tests, so "/pl" also matches "/plugins" and any other first word
			// containing "/pl".
			// A colon in the first word means a namespaced form such as "/plugin:cmd", which would
			// reach commands past the plain names.
			if(e.getMessage().split(" ")[0].contains(":")){
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
			} else if(e.getMessage().split(" ")[0].contains("/?")){
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7Please do /help instead."));
			} else if(e.getMessage().split(" ")[0].contains("/about")){
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
			} else if(e.getMessage().split(" ")[0].contains("/pl")){
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lERROR&r&8 >&r &7You do not have permissions."));
			}
		}
	}

}
