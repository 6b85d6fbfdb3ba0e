/*
 * Stone red phazon crystal block whose single icon is stored in a static field when block icons
 * are registered.
 */
package cylatec.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class RedPhazonCrystal extends Block {
	public static IIcon icon;

	public RedPhazonCrystal() {
		super(Material.field_151576_e);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		icon = register.func_94245_a("mc3:red_phazon_crystal");
	}
}
