// Stand-in for the game's IIcon: an icon's rectangle on its texture atlas.
package net.minecraft.util;

public interface IIcon {
	float func_94209_e();

	float func_94206_g();

	float func_94212_f();

	float func_94210_h();
}
