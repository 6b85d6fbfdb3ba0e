// Stand-in for the shader mod's ShaderData: a fragment shader's uniform declarations and code. No GLSL compiler:
// each uniform name given gets a location when the uniforms file declares it, and -1 when not, as GL gives.
package extendedshaders.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

public class ShaderData {
	private static int nextLocation;
	public final Map<String, Integer> uniforms = new HashMap<String, Integer>();

	public ShaderData(ResourceLocation uniformsFile, ResourceLocation codeFile, String... uniformNames) {
		locate(uniforms, read(uniformsFile), uniformNames);
		read(codeFile);
	}

	static void locate(Map<String, Integer> uniforms, String declarations, String[] names) {
		for (String name : names) {
			boolean declared = Pattern.compile("uniform\\s+\\w+\\s+" + name + "\\s*;").matcher(declarations).find();
			// Locations count up across all shaders here; GL numbers each program's uniforms
			// separately.
			uniforms.put(name, declared ? nextLocation++ : -1);
		}
	}

	static String read(ResourceLocation file) {
		try (InputStream in = SimpleReloadableResourceManager.open(file)) {
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : "";
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
