/*
 * Parses one line of key=value pairs joined by '&' into an event's id, user name, language and
 * cost, all kept as strings. Keys match case-insensitively, unknown keys are logged and ignored,
 * and any field absent from the line stays an empty string.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;

import java.util.Locale;

public class EventDataFromApp {
	public String EventID = "";
    public String UserName = "";
    public String Lang = "";
    public String Cost = "";

    @Override
    public String toString() {
        return "EventDataFromApp{ EventID='" + EventID + "'" + 
               ", UserName='" + UserName + "'" +
               ", Lang='" + Lang + "'" + 
               ", Cost='" + Cost + "' }";
    }

    /**
     * Placeholders turn back into '=' and '&' only after splitting, so encoded separators survive
     * inside keys and values; for example 'Bob%encode_amp%Co' becomes 'Bob&Co'.
     */
    private String decode(String s) {
        if (s == null)
            return "";
        return s.replace("%encode_equal%", "=").replace("%encode_amp%", "&");
    }

    public EventDataFromApp(String data) {
        try {
            String[] items = data.trim().split("&");
            String[] parsedData;
            
            for (String item : items) {
                // An item without '=', one written as 'key=' (split drops the trailing empty
                // part), or one with more than one '=' does not give exactly 2 parts and is
                // skipped.
                parsedData = item.split("=");
                if (parsedData.length == 2) {
                    String key = decode(parsedData[0]);
                    String value = decode(parsedData[1]);
                    
                    // Locale.ENGLISH keeps lower-casing the same whatever the default locale, so
                    // 'EventID' and 'EVENTID' both match.
                    switch (key.toLowerCase(Locale.ENGLISH)) {
                        case "eventid":
                            EventID = value;
                            break;
                        case "username":
                            UserName = value;
                            break;
                        case "cost":
                            Cost = value;
                            break;
                        case "lang":
                            Lang = value;
                            break;
                        default:
                            GarlaToCmdRunnerMod.logger.warn("GarlaTo EventDataFromApp found unknown key: {}", key);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure here, such as a null line reaching trim, is logged and keeps whatever
            // fields were set before it.
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner EventDataFromApp error: ", e);
        }
    }
}
