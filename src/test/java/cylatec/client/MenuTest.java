/*
 * Tests the mod's menu buttons, its settings screen, the resource reload and the GL helpers of
 * MetroidClientEventHandler. Menu tests open vanilla screens, find the mod's buttons among them
 * and click them. Every test that changes a static setting restores it in a finally block, so the
 * tests that follow see the defaults.
 */
package cylatec.client;

import static cylatec.client.MetroidClientEventHandler.*;
import static net.minecraft.client.gui.Clicks.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL20.*;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.IConfigElement;

import cylatec.Game;
import cylatec.client.renderers.entity.RenderShip;
import cylatec.client.renderers.entity.projectile.RenderDarkBurst;
import cylatec.client.renderers.tileentity.TileEntityMiningLaserRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.shader.Framebuffer;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;

class MenuTest {
	@Test
	void theMenusGetTheirButtons() {
		Minecraft mc = Game.start();
		mc.func_147108_a(new GuiMainMenu());
		assertTrue(buttons(mc.field_71462_r).contains(serverButton));
		// The server button must be centred: for a 200-wide button at x, the screen width is 2x +
		// 200, within one pixel.
		assertEquals(mc.field_71462_r.field_146294_l, 2 * serverButton.field_146128_h + 200, 1);
		boolean was = ClientProxy.serverButton;
		// Turning the setting off must keep the button off a newly opened main menu. The finally
		// block puts the setting back even if the assertion fails.
		ClientProxy.serverButton = false;
		try {
			mc.func_147108_a(new GuiMainMenu());
			assertFalse(buttons(mc.field_71462_r).contains(serverButton));
		} finally {
			ClientProxy.serverButton = was;
		}
		mc.func_147108_a(new GuiOptions());
		assertTrue(buttons(mc.field_71462_r).contains(optionsButton));
	}

	@Test
	void theSettingsSetTheHudOpacity() {
		Minecraft mc = Game.start();
		mc.func_147108_a(new GuiOptions());
		click(mc.field_71462_r, optionsButton);
		GuiConfig settings = (GuiConfig) mc.field_71462_r;
		// Looks up the hudopa element by name; get() fails the test if it is missing.
		IConfigElement hudopa = settings.configElements.stream().filter(e -> e.getName().equals("hudopa")).findAny().get();
		float was = ClientProxy.hudopa;
		try {
			hudopa.set(0.25);
			// Clicks the settings screen's button with id 2000, which must save the edited value
			// into ClientProxy.hudopa.
			click(settings, buttons(settings).stream().filter(b -> b.field_146127_k == 2000).findAny().get());
			assertEquals(0.25F, ClientProxy.hudopa);
		} finally {
			hudopa.set(was);
			// The old value is written back and re-read so that later tests keep the original
			// opacity.
			ClientProxy.readSettings();
		}
	}

	@Test
	void theServerButtonJoinsWhenModsAreLoaded() {
		Minecraft mc = Game.start();
		mc.func_147108_a(new GuiMainMenu());
		// Cleared so that the assertion below can only see a connection made by this click.
		FMLClientHandler.instance().connected = null;
		click(mc.field_71462_r, serverButton);
		assertEquals(ClientProxy.serverAddress, FMLClientHandler.instance().connected.field_78845_b);
		String[] mods = ClientProxy.serverMods;
		// Requiring a mod that is not loaded must leave the button disabled on the next main menu.
		ClientProxy.serverMods = new String[] { "mc3", "nosuchmod" };
		try {
			mc.func_147108_a(new GuiMainMenu());
			assertFalse(serverButton.field_146124_l);
		} finally {
			ClientProxy.serverMods = mods;
			// Run again after the mod list is restored, because the button's enabled state depends
			// on the list it was checked against.
			serverButton.checkMods();
		}
	}

	@Test
	void aReloadRebuildsTheResources() throws Exception {
		Minecraft mc = Game.start();
		// Nulls the cached models, blanks the button label and deletes the shader program. The
		// reload must then rebuild all four.
		RenderShip.model = null;
		TileEntityMiningLaserRenderer.model = null;
		optionsButton.field_146126_j = "";
		RenderDarkBurst burst = RenderDarkBurst.instance;
		glDeleteProgram(burst.program);
		burst.program = 0;
		mc.func_110436_a();
		assertNotNull(RenderShip.model);
		assertNotNull(TileEntityMiningLaserRenderer.model);
		assertEquals("MC3 Settings...", optionsButton.field_146126_j);
		assertEquals(GL_TRUE, glGetProgrami(burst.program, GL_LINK_STATUS));
	}

	@Test
	void saveImageWritesTheFramebuffer() throws Exception {
		Minecraft mc = Game.start();
		Framebuffer fb = mc.func_147110_a();
		int tex = fb.field_147617_g;
		glBindTexture(GL_TEXTURE_2D, tex);
		// Writes one red pixel at GL's (0, 0), which is the bottom-left corner of the texture.
		glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, 1, 1, GL_RGB, GL_FLOAT, BufferUtils.createFloatBuffer(3).put(0, 1));
		saveImage(tex);
		BufferedImage image = ImageIO.read(new File(mc.field_71412_D, "test" + tex + ".png"));
		assertEquals(fb.field_147621_c, image.getWidth());
		assertEquals(fb.field_147618_d, image.getHeight());
		// In the saved image that pixel is found in the last row, so saveImage flips the rows from
		// GL's bottom-up order.
		assertEquals(0xFFFF0000, image.getRGB(0, fb.field_147618_d - 1));
	}

	@Test
	void checkErrorsLogsAndDumpErrorsClears() {
		Game.start();
		// 12345 is not a valid capability, so GL records an invalid-enum error, code 1280, for
		// checkErrors to log along with its location.
		glEnable(12345);
		checkErrors("here");
		assertTrue(Game.log.contains("1280: Invalid enum"));
		assertTrue(Game.log.contains("@ here"));
		glEnable(12345);
		dumpErrors();
		// dumpErrors must drain the error queue, so glGetError afterwards reports no error.
		assertEquals(GL_NO_ERROR, glGetError());
	}

	@Test
	void deleteFbTexDeletesOnlyARealTexture() {
		Game.start();
		int tex = glGenTextures();
		glBindTexture(GL_TEXTURE_2D, tex);
		// deleteFbTex returns -1 and deletes the texture it is given. Passing -1 also returns -1.
		assertEquals(-1, deleteFbTex(tex));
		assertFalse(glIsTexture(tex));
		assertEquals(-1, deleteFbTex(-1));
	}

	@Test
	void drawTexturedModalRectMapsTheAtlas() {
		Game.start();
		new MetroidClientEventHandler().drawTexturedModalRect(10, 20, 128, 0, 64, 32, 0);
		List<double[]> v = Tessellator.field_78398_a.draws.get(0).vertices;
		// Maps the atlas to 256 units. u 128 → 0.5, u 128+64 → 0.75 and v 32 → 0.125. The corners
		// run from (10, 20) to (10+64, 20+32).
		assertArrayEquals(new double[] { 10, 52, 0, 0.5, 0.125 }, v.get(0));
		assertArrayEquals(new double[] { 74, 20, 0, 0.75, 0 }, v.get(2));
	}

	@Test
	void getcolorPacksTheChannels() {
		Game.start();
		// Each channel is scaled by 255 and truncated. 1 → 0xFF, 0.5 → 127.5 → 0x7F and 0 → 0x00,
		// packed as red, green, blue.
		assertEquals(0xFF7F00, new MetroidClientEventHandler().getcolor(1, 0.5, 0));
	}
}
