// Stand-in for the shader mod's ShaderRegistry: whether shaders run, and the fragment shaders and post processors in use.
package extendedshaders.api;

import java.util.ArrayList;
import java.util.List;

public class ShaderRegistry {
	public static boolean shadersActive = true;
	public static final List<ShaderData> shaders = new ArrayList<ShaderData>();
	public static final List<PostProcessor> postProcessors = new ArrayList<PostProcessor>();

	public static void addFragmentShader(ShaderData shader) {
		shaders.add(shader);
	}

	public static void removeFragmentShader(ShaderData shader) {
		shaders.remove(shader);
	}

	public static void addPostProcessor(PostProcessor processor) {
		postProcessors.add(processor);
	}

	public static void removePostProcessor(PostProcessor processor) {
		postProcessors.remove(processor);
	}
}
