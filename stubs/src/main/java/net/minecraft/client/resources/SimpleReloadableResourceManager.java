// Stand-in for the game's resource manager: resources are read from the class path (assets/<domain>/<path>); a reload
// loads the lang files again and tells every listener, and a listener is told once when it is added, as in the game.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
	private final List<IResourceManagerReloadListener> listeners = new ArrayList<IResourceManagerReloadListener>();

	public static InputStream open(ResourceLocation location) throws FileNotFoundException {
		// Reads the class path directly, with no resource packs, unlike the game, whose manager
		// looks each domain up in its packs.
		InputStream in = SimpleReloadableResourceManager.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		if (in == null) {
			throw new FileNotFoundException(location.toString());
		}
		return in;
	}

	@Override
	public void func_110542_a(IResourceManagerReloadListener listener) {
		listeners.add(listener);
		listener.func_110549_a(this);
	}

	public void reload() throws IOException {
		I18n.load();
		for (IResourceManagerReloadListener listener : listeners) {
			listener.func_110549_a(this);
		}
	}
}
