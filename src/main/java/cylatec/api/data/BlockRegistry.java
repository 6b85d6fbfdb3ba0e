/*
 * Static per-block tables for the visors, filled by MC3Blocks during pre-init.
 */
package cylatec.api.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

/**
 * A block missing from a map has no value there, and HashMap.get returns null for it.
 */
public class BlockRegistry {
	/**
	 * The temperature that the thermal visor shows for each block; above 0.5 a block also warms its surroundings.
	 */
	public static final Map<Block, Float> heatedBlocks = new HashMap<Block, Float>();

	/**
	 * The outline colour of each block that the x-ray visor shows.
	 */
	public static final Map<Block, Integer> xrayBlocksClient = new HashMap<Block, Integer>();
}
