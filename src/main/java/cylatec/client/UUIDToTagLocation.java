/*
 * Loads a property file mapping player UUIDs to tag names once, on first use, and turns a player's
 * entry into a texture location, or null when there is none.
 */
package cylatec.client;

import cylatec.Main;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * The tags that players wear, from assets/mc3/tags.properties: a player's UUID to a texture in textures/tags.
 */
public class UUIDToTagLocation {
	private static Properties tags;

	public static ResourceLocation getTextureForPlayer(EntityPlayer player) {
		// The file is read on the first call only; if reading throws an IOException, the empty
		// properties stay and every lookup gives null.
		if (tags == null) {
			tags = new Properties();
			try (InputStream in = UUIDToTagLocation.class.getResourceAsStream("/assets/mc3/tags.properties")) {
				tags.load(in);
			} catch (IOException e) {
				Main.logger.error("[UUIDToTagLocation]: Could not read the tags", e);
			}
		}
		String tag = tags.getProperty(player.func_110124_au().toString());
		// e.g. a value "gold" gives textures/tags/gold.png.
		return tag == null ? null : new ResourceLocation("mc3", "textures/tags/" + tag + ".png");
	}
}
