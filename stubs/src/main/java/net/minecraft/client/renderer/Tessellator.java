// Stand-in for the game's Tessellator: draws quads in GL immediate mode, and records each draw: its vertices
// (x, y, z, u, v) and the GL colour it was drawn in.
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	public final List<Draw> draws = new ArrayList<Draw>();
	private List<double[]> vertices;
	private double u;
	private double v;

	public static class Draw {
		public final List<double[]> vertices;
		public final float[] colour;

		Draw(List<double[]> vertices, float[] colour) {
			this.vertices = vertices;
			this.colour = colour;
		}
	}

	public void func_78382_b() {
		if (vertices != null) {
			throw new IllegalStateException("Already tesselating!");
		}
		vertices = new ArrayList<double[]>();
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
		this.u = u;
		this.v = v;
		func_78377_a(x, y, z);
	}

	public void func_78377_a(double x, double y, double z) {
		vertices.add(new double[] { x, y, z, u, v });
	}

	public void func_78375_b(float x, float y, float z) {
		// Sets the GL normal at once, unlike the game, which stores it with each vertex added.
		GL11.glNormal3f(x, y, z);
	}

	/** Adds a face of a box: side 0 to 5 is -y, +y, -z, +z, -x, +x. */
	public void addFace(double[] min, double[] max, int side) {
		int axis = (side / 2 + 1) % 3;
		for (int corner = 0; corner < 4; corner++) {
			double[] p = min.clone();
			p[axis] = side % 2 == 0 ? min[axis] : max[axis];
			p[(axis + 1) % 3] = corner == 1 || corner == 2 ? max[(axis + 1) % 3] : min[(axis + 1) % 3];
			p[(axis + 2) % 3] = corner >= 2 ? max[(axis + 2) % 3] : min[(axis + 2) % 3];
			func_78377_a(p[0], p[1], p[2]);
		}
	}

	public int func_78381_a() {
		if (vertices == null) {
			throw new IllegalStateException("Not tesselating!");
		}
		FloatBuffer colour = BufferUtils.createFloatBuffer(16);
		GL11.glGetFloat(GL11.GL_CURRENT_COLOR, colour);
		draws.add(new Draw(vertices, new float[] { colour.get(0), colour.get(1), colour.get(2), colour.get(3) }));
		GL11.glBegin(GL11.GL_QUADS);
		for (double[] vertex : vertices) {
			GL11.glTexCoord2d(vertex[3], vertex[4]);
			GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
		}
		GL11.glEnd();
		int count = vertices.size();
		vertices = null;
		// Returns the vertex count, unlike the game, which returns the buffer size in bytes.
		return count;
	}
}
