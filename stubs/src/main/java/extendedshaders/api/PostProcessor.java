// Stand-in for the shader mod's PostProcessor: a pass over the finished frame; its uniforms are located as ShaderData's.
package extendedshaders.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class PostProcessor {
	public final Map<String, Integer> uniforms = new HashMap<String, Integer>();

	public PostProcessor(ResourceLocation code, String... uniformNames) {
		ShaderData.locate(uniforms, ShaderData.read(code), uniformNames);
	}
}
