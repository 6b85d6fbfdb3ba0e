/*
 * Lazily creates and caches per-entity state in a weak map, so an entry can be dropped once
 * nothing else holds its entity; players get the MC3DataPlayer subclass.
 */
package cylatec;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The mod's state for one entity, set by the rest of the mod; players get an MC3DataPlayer.
 */
public class MC3Data {
	private static final Map<Entity, MC3Data> data = new WeakHashMap<Entity, MC3Data>();

	/**
	 * Ticks left frozen; 0 when not frozen.
	 */
	public int frozen;

	/**
	 * The first call for an entity decides its subclass, and later calls return that same object.
	 */
	public static MC3Data get(Entity entity) {
		if (!data.containsKey(entity)) {
			data.put(entity, entity instanceof EntityPlayer ? new MC3DataPlayer() : new MC3Data());
		}
		return data.get(entity);
	}
}
