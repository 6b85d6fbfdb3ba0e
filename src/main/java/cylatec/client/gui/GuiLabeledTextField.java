/*
 * Text field that draws its label in grey over itself while it holds no text.
 */
package cylatec.client.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

/**
 * A text field that shows its label while it is empty.
 */
public class GuiLabeledTextField extends GuiTextField {
	private final FontRenderer font;
	private final String label;

	public GuiLabeledTextField(FontRenderer font, int x, int y, int width, int height, String label) {
		super(font, x, y, width, height);
		this.font = font;
		this.label = label;
	}

	@Override
	public void func_146194_f() {
		// The field is drawn first, so the label sits on top of it.
		super.func_146194_f();
		if (func_146179_b().isEmpty()) {
			// The label sits 4 px in and is centred for 8-px-high text; e.g. height 20 puts it 6
			// px below the top.
			font.func_78276_b(label, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, 0x707070);
		}
	}
}
