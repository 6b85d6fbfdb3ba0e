/*
 * Static holder for the ship's model, shared by every ship render.
 */
package cylatec.client.renderers.entity;

import net.minecraftforge.client.model.IModelCustom;

/**
 * The ship's renderer; its model is loaded on each resource reload.
 */
public class RenderShip {
	public static IModelCustom model;
}
