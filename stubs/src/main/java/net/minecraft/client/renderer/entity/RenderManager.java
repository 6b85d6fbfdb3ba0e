// Stand-in for the game's RenderManager: the camera's view angles, and the renderer for each entity: players through
// RenderPlayer, other living entities through one biped renderer. Records the entities drawn.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class RenderManager {
	public static final RenderManager field_78727_a = new RenderManager();
	public float field_78735_i;
	public float field_78732_j;
	public final RenderPlayer playerRenderer = new RenderPlayer();
	public final RendererLivingEntity livingRenderer = new RendererLivingEntity(new ModelBiped());
	public final List<Entity> drawn = new ArrayList<Entity>();

	public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partial) {
		if (!(entity instanceof EntityLivingBase)) {
			// Non-living entities are not drawn here; the game has renderers for them too, such as
			// items and arrows.
			return false;
		}
		drawn.add(entity);
		(entity instanceof EntityPlayer ? playerRenderer : livingRenderer).func_76986_a(entity, x, y, z, yaw, partial);
		return true;
	}
}
