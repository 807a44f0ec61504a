/*
 * Runs the plug-in end to end. Each test calls play, which starts org.bukkit.Server in a child JVM
 * on the test classpath, writes console lines to its standard input, closes that input and reads
 * everything the process prints until it exits. play checks and strips the fixed first and last
 * lines, so tests see only what commands and events printed. Tests then compare the whole output,
 * its start or end, or counts of a phrase.
 */
package ml.para.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Starts the stand-in server with the plug-in as the README's start command does, types the given
 * console lines and reads what it prints ('§' shown as '&').
 */
class PluginTest {

	/**
	 * These follow the "[level] message" log format the server sets, and every run must begin with
	 * READY and end with NAP.
	 */
	private static final String READY = "[INFO] Para is now ready to go!\n";
	private static final String NAP = "[INFO] Para is gonna take a nap!\n";

	private static String play(String... lines) throws Exception {
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		// Error output is merged into the read stream, so a stack trace breaks the start/end check
		// and appears as the assertion message.
		Process server = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "org.bukkit.Server").redirectErrorStream(true).start();
		// Closing the writer ends the server's input, which stops its read loop like "stop" does;
		// without it the read below would block forever.
		try(Writer console = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)){
			console.write(String.join("\n", lines) + "\n");
		}
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8).replace('\u00A7', '&');
		assertTrue(out.startsWith(READY) && out.endsWith(NAP), out);
		// Example: "[INFO] Para is now ready to go!\nX\n[INFO] Para is gonna take a nap!\n" gives
		// "X\n".
		return out.substring(READY.length(), out.length() - NAP.length());
	}

	@Test
	void startsAndAnswersTheNineCommandsUntilStop() throws Exception {
		// The "stop" line ends the run, so the final "Alex /heal" is never handled and the output
		// ends with the /help list.
		String out = play("join Alex", "Alex /heal", "Alex /feed", "Alex /s", "Alex /c", "Alex /a", "Alex /spec", "Alex /rip", "Alex /pm", "Alex /help", "stop", "Alex /heal");
		// Alex is not op, so each command refuses and returns false; the server then prints the
		// plugin.yml usage with "<command>" replaced by the typed label.
		for(String usage : new String[]{"heal [player]", "feed [player]", "s [player]", "c [player]", "a [player]", "spec [player]", "rip [player]", "pm <player> <message>"}){
			assertTrue(out.contains("\n[Alex] /" + usage + "\n"), usage);
		}
		assertTrue(out.endsWith("[Alex] &5&oMore coming soon....\n[Alex] &e&m+------------------------+\n"), out);
	}

	@Test
	void healAndFeedTheSenderOrANamedPlayerWithThePermission() throws Exception {
		// Permission follows op: Sam is refused with an error plus usage. Healing also sets food
		// level 20 and saturation 12.0, while feeding sets only those two. Join lines reach
		// players in join order, then the console.
		assertEquals("""
			[Sam] &e&l+&r &eSam
			[console] &e&l+&r &eSam
			[Sam] &c&lERROR&r&8 >&r &7You do not have permissions.
			[Sam] /heal [player]
			[Sam] &c&lERROR&r&8 >&r &7You do not have permissions.
			[Sam] /feed [player]
			[Sam] &e&l+&r &eAlex
			[Alex] &e&l+&r &eAlex
			[console] &e&l+&r &eAlex
			Sam's health is now 20.0
			Sam's food level is now 20
			Sam's saturation is now 12.0
			[Alex] &9&lSUCCESS&r&8 >&r &7Specified player has been healed.
			Alex's food level is now 20
			Alex's saturation is now 12.0
			[Alex] &9&lSUCCESS&r&8 >&r &7Specified player has been fed.
			Alex's health is now 20.0
			Alex's food level is now 20
			Alex's saturation is now 12.0
			[Alex] &9&lSUCCESS&r&8 >&r &7Specified player has been healed.
			Sam's food level is now 20
			Sam's saturation is now 12.0
			[Alex] &9&lSUCCESS&r&8 >&r &7Specified player has been fed.
			""", play("join Sam", "Sam /heal Sam", "Sam /feed", "join Alex", "op Alex", "Alex /heal Sam", "Alex /feed", "Alex /heal", "Alex /feed Sam"));
	}

	@Test
	void healAndFeedAnUnknownPlayer() throws Exception {
		// An unknown name gives the error and then the usage line, as the command returns false.
		String out = play("join Alex", "op Alex", "Alex /heal Nobody", "Alex /feed Nobody");
		assertTrue(out.endsWith("""
			[Alex] &c&lERROR&r&8 >&r &7Unknown player.
			[Alex] /heal [player]
			[Alex] &c&lERROR&r&8 >&r &7Unknown player.
			[Alex] /feed [player]
			"""), out);
	}

	@Test
	void gameModesOnTheSenderOrANamedPlayer() throws Exception {
		String out = play("join Alex", "op Alex", "join Sam", "Alex /c", "Alex /a Sam", "Alex /spec", "Alex /s Sam", "Alex /a", "Alex /spec Sam", "Alex /s", "Alex /c Sam",
				"Alex /s Nobody", "Alex /c Nobody", "Alex /a Nobody", "Alex /spec Nobody");
		// The regex drops every line without "game mode", leaving only the eight changes in order.
		assertEquals("""
			Alex's game mode is now CREATIVE
			Sam's game mode is now ADVENTURE
			Alex's game mode is now SPECTATOR
			Sam's game mode is now SURVIVAL
			Alex's game mode is now ADVENTURE
			Sam's game mode is now SPECTATOR
			Alex's game mode is now SURVIVAL
			Sam's game mode is now CREATIVE
			""", out.replaceAll("(?m)^(?!.*game mode).*\n", ""));
		// With k occurrences followed by more text, split gives k+1 pieces, so subtracting one
		// counts the phrase.
		assertEquals(8, out.split("changed modes").length - 1);
		assertEquals(4, out.split("Unknown player").length - 1);
	}

	@Test
	void ripKillsTheSenderOrANamedPlayerInCreative() throws Exception {
		// /rip first sets a creative target back to survival, because creative players take no
		// damage, then health reaches 0.0.
		String out = play("join Alex", "op Alex", "join Sam", "Alex /c Sam", "Alex /rip Sam", "Alex /rip");
		assertTrue(out.endsWith("""
			Sam's game mode is now SURVIVAL
			Sam's health is now 0.0
			Sam died
			Alex's game mode is now SURVIVAL
			Alex's health is now 0.0
			Alex died
			"""), out);
	}

	@Test
	void helpSendsTheList() throws Exception {
		assertTrue(play("join Sam", "Sam /help").endsWith("""
			[Sam] &e&m+------------------------+
			[Sam] &5&o/pm &r - &7&oPrivate message a player.
			[Sam] &5&o/help &r - &7&oShows this page.
			[Sam] &5&o/f &r - &7&oFactions base command.
			[Sam] &5&oMore coming soon....
			[Sam] &e&m+------------------------+
			"""));
	}

	@Test
	void theFilterCancelsHiddenCommandsOfPlayersWithoutBaseSyntax() throws Exception {
		// Sam's /plugins, /pl, /about and /bukkit:help get the permission error and /? a pointer
		// to /help, with no usage or unknown-command line after them, so the filter cancelled
		// them. Op Alex passes the filter, and the server finds no such declared commands.
		String out = play("join Sam", "Sam /plugins", "Sam /pl", "Sam /?", "Sam /about", "Sam /bukkit:help", "Sam /help", "join Alex", "op Alex", "Alex /pl", "Alex /bukkit:help");
		assertTrue(out.startsWith("""
			[Sam] &e&l+&r &eSam
			[console] &e&l+&r &eSam
			[Sam] &c&lERROR&r&8 >&r &7You do not have permissions.
			[Sam] &c&lERROR&r&8 >&r &7You do not have permissions.
			[Sam] &c&lERROR&r&8 >&r &7Please do /help instead.
			[Sam] &c&lERROR&r&8 >&r &7You do not have permissions.
			[Sam] &c&lERROR&r&8 >&r &7You do not have permissions.
			[Sam] &e&m+------------------------+
			"""), out);
		assertTrue(out.endsWith("""
			[Alex] Unknown command. Type "/help" for help.
			[Alex] Unknown command. Type "/help" for help.
			"""), out);
	}

	@Test
	void joinAndQuitLinesReachThePlayersOnline() throws Exception {
		// The quit event fires before the player is removed, so the leaving player still gets its
		// own "-" line.
		assertEquals("""
			[Alex] &e&l+&r &eAlex
			[console] &e&l+&r &eAlex
			[Alex] &e&l+&r &eSam
			[Sam] &e&l+&r &eSam
			[console] &e&l+&r &eSam
			[Alex] &e&l-&r &eAlex
			[Sam] &e&l-&r &eAlex
			[console] &e&l-&r &eAlex
			[Sam] &e&l-&r &eSam
			[console] &e&l-&r &eSam
			""", play("join Alex", "join Sam", "quit Alex", "quit Sam"));
	}

	@Test
	void theConsoleIsRefused() throws Exception {
		// A bare "/" line runs as the console sender.
		assertEquals("""
			[console] &c&lERROR&r&8 >&r &7Console support is disabled.
			[console] /heal [player]
			""", play("/heal"));
	}

	@Test
	void pmSendsTheRestToTheNamedPlayer() throws Exception {
		// "/pm Sam" has under two arguments, so only the usage line follows.
		assertTrue(play("join Alex", "join Sam", "Alex /pm Sam hello there", "Alex /pm Sam", "Alex /pm Nobody hi").endsWith("""
			[Sam] &5&lPM&r&8 >&r &7Alex: hello there
			[Alex] &9&lSUCCESS&r&8 >&r &7Message sent to Sam.
			[Alex] /pm <player> <message>
			[Alex] &c&lERROR&r&8 >&r &7Unknown player.
			[Alex] /pm <player> <message>
			"""));
	}
}
