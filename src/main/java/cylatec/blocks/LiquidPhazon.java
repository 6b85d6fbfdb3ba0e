/*
 * Water-material block that binds itself to the given fluid when built, and stores its still and
 * flowing icons in static fields for rendering.
 */
package cylatec.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.Fluid;

/**
 * The block of the phazon fluid.
 */
public class LiquidPhazon extends Block {
	public static IIcon stillIcon;
	public static IIcon flowingIcon;

	public LiquidPhazon(Fluid fluid) {
		super(Material.field_151586_h);
		// Links the fluid to this block; MC3Blocks passes the phazon fluid after it has registered
		// it.
		fluid.setBlock(this);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		stillIcon = register.func_94245_a("mc3:phazon_still");
		flowingIcon = register.func_94245_a("mc3:phazon_flowing");
	}
}
