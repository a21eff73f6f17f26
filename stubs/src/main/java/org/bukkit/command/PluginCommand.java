// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the executor; when it returns false the sender gets the usage from plugin.yml.
	 */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
		if (!success && usageMessage != null) {
			for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
