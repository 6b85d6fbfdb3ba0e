// Stand-in for the game's launcher, playing the host's part and no more: opens the window, loads the mod
// (cylatec.Main) as FML does, stitches the blocks' icons, reloads the resources, shows the main menu, puts a player
// on a small stone floor, then runs a few ticks and frames and exits. The game directory is the first argument, or
// "run".
package net.minecraft.client.main;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.Display;

public class Main {
	public static void main(String[] args) throws Exception {
		Minecraft mc = start(new File(args.length > 0 ? args[0] : "run"));
		// Stops after 20 ticks and frames, unlike the game, which loops until the window closes.
		for (int i = 0; i < 20; i++) {
			mc.func_71407_l();
			mc.func_71411_J();
		}
		Display.destroy();
		System.out.println("Ran 20 ticks and frames.");
	}

	public static Minecraft start(File gameDir) throws Exception {
		Minecraft mc = new Minecraft(gameDir);
		Loader.load(Class.forName("cylatec.Main"), new File(gameDir, "config"));
		TextureMap map = new TextureMap();
		for (Block block : GameRegistry.blocks) {
			block.func_149651_a(map);
		}
		// Posted once, before the reload; in the game, Forge posts it inside each resource reload,
		// after the stitch.
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post(map));
		mc.func_110436_a();
		mc.func_147108_a(new GuiMainMenu());
		enterWorld(mc);
		mc.func_147108_a(null);
		mc.func_71381_h();
		return mc;
	}

	/** Puts a new player on a new 16 by 16 stone floor at height 63, looking along +z. */
	public static void enterWorld(Minecraft mc) {
		World world = new World();
		for (int x = -8; x < 8; x++) {
			for (int z = -8; z < 8; z++) {
				world.func_147465_d(x, 63, z, Blocks.field_150348_b, 0, 3);
			}
		}
		AbstractClientPlayer player = new AbstractClientPlayer(world);
		player.func_70012_b(0.5D, 64D, 0.5D, 0F, 0F);
		world.func_72838_d(player);
		mc.field_71441_e = world;
		mc.field_71439_g = player;
		mc.field_71451_h = player;
	}
}
