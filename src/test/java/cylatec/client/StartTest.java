/*
 * Checks that the client proxy is installed and that the event handler receives events from both
 * the FML bus and the Forge bus.
 */
package cylatec.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import cylatec.Game;
import cylatec.Main;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void theHandlerHearsBothBuses() {
		Minecraft mc = Game.start();
		assertTrue(Main.proxy instanceof ClientProxy);
		MetroidClientEventHandler.screwAttackRot = 0;
		// One end-phase client tick must advance screwAttackRot from 0 to 30.
		FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertEquals(30, MetroidClientEventHandler.screwAttackRot);
		// The fog event's partial tick of 0.25 must be copied into the handler's partial.
		MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.FogColors(mc.field_71439_g, 0.25D, 1F, 1F, 1F));
		assertEquals(0.25F, MetroidClientEventHandler.partial);
	}
}
