/*
 * Singleton that builds the dark burst's GL program from two bundled shader sources, deleting any
 * program it built before.
 */
package cylatec.client.renderers.entity.projectile;

import cylatec.Main;

import java.io.InputStream;
import java.util.Scanner;

import org.lwjgl.opengl.GL20;

/**
 * The dark burst's renderer, which draws through its own GL program.
 */
public class RenderDarkBurst {
	public static final RenderDarkBurst instance = new RenderDarkBurst();
	public int program;

	/**
	 * Builds the program from shaders/darkburst.vert and .frag, in place of the one built before.
	 */
	public void loadShader() {
		// A handle of 0 means nothing has been built yet, so the first load deletes nothing.
		if (program != 0) {
			GL20.glDeleteProgram(program);
		}
		program = GL20.glCreateProgram();
		attach(GL20.GL_VERTEX_SHADER, "darkburst.vert");
		attach(GL20.GL_FRAGMENT_SHADER, "darkburst.frag");
		GL20.glLinkProgram(program);
		if (GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) == 0) {
			// A failed link is only logged, up to 1024 characters, and program keeps the handle
			// that failed.
			Main.logger.error("[RenderDarkBurst]: " + GL20.glGetProgramInfoLog(program, 1024));
		}
	}

	private void attach(int type, String file) {
		int shader = GL20.glCreateShader(type);
		InputStream in = RenderDarkBurst.class.getResourceAsStream("/assets/mc3/shaders/" + file);
		// The \A delimiter makes next() return the whole stream as one string.
		GL20.glShaderSource(shader, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		GL20.glCompileShader(shader);
		GL20.glAttachShader(program, shader);
		// Deleting after attaching only marks the shader; GL frees it once it is no longer
		// attached to a program.
		GL20.glDeleteShader(shader);
	}
}
