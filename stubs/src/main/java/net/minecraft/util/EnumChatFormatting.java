// Stand-in for the game's EnumChatFormatting: a formatting code put before text.
package net.minecraft.util;

public enum EnumChatFormatting {
	/**
	 * Only two of the game's codes.
	 */
	GOLD('6'), YELLOW('e');

	private final char code;

	EnumChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
