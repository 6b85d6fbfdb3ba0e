// Stand-in for the game's OpenGlHelper.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GLContext;

public class OpenGlHelper {
	public static int field_77476_b = GL13.GL_TEXTURE1;

	public static void func_77475_a(int unit, float u, float v) {
		GL13.glMultiTexCoord2f(unit, u, v);
	}

	public static void func_77473_a(int unit) {
		GL13.glActiveTexture(unit);
	}

	public static boolean func_148822_b() {
		return GLContext.getCapabilities().OpenGL30;
	}
}
