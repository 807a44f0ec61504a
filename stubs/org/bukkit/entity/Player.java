// Stand-in for the Bukkit API, which no registry here serves: an online player of the stand-in
// server, who prints each message and each change of state.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private static final double MAX_HEALTH = 20.0;

	private final String name;
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = MAX_HEALTH;

	public Player(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	@Override
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}

	/** Every permission of the plug-in is default op. */
	@Override
	public boolean hasPermission(String permission){
		return op;
	}

	public void setOp(boolean value){
		op = value;
	}

	public void setGameMode(GameMode mode){
		gameMode = mode;
		changed("game mode", mode);
	}

	public void setHealth(double health){
		if(health < 0 || health > MAX_HEALTH){
			throw new IllegalArgumentException("Health must be between 0 and " + MAX_HEALTH + ", not " + health);
		}
		this.health = health;
		changed("health", health);
		if(health == 0){
			System.out.println(name + " died");
		}
	}

	/**
	 * Printed only, not stored, unlike Bukkit.
	 */
	public void setFoodLevel(int value){
		changed("food level", value);
	}

	public void setSaturation(float value){
		changed("saturation", value);
	}

	/** Creative and spectator players take no damage. */
	public void damage(double amount){
		if(gameMode == GameMode.SURVIVAL || gameMode == GameMode.ADVENTURE){
			setHealth(Math.max(0, health - amount));
		}
	}

	private void changed(String what, Object value){
		System.out.println(name + "'s " + what + " is now " + value);
	}
}
