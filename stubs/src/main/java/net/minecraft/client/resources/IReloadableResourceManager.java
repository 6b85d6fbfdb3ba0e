// Stand-in for the game's IReloadableResourceManager: takes the listeners told of each reload.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
	void func_110542_a(IResourceManagerReloadListener listener);
}
