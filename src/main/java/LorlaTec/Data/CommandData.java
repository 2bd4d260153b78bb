package LorlaTec.Data;

/**
 * One command of an event; time counts down by elapsed ms each tick until it reaches 0 or below.
 */
public class CommandData {
    public String command = "";
    public long time = 0; // delay in ms before the command runs, 0 runs it at once
    
    public CommandData(String cmd, long t) {
        command = cmd;
        time = t;
    }
}
