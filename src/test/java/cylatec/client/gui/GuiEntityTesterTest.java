/*
 * Drives GuiEntityTester end to end: msg encodes a server message, and open decodes it and passes
 * it through SimpleNetworkWrapper.sendTo, whose client handler must leave the screen as the game's
 * current screen. The tests then click, type and draw at fixed coordinates. Results come from the
 * screen's fields, the strings the font renderer recorded during one draw, and the bytes that
 * sendToServer kept. The coordinates tie the tests to the screen's layout: mode button at 50,10, x
 * field at 30,30, min field at 30,170, search at 300,10, Done at 50,230 and Cancel at 150,230.
 */
package cylatec.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.network.ByteBufUtils;

import cylatec.Game;
import cylatec.Main;
import cylatec.networking.MetroidEntityTesterSetPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class GuiEntityTesterTest {
	/**
	 * Five distinct values ending in .5, the count a mode-1 message carries, so each can be found
	 * among the drawn strings and none is the 0.0 that the first test rules out.
	 */
	static final double[] CYL = {1.5, 2.5, 3.5, 4.5, 5.5};

	/** The wire format of GuiEntityTester.read, with min 4000 and max 5. */
	static byte[] msg(int mode, double[] d, String... ids) {
		ByteBuf b = Unpooled.buffer().writeInt(1).writeInt(2).writeInt(3).writeByte(mode).writeBoolean(true);
		for (double v : d) {
			b.writeDouble(v);
		}
		b.writeShort(4000).writeShort(5);
		for (String id : ids) {
			ByteBufUtils.writeUTF8String(b, id);
		}
		// Unpooled.buffer() has spare capacity, so only the written bytes are kept, because
		// assertArrayEquals compares whole arrays.
		return Arrays.copyOf(b.array(), b.writerIndex());
	}

	static GuiEntityTester open(byte[] bytes) {
		MetroidEntityTesterSetPacket p = new MetroidEntityTesterSetPacket();
		// SimpleNetworkWrapper.sendTo encodes this packet again and decodes a fresh copy for the
		// handler, so fromBytes and toBytes must both keep the layout that msg writes.
		p.fromBytes(Unpooled.wrappedBuffer(bytes));
		Main.network.sendTo(p, new EntityPlayerMP(Game.mc.field_71441_e));
		return (GuiEntityTester) Game.mc.field_71462_r;
	}

	static List<String> draw(GuiEntityTester g) {
		// The returned list is the renderer's own, so the next draw clears it; read it before
		// drawing again.
		Game.mc.field_71466_p.drawn.clear();
		g.func_73863_a(0, 0, 0F);
		return Game.mc.field_71466_p.drawn;
	}

	static void type(GuiEntityTester g, int x, int y, String s) {
		g.func_73864_a(x, y, 0);
		for (char c : s.toCharArray()) {
			g.func_73869_a(c, 0);
		}
	}

	static void nextMode(GuiEntityTester g, String label, boolean h, boolean z2) {
		g.func_73864_a(50, 10, 0);
		List<String> drawn = draw(g);
		assertTrue(drawn.contains(label) && drawn.contains("4.5"));
		assertEquals(h, drawn.contains("5.5"));
		assertEquals(z2, drawn.contains("6.5"));
	}

	@Test
	void aCylinderFromTheServerShowsItsValues() {
		Minecraft mc = Game.start();
		GuiEntityTester g = open(msg(1, CYL, "Zombie", "Pig"));
		List<String> drawn = draw(g);
		assertTrue(drawn.containsAll(Arrays.asList("1.5", "2.5", "3.5", "4.5", "5.5")));
		assertFalse(drawn.contains("0.0"));
		assertEquals(Arrays.asList("Zombie", "Pig"), g.enabled);
	}

	@Test
	void badTextRevertsToTheLastValue() {
		Minecraft mc = Game.start();
		GuiEntityTester g = open(msg(1, CYL));
		type(g, 30, 30, "2a");
		assertEquals("1.52", g.xTxt.func_146179_b());
		assertEquals(1.52, g.x);
		// Appending 0 would give 40000, more than the short that carries min can hold, so the
		// field and min stay at 4000.
		type(g, 30, 170, "0");
		assertEquals("4000", g.minTxt.func_146179_b());
		assertEquals(4000, g.min);
	}

	@Test
	void theModeButtonCyclesAndHidesFields() {
		Minecraft mc = Game.start();
		// Starting from mode 0, three clicks show Cylinder, Sphere, then Box, the only mode that
		// shows the sixth value.
		GuiEntityTester g = open(msg(0, new double[] {1.5, 2.5, 3.5, 4.5, 5.5, 6.5}));
		nextMode(g, "Cylinder", true, false);
		nextMode(g, "Sphere", false, false);
		nextMode(g, "Box", true, true);
	}

	@Test
	void searchNarrowsAndSelectionTouchesOnlyMatches() {
		Minecraft mc = Game.start();
		GuiEntityTester g = open(msg(1, CYL, "Zombie"));
		type(g, 300, 10, "ig");
		assertEquals(Arrays.asList("Pig"), g.names);
		// Adds only the names shown, appending Pig after Zombie; the click at 370,30 then removes
		// only Pig, so the hidden Zombie stays enabled.
		g.func_73864_a(250, 30, 0);
		assertEquals(Arrays.asList("Zombie", "Pig"), g.enabled);
		g.func_73864_a(370, 30, 0);
		assertEquals(Arrays.asList("Zombie"), g.enabled);
	}

	@Test
	void aClickOnARowTogglesIt() {
		Minecraft mc = Game.start();
		GuiEntityTester g = open(msg(1, CYL));
		g.func_146280_a(mc, g.field_146294_l, 65);
		g.func_73869_a('\0', Keyboard.KEY_END); // scroll 35: y 45 is row 2
		g.func_73864_a(300, 45, 0);
		assertEquals(Arrays.asList(g.entities.get(2)), g.enabled);
		g.func_73864_a(300, 45, 0);
		assertTrue(g.enabled.isEmpty());
	}

	@Test
	void scrollingStaysInRange() {
		Minecraft mc = Game.start();
		GuiEntityTester g = open(msg(1, CYL));
		int bar = g.field_146294_l - 5;
		g.func_146280_a(mc, g.field_146294_l, 65); // 3 rows: 60 - 25 = 35 overflow
		g.func_73869_a('\0', Keyboard.KEY_NEXT);
		g.func_73869_a('\0', Keyboard.KEY_NEXT);
		assertEquals(35, g.scroll);
		g.func_73864_a(bar, 41, 0);
		assertEquals(0, g.scroll);
		g.func_73869_a('\0', Keyboard.KEY_END);
		assertEquals(35, g.scroll);
		g.func_146273_a(bar, -500, 0, 0L);
		assertEquals(0, g.scroll);
		g.func_146273_a(bar, 500, 0, 0L);
		assertEquals(35, g.scroll);
	}

	@Test
	void doneSendsWhatTheScreenShowsAndCloses() {
		Minecraft mc = Game.start();
		GuiEntityTester g = open(msg(1, CYL, "Zombie"));
		type(g, 30, 30, "2");
		// At scroll 0, a click at y 45 enables row 0, which is appended after Zombie, the id from
		// the message.
		g.func_73864_a(300, 45, 0);
		List<byte[]> sent = Main.network.sentToServer;
		int n = sent.size();
		g.func_73864_a(50, 230, 0);
		assertEquals(n + 1, sent.size());
		assertArrayEquals(msg(1, new double[] {1.52, 2.5, 3.5, 4.5, 5.5}, "Zombie", g.entities.get(0)), sent.get(n));
		assertNull(mc.field_71462_r);
	}

	@Test
	void cancelOnlyCloses() {
		Minecraft mc = Game.start();
		GuiEntityTester g = open(msg(1, CYL));
		int n = Main.network.sentToServer.size();
		g.func_73864_a(150, 230, 0);
		assertEquals(n, Main.network.sentToServer.size());
		assertNull(mc.field_71462_r);
	}

	@Test
	void anUnknownIdIsLoggedAndDropped() {
		Minecraft mc = Game.start();
		GuiEntityTester g = open(msg(1, CYL, "Creeper", "Pig"));
		assertEquals(Arrays.asList("Pig"), g.enabled);
		assertTrue(Game.log.toString().contains("Creeper"));
	}
}
