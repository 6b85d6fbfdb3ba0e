// Stand-in for the game's SoundHandler, with no sound device: the sounds playing until they are stopped.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler {
	private final List<ISound> playing = new ArrayList<ISound>();

	public void func_147682_a(ISound sound) {
		MinecraftForge.EVENT_BUS.post(new PlaySoundEvent17(sound));
		// Ignores the event's result, which the game plays in its place.
		playing.add(sound);
	}

	public void func_147683_b(ISound sound) {
		playing.remove(sound);
	}

	public boolean func_147692_c(ISound sound) {
		return playing.contains(sound);
	}
}
