/*
 * Holds settings parsed from a JSON string into a single static instance that stays null until
 * init is called. It answers which target selector to use, whether mob griefing is on, whether
 * this is the first run, and whether debug mode is on. First-run state comes from a marker file
 * under config/GarlaTo, read once in init and created by disableIsFirstRun, while debug mode is a
 * separate marker file.
 */
package LorlaTec;

import LorlaTec.Data.SettingsData;

import com.google.gson.Gson;

import java.io.File;

public class SettingsManager 
{
	static public SettingsManager instance;

	private SettingsData data;
	
	private boolean isFirstRun = true;

	public String getPlayers()
	{
		// Data is null only if Gson parsed the input to null; the selector then falls back to @a.
		if (data == null) {
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner settings error, data is null. Use default value @a");
		}else{
			// A targetPlayers value of 1 gives @a (all players) and 2 gives @p (nearest player);
			// any other value breaks out and also ends at @a.
			switch (data.targetPlayers) {
				case 1:
					return "@a";
				case 2:
					return "@p";
			
				default:
					break;
			}
		}
		return "@a";
	}

	public boolean getIsGriefing()
	{
		if (data == null) {
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner settings error, data is null. Use default value true");
			return true;
		}
		return data.isMobGriefing;
	}

	private File getFirstRunFile()
    {
        return new File("config/GarlaTo/disableFirstRun");
    }

	public void disableIsFirstRun()
    {
        try
        {
            var file = getFirstRunFile();
            if(!file.exists())
            {
                // mkdirs creates config/GarlaTo first so createNewFile does not fail on a missing
                // folder.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // The in-memory flag is cleared only when no exception was thrown, and it is also
            // cleared if the file already existed.
            isFirstRun = false;
        }catch(Exception e)
        {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner: init settings error (will be used default): ",e);
        }
    }

    public boolean isFirstRun()
    {
        GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: isFirstRun " + isFirstRun);
		return isFirstRun;
    }

	public boolean isDebug() 
	{
		try {
            // Checked on every call rather than cached, so adding or removing the marker file
            // takes effect without a restart.
            return new File("config/GarlaTo/debug").exists();
        } catch (Exception e) {
			return false;
        }
	}
	
	public static void init(String data)
	{
		try{
			GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: init settings");
			instance = new SettingsManager();
			Gson json = new Gson();
			instance.data = json.fromJson(data, SettingsData.class);
		}catch(Exception e)
		{
			GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner: init settings error (will be used default): ",e);
			// A parse failure replaces any half-built instance with a fresh one holding default
			// SettingsData.
			instance = new SettingsManager();
			instance.data = new SettingsData();
		}

		try
		{
			// It is a first run while the marker written by disableIsFirstRun is absent; if the
			// check throws, first run counts as already done.
			instance.isFirstRun = !instance.getFirstRunFile().exists();
		}catch(Exception e)
        {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner: init first run error: ",e);
            instance.isFirstRun = false;
        }
	}
}
