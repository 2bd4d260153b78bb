/*
 * Holds a fixed table of event and notification texts in three languages and looks up the text for
 * a key and a language code. A single shared object created by init owns the table. getTrans reads
 * it through the static field, so init must run before any lookup or every call returns "error".
 * In debug mode init tries to build that object from a JSON file instead, and falls back to the
 * built-in table when that fails. getLangUI picks a language code from the client's options, and
 * callers can pass its result straight to getTrans.
 */
package LorlaTec;

import LorlaTec.Data.TransData;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.commons.io.IOUtils;

/**
 * Gson can build this class because it has only the implicit no-argument constructor. Gson skips
 * static fields by default, so of this class's fields only transMap can come from the file.
 */
public class TransManager
{
	/**
	 * Keys are the event and message IDs that callers pass to getTrans, and each value holds one
	 * text per supported language. Guava's builder rejects repeated keys when build runs, so a new
	 * entry with an existing key makes constructing this class throw. In the non-debug path of
	 * init that exception escapes, because that branch has no try. Keys are case-sensitive, so
	 * "Daytime" would not find "daytime". Two keys may share the same texts, as "fake_creeper" and
	 * "normal_creeper" do here, so those events show the same message.
	 */
	private final Map<String, TransData> transMap = ImmutableMap.<String, TransData>builder()
        .put("test_event", new TransData("[Тестовое Событие] Призыв случайного моба", "[Test Event] Summons a random mob", "[Test Event] Summons a random mob"))
        .put("normal_creeper", new TransData("призывает обычного крипера!", "summons a normal creeper!", "invoca un creeper normal!"))
        .put("water_creeper", new TransData("призывает водного крипера!", "summons a water creeper!", "invoca un creeper de agua!"))
        .put("invis_creeper", new TransData("призывает невидимого крипера!", "summons an invisible creeper!", "invoca un creeper invisible!"))
        .put("teleport_creeper", new TransData("призывает эндер крипера!", "summons an ender creeper!", "invoca un creeper ender!"))
        .put("fly_creeper", new TransData("призывает небесного крипера!", "summons a heavenly creeper!", "invoca un creeper celestial!"))
        .put("medium_creeper", new TransData("призывает ядерного крипера!", "summons a nuclear creeper!", "invoca un creeper nuclear!"))
        .put("fire_creeper", new TransData("призывает огненного крипера!", "summons a fire creeper!", "invoca un creeper de fuego!"))
        .put("magnet_creeper", new TransData("призывает магнитного крипера!", "summons a magnetic creeper!", "invoca un creeper magnetico!"))
        .put("magma_creeper", new TransData("призывает магматического крипера!", "summons a magma creeper!", "invoca un creeper de magma!"))
        .put("mass_creepers", new TransData("устраивает дождь из криперов!", "calls for a creeper rain!", "llama a una lluvia de creepers!"))
        .put("big_creeper", new TransData("призывает водородного крипера!", "summons a hydrogen creeper!", "invoca un creeper de hidrogeno!"))
        .put("void_creeper", new TransData("призывает крипера пустоты!", "summons a void creeper!", "invoca un void creeper!"))
        .put("random_mob", new TransData("призывает случайного моба!", "summons a random mob!", "invoca un mob aleatorio!"))
        .put("random_animal", new TransData("призывает случайное животное!", "summons a random animal!", "invoca un animal aleatorio!"))
        .put("random_jockey", new TransData("призывает случайного наездника!", "summons a random jockey!", "invoca un jinete aleatorio!"))
        .put("golem_mob", new TransData("призывает железного голема!", "summons an iron golem!", "invoca un golem de hierro!"))
        .put("ghast_mob", new TransData("призывает летающего гаста!", "summons a flying ghast!", "invoca un ghast volador!"))
        .put("slime_mob", new TransData("призывает башню из слаймов!", "summons a slime tower!", "invoca una torre de slime!"))
        .put("mass_slimes", new TransData("устраивает дождь из слаймов!", "calls for a slime rain!", "llama a una lluvia de slimes!"))
        .put("raiders_group", new TransData("призывает группу рейдеров!", "summons a group of raiders!", "invoca un grupo de saqueadores!"))
        .put("mass_mobs", new TransData("устраивает дождь из мобов!", "calls for a mob rain!", "llama a una lluvia de mobs!"))
        .put("wither_mob", new TransData("призывает Иссушителя!", "summons a Wither!", "invoca un Wither!"))
        .put("warden_mob", new TransData("призывает Вардена!", "summons a Warden!", "invoca un Warden!"))
        .put("give_food", new TransData("выдает стак приготовленной еды!", "provides a stack of cooked food!", "te proporciona un monton de comida cocida!"))
        .put("give_nametag", new TransData("выдает бирку со своим именем!", "gives you their name tag!", "te da su etiqueta!"))
        .put("give_musicdisc", new TransData("выдает случайную музыкальную пластинку!", "gives a random music disc!", "te da un disco de musica aleatorio!"))
        .put("give_fireworks", new TransData("выдает немного фейерверков!", "hands you a fireworks!", "te entrega fuegos artificiales!"))
        .put("give_goldapple", new TransData("выдает золотое яблоко!", "hands you a golden apple!", "te entrega una manzana dorada!"))
        .put("give_tools", new TransData("выдает шахтерский комплект!", "hands you a miner's kit", "te entrega un kit de minero!"))
        .put("give_combat", new TransData("выдает боевой комплект!", "hands you a combat kit!", "te entrega un kit de combate!"))
        .put("give_emeralds", new TransData("выдает стак изумрудов!", "hands you a stack of emeralds!", "te entrega un monton de esmeraldas!"))
        .put("give_enderpearls", new TransData("выдает немного эндер-жемчуга!", "hands you some ender pearls!", "te entrega algunas perlas de ender!"))
        .put("give_experience", new TransData("выдает стак пузырьков с опытом!", "hands you a stack of Bottles of Enchanting!", "te entrega un monton de Botellas de Encantamiento!"))
        .put("give_totem", new TransData("выдает тотем бессмертия!", "hands you a Totem of Undying!", "te entrega un Totem de Inmortalidad!"))
        .put("mass_boats", new TransData("устраивает дождь из лодок!", "calls for a boat rain!", "llama a una lluvia de barcos!"))
        .put("give_motivation_book", new TransData("выдает мотивационный учебник!", "hands you a motivational book!", "te entrega un libro motivacional!"))
        .put("player_heal", new TransData("восстанавливает здоровье!", "restores health!", "restaura tu salud!"))
        .put("player_feed", new TransData("восстанавливает голод!", "restores hunger!", "restaura el hambre!"))
        .put("daytime", new TransData("меняет время суток на дневное!", "rewinds to daytime!", "hace de dia!"))
        .put("weather_good", new TransData("меняет погоду на хорошую!", "activates good weather!", "activa buen clima!"))
        .put("buff_travel", new TransData("накладывает бафф путешественника!", "applies a traveler's buff to you!", "aplica un beneficio de viajero!"))
        .put("buff_miner", new TransData("накладывает шахтерский бафф!", "applies miner's buff to you!", "aplica un beneficio de minero!"))
        .put("buff_vision", new TransData("накладывает бафф зрения!", "applies vision buff to you!", "aplica un beneficio de vision!"))
        .put("buff_combat", new TransData("накладывает боевой бафф!", "applies combat buff to you!", "aplica un beneficio de combate!"))
        .put("buff_all_glow", new TransData("накладывает дебафф свечения на всех мобов!", "applies a glowing debuff to all mobs!", "aplica un debuff de glow a todos los mobs!"))
        .put("buff_all_fly", new TransData("накладывает дебафф левитации на всех мобов!", "applies a levitation debuff to all mobs!", "aplica un debuff de levitacion a todos los mobs!"))
        .put("buff_flight", new TransData("накладывает бафф магического полета!", "applies magic wings to you!", "te otorga alas magicas!"))
        .put("killall", new TransData("убивает всех враждебных мобов!", "kills all hostile mobs!", "mata a todos los mobs hostiles!"))
        .put("anvil_drop", new TransData("роняет наковальню на голову!", "drops an anvil!", "deja caer un yunque!"))
        .put("nighttime", new TransData("меняет время суток на ночное!", "rewinds to nighttime!", "retrocede a la noche!"))
        .put("weather_bad", new TransData("меняет погоду на плохую!", "activates bad weather!", "activa mal clima!"))
        .put("web_trap", new TransData("создает ловушку из паутины!", "sets a spider web trap!", "coloca una trampa de telaraña!"))
        .put("debuff_travel", new TransData("накладывает дебафф путешественника!", "applies a traveler's debuff to you!", "aplica un debuff de viajero!"))
        .put("debuff_miner", new TransData("накладывает шахтерский дебафф!", "applies a miner's debuff to you!", "aplica un debuff de minero!"))
        .put("player_slap", new TransData("дает сильную пощечину!", "gives a strong slap!", "te da una bofetada fuerte!"))
        .put("player_kick", new TransData("дает сильный пендель!", "gives a strong kick!", "te da una patada fuerte!"))
        .put("debuff_vision", new TransData("накладывает дебафф зрения!", "applies a vision debuff to you!", "aplica un debuff de vision!"))
        .put("player_pumpkin", new TransData("надевает тыкву на голову!", "puts a pumpkin on the head!", "te pone una calabaza en la cabeza!"))
        .put("hand_delete", new TransData("удаляет предмет в руке!", "removes an item in hand!", "elimina un objeto en la mano!"))
        .put("debuff_combat", new TransData("накладывает боевой дебафф!", "applies a combat debuff to you!", "aplica un debuff de combate!"))
        .put("debuff_all_thunder", new TransData("кастует молнии во всех мобов!", "casts lightning on all mobs!", "lanza un rayo a todos los mobs!"))
        .put("debuff_all_invis", new TransData("накладывает бафф невидимости на всех мобов!", "applies an invisibility buff to all mobs!", "aplica un buff de invisibilidad a todos los mobs!"))
        .put("debuff_all_speed", new TransData("накладывает бафф скорости на всех мобов!", "applies a speed buff to all mobs!", "aplica un buff de velocidad a todos los mobs!"))
        .put("debuff_all_dinnerbone", new TransData("переворачивает всех мобов!", "flips all mobs!", "voltea a todos los mobs!"))
        .put("lava_pit", new TransData("создает яму-ловушку!", "creates a pit trap!", "crea una trampa de lava!"))
        .put("thor_thunder", new TransData("накладывает дебафф Гнев Тора!", "applies Thor's Wrath debuff to you!", "aplica la Ira de Thor como un debuff!"))
        .put("debuff_all_teleport", new TransData("телепортирует всех мобов к игроку!", "teleports all mobs to the player!", "teletransporta a todos los mobs al jugador!"))
        .put("clear_kill", new TransData("очищает инвентарь и приговаривает к смерти!", "clears your inventory and sentences you to death!", "limpia tu inventario y te sentencia a muerte!"))
        .put("self_expl", new TransData("запускает большой фейерверк!", "calls for a huge firework display!", "llama a un gran espectaculo de fuegos artificiales!"))
        .put("mobs_expl", new TransData("взрывает всех агрессивных мобов!", "makes all aggressive mobs explode!", "hace que todos los mobs agresivos exploten!"))
        .put("summon_fox_item", new TransData("призывает лису с незеритовым предметом!", "summons a fox with a netherite item!", "invoca un zorro con un objeto de netherita!"))
        .put("give_bow", new TransData("выдает лук и стрелы!", "gives a bow and arrows!", "da un arco y flechas!"))
        .put("give_enchanted_book", new TransData("выдает книгу для зачарования!", "gives a book for enchantment!", "da un libro para encantamiento!"))
        .put("summon_dragon", new TransData("призывает неуправляемого дракона!", "summons an ender dragon!", "invoca un dragon del End!"))
        .put("summon_blaze", new TransData("призывает группу ифритов!", "Summons a group of blazers!", "invoca un grupo de blazes!"))
        .put("test_health", new TransData("test_health", "test_health", "salud_test"))
        .put("test_push", new TransData("test_push", "test_push", "empuje_test"))
        .put("test_push_fast", new TransData("test_push_fast", "test_push_fast", "test_empuje_rapido"))
        .put("test_launch_fast", new TransData("test_launch_fast", "test_launch_fast", "test_lanzar_rapido"))
        .put("fake_creeper", new TransData("призывает обычного крипера!", "summons a normal creeper!", "invoca un creeper normal!"))
        .put("jumpscare_creeper", new TransData("призывает скример крипера!", "summons a jumpscare creeper!", "invoca un jumpscare de creeper!"))
        .put("summon_bees", new TransData("призывает добрых пчел!", "summons a good bees!", "invoca abejas amigables!"))
        .put("summon_bees_angry", new TransData("призывает злых пчел!", "summons an angry bees!", "invoca abejas enojadas!"))
        .put("summon_silverfish", new TransData("призывает группу чешуйниц!", "summons a silverfish brood!", "invoca una camada de silverfish!"))
        .put("jumpscare_herobrine", new TransData("призывает скример Хиробрина!", "summons a Herobrine jumpscare!", "invoca un jumpscare de Herobrine!"))
        .put("summon_rabbits_angry", new TransData("призывает адских кроликов!", "summons hell's rabbits!", "invoca conejos infernales!"))
        .put("summon_cat", new TransData("призывает прирученную кошку!", "summons a tamed cat!", "invoca un gato domesticado!"))
        .put("summon_dog", new TransData("призывает прирученную собаку!", "summons a tamed wolf!", "invoca un lobo domesticado!"))
        .put("mass_chicks", new TransData("устраивает дождь из куриц!", "calls for a chickens rain!", "llama a una lluvia de pollos!"))
        .put("give_rand_egg", new TransData("выдает случайное яйцо!", "give a random egg!", "da un huevo aleatorio!"))
        .put("player_trident", new TransData("выдает трезубец!", "give a trident!", "da un tridente!"))
        .put("player_elytra", new TransData("выдает элитру!", "give a elytra!", "da una elytra!"))
        .put("buff_mobs_torch", new TransData("устанавливает факелы под мобами!", "places torches under mobs!", "coloca antorchas debajo de los mobs!"))
        .put("buff_path_rainbow", new TransData("создает цветную дорогу под ногами!", "creates a colorful path under your feet!", "crea un camino colorido bajo tus pies!"))
        .put("debuff_jumpscare", new TransData("делает бууу!", "makes a boo!", "hace boo!"))
        .put("debuff_poison", new TransData("накладывает отравление!", "applies poison!", "aplica veneno!"))
        .put("debuff_hunger", new TransData("накладывает сильный голод!", "applies severe hunger!", "aplica hambre severa!"))
        .put("debuff_mob_push", new TransData("толкает всех мобов!", "pushes all mobs!", "empuja a todos los mobs!"))
        .put("debuff_all_weewee", new TransData("накладывает воду под всех мобов!", "applies water under all mobs!", "aplica agua bajo todos los mobs!"))
        .put("debuff_remove_torch", new TransData("удаляет ближайшие факелы!", "removes nearby torches!", "elimina antorchas cercanas!"))
        .put("mobs_launch", new TransData("запускает фейерверк из мобов!", "launches a mob firework!", "lanza un fuego artificial de mobs!"))
        .put("msg_need_op", new TransData("Предупреждение: недостаточно прав. Пожалуйста проверьте что вы не забыли выдать права на сервере (/op nick) и разрешить полеты.", "Warning: not enough rights. Please check you set /op nick and enabled flying on the server", "Advertencia: no tienes suficientes permisos. Por favor verifica que te hayas establecido como /op y que el vuelo este habilitado en el servidor"))
        .put("first_run_notify0", new TransData("Обнаружен установленный мод!", "Installed mod found!", "Mod instalado encontrado!"))
        .put("first_run_notify1", new TransData("Это ваш первый запуск мода. Теперь что бы начать принимать события вам нужно нажать кнопку 'Запустить интеграцию' в приложении Chaos Tricks!", "It's first launch of the game with the mod. To start receiving events, you need to click the 'Start Integration' button in the Chaos Tricks app!", "Es el primer lanzamiento del juego con el mod. Para comenzar a recibir los eventos, debes hacer clic en el boton 'Start Integration' en la aplicacion Chaos Tricks!"))
        .put("first_run_notify2", new TransData("Если вы скачали мод с Curse Forge и еще не устанавливали приложение на ПК, то это можно сделать по ссылке:", "If you have downloaded the mod from Curse Forge and haven't installed the app on your PC yet, you can do it following the link:", "Si has descargado el mod desde Curse Forge y aun no has instalado la aplicacion en tu PC, puedes hacerlo siguiendo el enlace:"))
        .put("run_notify", new TransData("Ожидание запуска интеграции в ПК приложении Chaos Tricks", "Waiting until an integration will be started in the PC application Chaos Tricks", "Esperando a que se inicie una integracion en la aplicacion Chaos Tricks en el PC"))
        .put("connected_notify", new TransData("подключено!", "connected!", "conectado!"))
        .put("disconnected_notify", new TransData("отключено!", "disconnected!", "desconectado!"))
        .build();

