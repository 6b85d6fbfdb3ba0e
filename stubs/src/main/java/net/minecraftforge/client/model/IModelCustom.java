// Stand-in for Forge's IModelCustom: a model loaded from a file.
package net.minecraftforge.client.model;

/**
 * Declares none of Forge's render methods.
 */
public interface IModelCustom {
}
