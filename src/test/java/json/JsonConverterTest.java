package json;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

import reflect.TypeToken;

/** The screens' JSON round trip: a response parsed into maps and lists, a part written back and parsed again. */
public class JsonConverterTest {

    @Test
    public void aResponseRoundTripsThroughMapsAndLists() {
        String response = "{\"code\":200,\"data\":[{\"title\":\"一\",\"url\":\"http://a/1\"},{\"title\":\"二\"}]}";
        HashMap<String, Object> map = new JsonConverter().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.type);
        ArrayList<HashMap<String, Object>> items = new JsonConverter().fromJson(new JsonConverter().toJson(map.get("data")),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.OooO0O0);

        assertEquals(200.0, map.get("code"));
        assertEquals(2, items.size());
        assertEquals("http://a/1", items.get(0).get("url"));
        assertEquals("二", items.get(1).get("title"));
        assertEquals("{\"title\":\"二\"}", new JsonConverter().OooO0o(items.get(1)));
    }
}
