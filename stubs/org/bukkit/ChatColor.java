// Stand-in for the Bukkit API, which no registry here serves: only what the plug-in calls.
package org.bukkit;

public final class ChatColor {

	/** Turns the given character into '§' wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		char[] chars = textToTranslate.toCharArray();
		for(int i = 0; i < chars.length - 1; i++){
			if(chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0){
				chars[i] = '\u00A7';
			}
		}
		return new String(chars);
	}
}