    /**
     * Stays null until init runs, and each later init call replaces it with a new object.
     */
    public static TransManager instance;

    /**
     * Each path that returns normally leaves instance non-null. The release path builds the
     * default object, and the debug path uses the parsed file when it yields an object and the
     * default otherwise. Passing true can therefore change the texts but never leaves lookups
     * without a table.
     */
    public static void init(boolean isDebug)
    {
        // translations file is loaded only in debug mode
        if(!isDebug)
        {
            GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner init translation");
            instance = new TransManager();
            return;
        }

        // Declared outside the try so the finally block can close it; it stays null when the
        // constructor throws, for example when the file is missing.
        FileReader reader = null;

        try
        {
            // Logged before the file is touched, so the log shows which branch ran even when the
            // read fails.
            GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner init debug translation");
            Gson json = new Gson();
            // The path is relative to the working directory; forward slashes work on every system.
            // A missing file lands in the catch and uses the built-in table.
            reader = new FileReader("config/GarlaTo/translations.json", StandardCharsets.UTF_8);
            // Gson creates the object through the no-argument constructor, so the built-in table
            // is already in place. If the JSON has a "transMap" object, Gson replaces the field
            // with a new map that holds only the file's entries, and any key left out of the file
            // then returns "error". A file without that key leaves the built-in table in place.
            // Malformed JSON throws and is handled by the catch below.
            instance = json.fromJson(reader, TransManager.class);
            // An empty file parses to null and keeps the built-in table.
            if (instance == null)
                instance = new TransManager();
        }
        catch (Exception e)
        {
            // Catches any Exception, including JSON syntax errors and I/O failures, so a bad debug
            // file only costs the custom texts; the cause is logged with its stack trace.
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner initTrans error: ", e);
            // This assignment matters when init is called again: without it, a failed parse would
            // leave whatever table the previous call installed.
            instance = new TransManager();
        }
        finally
        {
            // closeQuietly accepts a null reader and swallows close errors, so the finally block
            // cannot throw or hide the outcome of the try.
            IOUtils.closeQuietly(reader);
        }
    }

