package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stands for Gson (com.google.code.gson:gson 2.10.1), which the screens reach under invented names
 * (json.JsonConverter/JsonParser/JsonHelper/JsonMapper, jsoncodec.JsonCodec, app.json.JsonConverter and the
 * obfuscated o000o0o0.o00oOoo_2 with OooO0O0 = fromJson, OooO0o = toJson). Hands on to a Gson instance.
 */
public class JsonConverter {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T OooO0O0(String json, Type type) {
        return fromJson(json, type);
    }

    public String OooO0o(Object value) {
        return toJson(value);
    }
}
