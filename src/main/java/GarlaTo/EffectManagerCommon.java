/*
 * Holds the mod's custom effects in two linked forms. A Forge DeferredRegister registers each
 * effect singleton as a MobEffect under the mod id, and effectsList is walked every tick by the
 * client and server tick managers. setDeferredRegister runs during mod construction: it attaches
 * the register to the mod bus, then fills the list and stores each effect's RegistryObject on the
 * effect itself. The order of the list is the order in which effects are processed each tick.
 */
package GarlaTo;

import GarlaTo.CustomEffect.BaseEffect;
import GarlaTo.CustomEffect.Climb;
import GarlaTo.CustomEffect.Disorganization;
import GarlaTo.CustomEffect.Explode;
import GarlaTo.CustomEffect.ExplodeSelf;
import GarlaTo.CustomEffect.Fire;
import GarlaTo.CustomEffect.Flight;
import GarlaTo.CustomEffect.Launch;
import GarlaTo.CustomEffect.LaunchFast;
import GarlaTo.CustomEffect.Lightning;
import GarlaTo.CustomEffect.LightningStorm;
import GarlaTo.CustomEffect.PushBack;
import GarlaTo.CustomEffect.PushBackFast;
import GarlaTo.CustomEffect.PushForwardFast;
import GarlaTo.CustomEffect.Repair;
import GarlaTo.CustomEffect.SelfDamage;
import GarlaTo.CustomEffect.SlowFall;
import GarlaTo.CustomEffect.Weight;

import java.util.ArrayList;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectManagerCommon
{
	/**
	 * Filled only through registerEffect, and read by EffectManagerClient and EffectManagerServer.
	 */
	public static ArrayList<BaseEffect> effectsList = new ArrayList<>();

	/**
	 * Entries become real registry entries only after EFFECTS.register(busGroup) attaches this
	 * register to the mod bus.
	 */
	public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, GarlaToMod.MODID);

	/**
	 * Each supplier hands back the effect's static instance rather than building a new object, so
	 * the registered MobEffect and the matching entry in effectsList are the same instance.
	 */
	public static final RegistryObject<MobEffect> CLIMB_EFFECT = EFFECTS.register("climb", () -> Climb.instance);
	public static final RegistryObject<MobEffect> DISORGANIZATION_EFFECT = EFFECTS.register("disorganization", () -> Disorganization.instance);
	public static final RegistryObject<MobEffect> EXPLODE_EFFECT = EFFECTS.register("explode", () -> Explode.instance);
	public static final RegistryObject<MobEffect> FLIGHT_EFFECT = EFFECTS.register("flight", () -> Flight.instance);
	public static final RegistryObject<MobEffect> LAUNCH_EFFECT = EFFECTS.register("launch", () -> Launch.instance);
	public static final RegistryObject<MobEffect> LIGHTNING_EFFECT = EFFECTS.register("lightning", () -> Lightning.instance);
	public static final RegistryObject<MobEffect> REPAIR_EFFECT = EFFECTS.register("repair", () -> Repair.instance);
	public static final RegistryObject<MobEffect> SLOW_FALL_EFFECT = EFFECTS.register("slow_fall", () -> SlowFall.instance);
	public static final RegistryObject<MobEffect> WEIGHT_EFFECT = EFFECTS.register("weight", () -> Weight.instance);
	public static final RegistryObject<MobEffect> EXPLODE_SELF_EFFECT = EFFECTS.register("explode_self", () -> ExplodeSelf.instance);
	public static final RegistryObject<MobEffect> LIGHTNING_STORM_EFFECT = EFFECTS.register("lightning_storm", () -> LightningStorm.instance);
	public static final RegistryObject<MobEffect> SELF_DAMAGE_EFFECT = EFFECTS.register("self_damage", () -> SelfDamage.instance);
	public static final RegistryObject<MobEffect> PUSH_BACK_EFFECT = EFFECTS.register("push_back", () -> PushBack.instance);
	public static final RegistryObject<MobEffect> PUSH_BACK_FAST_EFFECT = EFFECTS.register("push_back_fast", () -> PushBackFast.instance);
	public static final RegistryObject<MobEffect> PUSH_FORWARD_FAST_EFFECT = EFFECTS.register("push_forward_fast", () -> PushForwardFast.instance);
	public static final RegistryObject<MobEffect> LAUNCH_FAST_EFFECT = EFFECTS.register("launch_fast", () -> LaunchFast.instance);
	public static final RegistryObject<MobEffect> FIRE_EFFECT = EFFECTS.register("fire", () -> Fire.instance);
	
	public static void setDeferredRegister(BusGroup busGroup)
	{
		// Attaching the register first lets the seventeen entries above be registered when Forge
		// fires the registry event; the list links made below only store RegistryObjects and do
		// not wait for that event.
		EFFECTS.register(busGroup);
		// Each call must pair an effect instance with the RegistryObject declared for that same
		// effect above, since the link is stored on the effect and used from then on.
		registerEffect(Climb.instance, CLIMB_EFFECT);
		registerEffect(Disorganization.instance, DISORGANIZATION_EFFECT);
		registerEffect(Explode.instance, EXPLODE_EFFECT);
		registerEffect(Flight.instance, FLIGHT_EFFECT);
		registerEffect(Launch.instance, LAUNCH_EFFECT);
		registerEffect(Lightning.instance, LIGHTNING_EFFECT);
		registerEffect(Repair.instance, REPAIR_EFFECT);
		registerEffect(SlowFall.instance, SLOW_FALL_EFFECT);
		registerEffect(Weight.instance, WEIGHT_EFFECT);
		registerEffect(ExplodeSelf.instance, EXPLODE_SELF_EFFECT);
		registerEffect(LightningStorm.instance, LIGHTNING_STORM_EFFECT);
		registerEffect(SelfDamage.instance, SELF_DAMAGE_EFFECT);
		registerEffect(PushBack.instance, PUSH_BACK_EFFECT);
		registerEffect(PushBackFast.instance, PUSH_BACK_FAST_EFFECT );
		registerEffect(PushForwardFast.instance, PUSH_FORWARD_FAST_EFFECT);
		registerEffect(LaunchFast.instance, LAUNCH_FAST_EFFECT);
		registerEffect(Fire.instance, FIRE_EFFECT);
	}
	
	/**
	 * Adds an effect only once: a second call with an effect already in the list changes nothing,
	 * so the first registryEffect link stays.
	 */
	public static void registerEffect(BaseEffect effect, RegistryObject<MobEffect> registryEffect)
	{
		if(!effectsList.contains(effect))
		{
			GarlaToMod.logger.info("added to storage");
			effectsList.add(effect);
			effect.registryEffect = registryEffect;
		}
	}
}
