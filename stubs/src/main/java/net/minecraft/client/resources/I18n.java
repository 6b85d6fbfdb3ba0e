// Stand-in for the game's I18n: the en_US lang files of every asset domain on the class path. A key without an entry
// formats as itself, as in the game.
package net.minecraft.client.resources;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {
	private static final Map<String, String> entries = new HashMap<String, String>();

	public static String func_135052_a(String key, Object... args) {
		String value = entries.containsKey(key) ? entries.get(key) : key;
		try {
			return String.format(value, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + value;
		}
	}

	static void load() throws IOException {
		entries.clear();
		Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
		while (roots.hasMoreElements()) {
			URL root = roots.nextElement();
			// Only assets folders on disk are read, so jars on the class path are skipped, unlike
			// the game, whose resource packs include jars.
			if (root.getProtocol().equals("file")) {
				try {
					for (File domain : new File(root.toURI()).listFiles()) {
						File lang = new File(domain, "lang/en_US.lang");
						if (lang.isFile()) {
							for (String line : Files.readAllLines(lang.toPath(), StandardCharsets.UTF_8)) {
								int i = line.indexOf('=');
								if (i > 0 && !line.startsWith("#")) {
									entries.put(line.substring(0, i), line.substring(i + 1));
								}
							}
						}
					}
				} catch (URISyntaxException e) {
					throw new IOException(e);
				}
			}
		}
	}
}
