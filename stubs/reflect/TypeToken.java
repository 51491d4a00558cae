package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stands for Gson's com.google.gson.reflect.TypeToken (gson 2.10.1), which the screens reach under invented
 * names (reflect.TypeToken/TypeReference/TypeCapture, jsontype.TypeCapture, jsontypes.TypeToken,
 * types.TypeCapture, app.reflect.TypeToken and the obfuscated o000oo0.o0000O0_2) and read the captured type
 * from a field: {@code new TypeToken<HashMap<String, Object>>() {}.type}. Gson's own TypeToken resolves it.
 */
public abstract class TypeToken<T> {

    public final Type type;
    public final Type OooO0O0;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument");
        }
        Type captured = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        type = com.google.gson.reflect.TypeToken.get(captured).getType();
        OooO0O0 = type;
    }
}
