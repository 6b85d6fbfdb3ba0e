// Stand-in for Forge's AdvancedModelLoader, with no OBJ parser: a model must have its file, and draws nothing.
package net.minecraftforge.client.model;

import java.io.IOException;

import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
	public static IModelCustom loadModel(ResourceLocation resource) {
		try {
			SimpleReloadableResourceManager.open(resource).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("IO Exception reading model format", e);
		}
		// Returns an empty model, unlike Forge, which parses the file into a model that can be
		// drawn.
		return new IModelCustom() {
		};
	}
}
