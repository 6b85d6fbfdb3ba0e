/*
 * Describes one visor: the helmet upgrade that unlocks it, the optional fragment shader and
 * post-processor used while it is active, and a GUI icon path built from its name.
 */
package cylatec.api;

import cylatec.api.item.IMetroidArmor;

import extendedshaders.api.PostProcessor;
import extendedshaders.api.ShaderData;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A helmet visor: the helmet upgrade it needs (null for none), and its shaders while it is in use (null for none).
 */
public class VisorType {
	public final String upgrade;
	public final ShaderData fragShader;
	public final PostProcessor postProcessor;
	private final ResourceLocation icon;

	/**
	 * The name only shapes the icon path; e.g. "thermal" gives textures/gui/visors/thermal.png.
	 */
	public VisorType(String name, String upgrade, ShaderData fragShader, PostProcessor postProcessor) {
		this.upgrade = upgrade;
		this.fragShader = fragShader;
		this.postProcessor = postProcessor;
		this.icon = new ResourceLocation("mc3", "textures/gui/visors/" + name + ".png");
	}

	public ResourceLocation getIcon(ItemStack stack) {
		return icon;
	}

	public boolean hasUpgrade(EntityPlayer player, IMetroidArmor armor, ItemStack helmet) {
		// A visor with no upgrade, such as combat, is always available whatever the helmet holds.
		return upgrade == null || armor.hasUpgrade(helmet, upgrade);
	}
}
