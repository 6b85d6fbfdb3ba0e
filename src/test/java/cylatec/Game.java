/*
 * Starts the game once per JVM from the static initialiser and copies every message from the mod's
 * logger into log. Each test calls start() first. It enters a world, closes any open screen, and
 * empties log and every recording list: draws, drawn text, bound textures, uniform values and
 * uploads, outlines and rendered entities. This keeps each test's assertions to what that test
 * itself caused.
 */
package cylatec;

import extendedshaders.api.GLSLHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/**
 * Starts the game once per JVM, as the launcher does; start() then gives each test a new world and player, and clears
 * what the stand-ins recorded.
 */
public class Game {
	public static final Minecraft mc;
	public static final List<String> log = new ArrayList<String>();

	static {
		try {
			mc = Main.start(new File("target/game"));
		} catch (Exception e) {
			// If startup throws, loading Game fails, and so does every test that touches it.
			throw new ExceptionInInitializerError(e);
		}
		Logger logger = (Logger) cylatec.Main.logger;
		// The appender records only each message's formatted text, without level or logger name.
		AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				log.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		logger.addAppender(appender);
		// Set to DEBUG so that debug messages also reach log.
		logger.setLevel(Level.DEBUG);
	}

	public static Minecraft start() {
		Main.enterWorld(mc);
		// Closes any screen a previous test left open.
		mc.func_147108_a(null);
		log.clear();
		Tessellator.field_78398_a.draws.clear();
		mc.field_71466_p.drawn.clear();
		mc.field_71446_o.bound.clear();
		GLSLHelper.values.clear();
		GLSLHelper.uploads.clear();
		RenderGlobal.outlines.clear();
		RenderManager.field_78727_a.drawn.clear();
		return mc;
	}
}
