// Stand-in for the game's NBTTagCompound: named numbers; a missing name reads as 0 or false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbers only here; the game's compound also holds strings, arrays, lists and compounds.
 */
public class NBTTagCompound {
	private final Map<String, Number> tags = new HashMap<String, Number>();

	private Number get(String key) {
		Number value = tags.get(key);
		return value == null ? 0 : value;
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, value);
	}

	public int func_74762_e(String key) {
		return get(key).intValue();
	}

	public void func_74776_a(String key, float value) {
		tags.put(key, value);
	}

	public float func_74760_g(String key) {
		return get(key).floatValue();
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		return get(key).byteValue() != 0;
	}
}
