/*
 * Keeps a table that maps event IDs to ordered scripts of Minecraft command strings and returns
 * the script for a given ID. init chooses where the table comes from and stores the result in the
 * static instance field. Outside debug mode it uses the table built into the class. In debug mode
 * it parses a JSON file with Gson and falls back to the built-in table when parsing fails or
 * yields nothing. getCommands reads instance, so init must run first. Until then, and for a null
 * or unknown ID, getCommands returns an empty array instead of null.
 */
package LorlaTec;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.io.FileReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * Each object holds its own commandsMap, and the shared copy sits in the static instance field.
 * The class declares no constructor, so the implicit no-argument one builds the built-in table.
 * Both new CommandsManager() and Gson's object creation in init depend on that constructor.
 */
public class CommandsManager {

    /**
     * Maps each event ID to the command lines of its script, in order. Lines carry the tokens
     * %target% and %name%, which this class never replaces. Some lines are markers that bracket
     * groups. Each /random is paired with /random_end and each /loop N with /loop_end, and loops
     * can nest, as in buff_all_fly. Keep these pairs matched when editing. Lines such as "execute
     * as %target%[tag=!buff_travel]" put a bracketed filter right after %target%, so they only
     * parse if %target% becomes an entity selector. Guava's builder throws NullPointerException on
     * a null key or value, and build() throws IllegalArgumentException on a repeated key, so a
     * copied entry name breaks every construction. Paired buff_X and debuff_X scripts each clear
     * the other's effects and tag. For example, debuff_travel clears speed, dolphins_grace and
     * jump_boost, the three effects buff_travel gives. A new effect added to one side needs a
     * matching clear line in the other, or it survives the switch.
     */
    private final Map<String, String[]> commandsMap = ImmutableMap
            .<String, String[]>builder()
            .put("test_event", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:bow,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:wooden_sword,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:wooden_axe,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:wooden_shovel,count:1},body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_sword,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_pickaxe,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_shovel,count:1},body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:husk %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_sword,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:husk %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_pickaxe,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:husk %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_shovel,count:1},body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:stray %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:bow,count:1},body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {IsBaby:1,equipment:{body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {equipment:{body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:husk %name% 1 3 4 0 0 3 4 {equipment:{body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:witch %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:wither_skeleton %name% 1 3 4 0 0 3 4",

                    "/random_end"
            })
            .put("player_heal", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% minecraft:instant_health 1 50"
            })
            .put("player_feed", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% minecraft:saturation 1 50"
            })

            .put("daytime", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/time set day"
            })
            .put("weather_good", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/weather clear"
            })
            .put("buff_travel", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!buff_travel] run tag @s add buff_travel",
                    "/execute as %target%[tag=buff_travel] run effect give @s minecraft:speed 90 5",
                    "/execute as %target%[tag=buff_travel] run effect give @s minecraft:dolphins_grace 90 3",
                    "/execute as %target%[tag=buff_travel] run effect give @s minecraft:jump_boost 90 1",

                    "/execute as %target%[tag=debuff_travel] run effect clear @s minecraft:slowness",
                    "/execute as %target%[tag=debuff_travel] run effect clear @s garlato:weight",
                    "/execute as %target%[tag=debuff_travel] run tag @s remove debuff_travel"
            })
            .put("buff_vision", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!buff_vision] run tag @s add buff_vision",
                    "/execute as %target%[tag=buff_vision] run effect give @s minecraft:conduit_power 90",
                    "/execute as %target%[tag=buff_vision] run effect give @s minecraft:night_vision 90",

                    "/execute as %target%[tag=debuff_vision] run effect clear @s minecraft:blindness",
                    "/execute as %target%[tag=debuff_vision] run effect clear @s minecraft:glowing",
                    "/execute as %target%[tag=debuff_vision] run tag @s remove debuff_vision"
            })
            .put("buff_miner", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!buff_miner] run tag @s add buff_miner",
                    "/execute as %target%[tag=buff_miner] run effect give @s minecraft:haste 90 4",
                    "/execute as %target%[tag=buff_miner] run effect give @s garlato:climb 90",

                    "/execute as %target%[tag=debuff_miner] run effect clear @s minecraft:mining_fatigue",
                    "/execute as %target%[tag=debuff_miner] run effect clear @s garlato:disorganization",
                    "/execute as %target%[tag=debuff_miner] run tag @s remove debuff_miner"
            })
            .put("buff_combat", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!buff_combat] run tag @s add buff_combat",
                    "/execute as %target%[tag=buff_combat] run effect give @s minecraft:strength 90 1",
                    "/execute as %target%[tag=buff_combat] run effect give @s minecraft:regeneration 90 1",
                    "/execute as %target%[tag=buff_combat] run effect give @s minecraft:resistance 90 1",

                    "/execute as %target%[tag=debuff_combat] run effect clear @s minecraft:weakness",
                    "/execute as %target%[tag=debuff_combat] run effect clear @s minecraft:unluck",
                    "/execute as %target%[tag=debuff_combat] run tag @s remove debuff_combat"
            })
            .put("buff_all_glow", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/loop 60",
                    "/execute as @e[type=!player] run effect give @s minecraft:glowing 2",
                    "/wait 1000",
                    "/loop_end"
            })
            .put("buff_all_fly", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/loop 4",
                    "/loop 12",
                    "/execute as @e[type=!player] run effect give @s minecraft:levitation 2",
                    "/wait 1000",
                    "/loop_end",
                    "/loop 3",
                    "/execute as @e[type=!player] run effect give @s minecraft:slow_falling 10",
                    "/wait 1000",
                    "/loop_end",
                    "/loop_end"
            })
            .put("buff_flight", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!buff_flight] run tag @s add buff_flight",
                    "/execute as %target%[tag=buff_flight] run effect give @s garlato:flight 90"
            })
            .put("killall", new String[]{
                    "/playsound minecraft:entity.player.levelup player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_kill_all_monsters"
            })
            .put("anvil_drop", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute at %target% run setblock ~ ~3 ~ minecraft:anvil destroy"
            })

            .put("nighttime", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/time set night"
            })
            .put("weather_bad", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/weather thunder"
            })
            .put("debuff_travel", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!debuff_travel] run tag @s add debuff_travel",
                    "/execute as %target%[tag=debuff_travel] run effect give @s minecraft:slowness 90 1",
                    "/execute as %target%[tag=debuff_travel] run effect give @s garlato:weight 90 2",

                    "/execute as %target%[tag=buff_travel] run effect clear @s minecraft:speed",
                    "/execute as %target%[tag=buff_travel] run effect clear @s minecraft:dolphins_grace",
                    "/execute as %target%[tag=buff_travel] run effect clear @s minecraft:jump_boost",
                    "/execute as %target%[tag=buff_travel] run tag @s remove buff_travel"
            })
            .put("debuff_vision", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!debuff_vision] run tag @s add debuff_vision",
                    "/execute as %target%[tag=debuff_vision] run effect give @s minecraft:blindness 60",
                    "/execute as %target%[tag=debuff_vision] run effect give @s minecraft:glowing 60",

                    "/execute as %target%[tag=buff_vision] run effect clear @s minecraft:conduit_power",
                    "/execute as %target%[tag=buff_vision] run effect clear @s minecraft:night_vision",
                    "/execute as %target%[tag=buff_vision] run tag @s remove buff_vision"
            })
            .put("debuff_miner", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!debuff_miner] run tag @s add debuff_miner",
                    "/execute as %target%[tag=debuff_miner] run effect give @s minecraft:mining_fatigue 90 1",
                    "/execute as %target%[tag=debuff_miner] run effect give @s garlato:disorganization 3 60",

                    "/execute as %target%[tag=buff_miner] run effect clear @s minecraft:haste",
                    "/execute as %target%[tag=buff_miner] run effect clear @s garlato:climb",
                    "/execute as %target%[tag=buff_miner] run tag @s remove buff_miner"
            })
            .put("player_slap", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% minecraft:wither 2 0 true",
                    "/effect give %target% garlato:push_back_fast 1 8 true",
                    "/effect give %target% garlato:launch_fast 1 3 true"
            })
            .put("player_kick", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% minecraft:wither 2 0 true",
                    "/effect give %target% garlato:push_forward_fast 1 8 true",
                    "/effect give %target% garlato:launch_fast 1 3 true"
            })
            .put("debuff_combat", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target%[tag=!debuff_combat] run tag @s add debuff_combat",
                    "/execute as %target%[tag=debuff_combat] run effect give @s minecraft:weakness 90",
                    "/execute as %target%[tag=debuff_combat] run effect give @s minecraft:unluck 90 1",

                    "/execute as %target%[tag=buff_combat] run effect clear @s minecraft:strength",
                    "/execute as %target%[tag=buff_combat] run effect clear @s minecraft:regeneration",
                    "/execute as %target%[tag=buff_combat] run effect clear @s minecraft:resistance",
                    "/execute as %target%[tag=buff_combat] run tag @s remove buff_combat"
            })
            .put("hand_delete", new String[]{
                    "/playsound minecraft:entity.item.break player %target% ~ ~ ~ 0.75 1 0.75",
                    "/item replace entity %target% weapon.mainhand with minecraft:air"
            })
            .put("debuff_all_thunder", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/weather thunder",
                    "/wait 2000",
                    "/loop 3",
                    "/execute as %target% run effect give @e[type=!player,distance=..100] minecraft:fire_resistance 5 10 true",
                    "/execute as %target% run effect give @e[type=!player,distance=..100] minecraft:resistance 1 2 true",
                    "/execute at @e[type=!player,type=!villager,distance=..100,sort=random,limit=20] run summon lightning_bolt",
                    "/wait 5000",
                    "/loop_end",
                    "/weather clear"
            })
            .put("debuff_all_invis", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/loop 60",
                    "/execute as @e[type=!player] run effect give @s minecraft:invisibility 2",
                    "/wait 1000",
                    "/loop_end"
            })
            .put("debuff_all_speed", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/loop 60",
                    "/execute as @e[type=!player] run effect give @s minecraft:speed 2 1",
                    "/wait 1000",
                    "/loop_end"
            })
            .put("debuff_all_dinnerbone", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/execute as @e[type=!player,distance=..120] run data merge entity @s {CustomName:'Dinnerbone'}"
            })
            .put("web_trap", new String[]{
                    "/playsound minecraft:entity.spider.ambient player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute at %target% run setblock ~1 ~ ~ cobweb keep",
                    "/execute at %target% run setblock ~ ~ ~1 cobweb keep",
                    "/execute at %target% run setblock ~-1 ~ ~ cobweb keep",
                    "/execute at %target% run setblock ~ ~ ~-1 cobweb keep",
                    "/execute at %target% run setblock ~ ~2 ~ cobweb keep",
                    "/execute at %target% run setblock ~1 ~1 ~1 cobweb keep",
                    "/execute at %target% run setblock ~1 ~1 ~-1 cobweb keep",
                    "/execute at %target% run setblock ~-1 ~1 ~1 cobweb keep",
                    "/execute at %target% run setblock ~-1 ~1 ~-1 cobweb keep",
                    "/execute at %target% run setblock ~2 ~1 ~ cobweb keep",
                    "/execute at %target% run setblock ~ ~1 ~2 cobweb keep",
                    "/execute at %target% run setblock ~-2 ~1 ~ cobweb keep",
                    "/execute at %target% run setblock ~ ~1 ~-2 cobweb keep"
            })

            .put("debuff_all_teleport", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/tp @e[distance=..80,type=!player] @p",
                    "/tp %target% @p"
            })
            .put("thor_thunder", new String[]{
                    "/playsound minecraft:entity.lightning_bolt.thunder player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute at %target% run summon lightning_bolt",
                    "/execute as %target%[tag=buff_flight] run effect clear @s garlato:flight",
                    "/execute as %target%[tag=buff_flight] run tag @s remove buff_flight"
            })
            .put("lava_pit", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute at %target% run fill ~1 ~-6 ~1 ~-1 ~-6 ~-1 minecraft:mossy_cobblestone keep",
                    "/execute at %target% run fill ~2 ~-1 ~2 ~-2 ~-6 ~-2 minecraft:mossy_cobblestone keep",
                    "/execute at %target% run fill ~1 ~-6 ~1 ~-1 ~-6 ~-1 minecraft:mossy_cobblestone replace minecraft:water",
                    "/execute at %target% run fill ~2 ~-1 ~2 ~-2 ~-6 ~-2 minecraft:mossy_cobblestone replace minecraft:water",
                    "/execute at %target% run fill ~1 ~1 ~1 ~-1 ~-5 ~-1 minecraft:air destroy",
                    "/wait 1000",
                    "/execute at %target% run setblock ~ ~6 ~ minecraft:lava destroy"
            })

            .put("clear_kill", new String[]{
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.75 1 0.75",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"10\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.70 1 0.70",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"9\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.65 1 0.65",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"8\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.60 1 0.60",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"7\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.55 1 0.55",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"6\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.50 1 0.50",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"5\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.50 1 0.50",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"4\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.50 1 0.50",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"3\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.50 1 0.50",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"2\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.pling player %target% ~ ~ ~ 0.50 1 0.50",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"Death Timer: \",\"color\":\"red\"},{\"text\":\"1\",\"color\":\"white\"}]",
                    "/wait 1000",
                    "/playsound minecraft:block.note_block.bass player %target% ~ ~ ~ 0.50 1 0.50",
                    "/kill @e[type=item]",
                    "/clear %target%",
                    "/effect give %target% minecraft:instant_damage 1 20",
                    "/wait 1000",
                    "/tellraw %target% [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"YOU DIED\",\"color\":\"red\"}]"
            })
            .put("self_expl", new String[]{
                    "/playsound minecraft:entity.firework_rocket.launch player %target% ~ ~ ~ 0.75 1 0.75",
                    "/wait 1000",
                    "/give %target% potion[custom_name=[{\"text\":\"Drink Me\"}],potion_contents={custom_color:13061821,custom_effects:[{id:\"minecraft:resistance\",duration:150,amplifier:4},{id:\"minecraft:slow_falling\",duration:400}]}]",
                    "/effect give %target% garlato:disorganization 2 35",
                    "/wait 500",
                    "/effect give %target% garlato:explode 1",
                    "/effect give %target% garlato:launch 5",
                    "/wait 5000",
                    "/effect give %target% garlato:explode 3",
                    "/effect give %target% garlato:explode 1 1",
                    "/wait 100",
                    "/effect give %target% minecraft:instant_damage 1 9"
            })
            .put("mobs_expl", new String[]{
                    "/playsound minecraft:entity.firework_rocket.launch player %target% ~ ~ ~ 0.75 1 0.75",
                    "/wait 1000",
                    "/bft_explode_all_monsters 3"
            })

            .put("normal_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:creeper %name% 1 2 3 0 0 2 3"
            })
            .put("medium_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:creeper %name% 1 2 3 0 0 2 3 {ExplosionRadius:7}"
            })
            .put("big_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:creeper %name% 1 2 3 0 0 2 3 {ExplosionRadius:13}"
            })
            .put("void_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:creeper %name% 1 2 3 0 0 2 3 {powered:1,Fuse:120,ExplosionRadius:33,ignited:1,NoGravity:1b,Invulnerable:1}"
            })
            .put("fly_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:fly_creeper %name% 1 2 3 0 0 2 3"
            })
            .put("invis_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:creeper %name% 1 2 3 0 0 2 3 {active_effects:[{id:invisibility,duration:9999}]}"
            })
            .put("water_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:water_creeper %name% 1 2 3 0 0 2 3"
            })
            .put("teleport_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:teleport_creeper %name% 1 2 3 0 0 2 3"
            })
            .put("fire_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:fire_creeper %name% 1 2 3 0 0 2 3"
            })
            .put("magnet_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:magnet_creeper %name% 1 4 5 0 0 4 5"
            })
            .put("magma_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% garlato:magma_creeper %name% 1 2 3 0 0 2 3"
            })
            .put("mass_creepers", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/loop 40",
                    "/bft_summon_top %target% minecraft:creeper %name% 1 3 9 3 9 3 9 {ExplosionRadius:2,Fuse:20}",
                    "/wait 500",
                    "/loop_end"
            })


            .put("random_animal", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/bft_summon %target% minecraft:bee %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:cat %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:chicken %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:cow %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:donkey %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:goat %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:horse %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:llama %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:rabbit %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:mooshroom %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:mule %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:ocelot %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:parrot %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:pig %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:sheep %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:wolf %name% 1 3 4 0 0 3 4",
                    "/random_end"
            })
            .put("random_mob", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",

                    "/bft_summon %target% minecraft:skeleton %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:bow,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:wooden_sword,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:wooden_axe,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:wooden_shovel,count:1},body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {equipment:{body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {IsBaby:1,equipment:{body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_sword,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_pickaxe,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:zombie %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_shovel,count:1},body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:husk %name% 1 3 4 0 0 3 4 {equipment:{body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:husk %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_sword,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:husk %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_pickaxe,count:1},body:{id:oak_button,count:1}}}",
                    "/bft_summon %target% minecraft:husk %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:golden_shovel,count:1},body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:stray %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:bow,count:1},body:{id:oak_button,count:1}}}",

                    "/bft_summon %target% minecraft:witch %name% 1 3 4 0 0 3 4",
                    "/bft_summon %target% minecraft:wither_skeleton %name% 1 3 4 0 0 3 4",
                    "/random_end"
            })
            .put("random_jockey", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",

                    "/bft_summon %target% minecraft:slime %name% 1 3 4 0 0 3 4 {Size:0,Passengers:[{id:creeper,equipment:{mainhand:{id:bow,count:1},body:{id:oak_button,count:1}}}]}",

                    "/bft_summon %target% minecraft:bat %name% 1 3 4 0 0 3 4 {Passengers:[{id:creeper}]}",
                    "/bft_summon %target% minecraft:silverfish %name% 1 3 4 0 0 3 4 {Passengers:[{id:creeper}]}",
                    "/bft_summon %target% minecraft:chicken %name% 1 3 4 0 0 3 4 {Passengers:[{id:creeper}]}",
                    "/bft_summon %target% minecraft:spider %name% 1 3 4 0 0 3 4 {Passengers:[{id:creeper}]}",
                    "/bft_summon %target% minecraft:oak_boat %name% 1 3 4 0 0 3 4 {Passengers:[{id:creeper}]}",

                    "/bft_summon %target% minecraft:slime %name% 1 3 4 0 0 3 4 {Size:0,Passengers:[{id:witch}]}",
                    "/bft_summon %target% minecraft:bat %name% 1 3 4 0 0 3 4 {Passengers:[{id:witch}]}",
                    "/bft_summon %target% minecraft:silverfish %name% 1 3 4 0 0 3 4 {Passengers:[{id:witch}]}",
                    "/bft_summon %target% minecraft:chicken %name% 1 3 4 0 0 3 4 {Passengers:[{id:witch}]}",
                    "/bft_summon %target% minecraft:spider %name% 1 3 4 0 0 3 4 {Passengers:[{id:witch}]}",
                    "/bft_summon %target% minecraft:oak_boat %name% 1 3 4 0 0 3 4 {Passengers:[{id:witch}]}",

                    "/bft_summon %target% minecraft:slime %name% 1 3 4 0 0 3 4 {Size:0,Passengers:[{id:skeleton,equipment:{mainhand:{id:bow,count:1}}}]}",
                    "/bft_summon %target% minecraft:bat %name% 1 3 4 0 0 3 4 {Passengers:[{id:skeleton,equipment:{mainhand:{id:bow,count:1}}}]}",
                    "/bft_summon %target% minecraft:spider %name% 1 3 4 0 0 3 4 {Passengers:[{id:skeleton,equipment:{mainhand:{id:bow,count:1}}}]}",
                    "/bft_summon %target% minecraft:oak_boat %name% 1 3 4 0 0 3 4 {Passengers:[{id:skeleton,equipment:{mainhand:{id:bow,count:1}}}]}",
                    "/bft_summon %target% minecraft:skeleton_horse %name% 1 3 4 0 0 3 4 {Passengers:[{id:skeleton,equipment:{mainhand:{id:bow,count:1}}}]}",
                    "/bft_summon %target% minecraft:rabbit %name% 1 3 4 0 0 3 4 {RabbitType:99,Passengers:[{id:skeleton,equipment:{mainhand:{id:bow,count:1}}}]}",

                    "/bft_summon %target% minecraft:spider %name% 1 3 4 0 0 3 4 {Passengers:[{id:husk,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:pig %name% 1 3 4 0 0 3 4 {Passengers:[{id:husk,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:skeleton_horse %name% 1 3 4 0 0 3 4 {Passengers:[{id:husk,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:donkey %name% 1 3 4 0 0 3 4 {Passengers:[{id:husk,equipment:{body:{id:oak_button,count:1}}}]}",

                    "/bft_summon %target% minecraft:spider %name% 1 3 4 0 0 3 4 {Passengers:[{id:zombie,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:pig %name% 1 3 4 0 0 3 4 {Passengers:[{id:zombie,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:skeleton_horse %name% 1 3 4 0 0 3 4 {Passengers:[{id:zombie,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:donkey %name% 1 3 4 0 0 3 4 {Passengers:[{id:zombie,equipment:{body:{id:oak_button,count:1}}}]}",

                    "/bft_summon %target% minecraft:slime %name% 1 3 4 0 0 3 4 {Passengers:[{IsBaby:1,id:zombie,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:bat %name% 1 3 4 0 0 3 4 {Passengers:[{IsBaby:1,id:zombie,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:chicken %name% 1 3 4 0 0 3 4 {IsChickenJockey:1,Passengers:[{IsBaby:1,id:zombie,equipment:{body:{id:oak_button,count:1}}}]}",
                    "/bft_summon %target% minecraft:rabbit %name% 1 3 4 0 0 3 4 {RabbitType:99,Passengers:[{IsBaby:1,id:zombie,equipment:{body:{id:oak_button,count:1}}}]}",

                    "/bft_summon %target% minecraft:bat %name% 1 3 4 0 0 3 4 {Passengers:[{id:ghast}]}",
                    "/random_end"
            })

            .put("golem_mob", new String[]{
                    "/playsound minecraft:block.anvil.place player %target% ~ ~ ~ 0.5 1 0.5",
                    "/bft_summon %target% minecraft:iron_golem %name% 1 2 3 0 1 2 3"
            })
            .put("ghast_mob", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon_top %target% minecraft:ghast %name% 1 0 0 6 10 0 0"
            })
            .put("slime_mob", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:slime Slime 1 2 3 0 0 2 3 {Size:0,Passengers:[{id:slime,Size:1,Passengers:[{id:slime,Size:2,Passengers:[{id:slime,Size:3,Passengers:[{id:slime,Size:4,Passengers:[{id:slime,Size:5,Passengers:[{id:slime,Size:6}]}]}]}]}]}]}"
            })
            .put("mass_slimes", new String[]{
                    "/loop 40",
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.2",
                    "/random",
                    "/bft_summon_top %target% minecraft:slime %name% 1 3 9 3 9 3 9 {Size:0,PersistenceRequired:1}",
                    "/bft_summon_top %target% minecraft:slime %name% 1 3 9 3 9 3 9 {Size:1,PersistenceRequired:1}",
                    "/bft_summon_top %target% minecraft:slime %name% 1 3 9 3 9 3 9 {Size:2,PersistenceRequired:1}",
                    "/random_end",
                    "/wait 500",
                    "/loop_end"
            })

            .put("raiders_group", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:pillager %name% 2 4 5 0 0 4 5",
                    "/bft_summon %target% minecraft:vindicator %name% 1 4 5 0 0 4 5",
                    "/random",
                    "/bft_summon %target% minecraft:evoker %name% 1 4 5 0 0 4 5 {DeathLootTable:none}",
                    "/bft_summon %target% minecraft:ravager %name% 1 4 5 0 0 4 5 {DeathLootTable:none,Health:40,attributes:[{id:max_health,base:40f}]}",
                    "/random_end"
            })

            .put("mass_mobs", new String[]{
                    "/loop 40",
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.2",
                    "/random",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 10 3 9 3 10 {equipment:{mainhand:{id:bow,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 10 3 9 3 10 {equipment:{mainhand:{id:wooden_sword,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 10 3 9 3 10 {equipment:{mainhand:{id:wooden_axe,count:1}}}",
                    "/bft_summon %target% minecraft:skeleton %name% 1 3 10 3 9 3 10 {equipment:{mainhand:{id:wooden_shovel,count:1}}}",
                    "/bft_summon %target% minecraft:zombie %name% 1 3 10 3 9 3 10",
                    "/bft_summon %target% minecraft:spider %name% 1 3 10 3 9 3 10",
                    "/bft_summon %target% minecraft:drowned %name% 1 3 10 3 9 3 10",
                    "/random_end",
                    "/wait 500",
                    "/loop_end"
            })

            .put("wither_mob", new String[]{
                    "/playsound minecraft:entity.wither.spawn player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:wither %name% 1 5 5 0 0 5 5 {Health:120,attributes:[{id:max_health,base:120f}]}"
            })
            .put("warden_mob", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:warden %name% 1 3 5 0 1 3 5"
            })
            .put("give_food", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/give %target% minecraft:cooked_beef 64",
                    "/give %target% minecraft:cooked_chicken 64",
                    "/give %target% minecraft:cooked_porkchop 64",
                    "/give %target% minecraft:cooked_salmon 64",
                    "/give %target% minecraft:cooked_rabbit 64",
                    "/give %target% minecraft:baked_potato 64",
                    "/random_end"
            })
            .put("give_nametag", new String[]{
                    "/playsound minecraft:block.anvil.use player %target% ~ ~ ~ 0.75 1 0.75",
                    "/give %target% minecraft:name_tag[minecraft:custom_name=[{\"text\":\"%name%\"}]]"
            })
            .put("give_musicdisc", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/give %target% minecraft:music_disc_13[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_cat[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_blocks[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_chirp[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_far[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_mall[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_mellohi[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_stal[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_strad[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_ward[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_11[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_wait[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_otherside[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_pigstep[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/give %target% minecraft:music_disc_5[item_name=[{\"text\":\"Present from %name%\"}]]",
                    "/random_end"
            })
            .put("give_fireworks", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/give %target% minecraft:firework_rocket[item_name=[{\"text\":\"Present from %name%\"}]] 16"
            })
            .put("give_goldapple", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/give %target% minecraft:enchanted_golden_apple[item_name=[{\"text\":\"Present from %name%\"}]]"
            })
            .put("give_tools", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/give %target% minecraft:stone_pickaxe",
                    "/give %target% minecraft:iron_pickaxe",
                    "/give %target% minecraft:golden_pickaxe",
                    "/give %target% minecraft:diamond_pickaxe",
                    "/random_end",
                    "/random",
                    "/give %target% minecraft:stone_axe",
                    "/give %target% minecraft:iron_axe",
                    "/give %target% minecraft:golden_axe",
                    "/give %target% minecraft:diamond_axe",
                    "/random_end",
                    "/random",
                    "/give %target% minecraft:stone_shovel",
                    "/give %target% minecraft:iron_shovel",
                    "/give %target% minecraft:golden_shovel",
                    "/give %target% minecraft:diamond_shovel",
                    "/random_end",
                    "/give %target% minecraft:torch 64"
            })
            .put("give_combat", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/give %target% minecraft:leather_boots",
                    "/give %target% minecraft:iron_boots",
                    "/give %target% minecraft:golden_boots",
                    "/give %target% minecraft:diamond_boots",
                    "/random_end",
                    "/random",
                    "/give %target% minecraft:leather_leggings",
                    "/give %target% minecraft:iron_leggings",
                    "/give %target% minecraft:golden_leggings",
                    "/give %target% minecraft:diamond_leggings",
                    "/random_end",
                    "/random",
                    "/give %target% minecraft:leather_chestplate",
                    "/give %target% minecraft:iron_chestplate",
                    "/give %target% minecraft:golden_chestplate",
                    "/give %target% minecraft:diamond_chestplate",
                    "/random_end",
                    "/random",
                    "/give %target% minecraft:leather_helmet",
                    "/give %target% minecraft:iron_helmet",
                    "/give %target% minecraft:golden_helmet",
                    "/give %target% minecraft:diamond_helmet",
                    "/random_end",
                    "/random",
                    "/give %target% minecraft:stone_sword",
                    "/give %target% minecraft:iron_sword",
                    "/give %target% minecraft:golden_sword",
                    "/give %target% minecraft:diamond_sword",
                    "/random_end"
            })
            .put("give_emeralds", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/give %target% minecraft:emerald[item_name=[{\"text\":\"Present from %name%\"}]] 64"
            })
            .put("give_enderpearls", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/give %target% minecraft:ender_pearl[item_name=[{\"text\":\"Present from %name%\"}]] 8"
            })
            .put("give_experience", new String[]{
                    "/playsound minecraft:entity.player.levelup player %target% ~ ~ ~ 0.75 1 0.75",
                    "/give %target% minecraft:experience_bottle[item_name=[{\"text\":\"Present from %name%\"}]] 64"
            })
            .put("give_totem", new String[]{
                    "/playsound minecraft:item.totem.use player %target% ~ ~ ~ 0.75 1 0.75",
                    "/give %target% minecraft:totem_of_undying[item_name=[{\"text\":\"Present from %name%\"}]]"
            })

            .put("mass_boats", new String[]{
                    "/loop 30",
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.2",
                    "/random",
                    "/bft_summon_top %target% minecraft:oak_boat %name% 1 3 9 3 9 3 9 {Rotation:[0f,0f]}",
                    "/bft_summon_top %target% minecraft:spruce_boat %name% 1 3 9 3 9 3 9 {Rotation:[30f,0f]}",
                    "/bft_summon_top %target% minecraft:birch_boat %name% 1 3 9 3 9 3 9 {Rotation:[60f,0f]}",
                    "/bft_summon_top %target% minecraft:jungle_boat %name% 1 3 9 3 9 3 9 {Rotation:[90f,0f]}",
                    "/bft_summon_top %target% minecraft:acacia_boat %name% 1 3 9 3 9 3 9 {Rotation:[120f,0f]}",
                    "/bft_summon_top %target% minecraft:dark_oak_boat %name% 1 3 9 3 9 3 9 {Rotation:[150f,0f]}",
                    "/bft_summon_top %target% minecraft:mangrove_boat %name% 1 3 9 3 9 3 9 {Rotation:[180f,0f]}",
                    "/bft_summon_top %target% minecraft:oak_boat %name% 1 3 9 3 9 3 9 {Rotation:[210f,0f]}",
                    "/bft_summon_top %target% minecraft:spruce_boat %name% 1 3 9 3 9 3 9 {Rotation:[240f,0f]}",
                    "/bft_summon_top %target% minecraft:birch_boat %name% 1 3 9 3 9 3 9 {Rotation:[270f,0f]}",
                    "/bft_summon_top %target% minecraft:jungle_boat %name% 1 3 9 3 9 3 9 {Rotation:[300f,0f]}",
                    "/bft_summon_top %target% minecraft:acacia_boat %name% 1 3 9 3 9 3 9 {Rotation:[330f,0f]}",
                    "/bft_summon_top %target% minecraft:dark_oak_boat %name% 1 3 9 3 9 3 9 {Rotation:[0f,0f]}",
                    "/bft_summon_top %target% minecraft:mangrove_boat %name% 1 3 9 3 9 3 9 {Rotation:[45f,0f]}",
                    "/random_end",
                    "/wait 500",
                    "/loop_end"
            })
            .put("give_motivation_book", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/give %target% written_book[written_book_content={pages:['===================      Just dont die!       ==================='],title:\"Motivation\",author:\"%name%\"}]",
                    "/give %target% written_book[written_book_content={pages:['===================      You are so bad!     ==================='],title:\"Motivation\",author:\"%name%\"}]",
                    "/give %target% written_book[written_book_content={pages:['=================== You play like my grandma! ==================='],title:\"Motivation\",author:\"%name%\"}]",
                    "/give %target% written_book[written_book_content={pages:['===================       Are you mad?      ==================='],title:\"Motivation\",author:\"%name%\"}]",
                    "/give %target% written_book[written_book_content={pages:['=================== Marlow laughs at you! ==================='],title:\"Motivation\",author:\"%name%\"}]",
                    "/random_end"
            })

            .put("test_push", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% garlato:push_back 1 4"
            })
            .put("test_push_fast", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% garlato:push_back_fast 1 4"
            })
            .put("test_launch_fast", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% garlato:launch_fast 1 4"
            })
            .put("test_health", new String[]{
                    "/playsound minecraft:block.lever.click player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_damage_health %target% 1"
            })
            .put("give_bow", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/give %target% minecraft:bow",
                    "/random",
                    "/give %target% minecraft:arrow 64",

                    "/give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:slowness\"}] 64",
                    "/give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:poison\"}] 64",
                    "/give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:strong_poison\"}] 64",
                    "/give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:long_poison\"}] 64",
                    "/give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:weakness\"}] 64",
                    "/give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:long_weakness\"}] 64",
                    "/random_end"
            })
            .put("give_enchanted_book", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",

                    // armor
                    "/give %target% enchanted_book[stored_enchantments={blast_protection:4}] 1",
                    "/give %target% enchanted_book[stored_enchantments={feather_falling:4}] 1",
                    "/give %target% enchanted_book[stored_enchantments={fire_protection:4}] 1",
                    "/give %target% enchanted_book[stored_enchantments={projectile_protection:4}] 1",
                    "/give %target% enchanted_book[stored_enchantments={protection:4}] 1",

                    "/give %target% enchanted_book[stored_enchantments={aqua_affinity:1}] 1",
                    "/give %target% enchanted_book[stored_enchantments={depth_strider:3}] 1",
                    "/give %target% enchanted_book[stored_enchantments={frost_walker:2}] 1",
                    "/give %target% enchanted_book[stored_enchantments={respiration:3}] 1",
                    "/give %target% enchanted_book[stored_enchantments={soul_speed:3}] 1",
                    "/give %target% enchanted_book[stored_enchantments={swift_sneak:3}] 1",

                    // sword
                    "/give %target% enchanted_book[stored_enchantments={bane_of_arthropods:5}] 1",
                    "/give %target% enchanted_book[stored_enchantments={fire_aspect:2}] 1",
                    "/give %target% enchanted_book[stored_enchantments={knockback:2}] 1",
                    "/give %target% enchanted_book[stored_enchantments={looting:3}] 1",
                    "/give %target% enchanted_book[stored_enchantments={sharpness:5}] 1",
                    "/give %target% enchanted_book[stored_enchantments={smite:5}] 1",
                    "/give %target% enchanted_book[stored_enchantments={sweeping_edge:3}] 1",

                    // bow
                    "/give %target% enchanted_book[stored_enchantments={flame:1}] 1",
                    "/give %target% enchanted_book[stored_enchantments={infinity:1}] 1",
                    "/give %target% enchanted_book[stored_enchantments={power:5}] 1",

                    // other
                    "/give %target% enchanted_book[stored_enchantments={thorns:3}] 1",
                    "/give %target% enchanted_book[stored_enchantments={punch:2}] 1",
                    "/give %target% enchanted_book[stored_enchantments={channeling:1}] 1",
                    "/give %target% enchanted_book[stored_enchantments={impaling:5}] 1",
                    "/give %target% enchanted_book[stored_enchantments={loyalty:3}] 1",
                    "/give %target% enchanted_book[stored_enchantments={riptide:3}] 1",

                    // tool
                    "/give %target% enchanted_book[stored_enchantments={efficiency:5}] 1",
                    "/give %target% enchanted_book[stored_enchantments={fortune:3}] 1",
                    "/give %target% enchanted_book[stored_enchantments={silk_touch:1}] 1",

                    // universal
                    "/give %target% enchanted_book[stored_enchantments={mending:1}] 1",
                    "/give %target% enchanted_book[stored_enchantments={unbreaking:3}] 1",

                    // fishing
                    "/give %target% enchanted_book[stored_enchantments={luck_of_the_sea:3}] 1",
                    "/give %target% enchanted_book[stored_enchantments={lure:3}] 1",

                    // curse
                    "/give %target% enchanted_book[stored_enchantments={binding_curse:1}] 1",
                    "/give %target% enchanted_book[stored_enchantments={vanishing_curse:1}] 1",

                    "/random_end"
            })
            .put("summon_dragon", new String[]{
                    "/playsound minecraft:entity.ender_dragon.ambient player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon_top %target% minecraft:ender_dragon %name% 1 0 0 6 10 0 0 {DragonPhase:8,Health:75,attributes:[{id:max_health,base:75f}]}"
            })
            .put("summon_blaze", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:blaze %name% 3 4 5 0 0 4 5 {equipment:{mainhand:{id:blaze_rod,count:1}},drop_chances:{mainhand:0.5f}}"
            })
            .put("summon_fox_item", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_pickaxe,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_axe,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_hoe,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_shovel,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_sword,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_helmet,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_chestplate,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_leggings,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_boots,count:1}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_ingot,count:4}},drop_chances:{mainhand:1f}}",
                    "/bft_summon %target% minecraft:fox %name% 1 3 4 0 0 3 4 {equipment:{mainhand:{id:netherite_ingot,count:3}},drop_chances:{mainhand:1f}}",
                    "/random_end"
            })
            .put("player_pumpkin", new String[]{
                    "/playsound minecraft:entity.villager.trade player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target% if items entity @s armor.head * at @s run summon item ~ ~1 ~ {Tags:[\"drop_helmet\"],Item:{id:\"minecraft:iron_helmet\"},PickupDelay:1000s}",
                    "/execute as %target% at @e[type=item,tag=drop_helmet] run item replace entity @e[type=item,tag=drop_helmet] contents from entity @s armor.head",
                    "/execute as @e[type=item,tag=drop_helmet] at %target% run data merge entity @s {PickupDelay:0}",
                    "/item replace entity %target% armor.head with minecraft:carved_pumpkin[item_name=[{\"text\":\"Nice hat from %name%\"}]]",
                    "/execute as @e[type=item,tag=drop_helmet] at %target% run tag @s remove drop_helmet"
            })
            .put("fake_creeper", new String[]{
                    "/playsound minecraft:entity.creeper.hurt player %target% ~ ~ ~ 0.75 1 0.75",
                    "/wait 1000",
                    "/playsound minecraft:entity.creeper.primed player %target% ^ ^ ^-1 1 0.33 1"
            })
            .put("jumpscare_creeper", new String[]{
                    "/playsound minecraft:block.end_portal.spawn player %target% ~ ~ ~ 1 2 1",
                    "/execute at %target% run summon creeper ^ ^1 ^7 {Fuse:12,ExplosionRadius:1,ignited:1,CustomName:'[{\"text\":\"%name%\"}]',Tags:[\"CreeperJumpscare\"]}",
                    "/execute at %target% run teleport @e[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 ^7 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 ^6 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^2 ^5 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^2 ^4 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 ^3 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 ^2 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 ^1 facing entity @p"
            })
            .put("summon_bees", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon_top %target% minecraft:bee %name% 3 4 5 1 2 4 5"
            })
            .put("summon_bees_angry", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon_top %target% minecraft:bee %name% 3 4 5 1 2 4 5 {anger_end_time:99999,Tags:[\"AngryBee\"]}",
                    "/wait 300",
                    "/execute as @e[type=minecraft:bee,tag=AngryBee] at @s run data modify entity @s angry_at set from entity @p[distance=..12] UUID"
            })
            .put("summon_silverfish", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:silverfish %name% 6 4 5 0 0 4 5"
            })
            .put("jumpscare_herobrine", new String[]{
                    "/playsound minecraft:entity.wither.spawn player %target% ~ ~ ~ 1 0.5 1",
                    "/playsound minecraft:block.end_portal.spawn player %target% ~ ~ ~ 1 2 1",
                    "/effect give %target% minecraft:blindness 1 1 false",
                    "/effect give %target% minecraft:nausea 5 10 false",
                    "/execute at %target% run summon minecraft:zombie ^ ^1 ^7 {Tags:[\"HerobrineJumpscare\"],equipment:{body:{id:player_head,components:{SkullOwner:MHF_Herobrine},count:1}}}",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^1 ^7 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^1 ^6 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^2 ^5 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^2 ^4 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^1 ^3 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^1 ^2 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^1 ^1 facing entity @p",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest] ^ ^1 ^",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest] ^ ^1 ^-1",
                    "/wait 50",
                    "/execute at %target% run teleport @e[tag=HerobrineJumpscare,sort=nearest] ^ ^-75 ^",

                    "/wait 100",
                    "/effect give %target% minecraft:wither 2 0 true",
                    "/effect give %target% garlato:push_back_fast 1 8 true",
                    "/effect give %target% garlato:launch_fast 1 3 true",
                    "/wait 100",
                    "/execute if entity @e[tag=HerobrineJumpscare,sort=nearest] run kill @e[tag=HerobrineJumpscare,sort=nearest]"
            })
            .put("summon_rabbits_angry", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:rabbit %name% 3 4 5 0 0 4 5 {RabbitType:99}"
            })
            .put("summon_cat", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:cat %name% 1 4 5 0 2 4 5 {Tags:[\"UntamedCat\"]}",
                    "/execute as @e[tag=UntamedCat,sort=nearest] at @s run data modify entity @s Owner set from entity @p UUID",
                    "/execute as @e[tag=UntamedCat,sort=nearest] at @s run tag @s remove UntamedCat"
            })
            .put("summon_dog", new String[]{
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.75 1 0.75",
                    "/bft_summon %target% minecraft:wolf %name% 1 4 5 0 2 4 5 {Tags:[\"UntamedDog\"]}",
                    "/execute as @e[tag=UntamedDog,sort=nearest] at @s run data modify entity @s Owner set from entity @p UUID",
                    "/execute as @e[tag=UntamedDog,sort=nearest] at @s run tag @s remove UntamedDog"
            })

            .put("mass_chicks", new String[]{
                    "/loop 40",
                    "/playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.2",
                    "/bft_summon_top %target% minecraft:chicken %name% 1 3 12 3 9 3 12",
                    "/wait 500",
                    "/loop_end"
            })
            .put("give_rand_egg", new String[]{
                    "/playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                    "/random",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:zombie,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:spider,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:skeleton,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:blaze,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:creeper,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:drowned,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:ender_dragon,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:enderman,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:evoker,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:ghast,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:hoglin,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:phantom,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:ravager,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:warden,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:witch,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:wither,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:wither_skeleton,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:spider,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:villager,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:turtle,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:snow_golem,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:sheep,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:polar_bear,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:pig,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:parrot,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:panda,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:mooshroom,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:iron_golem,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:goat,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:fox,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:endermite,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:cow,CustomName:'%name%'}] 1",
                    "/give %target% shulker_spawn_egg[custom_name='Guess Who?',entity_data={id:chicken,CustomName:'%name%'}] 1",
                    "/random_end"
            })

            .put("player_trident", new String[]{
                    "/execute at %target% run summon minecraft:lightning_bolt ^ ^ ^9",
                    "/execute at %target% run fill ^-1 ^ ^1 ^1 ^2 ^3 minecraft:air destroy",
                    "/execute at %target% run fill ^ ^ ^1 ^ ^2 ^4 minecraft:air destroy",
                    "/execute at %target% run setblock ^ ^-1 ^3 minecraft:sea_lantern destroy",
                    "/execute at %target% run summon minecraft:item ^ ^1 ^3 {Item:{id:\"minecraft:trident\",Count:1b}}"
            })
            .put("player_elytra", new String[]{
                    "/playsound minecraft:entity.villager.trade player %target% ~ ~ ~ 0.75 1 0.75",
                    "/execute as %target% if items entity @s armor.chest * at @s run summon item ~ ~1 ~ {Tags:[\"drop_chest\"],Item:{id:\"minecraft:iron_chestplate\"},PickupDelay:1000s}",
                    "/execute as %target% at @e[type=item,tag=drop_chest] run item replace entity @e[type=item,tag=drop_chest] contents from entity @s armor.chest",
                    "/execute as @e[type=item,tag=drop_chest] at %target% run data merge entity @s {PickupDelay:0}",
                    "/item replace entity %target% armor.chest with minecraft:elytra[item_name=[{\"text\":\"Wings from %name%\"}]]",
                    "/execute as @e[type=item,tag=drop_chest] at %target% run tag @s remove drop_chest"
            })

            .put("buff_mobs_torch", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/execute as %target% at @e[distance=..100,type=!player,type=!item] unless block ~ ~-1 ~ minecraft:air run setblock ~ ~ ~ minecraft:torch replace"
            })
            .put("buff_path_rainbow", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/loop 200",
                    "/execute at %target% run setblock ~ ~-1 ~ minecraft:yellow_concrete replace",
                    "/execute at %target% run setblock ~1 ~-1 ~ minecraft:red_concrete replace",
                    "/execute at %target% run setblock ~ ~-1 ~1 minecraft:light_blue_concrete replace",
                    "/execute at %target% run setblock ~-1 ~-1 ~ minecraft:lime_concrete replace",
                    "/execute at %target% run setblock ~ ~-1 ~-1 minecraft:purple_concrete replace",
                    "/wait 150",
                    "/loop_end"
            })

            .put("debuff_jumpscare", new String[]{
                    "/random",
                    "/playsound minecraft:entity.wither.death player %target% ~ ~ ~ 1 2 1",
                    "/playsound minecraft:entity.elder_guardian.curse player %target% ~ ~ ~ 1 0.75 1",
                    "/playsound minecraft:entity.skeleton_horse.death player %target% ~ ~ ~ 1 1 1",
                    "/random_end",
                    "/execute at %target% run particle minecraft:elder_guardian ~ ~ ~ ~ ~ ~ 1 500"
            })
            .put("debuff_poison", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% minecraft:poison 15"
            })
            .put("debuff_hunger", new String[]{
                    "/playsound minecraft:entity.generic.drink player %target% ~ ~ ~ 0.75 1 0.75",
                    "/effect give %target% minecraft:hunger 10 255"
            })
            .put("debuff_mob_push", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/execute as @e[distance=..100,type=!player,type=!item] run effect give @s minecraft:resistance 5 3 true",
                    "/execute as @e[distance=..100,type=!player,type=!item] run effect give @s garlato:push_forward_fast 1 12 true",
                    "/execute as @e[distance=..100,type=!player,type=!item] run effect give @s garlato:launch_fast 1 2 true"
            })
            .put("debuff_all_weewee", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/execute as %target% at @e[distance=..100,type=!player,type=!item] run setblock ~ ~ ~ minecraft:water replace"
            })
            .put("debuff_remove_torch", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/execute at %target% run fill ~-38 ~ ~-38 ~38 ~4 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~5 ~-38 ~38 ~9 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~10 ~-38 ~38 ~14 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~15 ~-38 ~38 ~19 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~20 ~-38 ~38 ~24 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~25 ~-38 ~38 ~29 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~ ~-38 ~38 ~-4 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~-5 ~-38 ~38 ~-9 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~-10 ~-38 ~38 ~-14 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~-15 ~-38 ~38 ~-19 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~-20 ~-38 ~38 ~-24 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~-25 ~-38 ~38 ~-29 ~38 minecraft:air replace minecraft:torch",
                    "/execute at %target% run fill ~-38 ~ ~-38 ~38 ~4 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~5 ~-38 ~38 ~9 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~10 ~-38 ~38 ~14 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~15 ~-38 ~38 ~19 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~20 ~-38 ~38 ~24 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~25 ~-38 ~38 ~29 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~ ~-38 ~38 ~-4 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~-5 ~-38 ~38 ~-9 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~-10 ~-38 ~38 ~-14 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~-15 ~-38 ~38 ~-19 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~-20 ~-38 ~38 ~-24 ~38 minecraft:air replace minecraft:wall_torch",
                    "/execute at %target% run fill ~-38 ~-25 ~-38 ~38 ~-29 ~38 minecraft:air replace minecraft:wall_torch"
            })
            .put("mobs_launch", new String[]{
                    "/playsound minecraft:entity.splash_potion.break player %target% ~ ~5 ~ 0.75 1 0.75",
                    "/execute at @e[distance=..50,type=!player,type=!item,limit=30] run summon firework_rocket ~ ~ ~ {LifeTime:40,FireworksItem:{id:firework_rocket,Count:1,tag:{Fireworks:{Explosions:[{Type:3,Trail:1,Colors:[I;8073150]}],Flight:2}}}}",
                    "/execute as @e[distance=..100,type=!player,type=!item] run effect give @s garlato:launch_fast 1 12",
                    "/wait 1500",
                    "/execute as @e[distance=..100,type=!player,type=!item] run effect give @s garlato:explode 1"
            })
            .build();


    /**
     * Null until init runs, and replaced on every later init call. getCommands reads it on each
     * lookup. It is public and not volatile, and nothing here synchronizes it. If scripts are
     * looked up from other threads, init has to complete before those lookups begin so they see
     * the assigned object.
     */
    public static CommandsManager instance;

    /**
     * Sets instance exactly once per call. isDebug false builds the built-in table with no file
     * access. isDebug true tries the JSON file and always ends with a non-null instance, unless
     * constructing the built-in table itself throws. Calling init again rereads the file in debug
     * mode and discards the previous object.
     */
    public static void init(boolean isDebug) {
        // Declared before the try so the finally block can see it. It stays null when the
        // FileReader constructor throws, and the close call below then has nothing to close.
        FileReader reader = null;
        // Only the debug branch touches the file system. Release mode cannot fail on a missing or
        // malformed config file.
        if (!isDebug) {
            // An info line in the mod's logger that confirms the built-in table was chosen.
            GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner init commands");
            // Not wrapped in a try. An exception from building the map leaves init by throwing and
            // leaves instance unchanged. A duplicate key added to the table is one such exception.
            instance = new CommandsManager();
        } else {
            // debug mode reads the command map from a JSON config file
            try {
                // A separate info message, so the log shows that the debug path was taken before
                // any file error is reported.
                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner init debug commands");
                // With default settings Gson uses field names as JSON keys. A file therefore needs
                // a top-level commandsMap object whose values are string arrays, such as
                // {"commandsMap":{"daytime":["/time set day"]}}. With that file only daytime
                // resolves, and every other ID gets the empty array from getCommands.
                Gson json = new Gson();
                // Resolved against the process working directory with forward slashes, which Java
                // reads on every system. A missing file throws FileNotFoundException, which the catch below turns into the
                // built-in table.
                reader = new FileReader("config/GarlaTo/commands.json");
                // Gson first creates the object through its no-argument constructor, which builds
                // the built-in map, and then writes commandsMap from the JSON. A file that omits
                // commandsMap keeps the built-in scripts. A file that has the key replaces the
                // whole table, not individual entries. An empty file makes fromJson return null,
                // which keeps the built-in table.
                instance = json.fromJson(reader, CommandsManager.class);
                // The same null also comes back when the file holds only the JSON literal null.
                // Without this check instance would stay null, and every getCommands call would
                // log an error and return an empty array.
                if (instance == null)
                    instance = new CommandsManager();
            } catch (Exception e) {
                // Catches any Exception, including FileNotFoundException and the unchecked errors
                // Gson throws for malformed JSON or mismatched types. One example is commandsMap
                // given as a JSON array instead of an object. The exception is logged with its
                // stack trace, and init does not rethrow it.
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner init commands error: ", e);
                // fromJson threw before assigning, so instance could still hold an object from an
                // earlier init call, or be null. This line resets it to the built-in table in
                // every failure case.
                instance = new CommandsManager();
            } finally {
                // Runs on success and on failure. Commons IO's closeQuietly accepts a null reader
                // and swallows any exception from close, so closing never masks the outcome chosen
                // above.
                IOUtils.closeQuietly(reader);
            }
        }
    }

    /**
     * Looks up one event's script in the table init chose. A null ID, a call before init, or an ID
     * with no entry gives an empty array and an error log line, never null. Callers can therefore
     * loop over the result without a null check.
     */
    public static String[] getCommands(String eventID) {
        // Covers two cases, a caller passing no ID and init not having run yet. Checking instance
        // first also keeps the map access below from throwing NullPointerException.
        if (eventID == null || instance == null) {
            // The same message is written for both conditions of the check.
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner GetCommands error: eventID null");
            // A new zero-length array on each miss, so a caller that fills or keeps the result
            // shares nothing with other calls.
            return new String[0];
        }

        // Keys must match exactly and case-sensitively. For example, "daytime" returns its
        // two-line script while "Daytime" misses. In debug mode the map is whatever Gson built
        // from the file, not the built-in ImmutableMap.
        String[] commands = instance.commandsMap.get(eventID);
        // get returns null for a key the map lacks. This turns that miss into the same empty
        // result as the null-ID case.
        if (commands == null) {
            // The message does not include the ID that was asked for.
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner GetCommands error: commands not found");
            // A missing entry is reported only in the log. The caller sees an empty script, not an
            // exception.
            return new String[0];
        }

        // Returns the array stored in the map itself, not a copy, with lines in their written
        // order. A caller that writes into it changes the script for every later lookup of that
        // ID, so callers should only read it.
        return commands;
    }
}
