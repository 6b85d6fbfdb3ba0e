// Stand-in for the game's KeyBinding: counts the presses of its key, which the game reports with onTick, until read.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
	private static final List<KeyBinding> all = new ArrayList<KeyBinding>();
	private final int keyCode;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
		all.add(this);
	}

	public static void func_74507_a(int keyCode) {
		// Every matching binding counts the press; the game counts only one, and none for code 0.
		for (KeyBinding key : all) {
			if (key.keyCode == keyCode) {
				key.pressTime++;
			}
		}
	}

	public boolean func_151468_f() {
		if (pressTime == 0) {
			return false;
		}
		pressTime--;
		return true;
	}
}
