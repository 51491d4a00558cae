package app.svgparse;

import app.listeners.StringDecryptor;

import java.util.HashMap;

public final class AttrRegistry {
    public static String putAndDecode(int attrId, HashMap map, String key, String s)
    {
        map.put(key, attrId);
        return StringDecryptor.decrypt(s);
    }
}
