// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private final String message;
	private final Set<Player> recipients;
	private String format = "<%1$s> %2$s";
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player who, String message, Set<Player> players) {
		super(who);
		this.message = message;
		this.recipients = players;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Unlike Bukkit, stores the format unchecked; Bukkit throws on a null or malformed one.
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
