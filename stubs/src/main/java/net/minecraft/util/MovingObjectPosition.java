// Stand-in for the game's MovingObjectPosition: what the cursor points at, and where it hits.
package net.minecraft.util;

public class MovingObjectPosition {
	public enum MovingObjectType {
		MISS, BLOCK, ENTITY
	}

	public final MovingObjectType field_72313_a;
	public final Vec3 field_72307_f;

	public MovingObjectPosition(MovingObjectType typeOfHit, Vec3 hitVec) {
		field_72313_a = typeOfHit;
		field_72307_f = hitVec;
	}
}
