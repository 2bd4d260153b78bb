/*
 * The entry point Forge constructs for the mod id garlato. The constructor wires lifecycle
 * listeners onto the mod bus group, client-only rendering and key-binding listeners, and
 * game-event listeners for commands, ticks, jumps and entity attributes. It then attaches the
 * effect and entity deferred registers. Later, the setup events hand off to EntityManager and
 * GarlaToCmdRunnerMod, and the command event registers every custom command with the server's
 * dispatcher.
 */
package GarlaTo;

import GarlaTo.Commands.CustomDamageHealth;
import GarlaTo.Commands.CustomExplodeAllMonsters;
import GarlaTo.Commands.CustomKillAllMonsters;
import GarlaTo.Commands.CustomSetBlockAllPlayers;
import GarlaTo.Commands.CustomSummonCommand;
import GarlaTo.Commands.CustomSummonCommandAtTop;
import GarlaTo.Commands.TestCommand;
import GarlaTo.EventsLogic.EventHandlerClient;
import GarlaTo.EventsLogic.EventHandlerCommon;
import GarlaTo.EventsLogic.EventHandlerServer;

import LorlaTec.GarlaToCmdRunnerMod;
import LorlaTec.EventsLogic.EventRenderer;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("garlato")
public final class GarlaToMod {

	public final static String MODID = "garlato";
	public static final Logger logger = LogManager.getLogger();

	public GarlaToMod(FMLJavaModLoadingContext context) {
		logger.info("GarlaTo init");
		
		BusGroup modBusGroup = context.getModBusGroup();

		// Register the server setup method for modloading
		FMLDedicatedServerSetupEvent.getBus(modBusGroup).addListener(this::serverSetup);
		// Register the common setup method for modloading
		FMLCommonSetupEvent.getBus(modBusGroup).addListener(this::commonSetup);
		// Register the client setup method for modloading
		FMLClientSetupEvent.getBus(modBusGroup).addListener(this::clientSetup);
		
		// The client-only listeners sit behind the distribution check, so a dedicated server never
		// loads the client classes they reference.
		if (FMLEnvironment.dist == Dist.CLIENT) 
		{
			TickEvent.PlayerTickEvent.Pre.BUS.addListener(EventRenderer::onPlayerTick);
			EntityJoinLevelEvent.BUS.addListener(EventRenderer::onEntityJoin);
			EntityLeaveLevelEvent.BUS.addListener(EventRenderer::onEntityLeave);
			// Key mappings are registered while the game creates its options, before client setup.
			RegisterKeyMappingsEvent.BUS.addListener(GarlaToCmdRunnerMod::onRegisterKeyMappingsEvent);
		}
		
		RegisterCommandsEvent.BUS.addListener(this::commandsInit);
		TickEvent.ServerTickEvent.Post.BUS.addListener(EventHandlerServer::onServerTick);
		TickEvent.ClientTickEvent.Post.BUS.addListener(EventHandlerClient::onClientTick);
		LivingEvent.LivingJumpEvent.BUS.addListener(EventHandlerCommon::onEntityJump);
		EntityAttributeCreationEvent.BUS.addListener(EntityManager::attributeCreation);
		
		// Deferred registers are attached during construction, before the registry events that
		// fill them fire.
		EffectManagerCommon.setDeferredRegister(modBusGroup);
		EntityManager.setDeferredRegister(modBusGroup);
	}

	
	/**
	 * Runs whenever Forge raises RegisterCommandsEvent. The three commands that take it also
	 * receive the build context, which resolves registry-backed arguments.
	 */
	public void commandsInit(RegisterCommandsEvent event) {
		logger.info("GarlaTo commands setup");
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
		CommandBuildContext context = event.getBuildContext();
		
		CustomSummonCommand.register(dispatcher, context);
		CustomSummonCommandAtTop.register(dispatcher, context);
		CustomKillAllMonsters.register(dispatcher);
		CustomSetBlockAllPlayers.register(dispatcher, context);
		CustomExplodeAllMonsters.register(dispatcher);
		CustomDamageHealth.register(dispatcher);
		TestCommand.register(dispatcher);
	}

	private void serverSetup(final FMLDedicatedServerSetupEvent event) {
		logger.info("GarlaTo server setup");
	}

	private void clientSetup(final FMLClientSetupEvent event) {
		logger.info("GarlaTo client setup");
		// Runs only on the client, since FMLClientSetupEvent never fires on a dedicated server.
		EntityManager.clientSetup();
		GarlaToCmdRunnerMod.setup();
	}

	private void commonSetup(final FMLCommonSetupEvent event) {
		logger.info("GarlaTo common setup");
		// Hands the event to EntityManager for the setup shared by both sides.
		EntityManager.commonSetup(event);
	}
}
