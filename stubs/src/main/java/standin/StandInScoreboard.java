// Stand-in Minecraft server (not a real one): a scoreboard with its one objective, for `show`.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

class StandInScoreboard implements Scoreboard, Objective {
	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot slot;

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		displayName = name;
		return this;
	}

	@Override
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	@Override
	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}

	/**
	 * The sidebar as a player sees it: the title, then the entries by score, highest first.
	 */
	List<String> sidebar() {
		List<String> lines = new ArrayList<>();
		if (slot == DisplaySlot.SIDEBAR) {
			lines.add(displayName);
			scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> lines.add(e.getKey()));
		}
		return lines;
	}
}
