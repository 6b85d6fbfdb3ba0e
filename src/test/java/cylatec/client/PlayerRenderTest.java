/*
 * Tests how the mod changes entity rendering. Probe records the biped's head visibility and bow
 * pose at the moment each living entity's render starts. uploads() gathers every value sent to a
 * named uniform of the main shader. The tests render through the render manager and then check the
 * recorded state, the textures that were bound and the uniform uploads. Several of them also check
 * that a change made for the render is undone once it ends.
 */
package cylatec.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import cylatec.Game;
import cylatec.HyperType;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.client.models.entity.ModelMorphBall;
import cylatec.client.renderers.MobThermals;
import cylatec.init.MC3Items;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.ShaderEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

public class PlayerRenderTest {
	/**
	 * Written by Probe during a render and read by the tests after it.
	 */
	static boolean headShown;
	static boolean aimedBow;

	public static class Probe {
		@SubscribeEvent
		public void onRenderLiving(RenderLivingEvent.Pre event) {
			if (event.renderer.field_77045_g instanceof ModelBiped) {
				headShown = ((ModelBiped) event.renderer.field_77045_g).field_78116_c.field_78806_j;
				aimedBow = ((ModelBiped) event.renderer.field_77045_g).field_78118_o;
			}
		}
	}

	static {
		// Probe is registered once, when this class loads. It stays on the bus for every later
		// test.
		MinecraftForge.EVENT_BUS.register(new Probe());
	}

	static void render(Entity entity) {
		// Renders at the origin with yaw 0 and partial tick 0.5.
		RenderManager.field_78727_a.func_147940_a(entity, 0D, 0D, 0D, 0F, 0.5F);
	}

	static List<Object> uploads(String uniform) {
		List<Object> values = new ArrayList<Object>();
		for (Object[] upload : GLSLHelper.uploads) {
			// Keeps uploads whose target is the named uniform's handle, in upload order.
			if (upload[0].equals(MetroidClientEventHandler.mainShader.uniforms.get(uniform))) {
				values.add(upload[1]);
			}
		}
		return values;
	}

	@Test
	void morphBallReplacesTheModelForTheRenderOnly() {
		Minecraft mc = Game.start();
		AbstractClientPlayer player = mc.field_71439_g;
		MC3DataPlayer.get(player).morph = true;
		// Flag 1 is the sneaking flag. It must still be set after the morph-ball render.
		player.func_70052_a(1, true);
		ModelBiped own = (ModelBiped) RenderManager.field_78727_a.playerRenderer.field_77045_g;
		render(player);
		assertTrue(RenderManager.field_78727_a.playerRenderer.lastDrawn instanceof ModelMorphBall);
		// The renderer draws the morph-ball model, but its own biped model must be back in place
		// afterwards.
		assertSame(own, RenderManager.field_78727_a.playerRenderer.field_77045_g);
		assertTrue(player.func_70093_af());
		// While morphed, the first-person hand event is cancelled.
		assertTrue(MinecraftForge.EVENT_BUS.post(new RenderHandEvent(0F)));
	}

	@Test
	void thermalHandPassBlendsAdditively() {
		Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.thermal;
		assertFalse(MinecraftForge.EVENT_BUS.post(new RenderHandEvent(0F)));
		// The hand pass in thermal mode must lock blending on with GL_ONE as the destination
		// factor. The next shader render pass must release the lock.
		assertTrue(MobThermals.lockBlending && GL11.glIsEnabled(GL11.GL_BLEND));
		assertEquals(GL11.GL_ONE, GL11.glGetInteger(GL11.GL_BLEND_DST));
		MinecraftForge.EVENT_BUS.post(new ShaderEvent.RenderPass());
		assertFalse(MobThermals.lockBlending);
	}

	@Test
	void suitModelHidesTheHeadAndBeamAimsOnlyDuringTheRender() {
		Minecraft mc = Game.start();
		mc.field_71439_g.func_70062_b(4, new ItemStack(MC3Items.helmet));
		mc.field_71439_g.func_70062_b(0, new ItemStack(MC3Items.beam));
		render(mc.field_71439_g);
		// Probe saw the head hidden and the bow aim on during the render. Afterwards the head and
		// headwear parts are visible again and the aim is off.
		assertFalse(headShown);
		assertTrue(aimedBow);
		ModelBiped biped = (ModelBiped) RenderManager.field_78727_a.playerRenderer.field_77045_g;
		assertTrue(biped.field_78116_c.field_78806_j && biped.field_78114_d.field_78806_j);
		assertFalse(biped.field_78118_o);
	}

	@Test
	void tagAndScrewAttackAreDrawnForTheirPlayers() {
		Minecraft mc = Game.start();
		AbstractClientPlayer other = new AbstractClientPlayer(mc.field_71441_e);
		render(other);
		// An ordinary player with no flags binds no texture at all.
		assertTrue(mc.field_71446_o.bound.isEmpty());
		// With this UUID and screw set, the same player's render must bind the developer tag and
		// the screw attack textures.
		other.field_96093_i = UUID.fromString("00000000-0000-0000-0000-000000000001");
		MC3DataPlayer.get(other).screw = true;
		render(other);
		assertTrue(mc.field_71446_o.bound.contains(new ResourceLocation("mc3", "textures/tags/developer.png")));
		assertTrue(mc.field_71446_o.bound.contains(new ResourceLocation("mc3", "textures/entities/screwattackmodel.png")));
	}

	@Test
	void hypermodeAndFrozenUniformsAroundTheirRenders() {
		Minecraft mc = Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.combat;
		MinecraftForge.EVENT_BUS.post(new ShaderEvent.Start());
		// Cleared after Start so that only uploads made by the renders below are counted.
		GLSLHelper.uploads.clear();
		MC3DataPlayer.get(mc.field_71439_g).hyperType = HyperType.NORMAL;
		MC3DataPlayer.get(mc.field_71439_g).boost = 100;
		render(mc.field_71439_g);
		// The booster flag is set to 1 for the render and reset to 0. hypermodeDisable must start
		// at 1 and end at 0.
		assertArrayEquals(new Object[] { 1, 0 }, uploads("isBooster").toArray());
		List<Object> hypermode = uploads("hypermodeDisable");
		assertEquals(1, hypermode.get(0));
		assertEquals(0, hypermode.get(hypermode.size() - 1));
		EntityZombie zombie = new EntityZombie(mc.field_71441_e);
		render(zombie);
		// Only the second, frozen render of the zombie may upload isFrozen, first 1 and then 0.
		MC3Data.get(zombie).frozen = 1;
		render(zombie);
		assertArrayEquals(new Object[] { 1, 0 }, uploads("isFrozen").toArray());
	}
}
