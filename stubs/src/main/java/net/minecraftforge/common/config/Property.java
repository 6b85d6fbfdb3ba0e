// Stand-in for Forge's Property: one setting, read as the type asked for; a value that does not parse gives the default.
package net.minecraftforge.common.config;

public class Property {
	private final String name;
	private final String defaultValue;
	private String value;

	public Property(String name, String value, String defaultValue) {
		this.name = name;
		this.value = value;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public String getString() {
		return value;
	}

	public boolean getBoolean() {
		// Only lowercase true or false counts here, whereas Forge ignores case.
		return Boolean.parseBoolean(value.equals("true") || value.equals("false") ? value : defaultValue);
	}

	public int getInt() {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return Integer.parseInt(defaultValue);
		}
	}

	public double getDouble() {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return Double.parseDouble(defaultValue);
		}
	}

	public String[] getStringList() {
		return value.isEmpty() ? new String[0] : value.split(",");
	}

	public void set(String value) {
		this.value = value;
	}
}
