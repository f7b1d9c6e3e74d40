/*
 * Converts Message and User objects to and from Gson JSON, so Room can store each as one text
 * column. Empty text reads back as null, and every call creates its own Gson.
 */
package agc.com.ui.modules.messenger.data.converter;

import agc.com.firebase.model.Message;
import agc.com.firebase.model.User;
import agc.com.utils.StringUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

public class ChatRoomTypeConverters {

    @TypeConverter
    public static Message stringToMessage(String data) {
        // Empty text returns null before Gson is asked to parse anything.
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, Message.class);
    }

    @TypeConverter
    public static String messageToString(Message message) {
        return new Gson().toJson(message);
    }


    @TypeConverter
    public static User stringToUser(String data) {
        // Same rule as stringToMessage: empty stored text means no User.
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, User.class);
    }

    @TypeConverter
    public static String userToString(User user) {
        return new Gson().toJson(user);
    }
}
