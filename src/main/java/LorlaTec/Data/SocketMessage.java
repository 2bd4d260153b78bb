package LorlaTec.Data;

import com.google.gson.Gson;

/**
 * A message on the app socket, like {"type":"event","data":"eventid=x&username=y"}; toString gives
 * its JSON text.
 */
public class SocketMessage {
    public String type = "";
    public String data = "";
    
    public SocketMessage(String t, String d) {
        type = t;
        data = d;
    }
    
    @Override
    public String toString() {
        // Gson writes both public fields; by default a null field is left out of the JSON.
        return new Gson().toJson(this);
    }
}
