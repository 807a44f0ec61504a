// Stand-in for the Minecraft server, a host program that is not rebuilt here: it loads the plug-in
// from plugin.yml and feeds it players, commands and events typed on its console, one a line:
//   join NAME / quit NAME     a player joins / leaves
//   op NAME                   that player has every permission
//   NAME /command args...     that online player types a command
//   /command args...          the console types a command
//   stop                      disables the plug-in and ends (so does the end of input)
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender(){
		@Override
		public void sendMessage(String message){
			System.out.println("[console] " + message);
		}

		@Override
		public boolean hasPermission(String name){
			return true;
		}
	};
	private final PluginDescriptionFile description;

	private Server(PluginDescriptionFile description){
		this.description = description;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new PluginDescriptionFile(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"))));
		Bukkit.server = server;
		JavaPlugin plugin = (JavaPlugin) Class.forName(server.description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			server.handle(line.trim());
		}
		plugin.onDisable();
	}

	private void handle(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ", 2);
		if(line.startsWith("/")){
			dispatch(console, line);
		} else if(words.length < 2){
			System.out.println("Unknown console line: " + line);
		} else if(words[0].equals("join")){
			Player player = new Player(words[1]);
			players.put(words[1].toLowerCase(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else {
			boolean typed = words[1].startsWith("/");
			Player player = getPlayer(typed ? words[0] : words[1]);
			if(player == null){
				System.out.println("No such player online: " + line);
			} else if(typed){
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, words[1]);
				pluginManager.callEvent(event);
				if(!event.isCancelled()){
					dispatch(player, words[1]);
				}
			} else if(words[0].equals("op")){
				player.setOp(true);
			} else if(words[0].equals("quit")){
				pluginManager.callEvent(new PlayerQuitEvent(player));
				players.remove(words[1].toLowerCase());
			} else {
				System.out.println("Unknown console line: " + line);
			}
		}
	}

	/** Runs "/label args..." for the sender; a false answer sends the usage line of plugin.yml. */
	private void dispatch(CommandSender sender, String message){
		String[] words = message.substring(1).split(" ");
		// Only names from plugin.yml are found, in lower case. Unlike Bukkit, this stub knows no
		// aliases, no "plugin:" labels and no built-in commands.
		Command command = description.getCommands().get(words[0].toLowerCase());
		if(command == null){
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if(!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))){
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public Player getPlayer(String name){
		return players.get(name.toLowerCase());
	}

	public void broadcastMessage(String message){
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}
}
