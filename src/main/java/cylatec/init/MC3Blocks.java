/*
 * Creates and registers the phazon fluid, the mod's blocks and the door tile entity, then fills
 * the thermal and x-ray tables. It is called once from Main's pre-init. The fluid is registered
 * before LiquidPhazon binds to it, and both tables key on the registered block objects.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.api.data.BlockRegistry;
import cylatec.blocks.LiquidPhazon;
import cylatec.blocks.MetroidDoor;
import cylatec.blocks.PhazonMushroomBlock;
import cylatec.blocks.PhazonOre;
import cylatec.blocks.RedPhazon;
import cylatec.blocks.RedPhazonCrystal;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.Block;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class MC3Blocks {
	public static Fluid phazon;
	public static Block phazonOre;
	public static Block redPhazon;
	public static Block redPhazonCrystal;
	public static Block phazonMushroom;
	public static Block liquidPhazon;
	public static Block door;

	public static void init() {
		phazon = new Fluid("phazon").setTemperature(1000);
		FluidRegistry.registerFluid(phazon);
		phazonOre = GameRegistry.registerBlock(new PhazonOre(), "phazonOre");
		redPhazon = GameRegistry.registerBlock(new RedPhazon(), "redPhazon");
		redPhazonCrystal = GameRegistry.registerBlock(new RedPhazonCrystal(), "redPhazonCrystal");
		phazonMushroom = GameRegistry.registerBlock(new PhazonMushroomBlock(), "phazonMushroom");
		liquidPhazon = GameRegistry.registerBlock(new LiquidPhazon(phazon), "liquidPhazon");
		door = GameRegistry.registerBlock(new MetroidDoor(), "door");
		// Registered under mc3:door, the id that saved door tile entities are stored with.
		GameRegistry.registerTileEntity(TileEntityDoor.class, "mc3:door");
		// Only ore, red phazon and crystal are above 0.5, so by the table's rule the mushroom at
		// 0.4 does not warm its surroundings; liquid phazon and the door get no entry.
		BlockRegistry.heatedBlocks.put(phazonOre, 0.6F);
		BlockRegistry.heatedBlocks.put(redPhazon, 0.8F);
		BlockRegistry.heatedBlocks.put(redPhazonCrystal, 1F);
		BlockRegistry.heatedBlocks.put(phazonMushroom, 0.4F);
		// X-ray outline colours as RGB; the mushroom, liquid phazon and door are not outlined.
		BlockRegistry.xrayBlocksClient.put(phazonOre, 0x3F7FFF);
		BlockRegistry.xrayBlocksClient.put(redPhazon, 0xFF3F3F);
		BlockRegistry.xrayBlocksClient.put(redPhazonCrystal, 0xFF7F7F);
	}
}
