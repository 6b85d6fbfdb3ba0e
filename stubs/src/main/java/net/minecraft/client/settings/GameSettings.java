// Stand-in for the game's GameSettings: the camera view (0 first person) and the GUI scale (0 automatic).
package net.minecraft.client.settings;

public class GameSettings {
	public int field_74320_O;
	public int field_74335_Z;
}