    /**
     * Returns the text for eventID in the language named by lang. When there is no table or no
     * entry, it logs the problem and returns the literal "error". Language matching is
     * case-insensitive, and anything other than "RU" or "ES", including null, falls back to
     * English. For example, getTrans("daytime", "ru") gives the Russian text and
     * getTrans("daytime", "DE") gives "rewinds to daytime!". getTrans("nope", "EN") logs "for nope
     * EN" and returns "error".
     */
    public static String getTrans(String eventID, String lang)
    {
        // Covers a null key and a call made before init has set instance, and both return "error".
        // Without the instance check, the map access below would throw NullPointerException.
        if(eventID == null || instance == null)
        {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner GetTrans error: eventID null");
            return "error";
        }

        // Reads whichever map the shared instance holds: the built-in one, or the one loaded from
        // the debug file.
        final TransData trans = instance.transMap.get(eventID);
        if(trans == null)
        {
            // The key and the language go into the log so a missing entry can be traced back to
            // the ID the caller used.
            String info = "for " + eventID + " " + lang;
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner GetTrans error: trans not found " + info);
            return "error";
        }

        // The constant is the receiver of equalsIgnoreCase, so a null lang compares false here
        // instead of throwing, and the English text is returned.
        if("RU".equalsIgnoreCase(lang)) return trans.RU;
        else if("ES".equalsIgnoreCase(lang)) return trans.ES;
        else return trans.EN;
    }

    /**
     * Maps the client's chosen game language to a code for getTrans. Only "RU" or "EN" ever comes
     * back, so the Spanish texts are reached only when a caller passes "ES" itself.
     */
    public static String getLangUI()
    {
        try
        {
            // the client options are only available on the client side
            if(FMLEnvironment.dist != Dist.CLIENT) return "EN";

            // The comparison is exact and case-sensitive, so only "ru_ru" selects Russian; any
            // other code, such as "es_es" or "uk_ua", gives "EN".
            return Minecraft.getInstance().options.languageCode.equals("ru_ru") ? "RU" : "EN";
        }
        catch (Exception e)
        {
            // Any failure while reading the client state, such as a null options object or
            // language code, falls back to English, so callers get a usable code on every path.
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner getLangUI error: ", e);
            return "EN";
        }
    }
}
