/*
 * Reads extra framebuffer texture ids by public field name through reflection, with one accessor
 * for each index from 2 to 5.
 */
package cylatec.client.shaderutils;

import net.minecraft.client.shader.Framebuffer;

/**
 * The shader mod's transformer gives the game's Framebuffer four more colour textures, framebufferTexture2 to 5, which
 * only reflection reaches. -1 when the framebuffer has none.
 */
public class ReflectionUtil {
	public static int getFramebufferTexture2(Framebuffer framebuffer) {
		return getFramebufferTexture(framebuffer, 2);
	}

	public static int getFramebufferTexture3(Framebuffer framebuffer) {
		return getFramebufferTexture(framebuffer, 3);
	}

	public static int getFramebufferTexture4(Framebuffer framebuffer) {
		return getFramebufferTexture(framebuffer, 4);
	}

	public static int getFramebufferTexture5(Framebuffer framebuffer) {
		return getFramebufferTexture(framebuffer, 5);
	}

	private static int getFramebufferTexture(Framebuffer framebuffer, int n) {
		try {
			// getField finds public fields only; e.g. n 3 reads framebufferTexture3.
			return Framebuffer.class.getField("framebufferTexture" + n).getInt(framebuffer);
		} catch (ReflectiveOperationException e) {
			// A missing field and a denied read both give -1.
			return -1;
		}
	}
}
