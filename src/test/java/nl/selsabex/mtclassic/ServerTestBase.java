package nl.selsabex.mtclassic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Each test has its own server folder with the built plug-in jar in plugins/.
 */
abstract class ServerTestBase {

	@TempDir
	File dir;

	@BeforeEach
	void installPlugin() throws IOException {
		File plugins = new File(dir, "plugins");
		plugins.mkdirs();
		Files.copy(new File(System.getProperty("plugin.jar")).toPath(), new File(plugins, "mtclassic.jar").toPath());
	}

	/**
	 * Starts the stand-in server, types the lines at its console and stops it; returns what it
	 * printed.
	 */
	String run(String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(dir, new PrintStream(printed, true, "UTF-8"));
		server.start();
		for (String line : lines) {
			server.console(line);
		}
		server.stop();
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	File bestand(String name) {
		return new File(dir, "plugins/MTClassic/" + name);
	}

	FileConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(bestand(name));
	}

	/**
	 * Changes one value in a data file between two runs, as an admin would.
	 */
	void edit(String name, String path, Object value) throws IOException {
		FileConfiguration data = file(name);
		data.set(path, value);
		data.save(bestand(name));
	}

	int speler(String name, String path) {
		return file("playerdata.yml").getInt(uuid(name) + "." + path);
	}

	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
