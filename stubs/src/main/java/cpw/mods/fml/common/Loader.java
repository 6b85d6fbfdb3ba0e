// Stand-in for FML's Loader: knows the loaded mods, and loads one as FML does on the client: the client proxy is
// injected, then the pre-init, init and post-init events reach the mod's @EventHandler methods.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class Loader {
	private static final Set<String> mods = new HashSet<String>();

	public static boolean isModLoaded(String modid) {
		return mods.contains(modid);
	}

	public static void load(Class<?> modClass, File configDir) throws Exception {
		Mod mod = modClass.getAnnotation(Mod.class);
		mods.add(mod.modid());
		Object instance = modClass.newInstance();
		for (Field field : modClass.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				field.set(null, Class.forName(proxy.clientSide()).newInstance());
			}
		}
		// Only these three phases run here; FML also sends the construction and load-complete
		// events.
		for (Object event : new Object[] { new FMLPreInitializationEvent(mod.modid(), configDir), new FMLInitializationEvent(), new FMLPostInitializationEvent() }) {
			for (Method method : modClass.getMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(instance, event);
				}
			}
		}
	}
}
