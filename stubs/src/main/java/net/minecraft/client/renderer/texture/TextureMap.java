// Stand-in for the game's TextureMap: the blocks atlas, a grid of 16 by 16 icons handed out in turn.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final Map<String, IIcon> icons = new HashMap<String, IIcon>();

	@Override
	public IIcon func_94245_a(String name) {
		if (!icons.containsKey(name)) {
			int slot = icons.size();
			// Coordinates are fixed here; the game assigns them when the atlas is stitched.
			icons.put(name, new TextureAtlasSprite(slot % 16 / 16F, slot / 16 / 16F, 1F / 16F));
		}
		return icons.get(name);
	}
}
