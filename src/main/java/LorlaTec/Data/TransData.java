/*
 * Holds one text in three languages, with one public field per language code.
 */
package LorlaTec.Data;

public class TransData {
    public String RU;
    public String EN;
    public String ES;
    
    public TransData(String ru, String en, String es) {
        RU = ru;
        EN = en;
        ES = es;
    }
}
