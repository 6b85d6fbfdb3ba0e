// Stand-in for Forge's PlaySoundEvent17: posted for each sound the game plays.
package net.minecraftforge.client.event.sound;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.audio.ISound;

public class PlaySoundEvent17 extends Event {
	/**
	 * Has no result field, unlike Forge, where handlers set result to change or mute the sound.
	 */
	public final ISound sound;

	public PlaySoundEvent17(ISound sound) {
		this.sound = sound;
	}
}
