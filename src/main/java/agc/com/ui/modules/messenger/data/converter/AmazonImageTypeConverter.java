/*
 * Converts an AmazonImageModel and lists of strings to and from JSON text with Gson, so Room can
 * keep each in a single text column. Each read method undoes the write method below it, and every
 * call builds a new Gson.
 */
package agc.com.ui.modules.messenger.data.converter;

import agc.com.ui.general.model.AmazonImageModel;
import agc.com.utils.StringUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AmazonImageTypeConverter {

    @TypeConverter
    public static AmazonImageModel stringToObject(String data) {
        // When StringUtils.isEmpty reports the stored text empty, null is returned without trying
        // to parse it.
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, AmazonImageModel.class);
    }

    @TypeConverter
    public static String objectToString(AmazonImageModel image) {
        return new Gson().toJson(image);
    }

    @TypeConverter
    public static List<String> stringToStringList(String data) {
        if (StringUtils.isEmpty(data)) {
            // Empty stored text gives an immutable empty list rather than null, so callers can
            // iterate without a null check.
            return Collections.emptyList();
        }
        // Arrays.asList wraps the parsed array in a fixed-size list, so set works but add and
        // remove throw.
        return Arrays.asList(new Gson().fromJson(data, String[].class));
    }

    @TypeConverter
    public static String stringListToString(List<String> stringList) {
        return new Gson().toJson(stringList);
    }
}
