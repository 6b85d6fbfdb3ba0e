// Stand-in for FML's ByteBufUtils: a string is a var-int length, then its UTF-8 bytes.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		// No length check here; FML rejects strings whose length needs three or more var-int
		// bytes.
		int length = bytes.length;
		while ((length & ~0x7F) != 0) {
			to.writeByte(length & 0x7F | 0x80);
			length >>>= 7;
		}
		to.writeByte(length);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from) {
		int length = 0;
		byte b;
		int shift = 0;
		do {
			b = from.readByte();
			length |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		String string = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
		from.skipBytes(length);
		return string;
	}
}
