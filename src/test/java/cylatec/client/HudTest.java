/*
 * Tests the helmet HUD, item tooltips and the vanilla overlay parts that get hidden. Each test
 * gives the client player armour built from tagged stacks and then posts overlay events. It
 * asserts on what was recorded: text drawn by the font renderer, bound textures and tessellator
 * draws. Because Game.start clears those records, each test sees only its own output.
 */
package cylatec.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cylatec.Game;
import cylatec.HyperType;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.init.MC3Items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

class HudTest {
	/**
	 * Builds a stack whose tag holds the energy, the tank count and one true boolean per upgrade
	 * name.
	 */
	static ItemStack stack(Item item, float energy, int tanks, String... upgrades) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74776_a("energy", energy);
		tag.func_74768_a("tanks", tanks);
		for (String upgrade : upgrades) {
			tag.func_74757_a(upgrade, true);
		}
		ItemStack stack = new ItemStack(item);
		stack.func_77982_d(tag);
		return stack;
	}

	/**
	 * Armour slots 1 to 4 run from boots to helmet. Slot 3 takes the given chest stack, so each
	 * test can vary the chestplate's tag.
	 */
	static void suit(EntityPlayer player, ItemStack chest) {
		player.func_70062_b(1, new ItemStack(MC3Items.boots));
		player.func_70062_b(2, new ItemStack(MC3Items.leggings));
		player.func_70062_b(3, chest);
		player.func_70062_b(4, new ItemStack(MC3Items.helmet));
	}

	/**
	 * Fixes the visor to combat before each post, so a mode left over from an earlier test cannot
	 * change the HUD. Returns whether a handler cancelled the event.
	 */
	static boolean post(RenderGameOverlayEvent event) {
		MetroidClientEventHandler.visormode = ClientProxy.combat;
		return MinecraftForge.EVENT_BUS.post(event);
	}

	/**
	 * Posts the after-draw event for the HELMET element at the window's full scaled resolution.
	 */
	static void helmetOverlay(Minecraft mc) {
		post(new RenderGameOverlayEvent.Post(0F, new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d), ElementType.HELMET));
	}

	/**
	 * Looks for a single quad, exactly 4 vertices, drawn in the given colour. Draws with other
	 * vertex counts are ignored.
	 */
	static boolean drewColour(float r, float g, float b) {
		for (Tessellator.Draw draw : Tessellator.field_78398_a.draws) {
			if (draw.colour[0] == r && draw.colour[1] == g && draw.colour[2] == b && draw.vertices.size() == 4) {
				return true;
			}
		}
		return false;
	}

	@Test
	void energyNumberAndTanks() {
		Minecraft mc = Game.start();
		suit(mc.field_71439_g, stack(MC3Items.chestplate, 250F, 3));
		helmetOverlay(mc);
		// A chestplate with energy 250 and 3 tanks must show "49" as its energy number.
		assertTrue(mc.field_71466_p.drawn.contains("49"));
		List<Tessellator.Draw> draws = Tessellator.field_78398_a.draws;
		int filled = 0;
		// Counts each 12-vertex draw that is immediately followed by an empty draw. This
		// chestplate must produce exactly one such pair.
		for (int i = 0; i + 1 < draws.size(); i++) {
			if (draws.get(i).vertices.size() == 12 && draws.get(i + 1).vertices.isEmpty()) {
				filled++;
			}
		}
		assertEquals(1, filled);
	}

	@Test
	void withoutHelmetOnlyTheFrozenTint() {
		Minecraft mc = Game.start();
		// Freezes the player while no armour is worn, so the overlay should give only the tint and
		// its label.
		MC3Data.get(mc.field_71439_g).frozen = 5;
		helmetOverlay(mc);
		assertFalse(mc.field_71446_o.bound.contains(MetroidClientEventHandler.hudtexture));
		assertEquals(Arrays.asList("Frozen"), mc.field_71466_p.drawn);
		assertTrue(drewColour(0.75F, 0.75F, 1F));
	}

	@Test
	void hypermodeBarAndCorruptLabel() {
		Minecraft mc = Game.start();
		suit(mc.field_71439_g, stack(MC3Items.chestplate, 100F, 1, "ped"));
		MC3DataPlayer data = MC3DataPlayer.get(mc.field_71439_g);
		data.hyperType = HyperType.NORMAL;
		helmetOverlay(mc);
		boolean bar = false;
		for (Tessellator.Draw draw : Tessellator.field_78398_a.draws) {
			// The bar is taken to be any draw whose first vertex has a third component of exactly
			// -191.
			bar |= !draw.vertices.isEmpty() && draw.vertices.get(0)[2] == -191D;
		}
		// In normal hypermode the bar is drawn but the Corruption label is not. Switching to
		// CORRUPT must add the label.
		assertTrue(bar && !mc.field_71466_p.drawn.contains("Corruption"));
		data.hyperType = HyperType.CORRUPT;
		helmetOverlay(mc);
		assertTrue(mc.field_71466_p.drawn.contains("Corruption"));
	}

	@Test
	void radarDotsOnlyForMobsInRange() {
		Minecraft mc = Game.start();
		suit(mc.field_71439_g, stack(MC3Items.chestplate, 100F, 1));
		EntityZombie zombie = new EntityZombie(mc.field_71441_e);
		// (12.5, 64, 12.5) is out of radar range, so no red quad may appear. The zombie is then
		// moved to (5.5, 64, 0.5), which is in range.
		zombie.func_70012_b(12.5D, 64D, 12.5D, 0F, 0F);
		mc.field_71441_e.func_72838_d(zombie);
		helmetOverlay(mc);
		assertFalse(drewColour(1F, 0F, 0F));
		zombie.func_70012_b(5.5D, 64D, 0.5D, 0F, 0F);
		helmetOverlay(mc);
		assertTrue(drewColour(1F, 0F, 0F));
	}

	@Test
	void tooltipListsUpgradesAndEnergy() {
		List<String> lines = new ArrayList<String>();
		// The helmet's single "thermal" flag lists one upgrade and then its energy out of the
		// maximum.
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack(MC3Items.helmet, 150F, 2, "thermal"), lines));
		assertEquals(Arrays.asList("\u00a76Upgrades", "\u00a7eThermal Visor", "\u00a76Energy: 150/200"), lines);
		lines.clear();
		// Boots with no tag list "None" and no energy line.
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(MC3Items.boots), lines));
		assertEquals(Arrays.asList("\u00a76Upgrades", "\u00a7eNone"), lines);
	}

	@Test
	void crosshairAndAirHiddenUnderTheHelmet() {
		Minecraft mc = Game.start();
		ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		// Without a helmet the crosshair event is not cancelled. With one, both the crosshair and
		// air events are cancelled.
		assertFalse(post(new RenderGameOverlayEvent.Pre(0F, res, ElementType.CROSSHAIRS)));
		mc.field_71439_g.func_70062_b(4, new ItemStack(MC3Items.helmet));
		assertTrue(post(new RenderGameOverlayEvent.Pre(0F, res, ElementType.CROSSHAIRS)));
		assertTrue(post(new RenderGameOverlayEvent.Pre(0F, res, ElementType.AIR)));
	}
}
