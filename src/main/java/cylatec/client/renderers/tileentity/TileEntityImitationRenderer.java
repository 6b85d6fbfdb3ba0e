/*
 * Keeps one static RenderBlocks, made when the class loads, for drawing every imitated block.
 */
package cylatec.client.renderers.tileentity;

import net.minecraft.client.renderer.RenderBlocks;

/**
 * Draws blocks as other blocks; its block renderer is shared.
 */
public class TileEntityImitationRenderer {
	public static final RenderBlocks renderBlocks = new RenderBlocks();
}
