// Stand-in for FML's SimpleNetworkWrapper, with no real networking (the game's server is not rebuilt): sendToServer
// encodes the message and keeps its bytes; sendTo decodes the bytes into a new message and hands it to the handler
// registered for the client, as the client would on receiving it.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
	public final List<byte[]> sentToServer = new ArrayList<byte[]>();
	private final Map<Class<?>, IMessageHandler> clientHandlers = new HashMap<Class<?>, IMessageHandler>();

	public SimpleNetworkWrapper(String channelName) {
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		// Server handlers and the discriminator are dropped here; FML keeps both.
		if (side == Side.CLIENT) {
			try {
				clientHandlers.put(message, handler.newInstance());
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public void sendToServer(IMessage message) {
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		byte[] bytes = new byte[buf.readableBytes()];
		buf.readBytes(bytes);
		sentToServer.add(bytes);
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		try {
			IMessage received = message.getClass().newInstance();
			received.fromBytes(buf);
			// Handled at once on the calling thread, with player ignored; FML delivers the message
			// later over that player's connection.
			IMessage reply = clientHandlers.get(message.getClass()).onMessage(received, new MessageContext(Side.CLIENT));
			if (reply != null) {
				sendToServer(reply);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
