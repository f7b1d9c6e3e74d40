/*
 * Declares the DAO accessors that Room's implementation class fills in. Callers get the database
 * from BeeCowDbHelper and reach the three tables through these DAOs.
 */
package agc.com.db;

import agc.com.ui.modules.messenger.data.dao.ChatMessageDao;
import agc.com.ui.modules.messenger.data.dao.ContactListDao;
import agc.com.ui.modules.messenger.data.dao.RoomDao;

import androidx.room.RoomDatabase;

/**
 * The chat's local database: messages (message_table), contacts (contact_table) and rooms
 * (room_table). Room builds BeeCowDatabase_Impl.
 */
public abstract class BeeCowDatabase extends RoomDatabase {

    public abstract ChatMessageDao chatMessageDao();

    public abstract ContactListDao mContactListDao();

    public abstract RoomDao roomDao();
}
