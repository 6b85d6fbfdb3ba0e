// Stand-in for the game's ISound: a sound's position and volume.
package net.minecraft.client.audio;

public interface ISound {
	float func_147649_g();

	float func_147654_h();

	float func_147651_i();

	float func_147653_e();
}
