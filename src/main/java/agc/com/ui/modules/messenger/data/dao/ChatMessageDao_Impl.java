/*
 * Backs ChatMessageDao with SQL on message_table through a RoomDatabase. Writes go through an
 * insertion adapter that binds each ChatMessageEntity field to one parameter and turns the Sender
 * into JSON via ChatMessageTypeConverters. Reads bind their filters, walk a Cursor and rebuild
 * entities, using the same converter in reverse. Both reads return at most 30 rows, newest first.
 * Passing the oldest timestamp of one page as the next endAt therefore reaches older messages.
 */
package agc.com.ui.modules.messenger.data.dao;

import agc.com.firebase.model.Sender;
import agc.com.ui.modules.messenger.data.converter.ChatMessageTypeConverters;
import agc.com.ui.modules.messenger.data.entity.ChatMessageEntity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
    // The one database used by every method, both for transactions and for queries.
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every insert. Its bind order must stay in step
    // with the column list in createQuery.
    private final EntityInsertionAdapter __insertionAdapterOfChatMessageEntity;

    public ChatMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique constraint overwrite the
                // existing one instead of aborting the insert.
                return "INSERT OR REPLACE INTO `message_table`(`key`,`sender`,`text`,`type`,`timestamp`,`photoURL`,`stickerId`,`roomId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                final String _tmp;
                // The Sender is stored as JSON text. A null sender becomes the text null, not SQL
                // NULL.
                _tmp = ChatMessageTypeConverters.objectToString(value.getSender());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getText() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getText());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                // timestamp is a primitive long, so it is always bound and the column is never
                // given NULL here.
                stmt.bindLong(5, value.getTimestamp());
                if (value.getPhotoURL() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhotoURL());
                }
                if (value.getStickerId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStickerId());
                }
                if (value.getRoomId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRoomId());
                }
            }
        };
    }

    @Override
    public void storeMessage(ChatMessageEntity entity) {
        // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the row back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatMessageEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ChatMessageEntity> getMessageByRoomIdPaging(String roomId, long endAt, long deleteAt) {
        // Returns rows strictly between deleteAt and endAt, newest first, with at most 30 of them.
        // Example: endAt 5000 and deleteAt 1000 give up to 30 messages with 1000 < timestamp <
        // 5000. A row stamped exactly 5000 is therefore left out of this page.
        final String _sql = "SELECT * FROM message_table WHERE roomId = ? AND timestamp < ? AND timestamp > ? ORDER BY timestamp DESC LIMIT 30";
        // The argument count 3 must match the placeholders. The statement taken here is handed
        // back by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null roomId binds NULL, and roomId = NULL is never true in SQL, so the result is an
        // empty list.
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, endAt);
        _argIndex = 3;
        _statement.bindLong(_argIndex, deleteAt);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once before the loop, so SELECT * works
            // whatever the table's column order. A missing column throws IllegalArgumentException.
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfPhotoURL = _cursor.getColumnIndexOrThrow("photoURL");
            final int _cursorIndexOfStickerId = _cursor.getColumnIndexOrThrow("stickerId");
            final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
            // The list is presized to the row count, which is at most 30 because of the LIMIT.
            final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessageEntity _item;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final Sender _tmpSender;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSender);
                // Text that is null or empty becomes a null Sender, through the converter's empty
                // check.
                _tmpSender = ChatMessageTypeConverters.stringToObject(_tmp);
                final String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpPhotoURL;
                _tmpPhotoURL = _cursor.getString(_cursorIndexOfPhotoURL);
                final String _tmpStickerId;
                _tmpStickerId = _cursor.getString(_cursorIndexOfStickerId);
                final String _tmpRoomId;
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                _item = new ChatMessageEntity(_tmpKey,_tmpSender,_tmpText,_tmpType,_tmpTimestamp,_tmpPhotoURL,_tmpRoomId,_tmpStickerId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even when
            // building a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChatMessageEntity> getMessageByRoomIdFristTime(String roomId, long deleteAt) {
        // First page: the same filter without an upper bound. Example: deleteAt 1000 returns the
        // 30 newest messages in the room stamped after 1000.
        final String _sql = "SELECT * FROM message_table WHERE roomId = ? AND timestamp > ? ORDER BY timestamp DESC LIMIT 30";
        // Two placeholders, so the count is 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, deleteAt);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfPhotoURL = _cursor.getColumnIndexOrThrow("photoURL");
            final int _cursorIndexOfStickerId = _cursor.getColumnIndexOrThrow("stickerId");
            final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
            final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
            // Each row is mapped exactly as in getMessageByRoomIdPaging, so a change to one
            // mapping must also be made in the other.
            while(_cursor.moveToNext()) {
                final ChatMessageEntity _item;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final Sender _tmpSender;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfSender);
                _tmpSender = ChatMessageTypeConverters.stringToObject(_tmp);
                final String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpPhotoURL;
                _tmpPhotoURL = _cursor.getString(_cursorIndexOfPhotoURL);
                final String _tmpStickerId;
                _tmpStickerId = _cursor.getString(_cursorIndexOfStickerId);
                final String _tmpRoomId;
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                _item = new ChatMessageEntity(_tmpKey,_tmpSender,_tmpText,_tmpType,_tmpTimestamp,_tmpPhotoURL,_tmpRoomId,_tmpStickerId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
