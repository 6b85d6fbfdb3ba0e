// Stand-in for the game's IResourceManagerReloadListener: told each time the resources are reloaded.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
	void func_110549_a(IResourceManager manager);
}
