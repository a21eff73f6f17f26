// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(toSave());
	}

	/**
	 * A missing or unreadable file gives an empty configuration, and the error is printed.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object loaded = new Yaml().load(reader);
			if (loaded instanceof Map) {
				config.values.putAll((Map<String, Object>) loaded);
			}
		} catch (IOException | RuntimeException e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
