// Stand-in for FML's IConfigElement: one setting shown on the config screen.
package cpw.mods.fml.client.config;

public interface IConfigElement {
	String getName();

	void set(Object value);
}
