/*
 * Carries an entity tester's settings as raw bytes that only GuiEntityTester writes and reads. The
 * constructor that takes a screen fills data from it, and toBytes copies that data out. fromBytes
 * copies the incoming bytes into a buffer of their own, and Handler builds a new screen from them
 * and shows it.
 */
package cylatec.networking;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import cylatec.client.gui.GuiEntityTester;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;

/**
 * An entity tester's settings, in GuiEntityTester's wire format. The server sends it to open the screen, and the
 * screen sends it back on Done.
 */
public class MetroidEntityTesterSetPacket implements IMessage {
	/**
	 * Stays null after the no-argument constructor until fromBytes fills it.
	 */
	public ByteBuf data;

	public MetroidEntityTesterSetPacket() {
	}

	public MetroidEntityTesterSetPacket(GuiEntityTester gui) {
		data = Unpooled.buffer();
		gui.write(data);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// readBytes(int) copies into a new buffer, so the data stays valid after the network
		// buffer is released.
		data = buf.readBytes(buf.readableBytes());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// The index form of writeBytes leaves data's reader index where it was, so the same packet
		// can be encoded again.
		buf.writeBytes(data, data.readerIndex(), data.readableBytes());
	}

	public static class Handler implements IMessageHandler<MetroidEntityTesterSetPacket, IMessage> {
		@Override
		public IMessage onMessage(MetroidEntityTesterSetPacket message, MessageContext ctx) {
			// Replaces whatever screen is open; returning null sends no reply.
			Minecraft.func_71410_x().func_147108_a(new GuiEntityTester(message.data));
			return null;
		}
	}
}
