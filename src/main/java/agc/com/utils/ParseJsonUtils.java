/*
 * Turns JSON array text into a typed list with Gson, building the List<T> type at runtime from the
 * class.
 */
package agc.com.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ParseJsonUtils {

    /**
     * A JSON array as a list of the given class.
     */
    public static <T> List<T> listEntity(String json, Class<T> clazz) {
        // A new Gson instance is built on every call.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
