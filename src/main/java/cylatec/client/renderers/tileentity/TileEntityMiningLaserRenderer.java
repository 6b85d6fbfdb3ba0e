/*
 * Static holder for the mining laser's model, shared by all its renders.
 */
package cylatec.client.renderers.tileentity;

import net.minecraftforge.client.model.IModelCustom;

/**
 * The mining laser's renderer; its model is loaded on each resource reload.
 */
public class TileEntityMiningLaserRenderer {
	public static IModelCustom model;
}
