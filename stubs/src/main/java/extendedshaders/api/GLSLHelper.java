// Stand-in for the shader mod's GLSLHelper. No GLSL program runs, so the uploads are recorded (location, value), and
// the last value by location; location -1 is ignored, as GL ignores it.
package extendedshaders.api;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GLSLHelper {
	public static final Map<Integer, Object> values = new HashMap<Integer, Object>();
	public static final List<Object[]> uploads = new ArrayList<Object[]>();

	public static void uniform1i(int location, int value) {
		upload(location, value);
	}

	public static void uniform1f(int location, float value) {
		upload(location, value);
	}

	public static void uniform4(int location, FloatBuffer value) {
		float[] floats = new float[4];
		value.duplicate().get(floats);
		upload(location, floats);
	}

	private static void upload(int location, Object value) {
		if (location != -1) {
			values.put(location, value);
			uploads.add(new Object[] { location, value });
		}
	}
}
