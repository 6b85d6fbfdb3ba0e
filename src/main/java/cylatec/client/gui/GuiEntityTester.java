/*
 * Client screen for editing a region and an entity filter, then sending them on. The constructor
 * collects every entity ID with its localized name and loads the current settings through read.
 * Init lays out the buttons and text fields, and the key, mouse and button handlers edit the
 * fields that write later serializes. The region is a box (two corners), a cylinder (centre, r, h)
 * or a sphere (centre, r), chosen by mode 0, 1 or 2, and the right side is a searchable,
 * scrollable list of toggle rows whose selected IDs are kept in enabled. Button 200 sends a
 * MetroidEntityTesterSetPacket built from this screen and then closes it.
 */
package cylatec.client.gui;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import cylatec.Main;
import cylatec.networking.MetroidEntityTesterSetPacket;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityList;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiEntityTester extends GuiScreen {
	
	protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
	
	/**
	 * Every editable field, in the order init adds them; the key, click and draw handlers loop
	 * over this list, so a field left out of it gets no input and is not drawn.
	 */
	public final ArrayList<GuiTextField> textList = new ArrayList<GuiTextField>();
	
	public final ArrayList<String> allEntities = new ArrayList(); //IDs
	public final ArrayList<String> allNames = new ArrayList(); //Localized names
	
	public final ArrayList<String> entities = new ArrayList(); //IDs matching the search
	public final ArrayList<String> names = new ArrayList(); //Names matching the search
	
	/**
	 * IDs the user has selected; the toggle and select-all code keep it free of duplicates, and
	 * write sends one string per entry.
	 */
	public final ArrayList<String> enabled = new ArrayList();
	
	public GuiButton modeBtn;
	public GuiButton relBtn;
	public GuiButton okay;
	public GuiButton cancel;
	public GuiButton selAll;
	public GuiButton selNone;
	
	public GuiTextField xTxt;
	public GuiTextField yTxt;
	public GuiTextField zTxt;
	
	public GuiTextField x2rTxt;
	public GuiTextField y2hTxt;
	public GuiTextField z2Txt;
	
	public GuiTextField minTxt;
	public GuiTextField maxTxt;
	
	public GuiTextField search;
	
	public String minStr;
	public String maxStr;
	public String entitiesStr;
	
	/**
	 * 0 box, 1 cylinder, 2 sphere; it indexes modes and decides how many doubles read and write
	 * carry.
	 */
	byte mode;
	boolean relative;
	
	public final String[] modes = {"box", "cylinder", "sphere"};
	
	double x;
	double y;
	double z;
	
	double x2r;
	double y2h;
	double z2;
	
	/**
	 * Read from the buffer and written back unchanged; no control on this screen edits them.
	 */
	int tx;
	int ty;
	int tz;
	
	short min;
	short max;
	
	/**
	 * sH is the scrollbar thumb height, scrollSize the largest scroll offset in pixels and scroll
	 * the current offset, kept within 0..scrollSize.
	 */
	int sH;
	int scrollSize;
	int scroll;
	
	boolean scrolling = false;
	
	public GuiEntityTester(ByteBuf buf) {
		//Populate lists
		allEntities.add("Player");
		// allEntities and allNames are parallel lists, so index i of one matches index i of the
		// other; updateSearch relies on this.
		allNames.add("Player");
		
		for (String str : EntityList.field_75625_b.keySet()) {
			allEntities.add(str);
			allNames.add(I18n.func_135052_a("entity." + str + ".name"));
		}
		
		entities.addAll(allEntities);
		names.addAll(allNames);
		
		minStr = I18n.func_135052_a("gui.mc3.entitytester.min");
		maxStr = I18n.func_135052_a("gui.mc3.entitytester.max");
		entitiesStr = I18n.func_135052_a("gui.mc3.entitytester.entities");
		
		// read runs before init, so modeBtn is still null at this point, and the text fields are
		// filled later by setTexts.
		read(buf);
	}
	
	/**
	 * Case-sensitive substring match on the localized name, not on the ID; an empty string
	 * restores the whole list. Example: "ow" keeps "Cow" but not "cow".
	 */
	public void updateSearch(String s) {
		
		entities.clear();
		names.clear();
		
		if (s.length() == 0) {
			entities.addAll(allEntities);
			names.addAll(allNames);
			
		} else {
			for (int i = 0; i < allEntities.size(); i++) {
				String key = allEntities.get(i);
				String name = allNames.get(i);
				
				if (name.contains(s)) {
					entities.add(key);
					names.add(name);
				}
			}
		}
		
		updateScroll();
	}
	
	public void updateScroll() {
		if (entities.size() <= 0) {
			scrollSize = 0;
		} else {
			// Total list height minus the visible area below the 40-pixel header. Example:
			// field_146295_m = 240 and 15 rows give 300 - 200 = 100.
			scrollSize = 20 * entities.size() - (this.field_146295_m - 40);
			
			if (scrollSize < 0) {
				scrollSize = 0;
			} else {
				// The thumb shrinks as the overflow grows: with the numbers above, (240 - 140) / 2
				// = 50, and it never goes below 5.
				sH = (this.field_146295_m - (40 + scrollSize)) / 2;
				
				if (sH < 5) { sH = 5; }
			}
		}
		
		// Clamps after the list shrinks, for example after a narrower search, so the view never
		// points past the end.
		if (scroll > scrollSize) {
			scroll = scrollSize;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		
		this.field_146292_n.add(modeBtn = new GuiButton(100, 0, 0, 100, 20, I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode])));
		this.field_146292_n.add(relBtn = new GuiButton(101, 100, 0, 100, 20, I18n.func_135052_a("gui.mc3.entitytester.relative", relative)));
		
		this.field_146292_n.add(okay = new GuiButton(200, 0, this.field_146295_m - 20, 100, 20, I18n.func_135052_a("gui.done")));
		this.field_146292_n.add(cancel = new GuiButton(201, 100, this.field_146295_m - 20, 100, 20, I18n.func_135052_a("gui.cancel")));
		
		int mid = (this.field_146294_l - 200) / 2;
		
		this.field_146292_n.add(selAll = new GuiButton(300, 200, 20, mid, 20, I18n.func_135052_a("gui.mc3.entitytester.selectall")));
		this.field_146292_n.add(selNone = new GuiButton(301, 199 + mid, 20, this.field_146294_l - (199 + mid), 20, I18n.func_135052_a("gui.mc3.entitytester.selectnone")));
		
		//Drop the fields of an earlier init (e.g. after a resize)
		textList.clear();
		
		textList.add(xTxt = new GuiTextField(this.field_146289_q, 21, 21, 178, 18));
		textList.add(yTxt = new GuiTextField(this.field_146289_q, 21, 41, 178, 18));
		textList.add(zTxt = new GuiTextField(this.field_146289_q, 21, 61, 178, 18));
		
		textList.add(x2rTxt = new GuiTextField(this.field_146289_q, 21, 81, 178, 18));
		textList.add(y2hTxt = new GuiTextField(this.field_146289_q, 21, 101, 178, 18));
		textList.add(z2Txt = new GuiTextField(this.field_146289_q, 21, 121, 178, 18));
		
		textList.add(minTxt = new GuiTextField(this.field_146289_q, 1, 161, 198, 18));
		textList.add(maxTxt = new GuiTextField(this.field_146289_q, 1, 201, 198, 18));
		
		//Search
		String s = "";
		// On a re-init the old search field still exists, so its text is carried over to the new
		// one; on the first init it is null and the search starts empty.
		if (search != null) {
			s = search.func_146179_b();
		}
		
		// The search field starts just right of the entities label, which is drawn at x 203.
		int start = 200 + this.field_146289_q.func_78256_a(entitiesStr) + 6;
		textList.add(search = new GuiLabeledTextField(this.field_146289_q, start + 1, 1, this.field_146294_l - start - 2, 18, I18n.func_135052_a("gui.mc3.entitytester.search")));
		search.func_146180_a(s);
		
		// Fresh fields start empty, so they are filled from the stored values.
		setTexts();
		
		// Cylinder hides z2 and sphere also hides the h field, matching the labels drawn for each
		// mode.
		if (mode == 1 || mode == 2) {
			z2Txt.func_146184_c(false);
			z2Txt.func_146189_e(false);
			
			if (mode == 2) {
				y2hTxt.func_146184_c(false);
				y2hTxt.func_146189_e(false);
			}
		}
		
		updateScroll();
		
	}
	
	@Override
	public void func_146274_d() {
		// The wheel delta is divided by ten and subtracted, so rolling forward moves the list up;
		// the result is clamped after the default handling.
		this.scroll -= Mouse.getEventDWheel() / 10;
		super.func_146274_d();
		
		if (this.scroll < 0) {
			this.scroll = 0;
		} else if (this.scroll > scrollSize) {
			this.scroll = this.scrollSize;
		}
	}
	
	@Override
	protected void func_73864_a(int mx, int my, int mb) {
		scrolling = false;
		
		// Only clicks in the list area, right of x 200 and below the 40-pixel header, are handled
		// here; the rightmost 10 pixels are the scrollbar.
		if (mx > 200 && my > 40) {
			
			if (mx + 10 > this.field_146294_l) {
				if (mb == 0 && scrollSize > 0) {
					// Maps the click to a 0..1 fraction so that the thumb centres on the pointer.
					// Example: height 240, sH 50 and a click at y 165 give (165 - 25 - 40) / 150 =
					// 0.67, so scroll becomes 66 of 100.
					float sA = (my - sH * 0.5F - 40F) / (this.field_146295_m - 40 - sH);
					
					if (sA < 0F) {
						sA = 0F;
					} else if (sA > 1F) {
						sA = 1F;
					}
					
					this.scroll = (int) (this.scrollSize * sA);
					// Starts a drag, which the move handler follows until the next click resets
					// it.
					scrolling = true;
				}
			} else if (mb == 0) {
				// Row under the pointer in list coordinates. Example: y 75 with scroll 30 gives
				// (75 + 30 - 40) / 20 = 3.
				int p = (my + this.scroll - 40) / 20;
				
				if (p >= 0 && p < entities.size()) {
					String name = entities.get(p);
					
					if (enabled.contains(name)) {
						enabled.remove(name);
					} else {
						enabled.add(name);
					}
				}
			}
		}
		
		super.func_73864_a(mx, my, mb);
		
		for (int i = 0; i < this.textList.size(); i++) {
			GuiTextField text = this.textList.get(i);
			text.func_146192_a(mx, my, mb);
		}
	}
	
	@Override
	protected void func_146273_a(int mx, int my, int mb, long time) {
		// Same mapping as a click on the scrollbar; it only runs while a drag that started there
		// is active.
		if (mb == 0 && scrolling && this.scrollSize > 0) {
			float sA = (my - sH * 0.5F - 40F) / (this.field_146295_m - 40 - sH);
			
			if (sA < 0F) {
				sA = 0F;
			} else if (sA > 1F) {
				sA = 1F;
			}
			
			this.scroll = (int) (this.scrollSize * sA);
			scrolling = true;
		}
	}
	
	@Override
	protected void func_73869_a(char chr, int code) {
		// The search text from before the key is applied, compared afterwards so the list is
		// refiltered only when the text actually changed.
		String s = this.search.func_146179_b();
		
		super.func_73869_a(chr, code);
		boolean noFieldFocused = true;
		
		for (int i = 0; i < this.textList.size(); i++) {
			GuiTextField text = this.textList.get(i);
			text.func_146201_a(chr, code);
			
			if (text.func_146206_l()) {
				noFieldFocused = false;
			}
		}
		
		// Every key re-parses all fields. A field that no longer parses reverts to the last good
		// value, so an emptied field snaps back and a short such as 40000 is refused.
		this.x = checkDouble(xTxt, x);
		this.y = checkDouble(yTxt, y);
		this.z = checkDouble(zTxt, z);
		
		this.x2r = checkDouble(x2rTxt, x2r);
		this.y2h = checkDouble(y2hTxt, y2h);
		this.z2 = checkDouble(z2Txt, z2);
		
		this.min = checkShort(minTxt, min);
		this.max = checkShort(maxTxt, max);
		
		// Arrow, page and Home/End keys scroll the list only when no field has focus, so inside a
		// field they keep their editing role. The steps are 1 and 20 pixels, clamped to
		// 0..scrollSize.
		if (noFieldFocused) {
			if (code == Keyboard.KEY_UP) {
				scroll--;
				
				if (scroll < 0) {
					scroll = 0;
				}
			} else if (code == Keyboard.KEY_PRIOR) { //Page up
				scroll -= 20;
				
				if (scroll < 0) {
					scroll = 0;
				}
			} else if (code == Keyboard.KEY_DOWN) {
				scroll++;
				
				if (scroll > scrollSize) {
					scroll = scrollSize;
				}
			} else if (code == Keyboard.KEY_NEXT) { //Page down
				scroll += 20;
				
				if (scroll > scrollSize) {
					scroll = scrollSize;
				}
			} else if (code == Keyboard.KEY_HOME) {
				scroll = 0;
			} else if (code == Keyboard.KEY_END) {
				scroll = scrollSize;
			}
		} else if (this.search.func_146206_l()) {
			String s2 = this.search.func_146179_b();
			
			if (!s.equals(s2)) {
				updateSearch(s2);
				updateScroll();
			}
		}
	}
	
	private void setTexts() {
		this.xTxt.func_146180_a(Double.toString(this.x));
		this.yTxt.func_146180_a(Double.toString(this.y));
		this.zTxt.func_146180_a(Double.toString(this.z));
		
		this.x2rTxt.func_146180_a(Double.toString(this.x2r));
		this.y2hTxt.func_146180_a(Double.toString(this.y2h));
		this.z2Txt.func_146180_a(Double.toString(this.z2));
		
		this.minTxt.func_146180_a(Short.toString(this.min));
		this.maxTxt.func_146180_a(Short.toString(this.max));
	}
	
	/**
	 * On any parse failure it writes def back into the field and returns it, so the text and the
	 * stored value stay in step.
	 */
	private double checkDouble(GuiTextField field, double def) {
		try {
			return Double.parseDouble(field.func_146179_b());
		} catch (Exception e) {
			field.func_146180_a(Double.toString(def));
			return def;
		}
	}
	
	private short checkShort(GuiTextField field, short def) {
		try {
			return Short.parseShort(field.func_146179_b());
		} catch (Exception e) {
			field.func_146180_a(Short.toString(def));
			return def;
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) {
		switch (button.field_146127_k) {
			case 100:
				// Cycles 0, 1, 2, 0. Both fields are shown first and then hidden again as the new
				// mode needs, so a field hidden in sphere mode comes back in box mode.
				mode = (byte) ((mode + 1) % 3);
				modeBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode]);
				
				y2hTxt.func_146184_c(true);
				y2hTxt.func_146189_e(true);
				z2Txt.func_146184_c(true);
				z2Txt.func_146189_e(true);
				
				if (mode == 1 || mode == 2) {
					z2Txt.func_146184_c(false);
					z2Txt.func_146189_e(false);
					
					if (mode == 2) {
						y2hTxt.func_146184_c(false);
						y2hTxt.func_146189_e(false);
					}
				}
				
				break;
			case 101:
				// Toggles relative and passes the new value to the translation as its format
				// argument.
				relBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.relative", relative = !relative);
				break;
			case 200:
				// No break: after sending, control falls into case 201 and closes the screen as
				// well.
				Main.network.sendToServer(new MetroidEntityTesterSetPacket(this));
			case 201:
				this.field_146297_k.func_147108_a(null);
				this.field_146297_k.func_71381_h();
				break;
			case 300:
				// Select all and select none act only on the rows that match the current search.
				for (int i = 0; i < entities.size(); i++) {
					String s = entities.get(i);
					
					if (!enabled.contains(s)) {
						enabled.add(s);
					}
				}
				
				break;
			case 301:
				for (int i = 0; i < entities.size(); i++) {
					enabled.remove(entities.get(i));
				}
				
				break;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_73863_a(int mx, int my, float partial) {
		GL11.glColor4f(1F, 1F, 1F, 1F);
		this.func_146278_c(0);
		
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 0F, 1F);
		
		super.func_73863_a(mx, my, partial);
		
		for (int i = 0; i < textList.size(); i++) {
			this.textList.get(i).func_146194_f();
		}
		
		//Labels for text fields
		if (this.mode == 0) {
			this.func_73731_b(field_146289_q, "x1", 3, 26, 0xFFFFFF);
			this.func_73731_b(field_146289_q, "y1", 3, 46, 0xFFFFFF);
			this.func_73731_b(field_146289_q, "z1", 3, 66, 0xFFFFFF);
			
			this.func_73731_b(field_146289_q, "x2", 3, 86, 0xFFFFFF);
			this.func_73731_b(field_146289_q, "y2", 3, 106, 0xFFFFFF);
			this.func_73731_b(field_146289_q, "z2", 3, 126, 0xFFFFFF);
		} else {
			this.func_73731_b(field_146289_q, "x", 3, 26, 0xFFFFFF);
			this.func_73731_b(field_146289_q, "y", 3, 46, 0xFFFFFF);
			this.func_73731_b(field_146289_q, "z", 3, 66, 0xFFFFFF);
			
			this.func_73731_b(field_146289_q, "r", 3, 86, 0xFFFFFF);
			
			if (mode == 1) {
				this.func_73731_b(field_146289_q, "h", 3, 106, 0xFFFFFF);
			}
		}
		
		this.func_73731_b(field_146289_q, minStr, 3, 146, 0xFFFFFF);
		this.func_73731_b(field_146289_q, maxStr, 3, 186, 0xFFFFFF);
		
		this.func_73731_b(field_146289_q, entitiesStr, 203, 6, 0xFFFFFF);
		
		//Scroll bar
		this.func_73734_a(this.field_146294_l - 10, 40, this.field_146294_l, this.field_146295_m, 0xFF000000);
		this.func_73734_a(this.field_146294_l - 9, 41, this.field_146294_l - 1, this.field_146295_m - 1, 0xFF404040);
		
		if (this.scrollSize > 0) {
			// The thumb top moves from 40 to field_146295_m - sH as scroll goes from 0 to
			// scrollSize. Example: height 240, sH 50 and scroll 66 of 100 give 40 + 99 = 139.
			int sStart = 40 + MathHelper.func_76141_d((float) this.scroll * (this.field_146295_m - 40 - this.sH) / this.scrollSize);
			
			this.func_73734_a(this.field_146294_l - 10, sStart, this.field_146294_l, sStart + sH, 0xFF7F7F7F);
			this.func_73734_a(this.field_146294_l - 9, sStart + 1, this.field_146294_l - 1, sStart + sH - 1, 0xFFFFFFFF);
		}
		
		//Selection buttons
		int start = MathHelper.func_76141_d(scroll * 0.05F);
		// start is the first visible row (scroll / 20) and dy is its top edge. Example: scroll 66
		// gives start 3 and dy 40 + 60 - 66 = 34, which is 6 pixels above the list top.
		int dy = 40 + 20 * start - scroll;
		
		int w = this.field_146294_l - 209;
		int w2 = w;
		
		// Rows fill the width left of the scrollbar, up to 392 pixels, and are centred in any
		// leftover space.
		if (w > 392) { w = 392; }
		
		int dx = 200 + (w2 - w) / 2;
		
		// The matrix is popped before the rows are drawn, so the z offset used for the widgets
		// does not apply to the rows.
		GL11.glPopMatrix();
		
		for (int i = start; i < entities.size(); i++) {
			boolean selected = enabled.contains(entities.get(i));
			drawButton(mx, my, dx, dy, w, names.get(i), selected);
			
			dy += 20;
			// Stops once the next row would start below the screen.
			if (dy >= this.field_146295_m) { break; }
		}
	}
	
	/**
	 * The order must match write exactly: three ints, the mode byte and a boolean, then x, y, z
	 * and r, then y2h for box and cylinder and z2 for box only, then two shorts, and finally UTF-8
	 * strings until the buffer runs out.
	 */
	public void read(ByteBuf buf) {
		enabled.clear();
		
		tx = buf.readInt();
		ty = buf.readInt();
		tz = buf.readInt();
		mode = buf.readByte();
		relative = buf.readBoolean();
		
		// Null when called from the constructor; later calls update the button label in place.
		if (modeBtn != null) {
			modeBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode]);
		}
		
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		
		x2r = buf.readDouble();
		
		if (mode == 0 || mode == 1) {
			y2h = buf.readDouble();
			
			if (mode == 0) {
				z2 = buf.readDouble();
			}
		}
		
		min = buf.readShort();
		max = buf.readShort();
		
		while (buf.readableBytes() > 0) {
			String name = ByteBufUtils.readUTF8String(buf);
			
			// IDs are checked against the current matching list; unknown ones are logged and
			// dropped instead of being selected.
			if (entities.contains(name)) {
				enabled.add(name);
			} else {
				Main.logger.warn("[GuiEntityTester]: Invalid entity ID: " + name + ", ignoring");
			}
		}
	}
	
	public void write(ByteBuf buf) {
		buf.writeInt(tx);
		buf.writeInt(ty);
		buf.writeInt(tz);
		
		// A single byte, read back by readByte in read.
		buf.writeBytes(new byte[] { mode });
		
		buf.writeBoolean(relative);
		
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		
		buf.writeDouble(x2r);
		
		if (mode == 0 || mode == 1) {
			buf.writeDouble(y2h);
			
			if (mode == 0) {
				buf.writeDouble(z2);
			}
		}
		
		buf.writeShort(min);
		buf.writeShort(max);
		
		// No count is written; the reader takes strings until no bytes remain, so nothing may
		// follow them in the buffer.
		for (String name : enabled) {
			ByteBufUtils.writeUTF8String(buf, name);
		}
	}
	
	/**
	 * The parameter enabled shadows the list field and means that this row is selected.
	 */
	private void drawButton(int mx, int my, int x, int y, int w, String text, boolean enabled) {
		this.field_146297_k.func_110434_K().func_110577_a(buttonTextures);
		int k = 0;
		boolean hover = false;
		
		if (enabled) {
			if (mx >= x && mx < x + w && my >= y && my < y + 20) {
				// k picks the texture row at v = 46 + 20k: 0 for an unselected row, 1 for a
				// selected one, 2 for a selected row under the pointer; hover is tracked only for
				// selected rows.
				k = 2;
				hover = true;
			} else {
				k = 1;
			}
		}
		
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		
		// The left half is taken from the texture's left edge and the right half ends at u 200, so
		// both end caps show; because w is capped at 392, w / 2 always fits in the 200-pixel row.
		this.func_73729_b(x, y, 0, 46 + k * 20, w / 2, 20);
		this.func_73729_b(x + w / 2, y, 200 - w / 2, 46 + k * 20, w / 2, 20);
		
		int textColor = 0xE0E0E0;
		
		if (!enabled) {
			// Grey text for unselected rows and yellowish text for a hovered selected row.
			textColor = 0xA0A0A0;
		} else if (hover) {
			textColor = 0xFFFFA0;
		}
		
		this.func_73732_a(field_146289_q, text, x + w / 2, y + 6, textColor);
	}
}
