// Stand-in Minecraft server (not a real one): a player, online or not, and what `show` prints of it.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final UUID uuid;
	private final StandInInventory inventory = new StandInInventory(null, 36, "container.inventory");
	private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	boolean online;
	boolean op;
	final Set<String> permissions = new HashSet<>();
	String world = "world";
	double x, y = 64, z;
	Inventory openView;
	ItemStack cursor;
	private float walkSpeed = 0.2f;
	private String title;
	private Scoreboard scoreboard;

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
		// As in offline mode: the UUID follows from the name alone.
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public void sendMessage(String message) {
		server.print(name, message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// An operator passes every check here; a server grants operators only permissions whose
		// default allows them.
		return op || permissions.contains(permission);
	}

	@Override
	public World getWorld() {
		return () -> world;
	}

	@Override
	public EntityType getType() {
		return EntityType.PLAYER;
	}

	/**
	 * The other online players in the same world within the box around this one. As the world,
	 * it may only be read on the main thread.
	 */
	@Override
	public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
		if (!server.isPrimaryThread()) {
			throw new IllegalStateException("Asynchronous entity lookup");
		}
		List<Entity> nearby = new ArrayList<>();
		// Only online players are found; a server also returns mobs, dropped items and any other
		// entities in the box.
		for (StandInPlayer other : server.getOnlinePlayers()) {
			if (other != this && other.world.equals(world) && Math.abs(other.x - x) <= dx && Math.abs(other.y - y) <= dy
					&& Math.abs(other.z - z) <= dz) {
				nearby.add(other);
			}
		}
		return nearby;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		// Only records the inventory: no InventoryOpenEvent is fired and the returned view holds
		// nothing, unlike on a server.
		openView = inventory;
		return new InventoryView() {
		};
	}

	@Override
	public void setWalkSpeed(float value) {
		// Any value is kept; a server throws IllegalArgumentException for one outside -1 to 1.
		walkSpeed = value;
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		this.title = title + " | " + subtitle;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	@Override
	public void setStatistic(Statistic statistic, int newValue) {
		// Negative values are kept; a server rejects them with IllegalArgumentException.
		statistics.put(statistic, newValue);
	}

	/**
	 * As on a server: an effect of a type the player already has is not added.
	 */
	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return effects.putIfAbsent(effect.getType(), effect) == null;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	@Override
	public String toString() {
		return "StandInPlayer{name=" + name + "}";
	}

	/**
	 * The lines of the console's `show`.
	 */
	List<String> show() {
		List<String> lines = new ArrayList<>();
		lines.add("sidebar:");
		if (scoreboard instanceof StandInScoreboard) {
			for (String line : ((StandInScoreboard) scoreboard).sidebar()) {
				lines.add("  " + line);
			}
		}
		lines.add("walk speed: " + walkSpeed);
		StringBuilder potions = new StringBuilder("effects:");
		for (PotionEffect effect : effects.values()) {
			potions.append(' ').append(effect.getType().getName()).append(' ').append(effect.getAmplifier() + 1);
		}
		lines.add(potions.toString());
		lines.add("title: " + title);
		if (openView != null) {
			lines.add("view: " + openView.getTitle());
			slots(openView, lines);
		}
		if (cursor != null) {
			lines.add("cursor: " + describe(cursor));
		}
		lines.add("inventory:");
		slots(inventory, lines);
		return lines;
	}

	private static void slots(Inventory inventory, List<String> lines) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				lines.add("  " + slot + ": " + describe(inventory.getItem(slot)));
			}
		}
	}

	static String describe(ItemStack item) {
		String text = item.getType() + (item.getDurability() != 0 ? ":" + item.getDurability() : "") + " x" + item.getAmount();
		return item.hasItemMeta() && item.getItemMeta().getDisplayName() != null ? text + " " + item.getItemMeta().getDisplayName() : text;
	}
}
