// Stand-in for the game's Framebuffer: sizes and a colour texture, plus the four more colour textures that the shader
// mod's transformer adds to it (framebufferTexture2 to 5).
package net.minecraft.client.shader;

import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class Framebuffer {
	public int field_147622_a;
	public int field_147620_b;
	public int field_147621_c;
	public int field_147618_d;
	public int field_147617_g;
	public int framebufferTexture2;
	public int framebufferTexture3;
	public int framebufferTexture4;
	public int framebufferTexture5;

	/**
	 * Makes textures only and ignores useDepth; the game also builds the framebuffer object and
	 * depth buffer when framebuffers are supported.
	 */
	public Framebuffer(int width, int height, boolean useDepth) {
		field_147621_c = field_147622_a = width;
		field_147618_d = field_147620_b = height;
		field_147617_g = createTexture();
		framebufferTexture2 = createTexture();
		framebufferTexture3 = createTexture();
		framebufferTexture4 = createTexture();
		framebufferTexture5 = createTexture();
	}

	private int createTexture() {
		int texture = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, field_147622_a, field_147620_b, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
		return texture;
	}
}
