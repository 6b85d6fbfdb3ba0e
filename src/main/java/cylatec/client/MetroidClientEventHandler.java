/*
 * Runs the client side of the armor's visors, HUD and shaders. The tick handler advances the
 * animation counters and cycles the visor mode, moving each visor's fragment shader and post
 * processor in and out of the shader registry. The world-last hook draws the active visor's
 * extras: thermal heat, x-ray outlines, echo sound markers or the command landing marker. The
 * overlay hook paints the helmet HUD. The shader start, render-pass, stop and post-processor
 * events set uniforms and choose draw buffers, and they store uniform locations in static fields
 * that the player and living render hooks toggle later. Much of this state is static and shared
 * between handlers, so each pre hook relies on its matching post hook to undo its changes.
 */
package cylatec.client;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.PostProcessorEvent;
import extendedshaders.api.ShaderData;
import extendedshaders.api.ShaderEvent;
import extendedshaders.api.ShaderRegistry;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

import cylatec.HyperType;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.MC3Utils;
import cylatec.Main;
import cylatec.MetroidEventHandler;
import cylatec.api.BeamType;
import cylatec.api.MC3CommandPass;
import cylatec.api.VisorType;
import cylatec.api.data.BlockRegistry;
import cylatec.api.item.IItemUpgradable;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.blocks.LiquidPhazon;
import cylatec.blocks.PhazonMushroomBlock;
import cylatec.blocks.PhazonOre;
import cylatec.blocks.RedPhazon;
import cylatec.blocks.RedPhazonCrystal;
import cylatec.client.gui.GUIOptionsButton;
import cylatec.client.gui.GUIServerButton;
import cylatec.client.models.ModelBaseEmpty;
import cylatec.client.models.entity.ModelMorphBall;
import cylatec.client.models.entity.ScrewAttackModel;
import cylatec.client.renderers.MobThermals;
import cylatec.client.renderers.entity.RenderShip;
import cylatec.client.renderers.entity.projectile.RenderDarkBurst;
import cylatec.client.renderers.tileentity.TileEntityDoorRenderer;
import cylatec.client.renderers.tileentity.TileEntityImitationRenderer;
import cylatec.client.renderers.tileentity.TileEntityMiningLaserRenderer;
import cylatec.client.shaderutils.ReflectionUtil;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.items.Beam;
import cylatec.items.ItemRope;
import cylatec.utils.ClientUtil;
import cylatec.utils.Util;
import cylatec.world.ThermalBlockAccess;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.Frustrum;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.util.glu.GLU;

/**
 * Client-only render hooks layered on MetroidEventHandler. Nearly all of the state is static, so
 * every instance reads and writes the same visor mode, uniform locations and sound list.
 */
@SideOnly(Side.CLIENT)
public class MetroidClientEventHandler extends MetroidEventHandler {
	/**
	 * When true, the player pre-render hook skips hiding biped parts, even for armor pieces that
	 * use their own model.
	 */
	public static boolean jb = false;
	/**
	 * One ship entity, created on first use by the command visor and reused on later frames. It is
	 * moved to the candidate landing spot so its collision box can be tested there.
	 */
	private static EntityMetroidShip ship = null;
	public static final ResourceLocation hudtexture = new ResourceLocation("mc3", "textures/gui/helmethud.png");

	public static final ResourceLocation visortexture = new ResourceLocation("mc3", "textures/gui/visorhud.png");

	public static final ResourceLocation hazardmetertexture = new ResourceLocation("mc3", "textures/gui/hazardmeter.png");
	public static final ResourceLocation hazardtexture = new ResourceLocation("mc3", "textures/gui/hazard.png");
	public static final ResourceLocation dottexture = new ResourceLocation("mc3", "textures/gui/dot.png");
	public static final ResourceLocation radartexture = new ResourceLocation("mc3", "textures/gui/radar.png");
	public static final ResourceLocation blankbeam = new ResourceLocation("mc3", "textures/gui/beams/blank.png");
	public static final ResourceLocation hyperbeam = new ResourceLocation("mc3", "textures/gui/beams/hyperbeam.png");
	public static final ResourceLocation blankvisor = new ResourceLocation("mc3", "textures/gui/visors/blank.png");
	public static final ResourceLocation normalreticule = new ResourceLocation("mc3", "textures/gui/visors/normalreticule.png");
	public static final ResourceLocation thermalreticule = new ResourceLocation("mc3", "textures/gui/visors/thermalreticule.png");
	public static final ResourceLocation xrayreticule = new ResourceLocation("mc3", "textures/gui/visors/xrayreticule.png");

	private static final ResourceLocation screwAttackTexture = new ResourceLocation("mc3", "textures/entities/screwattackmodel.png");
	private static final ResourceLocation soundTex = new ResourceLocation("mc3", "textures/gui/sound.png");
	private static final ResourceLocation landTex = new ResourceLocation("mc3", "textures/gui/land.png");
	private static final ResourceLocation darkVisorOverlay = new ResourceLocation("mc3", "textures/gui/darkvisoroverlay.png");
	private static final ScrewAttackModel screwAttack = new ScrewAttackModel();
	/**
	 * Rotation in degrees, kept in 0..359 by adding 30 each tick and taking the result mod 360, so
	 * 330 becomes 0. The screw-attack renderer adds 30 × partial tick to smooth out the steps.
	 */
	public static int screwAttackRot = 0;

	/**
	 * Advances 5 degrees per tick, wrapping at 360, and feeds the boosterVal uniform in
	 * onShadersStart.
	 */
	public static int boosterrot = 0;
	/**
	 * Ticks since the last visor change. The tick handler resets it to 0 on a change, and it is
	 * sent with the partial tick as activeTicks.
	 */
	public static int echoKey = 0;

	private final static String nl = Character.toString('\r');

	/**
	 * Morph-ball model that onRenderPlayerPre puts on the player renderer while morphed.
	 * onRenderPlayerPost puts the saved model back.
	 */
	private final ModelMorphBall ball = new ModelMorphBall();
	private ModelBiped armorModel = new ModelBiped();

	/**
	 * Collects every sound from the play event. The echo-visor branch of onRenderWorldLast draws
	 * markers for them and removes those the sound handler no longer reports as playing.
	 */
	public static final List<ISound> sounds = new ArrayList<ISound>();

	private static ModelRenderer tag = new ModelRenderer(new ModelBaseEmpty(), 0, 0);

	static {
		// The tag model's box and texture size are set once, when the class loads, before
		// onRenderSpecialPost renders it.
		tag.func_78789_a(-5.0F, 0.0F, -1.0F, 10, 10, 1);
		tag.func_78787_b(22, 11);
	}

	/**
	 * Latest partial tick, stored by onFogColors and read later in onShadersStart for boosterVal
	 * and activeTicks.
	 */
	public static float partial;
	/**
	 * Lookups in mainShader.uniforms throughout this class use the names in this array, such as
	 * "specialData" and "isBooster".
	 */
	public static ShaderData mainShader = new ShaderData(new ResourceLocation("mc3", "shaders/mainUniforms.txt"), new ResourceLocation("mc3", "shaders/mainCode.txt"), new String[] { "overlay", "boosterVal", "activeTicks", "dx", "dy", "phazonOre", "phazonLiquid", "phazonLiquid2", "phazonRed", "phazonCrystal", "phazonStem", "phazonHead", "hypermodeDisable", "useHypermode", "isBooster", "isFrozen", "specialData" });

	static {
		// Registered once at class load, so the main fragment shader stays in the registry
		// whatever visor is active.
		ShaderRegistry.addFragmentShader(mainShader);
	}

	/**
	 * Uniform locations, -1 until onShadersStart reads them from mainShader. The render hooks
	 * write through these stored values instead of looking them up again.
	 */
	public static int hypermodeDisable = -1;
	public static int isBooster = -1;
	public static int isFrozen = -1;
	public static int specialData = -1;
	/**
	 * Location of the thermal visor shader's "temperature" uniform, refreshed in onShadersStart
	 * while the thermal visor is active.
	 */
	public static int temperatureObject = -1;
	/**
	 * Strongest nearby heat found by the thermal block pass. onShadersStart resets it to 0, and
	 * onPostProcessorStart reads it.
	 */
	public static float temperatureSurroundings = 0;
	/**
	 * Biome temperature at the viewer, scaled and clamped into 0..1 in onShadersStart.
	 */
	public static float temperatureWorld = 0;
	public static int temperature = 0;

	/**
	 * Packs an icon's four texture bounds into a new 4-float buffer using absolute puts. The
	 * position stays at 0, so the buffer can go straight to a vec4 uniform.
	 */
	private static FloatBuffer getBuffer(IIcon icon) {
		FloatBuffer buf = BufferUtils.createFloatBuffer(4);
		buf.put(0, icon.func_94209_e());
		buf.put(1, icon.func_94206_g());
		buf.put(2, icon.func_94212_f());
		buf.put(3, icon.func_94210_h());
		buf.position(0);
		return buf;
	}

	/**
	 * Variant that appends with relative puts, moving the position on by 4. Several icons can be
	 * packed in a row, but the caller must flip or rewind the buffer before it is read.
	 */
	private static FloatBuffer getBuffer(IIcon icon, FloatBuffer buf) {
		buf.put(icon.func_94209_e());
		buf.put(icon.func_94206_g());
		buf.put(icon.func_94212_f());
		buf.put(icon.func_94210_h());
		return buf;
	}

	public static VisorType visormode;
	/**
	 * Visor whose shaders are currently registered. It is null before the first switch, which is
	 * why the removal steps below check it for null.
	 */
	public static VisorType prevvisormode;

