// Stand-in Minecraft server (not a real one): loads the plug-in jars in plugins/ and reads console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final File directory;
	private final PrintStream out;
	private final StandInScheduler scheduler = new StandInScheduler(this);
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Thread mainThread = Thread.currentThread();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("console", message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/**
	 * A server whose working directory is directory; all it prints goes to out.
	 */
	public StandInServer(File directory, PrintStream out) {
		this.directory = directory;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.console(line);
		}
		server.stop();
	}

	void print(String name, String message) {
		out.println("[" + name + "] " + message);
	}

	void log(String message) {
		out.println("[server] " + message);
	}

	/**
	 * Loads each jar in plugins/ as a server does: plugin.yml's main class, its commands, and its
	 * data folder plugins/&lt;name&gt;; then enables it.
	 */
	public void start() throws Exception {
		Bukkit.setServer(this);
		File folder = new File(directory, "plugins");
		folder.mkdirs();
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		// Loads in file-name order, ignoring plugin.yml's depend and softdepend entries, by which
		// a server orders loading.
		Arrays.sort(jars);
		for (File jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			Map<?, ?> description;
			// A jar without plugin.yml makes start throw and leaves the remaining jars unloaded; a
			// server logs such a jar and goes on.
			try (Reader reader = new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)) {
				description = new Yaml().load(reader);
			}
			Map<?, ?> declared = description.get("commands") instanceof Map ? (Map<?, ?>) description.get("commands") : new LinkedHashMap<>();
			for (Map.Entry<?, ?> entry : declared.entrySet()) {
				PluginCommand command = new PluginCommand(entry.getKey().toString());
				Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
				command.setUsage(usage == null ? null : usage.toString());
				commands.put(command.getName().toLowerCase(), command);
			}
			JavaPlugin plugin = Class.forName(description.get("main").toString(), true, loader).asSubclass(JavaPlugin.class).newInstance();
			Field dataFolder = JavaPlugin.class.getDeclaredField("dataFolder");
			dataFolder.setAccessible(true);
			dataFolder.set(plugin, new File(folder, description.get("name").toString()));
			log("Enabling " + description.get("name") + " v" + description.get("version"));
			try {
				plugin.onEnable();
				plugins.add(plugin);
			} catch (RuntimeException e) {
				log("Error while enabling " + description.get("name") + ": " + e);
			}
		}
	}

	public void stop() {
		// Disables in load order and lets an exception end the loop; a server disables in reverse
		// order, catches errors, cancels the plugin's tasks and unregisters its listeners.
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
		log("Stopped");
	}

	/**
	 * One console line: a verb of the stand-in (join, chat, click, tick, show ...) or a command.
	 */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		try {
			switch (words[0]) {
			case "op":
				((StandInPlayer) getOfflinePlayer(words[1])).op = true;
				break;
			case "perm":
				((StandInPlayer) getOfflinePlayer(words[1])).permissions.add(words[2]);
				break;
			case "effect":
				int level = words.length > 4 ? Integer.parseInt(words[4]) : 1;
				online(words[1]).addPotionEffect(new PotionEffect(new PotionEffectType(words[2].toUpperCase()) {
				}, Integer.parseInt(words[3]) * 20, level - 1));
				break;
			case "join":
				join(words);
				break;
			case "cmd":
				command(online(words[1]), rest(words, 2));
				break;
			case "chat":
				chat(online(words[1]), rest(words, 2));
				break;
			case "move":
				StandInPlayer mover = online(words[1]);
				mover.x = Double.parseDouble(words[2]);
				mover.y = Double.parseDouble(words[3]);
				mover.z = Double.parseDouble(words[4]);
				callEvent(new PlayerMoveEvent(mover));
				break;
			case "rightclick":
				Material block = words.length > 2 ? Material.valueOf(words[2].toUpperCase()) : null;
				callEvent(new PlayerInteractEvent(online(words[1]), block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK,
						block == null ? null : () -> block));
				break;
			case "click":
				click(online(words[1]), Integer.parseInt(words[2]), words.length < 4 || !words[3].equalsIgnoreCase("right"));
				break;
			case "give":
				int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
				online(words[1]).getInventory().addItem(item(words[2], amount, rest(words, 4)));
				break;
			case "eat":
				callEvent(new PlayerItemConsumeEvent(online(words[1]), item(words[2], 1, rest(words, 3))));
				break;
			case "damage":
				callEvent(new EntityDamageEvent(online(words[1]), Double.parseDouble(words[2])));
				break;
			case "stat":
				online(words[1]).setStatistic(Statistic.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3]));
				break;
			case "tick":
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
					scheduler.tick();
				}
				break;
			case "show":
				for (String shown : online(words[1]).show()) {
					print("show " + words[1], shown);
				}
				break;
			default:
				command(console, line.trim());
			}
		} catch (RuntimeException e) {
			log("Could not do '" + line.trim() + "': " + e);
		}
	}

	private static String rest(String[] words, int from) {
		return from < words.length ? String.join(" ", Arrays.copyOfRange(words, from, words.length)) : "";
	}

	private StandInPlayer online(String name) {
		StandInPlayer player = (StandInPlayer) getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static ItemStack item(String material, int amount, String name) {
		String[] parts = material.split(":");
		ItemStack item = new ItemStack(Material.valueOf(parts[0].toUpperCase()), amount, parts.length > 1 ? Short.parseShort(parts[1]) : 0);
		if (!name.isEmpty()) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		}
		return item;
	}

	private void join(String[] words) {
		callEvent(new AsyncPlayerPreLoginEvent(words[1]));
		StandInPlayer player = (StandInPlayer) getOfflinePlayer(words[1]);
		if (words.length > 2) {
			player.world = words[2];
		}
		if (words.length > 5) {
			player.x = Double.parseDouble(words[3]);
			player.y = Double.parseDouble(words[4]);
			player.z = Double.parseDouble(words[5]);
		}
		player.online = true;
		callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * Runs a command line as the sender does; an exception is reported to the sender.
	 */
	private void command(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			log("Exception executing command '" + line + "': " + e);
		}
	}

	private void chat(StandInPlayer player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<Player>(getOnlinePlayers()));
		// As on a server, chat is handled on a thread of its own.
		Thread chatThread = new Thread(() -> callEvent(event), "Async Chat Thread");
		chatThread.start();
		try {
			// Blocks the console until the chat thread ends; a server keeps ticking meanwhile, so
			// its scheduled tasks also run.
			scheduler.runCallsUntilDone(chatThread);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		if (!event.isCancelled()) {
			// Formats with the player's name; a server uses the display name and also logs the
			// line to its console.
			String shown = String.format(event.getFormat(), player.getName(), event.getMessage());
			for (Player recipient : event.getRecipients()) {
				recipient.sendMessage(shown);
			}
		}
	}

	/**
	 * A click in the open view: raw slots below its size are the view's own, the rest are the
	 * player's inventory. Unless cancelled, the item is picked up onto the cursor.
	 */
	private void click(StandInPlayer player, int rawSlot, boolean left) {
		Inventory top = player.openView;
		if (top == null) {
			throw new IllegalArgumentException(player.getName() + " has no open view");
		}
		Inventory clicked = rawSlot < top.getSize() ? top : player.getInventory();
		int slot = rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
		InventoryClickEvent event = new InventoryClickEvent(player, top, rawSlot, clicked.getItem(slot), left);
		callEvent(event);
		if (!event.isCancelled() && event.getCurrentItem() != null) {
			// Every click picks up the whole item, replacing any cursor item; on a server a right
			// click takes half the stack.
			player.cursor = event.getCurrentItem();
			clicked.setItem(slot, null);
		}
	}

	/**
	 * Calls each registered handler whose event type fits; an exception in one is reported and the
	 * others still run.
	 */
	void callEvent(Event event) {
		// Handlers run in registration order; a server sorts them by priority and skips
		// ignoreCancelled ones once the event is cancelled.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					log("Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only methods declared on the listener's own class are found; a server also picks up
		// public inherited handler methods.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public boolean isPrimaryThread() {
		return Thread.currentThread() == mainThread;
	}

	@Override
	public StandInScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public Collection<StandInPlayer> getOnlinePlayers() {
		List<StandInPlayer> online = new ArrayList<>();
		for (StandInPlayer player : players.values()) {
			if (player.online) {
				online.add(player);
			}
		}
		return online;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		return players.computeIfAbsent(name, n -> new StandInPlayer(this, n));
	}

	@Override
	public Player getPlayer(String name) {
		// Exact names only, ignoring case; a server's getPlayer also falls back to the closest
		// online name that starts with the given text.
		for (StandInPlayer player : getOnlinePlayers()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is accepted; a server throws IllegalArgumentException unless the size is a
		// multiple of 9.
		return new StandInInventory(owner, size, title);
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return StandInScoreboard::new;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
