// Stand-in for the game's EntityList: entity IDs to classes, for the entities that the stand-ins have.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;

public class EntityList {
	public static final Map<String, Class> field_75625_b = new HashMap<String, Class>();

	static {
		// Two entries here; the game lists every entity.
		field_75625_b.put("Zombie", EntityZombie.class);
		field_75625_b.put("Pig", EntityPig.class);
	}
}
