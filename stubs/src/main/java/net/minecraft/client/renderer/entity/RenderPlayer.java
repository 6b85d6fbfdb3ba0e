// Stand-in for the game's RenderPlayer: a biped, drawn between Forge's RenderPlayerEvent Pre and Post, with the
// extras (Specials) after the body.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity {
	public RenderPlayer() {
		super(new ModelBiped());
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partial) {
		EntityPlayer player = (EntityPlayer) entity;
		if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partial))) {
			return;
		}
		// Never sets field_78118_o; the game sets it from a bow in use before drawing.
		super.func_76986_a(entity, x, y, z, yaw, partial);
		if (!MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Pre(player, this, partial))) {
			MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Post(player, this, partial));
		}
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this, partial));
	}
}