	/**
	 * At the end of each client tick: advances the counters, checks the visor, and moves to the next visor that the
	 * helmet allows at each press of the visor key. On a change of visor, the old visor's shaders leave the registry,
	 * the new one's join, and echoKey starts again.
	 */
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		// Work is done only in the END phase, so the counters advance once per tick and not twice.
		if (event.phase == TickEvent.Phase.END) {
			screwAttackRot = (screwAttackRot + 30) % 360;
			boosterrot = (boosterrot + 5) % 360;
			echoKey++;
			checkVisorMode();
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			ItemStack helmet = player == null ? null : player.func_82169_q(3);
			// Each queued press of the visor key advances the visor once, so two presses in one
			// tick move it two steps. Without an armor helmet the presses are used up with no
			// effect.
			while (ClientProxy.visorKey.func_151468_f()) {
				if (helmet != null && helmet.func_77973_b() instanceof IMetroidArmor) {
					do {
						// Steps to the next entry, wrapping at the end. With 5 visors and the
						// current one at index 4, (4 + 1) % 5 = 0. The do-while keeps stepping
						// past visors the helmet lacks an upgrade for.
						visormode = ClientProxy.visors[(Arrays.asList(ClientProxy.visors).indexOf(visormode) + 1) % ClientProxy.visors.length];
					} while (!visormode.hasUpgrade(player, (IMetroidArmor) helmet.func_77973_b(), helmet));
				}
			}
			// On a change, the old visor's shaders leave the registry before the new one's join,
			// so two visor shaders never stay registered together. echoKey then restarts the
			// activeTicks count.
			if (visormode != prevvisormode) {
				if (prevvisormode != null && prevvisormode.fragShader != null) {
					ShaderRegistry.removeFragmentShader(prevvisormode.fragShader);
				}
				if (prevvisormode != null && prevvisormode.postProcessor != null) {
					ShaderRegistry.removePostProcessor(prevvisormode.postProcessor);
				}
				if (visormode.fragShader != null) {
					ShaderRegistry.addFragmentShader(visormode.fragShader);
				}
				if (visormode.postProcessor != null) {
					ShaderRegistry.addPostProcessor(visormode.postProcessor);
				}
				prevvisormode = visormode;
				echoKey = 0;
			}
		}
	}

	/**
	 * Sends each phazon block icon's texture bounds to the main shader as a vec4. onShadersStart
	 * calls it at the end of every shader start, so the bounds follow the current atlas.
	 */
	public static void initHypermodeVals() {
		GLSLHelper.uniform4(mainShader.uniforms.get("phazonOre"), getBuffer(PhazonOre.icon));
		GLSLHelper.uniform4(mainShader.uniforms.get("phazonLiquid"), getBuffer(LiquidPhazon.stillIcon));
		GLSLHelper.uniform4(mainShader.uniforms.get("phazonLiquid2"), getBuffer(LiquidPhazon.flowingIcon));
		GLSLHelper.uniform4(mainShader.uniforms.get("phazonRed"), getBuffer(RedPhazon.icon));
		GLSLHelper.uniform4(mainShader.uniforms.get("phazonCrystal"), getBuffer(RedPhazonCrystal.icon));
		GLSLHelper.uniform4(mainShader.uniforms.get("phazonStem"), getBuffer(PhazonMushroomBlock.icon));
		GLSLHelper.uniform4(mainShader.uniforms.get("phazonHead"), getBuffer(PhazonMushroomBlock.icon2));
	}

	/**
	 * Packs three 0..1 channels into a 0xRRGGBB int. For (1.0, 0.5, 0.0): 255 << 16 plus 127 << 8
	 * plus 0 = 16744192. The & 255 keeps only the low byte, so 2.0 becomes 510 & 255 = 254.
	 */
	public int getcolor(double r, double g, double b) {
		int r2 = (int) (r * 255d) & 255;
		int g2 = (int) (g * 255d) & 255;
		int b2 = (int) (b * 255d) & 255;
		return (r2 << 16) + (g2 << 8) + b2;
	}

	public static boolean xray = false;

	/**
	 * Runs last, after world rendering, and draws the rope preview plus whichever visor extra is
	 * active. Positions are interpolated by the partial tick, and everything is drawn relative to
	 * the viewer.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderWorldLast(RenderWorldLastEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityLivingBase renderViewEntity = mc.field_71451_h;
		World world = renderViewEntity.field_70170_p;
		// Interpolates the viewer between the last two positions. With a previous x of 10, a
		// current x of 11 and a partial tick of 0.25, posX is 10.25.
		double posX = renderViewEntity.field_70169_q + (renderViewEntity.field_70165_t - renderViewEntity.field_70169_q) * event.partialTicks;
		double posY = renderViewEntity.field_70167_r + (renderViewEntity.field_70163_u - renderViewEntity.field_70167_r) * event.partialTicks;
		double posZ = renderViewEntity.field_70166_s + (renderViewEntity.field_70161_v - renderViewEntity.field_70166_s) * event.partialTicks;
		Tessellator tessellator = Tessellator.field_78398_a;

		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 0xFFFF, 0xFFFF);
		// The rope preview is drawn only while a rope is held, placement mode is on and the
		// crosshair hits a block. It runs from the stored anchor to the hit point.
		if (mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() == MC3Items.rope) {
			if (ItemRope.mode) {
				MovingObjectPosition pos = mc.field_71476_x;
				if (pos != null) {
					if (pos.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
						GL11.glPushMatrix();
						GL11.glTranslated(-posX, -posY, -posZ);
						ClientUtil.renderRope(ItemRope.x, ItemRope.y, ItemRope.z, pos.field_72307_f.field_72450_a - ItemRope.x, pos.field_72307_f.field_72448_b - ItemRope.y, pos.field_72307_f.field_72449_c - ItemRope.z, ItemRope.slack);
						GL11.glPopMatrix();
					}
				}
			}
		} else {
			// Putting the rope away cancels placement mode, so the preview does not come back when
			// the rope is held again.
			ItemRope.mode = false;
		}
		// The thermal visor turns depth testing off, so heat sources and entities show through
		// walls. Depth testing is turned back on after the entity loop.
		if (visormode == ClientProxy.thermal) {
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			// The block heat pass needs active shaders and the OpenGlHelper capability check.
			// Without them only the entity silhouettes below are drawn.
			if (ShaderRegistry.shadersActive && OpenGlHelper.func_148822_b()) {
				GL11.glEnable(GL11.GL_BLEND);
				// Additive blending (ONE, ONE) lets overlapping heat glows add up instead of
				// covering each other.
				GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
				// physical blocks
				GL11.glPushMatrix();
				GL11.glTranslated(-posX, -posY, -posZ);
				// Visits the 41×41×41 cube around the viewer but keeps only cells with x² + y² +
				// z² ≤ 400, a ball of radius 20 blocks.
				for (int x = -20; x <= 20; x++) {
					for (int y = -20; y <= 20; y++) {
						for (int z = -20; z <= 20; z++) {
							if (x * x + y * y + z * z <= 400) {
								// blockX is the cell's offset from the exact viewer position, and
								// bX is the cell's world coordinate. With posX 10.25 and x = 3,
								// blockX is 10 − 10.25 + 3 = 2.75 and bX is 13.
								double blockX = MathHelper.func_76128_c(posX) - posX + x;
								double blockY = MathHelper.func_76128_c(posY) - posY + y;
								double blockZ = MathHelper.func_76128_c(posZ) - posZ + z;
								int bX = MathHelper.func_76128_c(posX) + x;
								int bY = MathHelper.func_76128_c(posY) + y;
								int bZ = MathHelper.func_76128_c(posZ) + z;
								Block block = world.func_147439_a(bX, bY, bZ);
								world.func_147438_o(bX, bY, bZ);
								int meta = world.func_72805_g(bX, bY, bZ);
								// Doors are drawn by their own tile renderer. The isThermal flag
								// is set only around that call, so normal door rendering is not
								// affected.
								if (block == MC3Blocks.door) {
									GLSLHelper.uniform1i(specialData, 2);
									TileEntityDoorRenderer.isThermal = true;
									ClientProxy.doorRenderer.func_147500_a(world.func_147438_o(bX, bY, bZ), bX, bY, bZ, event.partialTicks);
									TileEntityDoorRenderer.isThermal = false;
								} else if (block == Blocks.field_150488_af && meta > 0) {
									GLSLHelper.uniform1i(specialData, 2);
									mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
									tessellator.func_78382_b();
									GLSLHelper.uniform1f(temperatureObject, meta * 0.1F);
									TileEntityImitationRenderer.renderBlocks.field_147845_a = world;
									TileEntityImitationRenderer.renderBlocks.func_147805_b(block, bX, bY, bZ);
									tessellator.func_78381_a();
								} else if (BlockRegistry.heatedBlocks.containsKey(block)) {
									// Blocks in the registry's heat table are drawn only if their
									// value is above 0. specialData 2 marks a solid heat source
									// for the shader.
									float temp = BlockRegistry.heatedBlocks.get(block);
									if (temp > 0F) {
										GLSLHelper.uniform1i(specialData, 2);
										mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
										tessellator.func_78382_b();
										GLSLHelper.uniform1f(temperatureObject, temp);
										// Hot sources above 0.5 raise the surrounding heat,
										// weighted by closeness. A source at 1.0 one block away
										// gives (1.0 − 0.5) × (3 − 1) = 1.0, and past 3 blocks the
										// result turns negative and changes nothing.
										if (temp > 0.5d) {
											temp = (temp - 0.5f) * (3f - MathHelper.func_76133_a(blockX * blockX + blockY * blockY + blockZ * blockZ));
											if (temp > temperatureSurroundings) {
												temperatureSurroundings = temp;
											}
										}
										TileEntityImitationRenderer.renderBlocks.field_147845_a = world;
										TileEntityImitationRenderer.renderBlocks.func_147805_b(block, bX, bY, bZ);
										tessellator.func_78381_a();
									}
								} else {
									final Fluid fluid = FluidRegistry.lookupFluidForBlock(block);
									if (fluid != null) {
										// Fluid heat maps its temperature onto a scale where 300
										// is 0, so a fluid at 1300 gives 1.0. Fluids at or below
										// 300 are skipped, and specialData 3 marks them as fluid.
										float temp = (fluid.getTemperature() - 300) / 1000F;
										if (temp > 0F) {
											GLSLHelper.uniform1i(specialData, 3);
											mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
											tessellator.func_78382_b();
											GLSLHelper.uniform1f(temperatureObject, temp);
											if (temp > 0.5d) {
												temp = (temp - 0.5f) * (3f - MathHelper.func_76133_a(blockX * blockX + blockY * blockY + blockZ * blockZ));
												if (temp > temperatureSurroundings) {
													temperatureSurroundings = temp;
												}
											}
											// Fluids are drawn through the shared thermal block
											// access, which is told which block to detect instead
											// of reading the real world.
											thermalAccess.toDetect = block;
											TileEntityImitationRenderer.renderBlocks.field_147845_a = thermalAccess;
											TileEntityImitationRenderer.renderBlocks.func_147805_b(block, bX, bY, bZ);
											tessellator.func_78381_a();
										}
									}
								}
							}
						}
					}
				}

				GL11.glPopMatrix();
				// Puts back the usual alpha blend before the entity pass.
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

			}
			// specialData 1 marks entity silhouettes for the shader, and it is reset to 0 once the
			// thermal visor finishes.
			GLSLHelper.uniform1i(specialData, 1);
			// Entities within 48 blocks on each axis are candidates, and the local player is taken
			// out of the list so its own body is never outlined.
			final List<Entity> list = (List<Entity>) world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(posX - 48D, posY - 48D, posZ - 48D, posX + 48D, posY + 48D, posZ + 48D));
			list.remove(mc.field_71439_g);
			// The frustum is placed from another set of stored previous coordinates, interpolated
			// the same way as posX.
			double viewX = renderViewEntity.field_70142_S + (renderViewEntity.field_70165_t - renderViewEntity.field_70142_S) * event.partialTicks;
			double viewY = renderViewEntity.field_70137_T + (renderViewEntity.field_70163_u - renderViewEntity.field_70137_T) * event.partialTicks;
			double viewZ = renderViewEntity.field_70136_U + (renderViewEntity.field_70161_v - renderViewEntity.field_70136_U) * event.partialTicks;
			Frustrum frustrum = new Frustrum();
			frustrum.func_78547_a(viewX, viewY, viewZ);
			mc.field_71438_f.func_72729_a(frustrum, event.partialTicks);
			for (int i = 0; i < list.size(); ++i) {
				final Entity entity = list.get(i);
				// An entity counts as visible if it is in range and either its flag is set, its
				// box is in the frustum, or the local player is the one riding it.
				boolean visible = entity.func_145770_h(viewX, viewY, viewZ) && (entity.field_70158_ak || frustrum.func_78546_a(entity.field_70121_D) || entity.field_70153_n == mc.field_71439_g);
				// A leashed entity outside the frustum still counts as visible when the one
				// holding the leash is inside it.
				if (!visible && entity instanceof EntityLiving) {
					EntityLiving entityliving = (EntityLiving) entity;
					if (entityliving.func_110167_bD() && entityliving.func_110166_bE() != null) {
						Entity leashHolder = entityliving.func_110166_bE();
						visible = frustrum.func_78546_a(leashHolder.field_70121_D);
					}
				}
				// The render-view entity itself is drawn only when the view setting is non-zero or
				// when the last check on it returns true.
				if (visible && (entity != mc.field_71451_h || mc.field_71474_y.field_74320_O != 0 || mc.field_71451_h.func_70608_bn())) {
					// Entities in unloaded columns are skipped, which is tested at the entity's x
					// and z.
					if (world.func_72899_e(MathHelper.func_76128_c(entity.field_70165_t), 0, MathHelper.func_76128_c(entity.field_70161_v))) {
						MobThermals.drawEntity(entity, posX, posY, posZ, event.partialTicks);
					}
				}
			}
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			if (ShaderRegistry.shadersActive) {
				GLSLHelper.uniform1i(specialData, 0);
			}
		}
		// X-ray outlines registered blocks within the same radius-20 ball. Culling, depth,
		// texturing and lighting are turned off, so the outlines show through terrain, and all
		// four are turned back on afterwards.
		if (visormode == ClientProxy.xray) {
			if (ShaderRegistry.shadersActive) {
				GLSLHelper.uniform1i(specialData, 1);
			}
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glDisable(GL11.GL_LIGHTING);
			for (int x = -20; x <= 20; x++) {
				for (int y = -20; y <= 20; y++) {
					for (int z = -20; z <= 20; z++) {
						if (x * x + y * y + z * z <= 400) {
							Block block = world.func_147439_a(MathHelper.func_76128_c(posX) + x, MathHelper.func_76128_c(posY) + y, MathHelper.func_76128_c(posZ) + z);
							if (BlockRegistry.xrayBlocksClient.containsKey(block)) {
								double blockX = MathHelper.func_76128_c(posX) - posX + x;
								double blockY = MathHelper.func_76128_c(posY) - posY + y;
								double blockZ = MathHelper.func_76128_c(posZ) - posZ + z;
								// Draws a one-block box at the cell offset, using the value stored
								// for that block in the client x-ray table.
								RenderGlobal.func_147590_a(AxisAlignedBB.func_72330_a(blockX, blockY, blockZ, blockX + 1D, blockY + 1D, blockZ + 1D), BlockRegistry.xrayBlocksClient.get(block));
							}
						}
					}
				}
			}
			GL11.glEnable(GL11.GL_CULL_FACE);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_LIGHTING);
			if (ShaderRegistry.shadersActive) {
				GLSLHelper.uniform1i(specialData, 0);
			}
		} else if (visormode == ClientProxy.echo) {
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glColor4f(1F, 1F, 1F, 1F);
			// Stopped sounds are collected here and removed after the loop, because changing the
			// list while the for-each loop walks it would throw a ConcurrentModificationException.
			List<ISound> toRemove = new ArrayList<ISound>();
			if (ShaderRegistry.shadersActive) {
				GLSLHelper.uniform1i(specialData, 1);
			}
			Minecraft.func_71410_x().field_71446_o.func_110577_a(soundTex);
			for (final ISound sound : sounds) {
				if (Minecraft.func_71410_x().func_147118_V().func_147692_c(sound)) {
					// Sounds that are playing but at zero or negative volume get no marker, and
					// they stay in the list.
					if (sound.func_147653_e() <= 0F) {
						continue;
					}
					double offX = sound.func_147649_g() - posX;
					double offY = sound.func_147654_h() - posY;
					double offZ = sound.func_147651_i() - posZ;
					double distance = MathHelper.func_76133_a(offX * offX + offY * offY + offZ * offZ);
					// Markers appear only for sounds between 0.5 and 40 blocks away.
					if (!(distance < 0.5D) && !(distance > 40D)) {
						GL11.glPushMatrix();
						GL11.glTranslated(offX, offY, offZ);
						// Turns the quad by the render manager's view angles so it faces the
						// camera. Scaled by 0.5, the 2-unit quad becomes one block across.
						GL11.glRotatef(180 - RenderManager.field_78727_a.field_78735_i, 0, 1, 0);
						GL11.glRotatef(-RenderManager.field_78727_a.field_78732_j, 1, 0, 0);
						float scale = 0.5f;
						GL11.glScalef(scale, scale, scale);
						tessellator.func_78382_b();
						tessellator.func_78375_b(0, 1, 0);
						tessellator.func_78374_a(-1, -1, 0D, 0, 1);
						tessellator.func_78374_a(1, -1, 0D, 1, 1);
						tessellator.func_78374_a(1, 1, 0D, 1, 0);
						tessellator.func_78374_a(-1, 1, 0D, 0, 0);
						tessellator.func_78381_a();
						GL11.glPopMatrix();
					}
				} else {
					toRemove.add(sound);
				}
			}
			if (ShaderRegistry.shadersActive) {
				GLSLHelper.uniform1i(specialData, 0);
			}
			sounds.removeAll(toRemove);
			GL11.glEnable(GL11.GL_CULL_FACE);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_LIGHTING);
		} else if (visormode == ClientProxy.command) {
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glColor4f(1f, 1f, 1f, 1f);
			double[] pos = MC3Utils.getDistantSpawnCoords(16d);
			if (pos != null) {
				if (ship == null) {
					ship = new EntityMetroidShip(world);
					ship.func_70012_b(pos[0], pos[1], pos[2], ship.field_70177_z, ship.field_70125_A);
				} else {
					// The reused ship is moved into the current world and onto the new spot before
					// the collision test.
					ship.func_70029_a(world);
					ship.func_70107_b(pos[0], pos[1], pos[2]);
				}
				// An empty collision list means the ship's box is clear at the spot, and only then
				// is the landing marker drawn.
				if (world.func_72945_a(ship, ship.func_70046_E()).size() <= 0) {
					if (ShaderRegistry.shadersActive) {
						GLSLHelper.uniform1i(specialData, 1);
					}
					GL11.glPushMatrix();
					GL11.glTranslated(pos[0] - posX, pos[1] - posY, pos[2] - posZ);
					Minecraft.func_71410_x().field_71446_o.func_110577_a(landTex);
					GL11.glRotatef(180 - RenderManager.field_78727_a.field_78735_i, 0, 1, 0);
					GL11.glRotatef(-RenderManager.field_78727_a.field_78732_j, 1, 0, 0);
					float scale = 0.5f;
					GL11.glScalef(scale, scale, scale);
					tessellator.func_78382_b();
					tessellator.func_78375_b(0, 1, 0);
					tessellator.func_78374_a(-1, -1, 0D, 0, 1);
					tessellator.func_78374_a(1, -1, 0D, 1, 1);
					tessellator.func_78374_a(1, 1, 0D, 1, 0);
					tessellator.func_78374_a(-1, 1, 0D, 0, 0);
					tessellator.func_78381_a();
					GL11.glPopMatrix();
					if (ShaderRegistry.shadersActive) {
						GLSLHelper.uniform1i(specialData, 0);
					}
				}
			}
			GL11.glEnable(GL11.GL_CULL_FACE);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_LIGHTING);
		}
	}

	/**
	 * While the HUD is on and the helmet is Metroid armor, the vanilla crosshair is always hidden.
	 * The air bar is hidden only when the helmet grants water breathing.
	 */
	@SubscribeEvent
	public void onRenderOverlayPre(RenderGameOverlayEvent.Pre event) {
		ItemStack helmet = Minecraft.func_71410_x().field_71439_g.func_82169_q(3);
		if (ClientProxy.renderHUD && MetroidArmorHelper.isMetroidArmor(helmet)) {
			if (event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
				event.setCanceled(true);
			} else if (event.type == RenderGameOverlayEvent.ElementType.AIR) {
				if (((IMetroidArmor) helmet.func_77973_b()).waterBreathing(helmet)) {
					event.setCanceled(true);
				}
			}
		}
	}

	/**
	 * Runs at the lowest priority, after the vanilla helmet element, and paints the dark-visor
	 * overlay, the HUD and the frozen overlay on top of it.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderOverlayPost(RenderGameOverlayEvent.Post event) {
		if (event.type == RenderGameOverlayEvent.ElementType.HELMET) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			ScaledResolution scale = event.resolution;
			int width = scale.func_78326_a();
			int height = scale.func_78328_b();
			final Tessellator t = Tessellator.field_78398_a;
			MC3DataPlayer data = MC3DataPlayer.get(player);
			Minecraft mc = Minecraft.func_71410_x();
			FontRenderer fontRenderer = mc.field_71466_p;
			// GL_ALL_ATTRIB_BITS pushes every attribute group, so the blend and depth-mask changes
			// below are undone by the matching pop at the end.
			GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDepthMask(false);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			// The dark-visor overlay covers the whole screen whenever that visor is active, even
			// if the HUD is off.
			if (visormode == ClientProxy.darkv) {
				mc.field_71446_o.func_110577_a(darkVisorOverlay);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				t.func_78382_b();
				t.func_78374_a(0.0D, height, -290D, 0.0D, 1.0D);
				t.func_78374_a(width, height, -290D, 1.0D, 1.0D);
				t.func_78374_a(width, 0.0D, -290D, 1.0D, 0.0D);
				t.func_78374_a(0.0D, 0.0D, -290D, 0.0D, 0.0D);
				t.func_78381_a();
			}
			if (ClientProxy.renderHUD && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3))) {
				GL11.glPushMatrix();
				float widthf, heightf;
				// With rescaling on, the HUD stretches to fill the screen. Otherwise it keeps a
				// 175:161 width-to-height ratio and is centred.
				if (ClientProxy.rescaleHUD) {
					widthf = width;
					heightf = height;
				} else {
					// With a 427×240 screen, widthf is 240 × 175 / 161 ≈ 260.9, which fits, so the
					// HUD moves right by about 83. On a 200×240 screen, the width sets the size:
					// heightf = 184, moved down 28.
					widthf = height * 175f / 161f;
					heightf = height;
					if (widthf <= width) {
						GL11.glTranslatef((width - widthf) / 2F, 0F, 0F);
					} else {
						widthf = width;
						heightf = width * 161f / 175f;
						GL11.glTranslatef(0F, (height - heightf) / 2F, 0F);
					}
				}
				GL11.glColor4d(1, 1, 1, 1);
				mc.field_71446_o.func_110577_a(hudtexture);
				t.func_78382_b();
				t.func_78374_a(0.0D, heightf, -290D, 0.0D, 1.0D);
				t.func_78374_a(widthf, heightf, -290D, 1.0D, 1.0D);
				t.func_78374_a(widthf, 0.0D, -290D, 1.0D, 0.0D);
				t.func_78374_a(0.0D, 0.0D, -290D, 0.0D, 0.0D);
				t.func_78381_a();
				// The helmet frame above is drawn opaque, while the visor layer and most elements
				// after it use the configured HUD opacity.
				GL11.glColor4f(1F, 1F, 1F, ClientProxy.hudopa);

				mc.field_71446_o.func_110577_a(visortexture);

				t.func_78382_b();
				t.func_78374_a(0.0D, heightf, -290D, 0.0D, 1.0D);
				t.func_78374_a(widthf, heightf, -290D, 1.0D, 1.0D);
				t.func_78374_a(widthf, 0.0D, -290D, 1.0D, 0.0D);
				t.func_78374_a(0.0D, 0.0D, -290D, 0.0D, 0.0D);
				t.func_78381_a();

				// danger is 1 minus the strongest hazard, and the meter is drawn only when some
				// hazard is present, which makes danger less than 1.
				float danger = 1F - Util.getMaxDanger(player, 0, 3, event.partialTicks);
				if (danger < 1F) {
					// The meter's top edge runs from 0.295 of the height at full hazard (danger 0)
					// down to 0.611 when hazard is nearly gone. The texture's v coordinate follows
					// the same fraction.
					double hy = 0.295d + 0.316d * danger;
					mc.field_71446_o.func_110577_a(hazardmetertexture);

					t.func_78382_b();

					t.func_78374_a(0.104d * widthf, 0.611d * heightf, -290D, 1D, 1D);
					t.func_78374_a(0.117d * widthf, 0.611d * heightf, -290D, 0D, 1D);
					t.func_78374_a(0.117d * widthf, hy * heightf, -290D, 0D, danger);
					t.func_78374_a(0.104d * widthf, hy * heightf, -290D, 1D, danger);

					t.func_78381_a();

					mc.field_71446_o.func_110577_a(hazardtexture);
					t.func_78382_b();

					t.func_78374_a(0.118d * widthf, (hy + 0.018d) * heightf, -290D, 0D, 1D);
					t.func_78374_a(0.16d * widthf, (hy + 0.018d) * heightf, -290D, 1D, 1D);
					t.func_78374_a(0.16d * widthf, (hy - 0.018d) * heightf, -290D, 1D, 0D);
					t.func_78374_a(0.118d * widthf, (hy - 0.018d) * heightf, -290D, 0D, 0D);

					t.func_78381_a();
				}
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				GL11.glColor4d(0.5D, 1D, 1D, ClientProxy.hudopa);
				// The energy bar starts as the fraction of health left. With a full Metroid set it
				// shows the part of the current 100-point tank that is still full.
				double energy = player.func_110143_aJ() / player.func_110138_aP();
				if (MetroidArmorHelper.isMetroidArmor(player.func_82169_q(0)) && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(1)) && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(2)) && MetroidArmorHelper.isMetroidArmor(player.func_82169_q(3))) {
					ItemStack chest = player.func_82169_q(2);
					float suitEnergy = MetroidArmorHelper.getEnergy(chest);
					if (suitEnergy > 0) {
						// With 250 suit energy, energy is 2.5 − 2 = 0.5. An exact multiple such as
						// 300 gives 0, which is shown as a full 1.
						energy = (suitEnergy) / (100F) - ((int) (suitEnergy / 100F));
						if (energy == 0) {
							energy = 1;
						}
					}
				}
				// The number is derived from energy × 100 minus 1, never below 0, and one digit
				// gets a leading zero. For energy 0.5 this gives "49", and 0.05 gives "04".
				String energyStr = Integer.toString(Math.max(0, MathHelper.func_76143_f(energy * 100D) - 1));
				if (energyStr.length() == 1) {
					energyStr = "0" + energyStr;
				}
				// The bar starts just past the number and ends at 0.65 of the width. x2 marks
				// where the filled part stops, in proportion to energy.
				double x1 = 0.35d * widthf + fontRenderer.func_78256_a(energyStr) + 3;
				double x2 = x1 + (0.65d * widthf - x1) * energy;
				t.func_78382_b();
				t.func_78377_a(x1, 0.17d * heightf + 3, -190D);
				t.func_78377_a(x2, 0.17d * heightf + 3, -190D);
				t.func_78377_a(x2, 0.17d * heightf, -190D);
				t.func_78377_a(x1, 0.17d * heightf, -190D);
				t.func_78381_a();
				// The dark fill covers the empty part from x2 to the end. The second quad in the
				// same batch is a thin divider just before x1, 2 pixels wide and taller than the
				// bar.
				GL11.glColor4d(0.25D, 0.5D, 0.5D, ClientProxy.hudopa);
				t.func_78382_b();
				t.func_78377_a(x2, 0.17d * heightf + 3, -190D);
				t.func_78377_a(0.65d * widthf, 0.17d * heightf + 3, -190D);
				t.func_78377_a(0.65d * widthf, 0.17d * heightf, -190D);
				t.func_78377_a(x2, 0.17d * heightf, -190D);
				t.func_78377_a(x1 - 2, 0.17d * heightf + 3, -190D);
				t.func_78377_a(x1 - 1, 0.17d * heightf + 3, -190D);
				t.func_78377_a(x1 - 1, 0.17d * heightf - 4, -190D);
				t.func_78377_a(x1 - 2, 0.17d * heightf - 4, -190D);
				t.func_78381_a();
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				fontRenderer.func_78276_b(energyStr, (int) (0.35d * widthf), (int) (0.17d * heightf - 3D), ((int) (ClientProxy.hudopa * 255F)) * 0x1000000 + 0x3f7fff);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				ItemStack chest = player.func_82169_q(2);
				if (MetroidArmorHelper.isMetroidArmor(chest)) {
					// Tanks are counted in whole hundreds, plus one for a partly used tank. So 250
					// energy gives 3 tanks, and 300 gives 3.
					int tanks = (int) (MetroidArmorHelper.getEnergy(chest) / 100F);
					if (energy < 1 && MetroidArmorHelper.getEnergy(chest) > 0) {
						tanks++;
					}
					int maxtanks = MetroidArmorHelper.getEnergyTanks(chest);
					// With more than 20 tanks, from either the armor or the config, the tanks are
					// shown as "current/max" text instead of boxes.
					if (maxtanks > 20 || ClientProxy.maxenergy > 20) {
						t.func_78382_b();
						GL11.glEnable(GL11.GL_TEXTURE_2D);
						String str = Integer.toString(tanks) + "/" + Integer.toString(maxtanks);
						fontRenderer.func_78276_b(str, (int) (0.5d * widthf - (fontRenderer.func_78256_a(str)) / 2), (int) (0.17d * heightf - 9D), ((int) (ClientProxy.hudopa * 255F)) * 0x1000000 + 0x3f7fff);
						GL11.glDisable(GL11.GL_TEXTURE_2D);
						t.func_78381_a();
					} else {
						GL11.glColor4d(0.5D, 1D, 1D, ClientProxy.hudopa);
						t.func_78382_b();
						// Each box is w wide with a 1-pixel gap, so the boxes fill the span from
						// x1 to 0.65 of the width. With widthf 350, x1 135 and 10 slots: (227.5 −
						// 135 + 1) / 10 − 1 = 8.35.
						double w = (0.65d * widthf - x1 + 1D) / Math.max(ClientProxy.maxenergy, maxtanks) - 1D;
						double x = x1;
						for (int i = 0; i < tanks; i++) {
							t.func_78377_a(x, 0.17d * heightf - 1, -190D);
							t.func_78377_a(x + w, 0.17d * heightf - 1, -190D);
							t.func_78377_a(x + w, 0.17d * heightf - 4, -190D);
							t.func_78377_a(x, 0.17d * heightf - 4, -190D);
							x += w + 1D;
						}
						t.func_78381_a();
						GL11.glColor4d(0.25D, 0.5D, 0.5D, ClientProxy.hudopa);
						t.func_78382_b();
						// Empty tank boxes carry on from where the full ones stopped, because x is
						// not reset.
						for (int i = tanks; i < maxtanks; i++) {
							t.func_78377_a(x, 0.17d * heightf - 1, -190D);
							t.func_78377_a(x + w, 0.17d * heightf - 1, -190D);
							t.func_78377_a(x + w, 0.17d * heightf - 4, -190D);
							t.func_78377_a(x, 0.17d * heightf - 4, -190D);
							x += w + 1D;
						}
						t.func_78381_a();
					}
				}

				// The phazon bar appears only in hypermode and when the command check finds a PED.
				// It spans 0.2 to 0.8 of the width, with a different colour for corruption.
				if (data.hyperType != HyperType.NONE && MC3CommandPass.instance.hasPED(player)) {
					// The fill edge is at 0.2 + 0.6 × phazon, capped at 0.8. Phazon 0.5 puts the
					// edge at 0.5 of the width.
					energy = 0.2f + 0.6f * MC3DataPlayer.get(player).phazon;
					if (energy > 0.8f) {
						energy = 0.8f;
					}
					if (data.hyperType == HyperType.CORRUPT) {
						GL11.glColor4d(1.0D, 0D, 0D, 0.5D);
					} else {
						GL11.glColor4d(0.5D, 1D, 1D, 0.5D);
					}
					t.func_78382_b();

					t.func_78377_a(0.2d * widthf, 0.23d * heightf, -191D);
					t.func_78377_a(energy * widthf, 0.23d * heightf, -191D);
					t.func_78377_a(energy * widthf, 0.2D * heightf, -191D);
					t.func_78377_a(0.2D * widthf, 0.2D * heightf, -191D);
					t.func_78381_a();

					if (data.hyperType == HyperType.CORRUPT) {
						GL11.glColor4d(0.5D, 0D, 0D, 0.5D);
					} else {
						GL11.glColor4d(0.25D, 0.5D, 0.5D, 0.5D);
					}
					t.func_78382_b();
					t.func_78377_a(energy * widthf, 0.23d * heightf, -190D);
					t.func_78377_a(0.8D * widthf, 0.23d * heightf, -190D);
					t.func_78377_a(0.8D * widthf, 0.2D * heightf, -190D);
					t.func_78377_a(energy * widthf, 0.2D * heightf, -190D);
					t.func_78381_a();
					if (data.hyperType == HyperType.CORRUPT) {
						GL11.glEnable(GL11.GL_TEXTURE_2D);
						String str = I18n.func_135052_a("msg.corrupt");
						fontRenderer.func_78276_b(str, (int) (0.5d * widthf - (fontRenderer.func_78256_a(str)) / 2), (int) (0.215d * heightf - 3D), ((int) (ClientProxy.hudopa * 255F)) * 0x1000000 + 0xff0000);
						GL11.glDisable(GL11.GL_TEXTURE_2D);
					}
				}

				GL11.glEnable(GL11.GL_TEXTURE_2D);
				// The radar is drawn only with the combat visor and only when enabled. It is a
				// square of half-size s centred s pixels in from 0.1 of the HUD size.
				if (ClientProxy.renderRadar && visormode == ClientProxy.combat) {
					int r = ClientProxy.radarRconf;
					int d = ClientProxy.radarDconf;
					int s = ClientProxy.radarW;
					double startx = widthf * 0.1D + s;
					double starty = heightf * 0.1D + s;
					GL11.glColor4d(1, 1, 1, ClientProxy.hudopa);
					Minecraft.func_71410_x().field_71446_o.func_110577_a(radartexture);
					t.func_78382_b();
					t.func_78374_a(startx - s - 1, starty + s + 1, -190D, 0.0D, 1.0D);
					t.func_78374_a(startx + s + 1, starty + s + 1, -190D, 1.0D, 1.0D);
					t.func_78374_a(startx + s + 1, starty - s - 1, -190D, 1.0D, 0.0D);
					t.func_78374_a(startx - s - 1, starty - s - 1, -190D, 0.0D, 0.0D);
					t.func_78381_a();
					Minecraft.func_71410_x().field_71446_o.func_110577_a(dottexture);
					EntityLivingBase entityliving = null;
					List list = player.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(player.field_70165_t - r, player.field_70163_u - d, player.field_70161_v - r, player.field_70165_t + r, player.field_70163_u + d, player.field_70161_v + r));
					list.remove(player);
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						entityliving = (EntityLivingBase) iterator.next();
						// Only entities inside a horizontal circle of radius r get a dot, since
						// the box query returns a square.
						if ((player.field_70165_t - entityliving.field_70165_t) * (player.field_70165_t - entityliving.field_70165_t) + (player.field_70161_v - entityliving.field_70161_v) * (player.field_70161_v - entityliving.field_70161_v) <= r * r) {
							// Scales the horizontal offset from blocks to radar pixels. With s 30,
							// r 60 and an entity 20 blocks away on x, offxt is 10.
							double offxt = (s * (player.field_70165_t - entityliving.field_70165_t)) / r;
							double offyt = (s * (player.field_70161_v - entityliving.field_70161_v)) / r;
							double ang = Math.toRadians(player.func_70079_am());
							// Rotates the offset by the player's yaw, so the radar turns with the
							// player's facing.
							double offx = Math.cos(ang) * offxt + Math.sin(ang) * offyt;
							double offy = Math.cos(ang) * offyt - Math.sin(ang) * offxt;
							// Dots fade with height difference. With d 10, an entity 5 blocks
							// higher is drawn at half opacity.
							double opacity = 1 - (Math.abs(player.field_70163_u - entityliving.field_70163_u)) / d;
							GL11.glColor4d(1, 1, 0, opacity * ClientProxy.hudopa);
							// Checks run in order and later matches override earlier ones: the
							// default is yellow, mobs red, animals green and players blue.
							if (entityliving instanceof EntityMob) {
								GL11.glColor4d(1, 0, 0, opacity * ClientProxy.hudopa);
							}
							if (entityliving instanceof EntityAnimal) {
								GL11.glColor4d(0, 1, 0, opacity * ClientProxy.hudopa);
							}
							if (entityliving instanceof EntityPlayer) {
								GL11.glColor4d(0, 0, 1, opacity * ClientProxy.hudopa);
							}
							t.func_78382_b();
							t.func_78374_a(startx + offx - 1, starty + offy + 1, -190D, 0.0D, 1.0D);
							t.func_78374_a(startx + offx + 1, starty + offy + 1, -190D, 1.0D, 1.0D);
							t.func_78374_a(startx + offx + 1, starty + offy - 1, -190D, 1.0D, 0.0D);
							t.func_78374_a(startx + offx - 1, starty + offy - 1, -190D, 0.0D, 0.0D);
							t.func_78381_a();
						}
					}
				}
				GL11.glColor4d(1, 1, 1, ClientProxy.hudopa);
				// Each inventory stack with the missile upgrade draws its "current/max" count at
				// the same right-aligned spot, so later slots are drawn over earlier ones.
				for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
					ItemStack tmpstack = player.field_71071_by.func_70301_a(i);
					if (tmpstack != null && tmpstack.func_77973_b() instanceof IItemUpgradable) {
						if (((IItemUpgradable) tmpstack.func_77973_b()).hasUpgrade(tmpstack, "missile")) {
							String str = Integer.toString(Beam.getMissiles(tmpstack)) + "/" + Integer.toString(Beam.getMaxMissiles(tmpstack));
							int w = (int) (widthf * 31f / 35f);
							int h = (int) (heightf * 20f / 131f);
							fontRenderer.func_78276_b(str, w - fontRenderer.func_78256_a(str), h - 3, ((int) (ClientProxy.hudopa * 255F)) * 0x1000000 + 0xffffff);
						}
					}
				}
				GL11.glColor4d(1, 1, 1, ClientProxy.hudopa);
				final ItemStack stack = player.func_70694_bm();
				boolean noBeam = true;
				// A held beam shows the hyper icon in hyper or phazon mode. Otherwise it shows a
				// blank frame with the icon for the beam type chosen by the stack's damage value.
				if (stack != null && stack.func_77973_b() == MC3Items.beam) {
					if (Beam.getHyper(stack) || Beam.getPhazon(stack)) {
						Minecraft.func_71410_x().field_71446_o.func_110577_a(hyperbeam);
						t.func_78382_b();
						t.func_78374_a(0.801D * widthf, 0.894D * heightf, -190D, 0.0D, 1.0D);
						t.func_78374_a(0.901D * widthf, 0.894D * heightf, -190D, 1.0D, 1.0D);
						t.func_78374_a(0.901D * widthf, 0.772D * heightf, -190D, 1.0D, 0.0D);
						t.func_78374_a(0.801D * widthf, 0.772D * heightf, -190D, 0.0D, 0.0D);
						t.func_78381_a();
					} else {
						Minecraft.func_71410_x().field_71446_o.func_110577_a(blankbeam);
						t.func_78382_b();
						t.func_78374_a(0.801D * widthf, 0.894D * heightf, -190D, 0.0D, 1.0D);
						t.func_78374_a(0.901D * widthf, 0.894D * heightf, -190D, 1.0D, 1.0D);
						t.func_78374_a(0.901D * widthf, 0.772D * heightf, -190D, 1.0D, 0.0D);
						t.func_78374_a(0.801D * widthf, 0.772D * heightf, -190D, 0.0D, 0.0D);
						t.func_78381_a();
						final int beamMode = stack.func_77960_j();
						GL11.glColor4d(1, 1, 1, 1);
						Minecraft.func_71410_x().field_71446_o.func_110577_a(BeamType.getType(beamMode).getIcon(stack));
						t.func_78382_b();
						t.func_78374_a(0.812D * widthf, 0.864D * heightf, -190D, 0.0D, 1.0D);
						t.func_78374_a(0.884D * widthf, 0.878D * heightf, -190D, 1.0D, 1.0D);
						t.func_78374_a(0.884D * widthf, 0.815D * heightf, -190D, 1.0D, 0.0D);
						t.func_78374_a(0.812D * widthf, 0.801D * heightf, -190D, 0.0D, 0.0D);

						t.func_78381_a();
					}
					noBeam = false;
				}
				if (noBeam) {
					Minecraft.func_71410_x().field_71446_o.func_110577_a(blankbeam);
					t.func_78382_b();
					t.func_78374_a(0.801D * widthf, 0.894D * heightf, -190D, 0.0D, 1.0D);
					t.func_78374_a(0.901D * widthf, 0.894D * heightf, -190D, 1.0D, 1.0D);
					t.func_78374_a(0.901D * widthf, 0.772D * heightf, -190D, 1.0D, 0.0D);
					t.func_78374_a(0.801D * widthf, 0.772D * heightf, -190D, 0.0D, 0.0D);
					t.func_78381_a();
				}
				GL11.glColor4d(1, 1, 1, ClientProxy.hudopa);
				Minecraft.func_71410_x().field_71446_o.func_110577_a(blankvisor);
				t.func_78382_b();
				t.func_78374_a(0.099D * widthf, 0.894D * heightf, -190D, 0.0D, 1.0D);
				t.func_78374_a(0.199D * widthf, 0.894D * heightf, -190D, 1.0D, 1.0D);
				t.func_78374_a(0.199D * widthf, 0.772D * heightf, -190D, 1.0D, 0.0D);
				t.func_78374_a(0.099D * widthf, 0.772D * heightf, -190D, 0.0D, 0.0D);
				t.func_78381_a();
				GL11.glColor4d(1, 1, 1, 1);
				// The active visor's icon sits inside the blank visor frame at lower left.
				Minecraft.func_71410_x().field_71446_o.func_110577_a(visormode.getIcon(null));
				t.func_78382_b();
				t.func_78374_a(0.116D * widthf, 0.878D * heightf, -190D, 0.0D, 1.0D);
				t.func_78374_a(0.188D * widthf, 0.864D * heightf, -190D, 1.0D, 1.0D);
				t.func_78374_a(0.188D * widthf, 0.801D * heightf, -190D, 1.0D, 0.0D);
				t.func_78374_a(0.116D * widthf, 0.815D * heightf, -190D, 0.0D, 0.0D);
				t.func_78381_a();

				// The reticule is sized from the smaller screen side: half of it for the thermal
				// and x-ray visors, a fifth for the rest. With a 240-pixel side that is 120 or 48.
				float size = Math.min(width, height);
				if (visormode == ClientProxy.thermal) {
					Minecraft.func_71410_x().field_71446_o.func_110577_a(thermalreticule);
					size *= 0.5;
				} else if (visormode == ClientProxy.xray) {
					Minecraft.func_71410_x().field_71446_o.func_110577_a(xrayreticule);
					size *= 0.5;
				} else {
					Minecraft.func_71410_x().field_71446_o.func_110577_a(normalreticule);
					size *= 0.2;
				}
				GL11.glColor4d(1, 1, 1, ClientProxy.hudopa);
				t.func_78382_b();
				t.func_78374_a((widthf - size) / 2, (heightf + size) / 2, -190D, 0.0D, 1.0D);
				t.func_78374_a((widthf + size) / 2, (heightf + size) / 2, -190D, 1.0D, 1.0D);
				t.func_78374_a((widthf + size) / 2, (heightf - size) / 2, -190D, 1.0D, 0.0D);
				t.func_78374_a((widthf - size) / 2, (heightf - size) / 2, -190D, 0.0D, 0.0D);
				t.func_78381_a();
				GL11.glColor4f(1F, 1F, 1F, 1F);
				GL11.glPopMatrix();
			}

			// The frozen tint and message are drawn whenever the player is frozen, even with no
			// HUD or armor.
			if (data.frozen > 0) {
				GL11.glColor4f(0.75f, 0.75f, 1f, 0.75f);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				t.func_78382_b();
				t.func_78374_a(0.0D, height, -190D, 0.0D, 1.0D);
				t.func_78374_a(width, height, -190D, 1.0D, 1.0D);
				t.func_78374_a(width, 0.0D, -190D, 1.0D, 0.0D);
				t.func_78374_a(0.0D, 0.0D, -190D, 0.0D, 0.0D);
				t.func_78381_a();
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				String str = I18n.func_135052_a("msg.frozen");
				GL11.glColor4f(0f, 0f, 0f, 1f);
				fontRenderer.func_78276_b(str, (width - fontRenderer.func_78256_a(str)) / 2, height / 4, -190);

			}
			// These two calls restore state before the attribute pop, which restores the rest.
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glDepthMask(true);
			GL11.glPopAttrib();
		}
	}

	/**
	 * Runs first. While morphed, the hand is not drawn. Otherwise it turns the hypermode effect
	 * off for the hand and sets additive blending for the thermal visor.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onRenderHand(RenderHandEvent event) {
		if (MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g).morph) {
			event.setCanceled(true);
		} else {
			stopShadersHypermode();
			// Clearing stopped straight after stopping means a startShadersHypermode call before
			// the next stop has no effect.
			stopped = false;
			if (ShaderRegistry.shadersActive && visormode == ClientProxy.thermal && OpenGlHelper.func_148822_b()) {
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
				// The lock stays set until onRenderPass or onShadersStop clears it.
				MobThermals.lockBlending = true;
			}
		}
	}

	/**
	 * The renderer's model and the sneak state saved in onRenderPlayerPre, so onRenderPlayerPost
	 * can put them back. The two calls must stay paired.
	 */
	ModelBase model;
	boolean sneak;

	/**
	 * Runs first, ahead of other handlers, and prepares the player for rendering: it turns
	 * hypermode off, flags the booster, swaps in the ball model when morphed, or hides biped parts
	 * covered by armor models.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onRenderPlayerPre(RenderPlayerEvent.Pre pre) {
		MC3DataPlayer data = MC3DataPlayer.get(pre.entityPlayer);
		if (ShaderRegistry.shadersActive) {
			if (data.hyperType != HyperType.NONE) {
				stopShadersHypermode();
			}
			// Booster charge at 100 or more sets the isBooster uniform for this player.
			// onRenderPlayerPost resets it.
			if (data.boost >= 100) {
				GLSLHelper.uniform1i(isBooster, 1);
			}
		}
		model = pre.renderer.field_77045_g;
		if (data.morph) {
			// The sneak state is saved and cleared so the ball renders unsneaked, and
			// onRenderPlayerPost restores it.
			sneak = pre.entityPlayer.func_70083_f(1);
			pre.entityPlayer.func_70052_a(1, false);
			pre.renderer.field_77045_g = ball;
			// Only the local player's ball is raised by 1.125. The matching pop happens in
			// onRenderPlayerPost under the same condition.
			if (pre.entityPlayer == Minecraft.func_71410_x().field_71439_g) {
				GL11.glPushMatrix();
				GL11.glTranslatef(0f, 1.125f, 0f);
			}
			Util.partial = pre.partialRenderTick;
		} else if (model instanceof ModelBiped) {
			final ModelBiped biped = (ModelBiped) model;

			// Armor in slots 0 or 1 that uses its own model hides one pair of parts, the slot-2
			// piece hides another pair, and the slot-3 piece hides a third.
			if (!jb) {
				if (usesModel(pre.entityPlayer.func_82169_q(0)) || usesModel(pre.entityPlayer.func_82169_q(1))) {
					biped.field_78124_i.field_78806_j = false;
					biped.field_78123_h.field_78806_j = false;
				}
				if (usesModel(pre.entityPlayer.func_82169_q(2))) {
					biped.field_78115_e.field_78806_j = false;
					biped.field_78122_k.field_78806_j = false;
				}
				if (usesModel(pre.entityPlayer.func_82169_q(3))) {
					biped.field_78116_c.field_78806_j = false;
					biped.field_78114_d.field_78806_j = false;
				}
			}
			// Holding a beam sets the biped flag, and onRenderPlayerPost clears it again.
			if (ClientUtil.isHoldingBeam(pre.entityPlayer)) {
				biped.field_78118_o = true;
			}
		}
	}

	/**
	 * Runs last and undoes onRenderPlayerPre: it turns hypermode back on, clears the booster flag,
	 * and puts back the model and sneak state. For bipeds all six parts are made visible again.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderPlayerPost(RenderPlayerEvent.Post post) {
		EntityPlayer player = post.entityPlayer;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		if (ShaderRegistry.shadersActive) {
			if (data.hyperType != HyperType.NONE) {
				startShadersHypermode();
			}
			if (data.boost >= 100) {
				GLSLHelper.uniform1i(isBooster, 0);
			}
		}
		if (data.morph) {
			post.entityPlayer.func_70052_a(1, sneak);
			post.renderer.field_77045_g = model;
			if (post.entityPlayer == Minecraft.func_71410_x().field_71439_g) {
				GL11.glPopMatrix();
			}
		} else if (model instanceof ModelBiped) {
			final ModelBiped biped = (ModelBiped) model;
			biped.field_78124_i.field_78806_j = true;
			biped.field_78123_h.field_78806_j = true;
			biped.field_78115_e.field_78806_j = true;
			biped.field_78122_k.field_78806_j = true;
			biped.field_78116_c.field_78806_j = true;
			biped.field_78114_d.field_78806_j = true;
			biped.field_78118_o = false;
		}
	}

	/**
	 * While morphed, the extra layers are cancelled. In hypermode they are drawn with the
	 * hypermode effect off.
	 */
	@SubscribeEvent
	public void onRenderSpecialPre(RenderPlayerEvent.Specials.Pre pre) {
		MC3DataPlayer data = MC3DataPlayer.get(pre.entityPlayer);
		if (data.morph) {
			pre.setCanceled(true);
		} else if (data.hyperType != HyperType.NONE) {
			stopShadersHypermode();
		}
	}

	/**
	 * Draws the player's tag, if one exists, swinging with movement, and then the spinning
	 * screw-attack model. It also turns hypermode back on after onRenderSpecialPre turned it off.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderSpecialPost(RenderPlayerEvent.Specials.Post event) {
		final EntityPlayer player = event.entityPlayer;
		final MC3DataPlayer data = MC3DataPlayer.get(player);
		final AbstractClientPlayer clientplayer = player instanceof AbstractClientPlayer ? (AbstractClientPlayer) player : null;
		final float partial = event.partialRenderTick;
		final ResourceLocation tex = UUIDToTagLocation.getTextureForPlayer(player);
		// A tag is drawn only if a texture exists, the first visibility check passes, and either
		// the player is not a client player or the two client-player checks allow it.
		if (tex != null && !player.func_82150_aj() && ((clientplayer == null) || (!clientplayer.func_152122_n()) || clientplayer.func_82238_cc())) {
			Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
			GL11.glPushMatrix();
			GL11.glTranslated(0D, 0D, 0.125D);

			// Movement deltas are the difference between a second tracked position and the
			// interpolated body position, measured on each axis.
			double deltaX = player.field_71091_bM + (player.field_71094_bP - player.field_71091_bM) * partial - (player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partial);
			double deltaY = player.field_71096_bN + (player.field_71095_bQ - player.field_71096_bN) * partial - (player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partial);
			double deltaZ = player.field_71097_bO + (player.field_71085_bR - player.field_71097_bO) * partial - (player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partial);

			final float bodyYaw = player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * partial;
			double yawSin = MathHelper.func_76126_a((bodyYaw) * (float) Math.PI / 180.0F);
			double yawCos = -MathHelper.func_76134_b((bodyYaw) * (float) Math.PI / 180.0F);
			float moveDirection = (float) deltaY * 10.0F;

			// Vertical swing is limited to −6..32 degrees before bobbing and sneaking are added.
			if (moveDirection < -6.0F) {
				moveDirection = -6.0F;
			}

			if (moveDirection > 32.0F) {
				moveDirection = 32.0F;
			}

			// speed is the forward part of the motion and sidemotion the sideways part, both
			// relative to body yaw and scaled by 100. Backward motion is clamped to 0, so the tag
			// never swings forward.
			float speed = (float) (deltaX * yawSin + deltaZ * yawCos) * 100.0F;
			float sidemotion = (float) (deltaX * yawCos - deltaZ * yawSin) * 100.0F;

			if (speed < 0.0F) {
				speed = 0.0F;
			}

			float bob = player.field_71107_bF + (player.field_71109_bG - player.field_71107_bF) * partial;
			// Adds a walking bob that follows the interpolated walk distance and is scaled by the
			// bob amount.
			moveDirection += MathHelper.func_76126_a((player.field_70141_P + (player.field_70140_Q - player.field_70141_P) * partial) * 6.0F) * 32.0F * bob;

			// Sneaking tilts the tag a further 25 degrees.
			if (player.func_70093_af()) {
				moveDirection += 25.0F;
			}
			GL11.glRotatef(6.0F + speed / 2.0F + moveDirection, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(sidemotion / 2.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(-sidemotion / 2.0F, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(180f, 0, 1f, 0);

			// Renders at 0.0625, one sixteenth of a unit per model pixel.
			tag.func_78785_a(0.0625F);

			GL11.glPopMatrix();
		}
		if (data.screw) {
			EntityPlayer localPlayer = Minecraft.func_71410_x().field_71439_g;
			// The local player's own screw attack is not drawn when the view setting is 0.
			if (player == localPlayer && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) {
				return;
			}
			double dx = (player.field_70169_q - localPlayer.field_70169_q) + partial * ((player.field_70165_t - player.field_70169_q) - (localPlayer.field_70165_t - localPlayer.field_70169_q));
			double dy = (player.field_70167_r - localPlayer.field_70167_r) + partial * ((player.field_70163_u - player.field_70167_r) - (localPlayer.field_70163_u - localPlayer.field_70167_r));
			double dz = (player.field_70166_s - localPlayer.field_70166_s) + partial * ((player.field_70161_v - player.field_70166_s) - (localPlayer.field_70161_v - localPlayer.field_70166_s));
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glPushMatrix();
			GL11.glRotatef(180, 0, 0, 1);
			GL11.glScalef(-2f, -2f, 2f);
			// Adds 30 × partial tick to the stored rotation so the spin runs smoothly between
			// ticks.
			GL11.glRotatef(screwAttackRot + 30f * event.partialRenderTick, 1F, 0F, 0F);
			GL11.glColor4d(1D, 1D, 1D, 1D);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(screwAttackTexture);
			screwAttack.func_78088_a(player, 0, 0, 0, 0, 0, 0.0625F);
			GL11.glPopMatrix();
		}
		if (data.hyperType != HyperType.NONE) {
			startShadersHypermode();
		}
	}

	/**
	 * Runs last, so it records each sound that reaches this point. The list feeds the echo visor
	 * markers.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPlaySound(PlaySoundEvent17 event) {
		sounds.add(event.sound);
	}

	/**
	 * Draws a quad whose texture coordinates are pixel values scaled for a 256×256 texture. For u
	 * 16 and width 16, the texture spans 0.0625 to 0.125.
	 */
	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height, int zLevel) {
		final float uScale = 1F / 256F;
		final float vScale = 1F / 256F;
		final Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a((x + 0), (y + height), zLevel, (u + 0) * uScale, (v + height) * vScale);
		tessellator.func_78374_a((x + width), (y + height), zLevel, (u + width) * uScale, (v + height) * vScale);
		tessellator.func_78374_a((x + width), (y + 0), zLevel, (u + width) * uScale, (v + 0) * vScale);
		tessellator.func_78374_a((x + 0), (y + 0), zLevel, (u + 0) * uScale, (v + 0) * vScale);
		tessellator.func_78381_a();
	}

	/**
	 * For Metroid armor, adds an upgrade list in a fixed order, or a "none" line when there are no
	 * upgrades, then the energy when the stack has tanks.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onItemTooltip(ItemTooltipEvent event) {
		ItemStack stack = event.itemStack;
		List list = event.toolTip;
		if (stack == null) {
			return;
		}
		if (!(stack.func_77973_b() instanceof IMetroidArmor)) {
			return;
		}
		final IMetroidArmor item = (IMetroidArmor) stack.func_77973_b();
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.upgrades"));
		boolean noUpgrades = true;
		if (item.hasUpgrade(stack, "nightvision")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.night"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "thermal")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.thermal"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "xray")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.xray"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "dark")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.darkv"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "echo")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.echo"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "spacejump")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.space"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "morphball")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.ball"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "screwattack")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.screw"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "springball")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.springball"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "highjump")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.jump"));
			noUpgrades = false;
		}
		if (item.hasUpgrade(stack, "booster")) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.speed"));
			noUpgrades = false;
		}
		if (noUpgrades) {
			list.add(EnumChatFormatting.YELLOW + I18n.func_135052_a("lore.mc3.none"));
		}
		if (MetroidArmorHelper.getEnergyTanks(stack) > 0) {
			// Energy is shown as a truncated current value over the maximum, for example
			// "250/400".
			list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.energy") + ": " + Integer.toString((int) (MetroidArmorHelper.getEnergy(stack))) + "/" + Integer.toString(MetroidArmorHelper.getMaxEnergy(stack)));
		}
	}

	/**
	 * True only for a non-null stack whose item is MetroidArmor and reports that it uses its own
	 * model.
	 */
	private boolean usesModel(final ItemStack stack) {
		if (stack == null) {
			return false;
		}
		final Item item = stack.func_77973_b();
		if (!(item instanceof MetroidArmor)) {
			return false;
		}
		return ((MetroidArmor) item).usesModel();
	}

	/**
	 * Prepares each shader frame. Extra colour attachments 1–4 are cleared to black, thermal
	 * temperatures are set up, main-shader uniform locations and per-frame values are read, and
	 * then all five attachments are enabled.
	 */
	@SubscribeEvent
	public void onShadersStart(ShaderEvent.Start event) {
		if (OpenGlHelper.func_148822_b()) {
			IntBuffer buf = BufferUtils.createIntBuffer(4);
			// Only attachments 1–4 are targeted during the clear, so the main colour buffer in
			// attachment 0 keeps its contents.
			buf.put(GL30.GL_COLOR_ATTACHMENT1);
			buf.put(GL30.GL_COLOR_ATTACHMENT2);
			buf.put(GL30.GL_COLOR_ATTACHMENT3);
			buf.put(GL30.GL_COLOR_ATTACHMENT4);
			buf.flip();
			GL20.glDrawBuffers(buf);
			GL11.glDepthMask(false);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0F, 0F, 0F, 1F);
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glPushMatrix();
			GL11.glLoadIdentity();
			// The orthographic range is 0..1, so the −10..10 quad covers the whole target. Depth
			// writing and testing are off so the quad clears colour without touching depth.
			GL11.glOrtho(0, 1, 1, 0, 0, 2);
			final Tessellator t = Tessellator.field_78398_a;
			t.func_78382_b();
			t.func_78374_a(-10D, 10, 1D, 0D, 0D);
			t.func_78374_a(10D, 10, 1D, 1D, 0D);
			t.func_78374_a(10D, -10, 1D, 1D, 1D);
			t.func_78374_a(-10D, -10, 1D, 0D, 1D);
			t.func_78381_a();
			GL11.glPopMatrix();
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glDepthMask(true);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			buf = BufferUtils.createIntBuffer(1);
			buf.put(GL30.GL_COLOR_ATTACHMENT0);
			buf.flip();
			GL20.glDrawBuffers(buf);
			// Discards any GL errors queued so far, so a later checkErrors call does not report
			// errors raised before it.
			MetroidClientEventHandler.dumpErrors();
			// With the thermal visor, the temperature uniform location comes from the visor's
			// shader, and surrounding heat starts at 0 for the block pass to raise.
			if (visormode == ClientProxy.thermal) {
				temperatureObject = visormode.fragShader.uniforms.get("temperature");
				EntityLivingBase renderEntity = Minecraft.func_71410_x().field_71451_h;
				BiomeGenBase biome = renderEntity.field_70170_p.func_72807_a(MathHelper.func_76128_c(renderEntity.field_70165_t), MathHelper.func_76128_c(renderEntity.field_70161_v));
				// Biome temperature is multiplied by 0.25 and clamped to 0..1, so 0.8 gives 0.2.
				temperatureWorld = MathHelper.func_76131_a(biome.func_150564_a(MathHelper.func_76128_c(renderEntity.field_70165_t), MathHelper.func_76128_c(renderEntity.field_70163_u), MathHelper.func_76128_c(renderEntity.field_70161_v)) * 0.25f, 0.0f, 1.0f);
				temperatureSurroundings = 0f;
			}
		}
		// Locations are read again at every shader start, replacing the −1 defaults, before any
		// render hook sends values through them.
		hypermodeDisable = mainShader.uniforms.get("hypermodeDisable");
		isBooster = mainShader.uniforms.get("isBooster");
		isFrozen = mainShader.uniforms.get("isFrozen");
		specialData = mainShader.uniforms.get("specialData");
		// The angle moves with boosterrot plus 5 × partial tick. The trig term, in −1..1, is
		// shifted and halved into 0..1.
		GLSLHelper.uniform1f(mainShader.uniforms.get("boosterVal"), 0.5f * (MathHelper.func_76134_b((float) ((boosterrot + partial * 5f) * Math.PI / 180d)) + 1));
		GLSLHelper.uniform1f(mainShader.uniforms.get("activeTicks"), echoKey + partial);
		// dx and dy are the size of one pixel in screen space. A 1920-wide display gives dx ≈
		// 0.00052.
		GLSLHelper.uniform1f(mainShader.uniforms.get("dx"), 1.0f / Minecraft.func_71410_x().field_71443_c);
		GLSLHelper.uniform1f(mainShader.uniforms.get("dy"), 1.0f / Minecraft.func_71410_x().field_71440_d);
		// hypermodeDisable is reset to 0 each frame in hypermode, so a stop left over from an
		// earlier pass does not persist.
		if (MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g).hyperType != HyperType.NONE) {
			GLSLHelper.uniform1i(mainShader.uniforms.get("useHypermode"), 1);
			GLSLHelper.uniform1i(hypermodeDisable, 0);
		} else {
			GLSLHelper.uniform1i(mainShader.uniforms.get("useHypermode"), 0);
		}
		// All five attachments receive output for the rest of the pass, until a stop event or the
		// post-processor stop sets attachment 0 alone.
		if (OpenGlHelper.func_148822_b()) {
			IntBuffer buf = BufferUtils.createIntBuffer(5);
			buf.put(GL30.GL_COLOR_ATTACHMENT0);
			buf.put(GL30.GL_COLOR_ATTACHMENT1);
			buf.put(GL30.GL_COLOR_ATTACHMENT2);
			buf.put(GL30.GL_COLOR_ATTACHMENT3);
			buf.put(GL30.GL_COLOR_ATTACHMENT4);
			buf.flip();
			GL20.glDrawBuffers(buf);
		}
		// Binds the overlay texture to unit 2 and returns to unit 0, so later binds affect the
		// usual unit. The overlay sampler is told to read unit 2.
		OpenGlHelper.func_77473_a(GL13.GL_TEXTURE2);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(darkVisorOverlay);
		OpenGlHelper.func_77473_a(GL13.GL_TEXTURE0);
		GLSLHelper.uniform1i(mainShader.uniforms.get("overlay"), 2);
		initHypermodeVals();
	}

	/**
	 * Each render pass starts with the booster, frozen and special flags off and the blending lock
	 * released.
	 */
	@SubscribeEvent
	public void onRenderPass(ShaderEvent.RenderPass event) {
		GLSLHelper.uniform1i(isBooster, 0);
		GLSLHelper.uniform1i(isFrozen, 0);
		GLSLHelper.uniform1i(specialData, 0);
		MobThermals.lockBlending = false;
	}

	/**
	 * True after stopShadersHypermode, until startShadersHypermode or onRenderHand clears it. It
	 * makes start a no-op unless a stop came first.
	 */
	private static boolean stopped = false;

	/**
	 * Turns the hypermode effect back on only when a stop came before it, so repeated start calls
	 * do no work.
	 */
	public static void startShadersHypermode() {
		if (stopped) {
			stopped = false;
			if (ShaderRegistry.shadersActive) {
				GLSLHelper.uniform1i(hypermodeDisable, 0);
			}
		}
	}

	/**
	 * Marks the effect stopped and sets the disable uniform. With shaders inactive, only the flag
	 * changes.
	 */
	public static void stopShadersHypermode() {
		stopped = true;
		if (ShaderRegistry.shadersActive) {
			GLSLHelper.uniform1i(hypermodeDisable, 1);
		}
	}

	/**
	 * The sky is cancelled in the x-ray, echo and thermal visors, and drawn in all other visors.
	 */
	@SubscribeEvent
	public void onRenderSky(ShaderEvent.RenderSky event) {
		if (visormode == ClientProxy.xray) {
			event.setCanceled(true);
		} else if (visormode == ClientProxy.echo) {
			event.setCanceled(true);
		} else if (visormode == ClientProxy.thermal) {
			event.setCanceled(true);
		}
	}

	/**
	 * Runs last and sets the fog colour for the visor. Hypermode then greys whatever colour
	 * resulted. It also stores the partial tick for onShadersStart.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onFogColors(EntityViewRenderEvent.FogColors event) {
		partial = (float) event.renderPartialTicks;
		if (visormode == ClientProxy.xray) {
			event.red = 0.024f;
			event.green = 0.031f;
			event.blue = 0.184f;
		} else if (visormode == ClientProxy.thermal || visormode == ClientProxy.echo) {
			event.red = 0f;
			event.green = 0f;
			event.blue = 0f;
		} else if (visormode == ClientProxy.command) {
			// Luma is the average of the largest and smallest channel. For (0.2, 0.6, 0.4) it is
			// 0.4, so the command visor gives (0, 0.4, 0.2).
			float Luma = (Math.min(Math.min(event.red, event.green), event.blue) + Math.max(Math.max(event.red, event.green), event.blue)) / 2f;
			event.red = 0f;
			event.green = Luma;
			event.blue = 0.5f * Luma;
		} else if (visormode == ClientProxy.darkv) {
			float Luma = (Math.min(Math.min(event.red, event.green), event.blue) + Math.max(Math.max(event.red, event.green), event.blue)) / 2F;
			event.red = Luma;
			event.green = Luma;
			event.blue = Luma;
		}
		// Applied after the visor step, so in hypermode the command colour (0, 0.4, 0.2) becomes a
		// grey of 0.2.
		if (MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g).hyperType != HyperType.NONE) {
			final float Luma = (Math.min(Math.min(event.red, event.green), event.blue) + Math.max(Math.max(event.red, event.green), event.blue)) / 2F;
			event.red = Luma;
			event.green = Luma;
			event.blue = Luma;
		}
	}

	/**
	 * Frozen entities turn the isFrozen uniform on for their render, and onRenderLivingPost turns
	 * it off.
	 */
	@SubscribeEvent
	public void onRenderLivingPre(RenderLivingEvent.Pre event) {
		if (ShaderRegistry.shadersActive && MC3Data.get(event.entity).frozen > 0) {
			GLSLHelper.uniform1i(isFrozen, 1);
		}
	}

	@SubscribeEvent
	public void onRenderLivingPost(RenderLivingEvent.Post event) {
		if (ShaderRegistry.shadersActive && MC3Data.get(event.entity).frozen > 0) {
			GLSLHelper.uniform1i(isFrozen, 0);
		}
	}

	@SubscribeEvent
	public void onGuiInitPost(GuiScreenEvent.InitGuiEvent.Post event) {
		if (event.gui instanceof GuiMainMenu) {
			if (ClientProxy.serverButton) {
				serverButton.checkMods();
				// The same button instances are re-added each time the screen initialises. serverButton
				// is refreshed with checkMods and centred on a 200-pixel width.
				serverButton.field_146128_h = (event.gui.field_146294_l - 200) / 2;
				serverButton.field_146129_i = event.gui.field_146295_m / 4 + 24;
				event.buttonList.add(serverButton);
			}
		} else if (event.gui instanceof GuiOptions) {
			// Places the options button 155 left of centre. On a 427-wide screen that is x = 58.
			optionsButton.field_146128_h = event.gui.field_146294_l / 2 - 155;
			optionsButton.field_146129_i = event.gui.field_146295_m / 6 + 42;
			event.buttonList.add(optionsButton);
		}
	}

	@SubscribeEvent
	public void onTextureStitchPost(TextureStitchEvent.Post event) {
	}

	/**
	 * Single button instances shared by every main-menu and options screen.
	 */
	public static GUIServerButton serverButton = new GUIServerButton();
	public static GUIOptionsButton optionsButton = new GUIOptionsButton();

	/**
	 * Runs on each resource reload. It reloads the ship and mining-laser models, refreshes the
	 * options button label, and reloads the dark-burst shader.
	 */
	public static class ReloadListener implements IResourceManagerReloadListener {
		@Override
		public void func_110549_a(IResourceManager manager) {
			RenderShip.model = AdvancedModelLoader.loadModel(new ResourceLocation("mc3", "models/entities/ship.obj"));
			TileEntityMiningLaserRenderer.model = AdvancedModelLoader.loadModel(new ResourceLocation("mc3", "models/entities/mining_laser.obj"));
			optionsButton.field_146126_j = I18n.func_135052_a("options.mc3.options");
			RenderDarkBurst.instance.loadShader();
		}
	}

	/**
	 * Drains the whole GL error queue. The header is logged only before the first error, and the
	 * context line only if at least one error was found.
	 */
	public static void checkErrors(String context) {
		int error, count = 0;
		while ((error = GL11.glGetError()) != GL11.GL_NO_ERROR) {
			if (count == 0)
				Main.logger.debug("########## GL ERROR ##########");
			Main.logger.debug(error + ": " + GLU.gluErrorString(error));
			count++;
		}
		if (count > 0) {
			Main.logger.debug("@ " + context);
		}
	}

	/**
	 * Drains the GL error queue without logging, so later checks see only new errors.
	 */
	public static void dumpErrors() {
		while (GL11.glGetError() != GL11.GL_NO_ERROR)
			;
	}

	/**
	 * Falls back to the combat visor when there is no player or visor, when the helmet is missing
	 * or not Metroid armor, or when the helmet lacks the current visor's upgrade. The tick handler
	 * calls it before reading key presses.
	 */
	public static void checkVisorMode() {
		if (Minecraft.func_71410_x().field_71439_g != null) {
			ItemStack helmet = Minecraft.func_71410_x().field_71439_g.func_82169_q(3);
			if (visormode != null && helmet != null && helmet.func_77973_b() instanceof IMetroidArmor) {
				if (!visormode.hasUpgrade(Minecraft.func_71410_x().field_71439_g, (IMetroidArmor) helmet.func_77973_b(), helmet)) {
					visormode = ClientProxy.combat;
				}
			} else {
				visormode = ClientProxy.combat;
			}
		} else {
			visormode = ClientProxy.combat;
		}
	}

	/**
	 * Reads texture tex at level 0 into a buffer sized from the framebuffer's first pair of sizes.
	 * It copies the rows into an image of the second pair, then writes it as PNG to the game
	 * directory.
	 */
	public static void saveImage(int tex) throws IOException {
		Framebuffer framebuffer = Minecraft.func_71410_x().func_147110_a();
		int w = framebuffer.field_147622_a;
		int h = framebuffer.field_147620_b;
		int k = w * h;
		IntBuffer pixelBuffer = BufferUtils.createIntBuffer(k);
		int[] pixelValues = new int[k];
		GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
		pixelBuffer.clear();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex);
		GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixelBuffer);
		pixelBuffer.get(pixelValues);
		TextureUtil.func_147953_a(pixelValues, w, h);
		BufferedImage bufferedimage = new BufferedImage(framebuffer.field_147621_c, framebuffer.field_147618_d, BufferedImage.TYPE_INT_RGB);
		// Skips the leading rows of the larger buffer. With a buffer height of 1024 and an image
		// height of 768, the offset is 256, and rows 256..1023 become image rows 0..767.
		int offset = framebuffer.field_147620_b - framebuffer.field_147618_d;
		for (int row = offset; row < framebuffer.field_147620_b; row++) {
			for (int col = 0; col < framebuffer.field_147621_c; col++) {
				bufferedimage.setRGB(col, row - offset, pixelValues[row * framebuffer.field_147622_a + col]);
			}
		}
		File file = new File(Minecraft.func_71410_x().field_71412_D, "test" + tex + ".png");
		ImageIO.write(bufferedimage, "png", file);
	}

	/**
	 * When shaders stop, output returns to attachment 0 alone and the thermal blending lock is
	 * released.
	 */
	@SubscribeEvent
	public void onShadersStop(ShaderEvent.Stop event) {
		MobThermals.lockBlending = false;
		IntBuffer buf = BufferUtils.createIntBuffer(1);
		buf.put(GL30.GL_COLOR_ATTACHMENT0);
		buf.flip();
		GL20.glDrawBuffers(buf);
	}

	/**
	 * Acts only for the current visor's post processor. It binds four extra framebuffer textures
	 * to units 1–4 and points each frame uniform the shader declares at its unit, then leaves unit
	 * 0 active.
	 */
	@SubscribeEvent
	public void onPostProcessorStart(PostProcessorEvent.Start event) {
		if (event.processor == visormode.postProcessor) {
			Framebuffer framebuffer = Minecraft.func_71410_x().func_147110_a();
			int tex1 = ReflectionUtil.getFramebufferTexture2(framebuffer);
			int tex2 = ReflectionUtil.getFramebufferTexture3(framebuffer);
			int tex3 = ReflectionUtil.getFramebufferTexture4(framebuffer);
			int tex4 = ReflectionUtil.getFramebufferTexture5(framebuffer);
			if (visormode.postProcessor.uniforms.containsKey("frame1")) {
				GLSLHelper.uniform1i(visormode.postProcessor.uniforms.get("frame1"), 1);
			}
			if (visormode.postProcessor.uniforms.containsKey("frame2")) {
				GLSLHelper.uniform1i(visormode.postProcessor.uniforms.get("frame2"), 2);
			}
			if (visormode.postProcessor.uniforms.containsKey("frame3")) {
				GLSLHelper.uniform1i(visormode.postProcessor.uniforms.get("frame3"), 3);
			}
			if (visormode.postProcessor.uniforms.containsKey("frame4")) {
				GLSLHelper.uniform1i(visormode.postProcessor.uniforms.get("frame4"), 4);
			}
			OpenGlHelper.func_77473_a(GL13.GL_TEXTURE4);
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex4);
			OpenGlHelper.func_77473_a(GL13.GL_TEXTURE3);
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex3);
			OpenGlHelper.func_77473_a(GL13.GL_TEXTURE2);
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex2);
			OpenGlHelper.func_77473_a(GL13.GL_TEXTURE1);
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex1);
			OpenGlHelper.func_77473_a(GL13.GL_TEXTURE0);
			if (visormode == ClientProxy.thermal) {
				// The final temperature moves the world value toward 1 by the surrounding heat.
				// With world 0.2 and surroundings 0.5, it is 0.2 + 0.8 × 0.5 = 0.6.
				GLSLHelper.uniform1f(event.processor.uniforms.get("temperature"), temperatureWorld + (1f - temperatureWorld) * temperatureSurroundings);
			}
		}
	}

	@SubscribeEvent
	public void onPostProcessorStop(PostProcessorEvent.Stop event) {
		// After the visor's own post processor, output goes back to attachment 0 alone.
		if (event.processor == visormode.postProcessor) {
			IntBuffer buf = BufferUtils.createIntBuffer(1);
			buf.put(GL30.GL_COLOR_ATTACHMENT0);
			buf.flip();
			GL20.glDrawBuffers(buf);
		}
	}

	/**
	 * Deletes the texture unless it is −1, and always returns −1, so a caller can write tex =
	 * deleteFbTex(tex) and later calls do nothing.
	 */
	public static int deleteFbTex(int tex) {
		if (tex != -1) {
			TextureUtil.func_147942_a(tex);
		}
		return -1;
	}

	/**
	 * Shared block access for the thermal fluid pass. Its toDetect field is set to each fluid
	 * block just before that block is drawn through it.
	 */
	public static final ThermalBlockAccess thermalAccess = new ThermalBlockAccess();
}
