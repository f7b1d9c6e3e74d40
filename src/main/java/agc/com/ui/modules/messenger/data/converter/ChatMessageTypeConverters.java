/*
 * Converts a Sender and lists of strings to and from Gson JSON for Room text columns.
 * ChatMessageDao_Impl calls the Sender pair directly when it writes and reads message rows.
 */
package agc.com.ui.modules.messenger.data.converter;

import agc.com.firebase.model.Sender;
import agc.com.utils.StringUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChatMessageTypeConverters {

    @TypeConverter
    public static Sender stringToObject(String data) {
        // Empty stored text maps to a null Sender instead of being parsed.
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, Sender.class);
    }

    @TypeConverter
    public static String objectToString(Sender sender) {
        // A null Sender is written as the JSON text null, and stringToObject parses that back to
        // null.
        return new Gson().toJson(sender);
    }

    @TypeConverter
    public static List<String> stringToStringList(String data) {
        if (StringUtils.isEmpty(data)) {
            // Empty text yields an immutable empty list, never null.
            return Collections.emptyList();
        }
        return Arrays.asList(new Gson().fromJson(data, String[].class));
    }

    @TypeConverter
    public static String stringListToString(List<String> stringList) {
        return new Gson().toJson(stringList);
    }
}
