// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values and defaults as nested maps; a path such as "a.b.c" walks through the sections. A path
 * without a value falls back to its default.
 */
public abstract class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/**
	 * Keeps every non-null item in its string form, unlike Bukkit, which keeps only strings and
	 * primitive wrappers such as numbers and booleans.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				if (item != null) {
					list.add(String.valueOf(item));
				}
			}
		}
		return list;
	}

	public abstract String saveToString();

	/**
	 * Does not create missing parent folders, unlike Bukkit, which creates them before writing the
	 * file.
	 */
	public void save(File file) throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			writer.write(saveToString());
		}
	}

	/**
	 * What is saved: the values, with the defaults beneath them when copyDefaults is on.
	 */
	protected Map<String, Object> toSave() {
		return options.copyDefaults() ? merge(defaults, values) : values;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> result = new LinkedHashMap<>(under);
		for (Map.Entry<String, Object> entry : over.entrySet()) {
			Object below = result.get(entry.getKey());
			if (below instanceof Map && entry.getValue() instanceof Map) {
				result.put(entry.getKey(), merge((Map<String, Object>) below, (Map<String, Object>) entry.getValue()));
			} else {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private static Object find(Map<String, Object> section, String path) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				return null;
			}
			section = (Map<String, Object>) child;
		}
		return section.get(keys[keys.length - 1]);
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> section, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}
}
