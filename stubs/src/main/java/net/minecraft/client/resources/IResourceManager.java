// Stand-in for the game's IResourceManager.
package net.minecraft.client.resources;

/**
 * Has none of the game's lookup methods; resources open through
 * SimpleReloadableResourceManager.open.
 */
public interface IResourceManager {
}
