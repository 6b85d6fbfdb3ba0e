// Stand-in for Forge's Configuration: categories of named settings, each with a default, read from and saved to a
// plain file of "category.name=value" lines.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class Configuration {
	private final File file;
	private final Properties saved = new Properties();
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

	public Configuration(File file) {
		this.file = file;
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				// Reads java.util.Properties syntax, not Forge's braced config format.
				saved.load(reader);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public ConfigCategory getCategory(String category) {
		if (!categories.containsKey(category)) {
			categories.put(category, new ConfigCategory());
		}
		return categories.get(category);
	}

	public Property get(String category, String key, String defaultValue) {
		ConfigCategory cat = getCategory(category);
		if (!cat.containsKey(key)) {
			cat.put(key, new Property(key, saved.getProperty(category + "." + key, defaultValue), defaultValue));
		}
		return cat.get(key);
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, Boolean.toString(defaultValue));
	}

	public Property get(String category, String key, int defaultValue) {
		return get(category, key, Integer.toString(defaultValue));
	}

	public Property get(String category, String key, double defaultValue) {
		return get(category, key, Double.toString(defaultValue));
	}

	public Property get(String category, String key, String[] defaultValues) {
		// Joins the list with commas, unlike Forge, which stores each entry apart, so an entry
		// holding a comma reads back as two.
		return get(category, key, String.join(",", defaultValues));
	}

	public void save() {
		Properties values = new Properties();
		for (Map.Entry<String, ConfigCategory> category : categories.entrySet()) {
			for (Property property : category.getValue().values()) {
				values.setProperty(category.getKey() + "." + property.getName(), property.getString());
			}
		}
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			values.store(writer, null);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
