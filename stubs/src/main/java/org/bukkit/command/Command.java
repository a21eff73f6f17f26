// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	protected String usageMessage;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage;
		return this;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
