/*
 * Stone block for phazon mushrooms; registering its icons fills two static fields, stem and head,
 * for the renderers.
 */
package cylatec.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

/**
 * A block of phazon mushroom: icon is its stem, icon2 its head.
 */
public class PhazonMushroomBlock extends Block {
	public static IIcon icon;
	public static IIcon icon2;

	public PhazonMushroomBlock() {
		super(Material.field_151576_e);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		icon = register.func_94245_a("mc3:phazon_stem");
		icon2 = register.func_94245_a("mc3:phazon_head");
	}
}
