/*
 * Tests the visor effects drawn at the end of each world render: heat, x-ray outlines, echo sound
 * markers, ship landing marks and the rope preview. Each test sets blocks, entities or sounds
 * around the player and posts RenderWorldLastEvent. It then checks the recorded uploads, outlines
 * and draws. The draws pile up across every post in a test and are only cleared by Game.start, so
 * a count that stays the same means the later render added nothing.
 */
package cylatec.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cylatec.Game;
import cylatec.client.renderers.tileentity.TileEntityDoorRenderer;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.items.ItemRope;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.ShaderEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class WorldViewTest {
	static void set(Minecraft mc, int x, int y, int z, Block block, int meta) {
		// Flag 3 both updates neighbours and sends the change to clients.
		mc.field_71441_e.func_147465_d(x, y, z, block, meta, 3);
	}

	static void renderWorldLast() {
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0F));
	}

	/**
	 * Counts the 4-vertex draws since Game.start, across every render in the test.
	 */
	static int quads() {
		int quads = 0;
		for (Tessellator.Draw draw : Tessellator.field_78398_a.draws) {
			quads += draw.vertices.size() == 4 ? 1 : 0;
		}
		return quads;
	}

	@Test
	void thermalShowsHeatInRange() {
		Minecraft mc = Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.thermal;
		MinecraftForge.EVENT_BUS.post(new ShaderEvent.Start());
		set(mc, 0, 64, 3, Blocks.field_150353_l, 0);
		set(mc, 0, 64, 25, Blocks.field_150353_l, 0);
		set(mc, -2, 64, 0, MC3Blocks.phazonOre, 0);
		set(mc, 0, 64, -2, Blocks.field_150488_af, 15);
		set(mc, 2, 64, 0, MC3Blocks.door, 0);
		// Of the blocks set above, the lava at z 25 is out of range, while the rest and this
		// zombie lie near the player.
		EntityZombie zombie = new EntityZombie(mc.field_71441_e);
		zombie.func_70012_b(4D, 64D, 4D, 0F, 0F);
		mc.field_71441_e.func_72838_d(zombie);
		renderWorldLast();
		List<Float> temperatures = new ArrayList<Float>();
		for (Object[] upload : GLSLHelper.uploads) {
			if (upload[0].equals(MetroidClientEventHandler.temperatureObject)) {
				temperatures.add((Float) upload[1]);
			}
		}
		temperatures.sort(null);
		// Sorted because the order of upload is not asserted. In-range heat sources give exactly
		// these four temperatures.
		assertEquals(Arrays.asList(0.6F, 0.8F, 1F, 1.5F), temperatures);
		assertTrue(MetroidClientEventHandler.temperatureSurroundings > 0F);
		// The zombie is the only entity the render manager draws.
		assertEquals(Arrays.asList(zombie), RenderManager.field_78727_a.drawn);
		// The door must not bind its texture or be left in thermal mode. It must still be drawn,
		// with a first vertex at (2, 64, 0.5) and UV (0, 1).
		assertFalse(mc.field_71446_o.bound.contains(new ResourceLocation("mc3", "textures/blocks/door.png")) || TileEntityDoorRenderer.isThermal);
		boolean door = false;
		for (Tessellator.Draw draw : Tessellator.field_78398_a.draws) {
			door |= Arrays.equals(new double[] { 2D, 64D, 0.5D, 0D, 1D }, draw.vertices.get(0));
		}
		assertTrue(door);
	}

	@Test
	void xrayOutlinesRegisteredBlocksInRange() {
		Minecraft mc = Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.xray;
		set(mc, 1, 64, 1, MC3Blocks.phazonOre, 0);
		set(mc, 0, 64, 25, MC3Blocks.redPhazon, 0);
		renderWorldLast();
		// Only the ore one block away is outlined, in 0x3F7FFF. The ore at z 25 is out of range.
		assertEquals(1, RenderGlobal.outlines.size());
		assertEquals(0x3F7FFF, RenderGlobal.outlines.get(0)[1]);
	}

	static ISound sound(final float x) {
		// A sound at (x, 64, 0.5). The last method returns 1.
		return new ISound() {
			public float func_147649_g() {
				return x;
			}

			public float func_147654_h() {
				return 64F;
			}

			public float func_147651_i() {
				return 0.5F;
			}

			public float func_147653_e() {
				return 1F;
			}
		};
	}

	@Test
	void echoMarksPlayingSoundsNearby() {
		Minecraft mc = Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.echo;
		MetroidClientEventHandler.sounds.clear();
		ISound near = sound(5.5F);
		mc.func_147118_V().func_147682_a(near);
		mc.func_147118_V().func_147682_a(sound(50.5F));
		renderWorldLast();
		// Only the sound at x 5.5 gets a marker; the one at 50.5 is too far.
		assertEquals(1, quads());
		mc.func_147118_V().func_147683_b(near);
		renderWorldLast();
		assertFalse(MetroidClientEventHandler.sounds.contains(near));
		// After the near sound stops, it leaves sounds and the second render adds no quad, so the
		// total stays 1.
		assertEquals(1, quads());
	}

	@Test
	void commandMarksLandingOnlyWhereTheShipFits() {
		Minecraft mc = Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.command;
		set(mc, 0, 63, 16, Blocks.field_150348_b, 0);
		renderWorldLast();
		assertEquals(1, quads());
		set(mc, 1, 64, 16, Blocks.field_150348_b, 0);
		renderWorldLast();
		// Stone at (1, 64, 16) blocks the spot above the landing block, so the second render adds
		// no mark and the total stays 1.
		assertEquals(1, quads());
	}

	@Test
	void ropePreviewWhileHeld() {
		Minecraft mc = Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.combat;
		ItemStack rope = new ItemStack(MC3Items.rope);
		mc.field_71439_g.func_70062_b(0, rope);
		ItemRope.mode = false;
		// Using the rope on the top face of (0, 63, 2) fixes one end. Vertex 0 is the top centre
		// of that block, (0.5, 64, 2.5).
		MC3Items.rope.func_77648_a(rope, mc.field_71439_g, mc.field_71441_e, 0, 63, 2, 1, 0.5F, 1F, 0.5F);
		mc.field_71476_x = new MovingObjectPosition(MovingObjectPosition.MovingObjectType.BLOCK, Vec3.func_72443_a(3.5D, 64D, 5.5D));
		renderWorldLast();
		List<double[]> vertices = Tessellator.field_78398_a.draws.get(0).vertices;
		// 16 segments of 4 vertices each.
		assertEquals(64, vertices.size());
		assertArrayEquals(new double[] { 0.5D, 64D, 2.5D }, Arrays.copyOf(vertices.get(0), 3));
		// Vertex 61 is the far lower vertex of the last segment (i = 15, b = 1), where the sag is
		// 0, so it lands on the hit point.
		assertArrayEquals(new double[] { 3.5D, 64D, 5.5D }, Arrays.copyOf(vertices.get(61), 3));
		mc.field_71439_g.func_70062_b(0, null);
		// Once the rope is no longer held, the render must reset ItemRope.mode to false.
		renderWorldLast();
		assertFalse(ItemRope.mode);
	}
}
