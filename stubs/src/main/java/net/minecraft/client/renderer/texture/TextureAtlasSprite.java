// Stand-in for the game's TextureAtlasSprite: an icon's rectangle on the blocks atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
	private final float minU;
	private final float minV;
	private final float size;

	/**
	 * One size spans both axes here, unlike the game's sprites.
	 */
	public TextureAtlasSprite(float minU, float minV, float size) {
		this.minU = minU;
		this.minV = minV;
		this.size = size;
	}

	@Override
	public float func_94209_e() {
		return minU;
	}

	@Override
	public float func_94206_g() {
		return minV;
	}

	@Override
	public float func_94212_f() {
		return minU + size;
	}

	@Override
	public float func_94210_h() {
		return minV + size;
	}
}
