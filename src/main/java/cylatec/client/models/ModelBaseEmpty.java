package cylatec.client.models;

import net.minecraft.client.model.ModelBase;

/**
 * A model of no parts of its own, for model parts drawn on their own.
 */
public class ModelBaseEmpty extends ModelBase {
}
