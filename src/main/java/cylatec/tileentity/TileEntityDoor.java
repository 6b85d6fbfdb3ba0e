/*
 * A tile entity that adds no fields or behaviour to TileEntity.
 */
package cylatec.tileentity;

import net.minecraft.tileentity.TileEntity;

public class TileEntityDoor extends TileEntity {
}
