// Stand-in for Bukkit's ConsoleCommandSender.
package org.bukkit.command;

import server.Console;

public class ConsoleCommandSender {

	public void sendMessage(String message) {
		Console.print("console: " + message);
	}
}
