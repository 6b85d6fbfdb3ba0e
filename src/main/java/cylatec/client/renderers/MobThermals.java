/*
 * Thermal-visor helper that sets an entity's heat uniform and draws it through the normal entity
 * render path, adding its colour to what is already drawn.
 */
package cylatec.client.renderers;

import cylatec.client.MetroidClientEventHandler;

import extendedshaders.api.GLSLHelper;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

/**
 * Draws entities as heat sources under the thermal visor.
 */
public class MobThermals {
	/**
	 * Set while the hand pass has its own blending, which drawEntity must then leave alone.
	 */
	public static boolean lockBlending = false;

	/**
	 * Uploads the entity's heat (living 0.8, others 0.3) and draws it at its interpolated position, seen from view,
	 * with additive blending unless locked.
	 */
	public static void drawEntity(Entity entity, double viewX, double viewY, double viewZ, float partial) {
		// The heat is uploaded before drawing, so the shader colours this entity with it.
		GLSLHelper.uniform1f(MetroidClientEventHandler.temperatureObject, entity instanceof EntityLivingBase ? 0.8F : 0.3F);
		if (!lockBlending) {
			GL11.glEnable(GL11.GL_BLEND);
			// ONE, ONE blending adds colours, so overlapping heat sources brighten.
			GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
		}
		// Interpolates, then makes the position relative to the view; e.g. last x 10, x 11,
		// partial 0.25 and view x 5 give 5.25.
		double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partial - viewX;
		double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partial - viewY;
		double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partial - viewZ;
		// Passes the current yaw, not an interpolated one.
		RenderManager.field_78727_a.func_147940_a(entity, x, y, z, entity.field_70177_z, partial);
		if (!lockBlending) {
			// Restores standard alpha blending; blending itself stays enabled.
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
}
