/*
 * Gives mob effects a hook run once per entity on the effect's first tick and another run after
 * the effect is gone. Each tick entry point records its level, then onPerformEffect lists the
 * entity id for that side and calls workFirstPerform when the id is new. processWorkAtEnd checks
 * both lists against the recorded levels, calls effectWorkAtEnd for living entities no longer
 * carrying the effect and drops their ids.
 */
package GarlaTo.CustomEffect;

import GarlaTo.GarlaToMod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

public class BaseEffect extends MobEffect
{
    
    public RegistryObject<MobEffect> registryEffect;
    
    public Holder<MobEffect> GetHolder()
    {
        if (registryEffect != null)
            return registryEffect.getHolder().orElse(null);
        return null;
    }
    public BaseEffect(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    
    /**
     * Server-side ids whose first tick already ran; an id leaves only when processWorkAtEnd finds
     * its living entity without the effect, so a later reapplication runs workFirstPerform again.
     */
    public final List<Integer> entitiesIdWithEffect = new ArrayList<>();
    public final List<Integer> entitiesIdWithEffectClient = new ArrayList<>();
    
    /**
     * Set false by the first logOnce call and never reset, so each instance logs at most one
     * message through it.
     */
    protected boolean canLog = true;
    
    protected Level worldClient;
    protected Level worldServer;
    
    /**
     * Apply effect every tick
     */
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        // Only the list of the side the entity is on is touched, so each side runs its own first
        // tick.
        if (worldClient != null && entity.level().isClientSide())
            processEntityList(this.entitiesIdWithEffectClient, entity, amplifier);
        
        if (worldServer != null && !entity.level().isClientSide())
            processEntityList(this.entitiesIdWithEffect, entity, amplifier);
    }
    
    //Check if entity is in list its will pass all checks. Else add it to list and run workFirstPerform
    private synchronized void processEntityList(List<Integer> targetList, LivingEntity entity, int amplifier)
    {
        int id = entity.getId();
        // The method is synchronized on the instance, so this check and add cannot interleave with
        // another call or with the end pass removing ids.
        if (!targetList.contains(id))
        {
            targetList.add(id);
            GarlaToMod.logger.info("GarlaToMod add " + this.getClass().getName());
            workFirstPerform(entity, amplifier);
        }
    }
    /**
     * Empty by default; it runs inside super.onPerformEffect, so state it sets is ready for the
     * rest of the subclass's tick.
     */
    public void workFirstPerform(LivingEntity entity, int amplifier)
    {
        
    }
    
    public void processWorkAtEnd()
    {
        processWorkAtEndWorld(worldClient, entitiesIdWithEffectClient);
        processWorkAtEndWorld(worldServer, entitiesIdWithEffect);
    }
    
    private synchronized void processWorkAtEndWorld(Level world,  List<Integer> targetList)
    {
        if (world == null)
            return;
        
        // Walks backwards so remove(i) never shifts entries not yet visited; i is an int, so
        // remove treats it as an index, not as a value.
        for (int i = targetList.size() - 1; i >= 0; i--)
        {
            int id = targetList.get(i);
            
            Entity entity = world.getEntity(id);
            boolean isNeedDelete = true;
            // An id that does not resolve to a LivingEntity in this level is kept for a later
            // pass.
            if (entity instanceof LivingEntity)
            {
                LivingEntity living = (LivingEntity) entity;
                //User->removeEffect->work->fizzleEffect then effect still on user
                if (!living.hasEffect(GetHolder()))
                    effectWorkAtEnd(living);
                else
                {
                    isNeedDelete = false;
                }
            }
            else
                //dont process load chunks for non-living entity
                isNeedDelete = false;

            //remove entity from list with effects
            if (isNeedDelete)
            {
                GarlaToMod.logger.info("GarlaToMod effect removed from " + id);
                targetList.remove(i);
            }
        }
    }
    
    public void effectWorkAtEnd(LivingEntity entity)
    {
        GarlaToMod.logger.info("GarlaToMod work at end completed " + this.getClass().getName());
    }
    
    protected void logOnce(String msg)
    {
        if (canLog)
        {
            canLog = false;
            
            GarlaToMod.logger.error(msg);
        }
    }
    
    private void performClient(LivingEntity entity)
    {
        worldClient = entity.level();
    }
    
    private void performServer(LivingEntity entity)
    {
        worldServer = entity.level();
    }
    
    @Override
    public boolean applyEffectTick(ServerLevel lvl, LivingEntity entity, int amplifier)
    {
        if (!entity.isAlive())
            return false;
        
        performServer(entity);
        
        try
        {
            // Exceptions from the subclass tick stop here and turn into false; only the first one
            // over the instance's life reaches the log.
            onPerformEffect(entity, amplifier);
            return true;
        } catch (Exception e)
        {
            logOnce(e.getMessage() + " \n stack: " + Arrays.toString(e.getStackTrace()));
            return false;
        }
    }
    
    @Override
    public boolean applyEffectTickClient(Level lvl, LivingEntity entity, int amplifier)
    {
        
        if (!entity.isAlive())
            return false;

        performClient(entity);
        
        try
        {
            onPerformEffect(entity, amplifier);
            return true;
        } catch (Exception e)
        {
            logOnce(e.getMessage() + " \n stack: " + Arrays.toString(e.getStackTrace()));
            return false;
        }
    }
    
    /*
      Can ignore amplifier scale through this
    */
    @Override
    public boolean shouldApplyEffectTickThisTick(int tick, int amplifier)
    {
        // True on every tick means onPerformEffect runs each tick at any amplifier; Repair and
        // LightningStorm space their work by tickCount themselves.
        return true;
    }
    
}
