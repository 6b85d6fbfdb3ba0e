// Stand-in for the game's World: a block grid with metadata and tile entities, the loaded entities and one biome, for
// heights 0 to 255. No chunks, no generation, no game logic.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.biome.BiomeGenBase;

public class World implements IBlockAccess {
	/**
	 * Always true here; the game's server worlds have it false.
	 */
	public final boolean field_72995_K = true;
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public BiomeGenBase biome = new BiomeGenBase(0.8F);
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();

	private static long key(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF;
	}

	@Override
	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(key(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	@Override
	public int func_72805_g(int x, int y, int z) {
		Integer meta = metadata.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z) {
		return tileEntities.get(key(x, y, z));
	}

	/**
	 * Ignores flags and the height limit, updates no neighbours and always returns true; the game
	 * returns false outside heights 0 to 255.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		long key = key(x, y, z);
		blocks.put(key, block);
		metadata.put(key, meta);
		tileEntities.remove(key);
		if (block.hasTileEntity(meta)) {
			tileEntities.put(key, block.createTileEntity(this, meta));
		}
		return true;
	}

	public boolean func_72838_d(Entity entity) {
		field_72996_f.add(entity);
		return true;
	}

	public List func_72872_a(Class entityClass, AxisAlignedBB box) {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity entity : field_72996_f) {
			if (entityClass.isInstance(entity) && entity.field_70121_D.func_72326_a(box)) {
				list.add(entity);
			}
		}
		return list;
	}

	public List func_72945_a(Entity entity, AxisAlignedBB box) {
		List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
		for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76128_c(box.field_72336_d + 1D); x++) {
			for (int y = MathHelper.func_76128_c(box.field_72338_b - 1D); y < MathHelper.func_76128_c(box.field_72337_e + 1D); y++) {
				for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76128_c(box.field_72334_f + 1D); z++) {
					AxisAlignedBB blockBox = func_147439_a(x, y, z).func_149668_a(this, x, y, z);
					if (blockBox != null && blockBox.func_72326_a(box)) {
						list.add(blockBox);
					}
				}
			}
		}
		// Searches the box itself; the game widens it by 0.25 and also adds each entity's
		// collision box.
		for (Object other : func_72872_a(Entity.class, box)) {
			AxisAlignedBB otherBox = ((Entity) other).func_70046_E();
			if (other != entity && otherBox != null && otherBox.func_72326_a(box)) {
				list.add(otherBox);
			}
		}
		return list;
	}

	public boolean func_72899_e(int x, int y, int z) {
		return y >= 0 && y < 256;
	}

	public BiomeGenBase func_72807_a(int x, int z) {
		return biome;
	}
}
