// Stand-in for the Bukkit API, which no registry here serves: what plugin.yml says.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;

public class PluginDescriptionFile {

	private final String name;
	private final String main;
	private final Map<String, Command> commands = new LinkedHashMap<>();

	public PluginDescriptionFile(Map<String, Object> yml){
		name = (String) yml.get("name");
		main = (String) yml.get("main");
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yml.get("commands");
		declared.forEach((command, properties) -> commands.put(command, new Command(properties.get("usage"))));
	}

	public String getName(){
		return name;
	}

	public String getMain(){
		return main;
	}

	/**
	 * Gives Command objects here; Bukkit's maps each name to its plugin.yml properties.
	 */
	public Map<String, Command> getCommands(){
		return commands;
	}
}
