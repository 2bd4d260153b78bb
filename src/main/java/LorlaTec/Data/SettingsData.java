/*
 * Holds settings values: a target player count and a mob griefing flag.
 */
package LorlaTec.Data;

public class SettingsData {
    public int targetPlayers = 1;
    public boolean isMobGriefing = true;
}
