/*
 * Reports whether an entity implements Minecraft's Enemy interface.
 */
package GarlaTo;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Enemy;

public abstract class EnemyUtility {

	public static boolean isEnemy(Entity entity)
	{
		return entity instanceof Enemy;
	}
	

}
