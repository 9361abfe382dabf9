/*
 * Runs the plugin end to end: each run call starts server.Console as a separate JVM on a fresh
 * temporary server folder, pipes console commands to it and returns everything it printed. A new
 * process per run means only files under plugins/RepairGui, such as config.yml and data.yml, carry
 * over between runs in one test.
 */
package net.legamemc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Scanner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RepairGuiTest {

	static final String PLACE = "perm repairgui.admin.anvil\nplace ANVIL 10 64 -3";
	static final String ANVIL = "interact RIGHT_CLICK_BLOCK ANVIL 10 64 -3";

	@TempDir
	Path server;

	/**
	 * Closing the writer ends the console's input and so its read loop; the \A delimiter then
	 * takes all merged output as one token, and no output gives an empty string.
	 */
	String run(String... lines) throws Exception {
		Process console = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "server.Console", server.toString()).redirectErrorStream(true).start();
		try (Writer in = new OutputStreamWriter(console.getOutputStream())) {
			in.write(String.join("\n", lines));
		}
		Scanner out = new Scanner(console.getInputStream()).useDelimiter("\\A");
		return out.hasNext() ? out.next() : "";
	}

	Path file(String name) {
		return server.resolve("plugins/RepairGui/" + name);
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name)));
	}

	/**
	 * A plain text replace, so from must appear exactly in the saved config; the next run picks up
	 * the change.
	 */
	void config(String from, String to) throws Exception {
		Files.write(file("config.yml"), read("config.yml").replace(from, to).getBytes());
	}

	@Test
	void startsWithConfigAndEconomy() throws Exception {
		assertEquals("status: Inventory, balance 5.0\n", run("money 5", "status"));
		assertTrue(Files.exists(file("config.yml")));
	}

	@Test
	void registersAnvilWithPermission() throws Exception {
		run("place ANVIL 10 64 -3");
		assertFalse(Files.exists(file("data.yml")));
		run(PLACE);
		assertTrue(read("data.yml").contains("world 10.0 64.0 -3.0"));
		assertTrue(run(ANVIL, "status").contains("Repair"));
	}

	@Test
	void breakingUnregistersAnvil() throws Exception {
		run(PLACE, "break ANVIL 10 64 -3");
		assertFalse(read("data.yml").contains("world"));
	}

	@Test
	void opensGuiOnlyFromRegisteredAnvil() throws Exception {
		String out = run(PLACE, "interact RIGHT_CLICK_BLOCK ANVIL 10 64 -4", "interact RIGHT_CLICK_AIR", "sneak",
				"interact LEFT_CLICK_BLOCK ANVIL 10 64 -3", "status", "sneak", "interact LEFT_CLICK_BLOCK ANVIL 10 64 -3", "status",
				"look top 53", "look top 22");
		// Only the second left-click on the registered anvil, after sneak is toggled back off,
		// opens the GUI; slot 53 holds the background pane and slot 22 is empty.
		assertTrue(out.matches("status: Inventory.*\nstatus: Repair, .*\nitem: STAINED_GLASS_PANE .*\nitem: AIR .*\n"));
		config("anvil: true", "anvil: false");
		assertTrue(run(ANVIL, "status").contains("Inventory"));
	}

	@Test
	void putsOnlyDamagedToolUpAndSwapsIt() throws Exception {
		// Dirt, an undamaged bow and the damaged sword fill slots 0 to 2, and only the sword moves
		// up; the pickaxe then takes slot 2, 33 dirt fill slots 3 to 35, and the full inventory
		// makes the close drop the pickaxe.
		String out = run(PLACE, ANVIL, "give DIRT", "give BOW", "give DIAMOND_SWORD 100 DAMAGE_ALL", "money 2000", "click bottom 0",
				"click bottom 1", "click bottom 2", "look top 38", "look bottom 1", "give IRON_PICKAXE 50",
				String.join("\n", Collections.nCopies(33, "give DIRT")), "click bottom 2", "look top 22", "look bottom 2", "close");
		assertTrue(out.contains("Damage 100, enchantments 1, Price 1500.0 (1.5k), money 2000.0 (2k)]\nitem: BOW damage=0 "));
		assertTrue(out.matches("(?s).*IRON_PICKAXE damage=50 amount=1 name=null lore=null\nitem: DIAMOND_SWORD damage=100 [^\n]*\ndrop: IRON_PICKAXE\n"));
	}

	@Test
	void repairsForThePriceWithSound() throws Exception {
		// At 999 the repair is refused and the GUI stays open; adding 1 makes 1000, which the
		// damage-100 repair spends fully, resetting damage to 0.
		assertEquals("message: Not enough money.\nstatus: Repair, balance 999.0\n"
				+ "sound: BLOCK_ANVIL_USE\nstatus: Inventory, balance 0.0\nitem: DIAMOND_SWORD damage=0 amount=1 name=null lore=null\n",
				run(PLACE, ANVIL, "give DIAMOND_SWORD 100", "click bottom 0", "money 999", "click top 38", "status",
						"money 1", "click top 38", "status", "look bottom 0"));
		// With * 10 changed to / 4, a bow at damage 10 with no enchantments costs 10 / 4 = 2.5,
		// leaving 97.5 of 100.
		config("BLOCK_ANVIL_USE", "NOPE");
		config("* 10", "/ 4");
		assertTrue(run(ANVIL, "give BOW 10", "money 100", "click bottom 0", "click top 38", "status")
				.matches("(console: NOPE is not a valid sound!\n){6}status: Inventory, balance 97.5\n"));
	}

	@Test
	void cancelOrCloseGivesToolBack() throws Exception {
		// Cancel at slot 42 and closing the GUI each return the bow to slot 0 with no charge.
		assertTrue(run(PLACE, ANVIL, "give BOW 10", "money 100", "click bottom 0", "click top 42", "look bottom 0", ANVIL,
				"click bottom 0", "close", "look bottom 0", "status").matches("(item: BOW damage=10 .*\n){2}status: Inventory, balance 100.0\n"));
	}
}
