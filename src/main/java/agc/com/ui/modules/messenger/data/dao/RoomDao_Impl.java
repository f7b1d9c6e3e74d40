/*
 * Reads and writes room_table for the messenger. storeRoom and updateRoom run their statement
 * inside a transaction. Every query acquires a pooled RoomSQLiteQuery, reads a Cursor and releases
 * both in a finally block. Each row maps to a RoomEntity column by column, and the JSON columns
 * me, friend and lastMessage pass through ChatRoomTypeConverters in both directions. Lookups go by
 * roomId, node or userId, and getRoomHasUnreadMessage wraps its synchronous twin in a Flowable.
 */
package agc.com.ui.modules.messenger.data.dao;

import agc.com.firebase.model.Message;
import agc.com.firebase.model.User;
import agc.com.ui.modules.messenger.data.converter.ChatRoomTypeConverters;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for room_table, keyed by roomId; me, friend and lastMessage are stored as JSON through
 * ChatRoomTypeConverters. Room lists come newest message first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements RoomDao {
    // The database every statement and query here runs against; it also owns the transactions the
    // write methods open.
    private final RoomDatabase __db;

    // Binds a RoomEntity to the INSERT OR REPLACE statement; built once in the constructor and
    // shared by every storeRoom call.
    private final EntityInsertionAdapter __insertionAdapterOfRoomEntity;

    // Binds a RoomEntity to the UPDATE statement, including the roomId used by its WHERE clause;
    // shared by every updateRoom call.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomEntity;

    public RoomDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoomEntity = new EntityInsertionAdapter<RoomEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: storing a room again overwrites the row with the same roomId.
                return "INSERT OR REPLACE INTO `room_table`(`node`,`roomId`,`me`,`friend`,`lastMessage`,`hasNewMessage`,`chatRoomBelongToShop`,`deleteAt`,`lastTimeMessageSent`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
                // Placeholders are numbered from 1 in the order of the column list above, and each
                // bind below must keep that order. Null strings go in as SQL NULL because
                // bindString rejects null.
                if (value.getNode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNode());
                }
                // A null roomId is stored as NULL in the key column.
                if (value.getRoomId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRoomId());
                }
                final String _tmp;
                // The converter turns the User into JSON text; a null result is stored as NULL.
                _tmp = ChatRoomTypeConverters.userToString(value.getMe());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = ChatRoomTypeConverters.userToString(value.getFriend());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                final String _tmp_2;
                // The last message is stored as JSON text the same way, so a row can be read back
                // into a Message only through the matching converter.
                _tmp_2 = ChatRoomTypeConverters.messageToString(value.getLastMessage());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                // The int and long fields have no null case and go in as integers at placeholders
                // 6 to 10.
                stmt.bindLong(6, value.getHasNewMessage());
                stmt.bindLong(7, value.getChatRoomBelongToShop());
                stmt.bindLong(8, value.getDeleteAt());
                stmt.bindLong(9, value.getLastTimeMessageSent());
                stmt.bindLong(10, value.getUserId());
            }
        };
        this.__updateAdapterOfRoomEntity = new EntityDeletionOrUpdateAdapter<RoomEntity>(__db) {
            @Override
            public String createQuery() {
                // An update of a room that is not stored changes nothing.
                return "UPDATE OR ABORT `room_table` SET `node` = ?,`roomId` = ?,`me` = ?,`friend` = ?,`lastMessage` = ?,`hasNewMessage` = ?,`chatRoomBelongToShop` = ?,`deleteAt` = ?,`lastTimeMessageSent` = ?,`userId` = ? WHERE `roomId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
                // Placeholders 1 to 10 are the SET list in column order, the same binding the
                // insertion adapter uses.
                if (value.getNode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNode());
                }
                if (value.getRoomId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRoomId());
                }
                // The same JSON conversion as on insert, so a row written by either path reads
                // back identically.
                final String _tmp;
                _tmp = ChatRoomTypeConverters.userToString(value.getMe());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = ChatRoomTypeConverters.userToString(value.getFriend());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = ChatRoomTypeConverters.messageToString(value.getLastMessage());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                // The numeric columns, including hasNewMessage and deleteAt, are overwritten with
                // the entity's current values.
                stmt.bindLong(6, value.getHasNewMessage());
                stmt.bindLong(7, value.getChatRoomBelongToShop());
                stmt.bindLong(8, value.getDeleteAt());
                stmt.bindLong(9, value.getLastTimeMessageSent());
                stmt.bindLong(10, value.getUserId());
                // Placeholder 11 is the WHERE roomId, so the row is found by the entity's own
                // roomId. Because SET writes the same roomId back, the key does not change.
                if (value.getRoomId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRoomId());
                }
            }
        };
    }

    @Override
    public void storeRoom(RoomEntity entity) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRoomEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateRoom(RoomEntity entity) {
        __db.beginTransaction();
        try {
            // handle reports how many rows changed, and that count is dropped here, so a caller
            // can't tell whether the room was stored.
            __updateAdapterOfRoomEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RoomEntity> getAllChatRoom() {
        // Every room regardless of user, newest lastTimeMessageSent first.
        final String _sql = "SELECT * FROM room_table ORDER BY lastTimeMessageSent DESC";
        // Taken from Room's shared query pool with zero arguments; the finally block returns it
        // after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if the table lacks a column.
            final int _cursorIndexOfNode = _cursor.getColumnIndexOrThrow("node");
            final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
            final int _cursorIndexOfMe = _cursor.getColumnIndexOrThrow("me");
            final int _cursorIndexOfFriend = _cursor.getColumnIndexOrThrow("friend");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfHasNewMessage = _cursor.getColumnIndexOrThrow("hasNewMessage");
            final int _cursorIndexOfChatRoomBelongToShop = _cursor.getColumnIndexOrThrow("chatRoomBelongToShop");
            final int _cursorIndexOfDeleteAt = _cursor.getColumnIndexOrThrow("deleteAt");
            final int _cursorIndexOfLastTimeMessageSent = _cursor.getColumnIndexOrThrow("lastTimeMessageSent");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            // The list is sized by the row count up front.
            final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RoomEntity _item;
                final String _tmpNode;
                _tmpNode = _cursor.getString(_cursorIndexOfNode);
                final String _tmpRoomId;
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                final User _tmpMe;
                final String _tmp;
                // A NULL column reads as null and is handed to the converter, which decides what
                // the User becomes.
                _tmp = _cursor.getString(_cursorIndexOfMe);
                _tmpMe = ChatRoomTypeConverters.stringToUser(_tmp);
                final User _tmpFriend;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFriend);
                _tmpFriend = ChatRoomTypeConverters.stringToUser(_tmp_1);
                final Message _tmpLastMessage;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfLastMessage);
                _tmpLastMessage = ChatRoomTypeConverters.stringToMessage(_tmp_2);
                final int _tmpHasNewMessage;
                _tmpHasNewMessage = _cursor.getInt(_cursorIndexOfHasNewMessage);
                final int _tmpChatRoomBelongToShop;
                _tmpChatRoomBelongToShop = _cursor.getInt(_cursorIndexOfChatRoomBelongToShop);
                final long _tmpDeleteAt;
                _tmpDeleteAt = _cursor.getLong(_cursorIndexOfDeleteAt);
                final long _tmpLastTimeMessageSent;
                _tmpLastTimeMessageSent = _cursor.getLong(_cursorIndexOfLastTimeMessageSent);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                // Constructor arguments follow the table's column order.
                _item = new RoomEntity(_tmpNode,_tmpRoomId,_tmpMe,_tmpFriend,_tmpLastMessage,_tmpHasNewMessage,_tmpChatRoomBelongToShop,_tmpDeleteAt,_tmpLastTimeMessageSent,_tmpUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RoomEntity getRoomByRoomId(String roomId) {
        // roomId is the key, so at most one row comes back.
        final String _sql = "SELECT * FROM room_table WHERE roomId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roomId == null) {
            // A null roomId is bound as NULL. Because `= NULL` is never true in SQL, that lookup
            // finds no row.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfNode = _cursor.getColumnIndexOrThrow("node");
            final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
            final int _cursorIndexOfMe = _cursor.getColumnIndexOrThrow("me");
            final int _cursorIndexOfFriend = _cursor.getColumnIndexOrThrow("friend");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfHasNewMessage = _cursor.getColumnIndexOrThrow("hasNewMessage");
            final int _cursorIndexOfChatRoomBelongToShop = _cursor.getColumnIndexOrThrow("chatRoomBelongToShop");
            final int _cursorIndexOfDeleteAt = _cursor.getColumnIndexOrThrow("deleteAt");
            final int _cursorIndexOfLastTimeMessageSent = _cursor.getColumnIndexOrThrow("lastTimeMessageSent");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final RoomEntity _result;
            // Only the first row is read; when there is none the method returns null, which
            // callers must handle.
            if(_cursor.moveToFirst()) {
                final RoomEntity _item;
                final String _tmpNode;
                _tmpNode = _cursor.getString(_cursorIndexOfNode);
                final String _tmpRoomId;
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                final User _tmpMe;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMe);
                _tmpMe = ChatRoomTypeConverters.stringToUser(_tmp);
                final User _tmpFriend;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFriend);
                _tmpFriend = ChatRoomTypeConverters.stringToUser(_tmp_1);
                final Message _tmpLastMessage;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfLastMessage);
                _tmpLastMessage = ChatRoomTypeConverters.stringToMessage(_tmp_2);
                final int _tmpHasNewMessage;
                _tmpHasNewMessage = _cursor.getInt(_cursorIndexOfHasNewMessage);
                final int _tmpChatRoomBelongToShop;
                _tmpChatRoomBelongToShop = _cursor.getInt(_cursorIndexOfChatRoomBelongToShop);
                final long _tmpDeleteAt;
                _tmpDeleteAt = _cursor.getLong(_cursorIndexOfDeleteAt);
                final long _tmpLastTimeMessageSent;
                _tmpLastTimeMessageSent = _cursor.getLong(_cursorIndexOfLastTimeMessageSent);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item = new RoomEntity(_tmpNode,_tmpRoomId,_tmpMe,_tmpFriend,_tmpLastMessage,_tmpHasNewMessage,_tmpChatRoomBelongToShop,_tmpDeleteAt,_tmpLastTimeMessageSent,_tmpUserId);
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The ids of the node's rooms that have a new message, read once per subscription.
     */
    @Override
    public Flowable<List<String>> getRoomHasUnreadMessage(final String roomId) {
        // fromCallable runs the query on whatever scheduler subscribes, emits one list and
        // completes; later table changes are not pushed.
        return Flowable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                return getRoomHasUnreadMessageSyn(roomId);
            }
        });
    }

    @Override
    public List<String> getRoomHasUnreadMessageSyn(String roomId) {
        // The parameter named roomId is matched against the node column. Only rows whose
        // hasNewMessage is exactly 1 count.
        final String _sql = "SELECT roomId FROM room_table WHERE node = ? AND hasNewMessage = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // The query selects a single column, so index 0 is roomId.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RoomEntity> getRoomByNode(String node) {
        // Rooms of one node, newest last message first; a null node binds NULL and matches
        // nothing.
        final String _sql = "SELECT * FROM room_table WHERE node = ? ORDER BY lastTimeMessageSent DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (node == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, node);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfNode = _cursor.getColumnIndexOrThrow("node");
            final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
            final int _cursorIndexOfMe = _cursor.getColumnIndexOrThrow("me");
            final int _cursorIndexOfFriend = _cursor.getColumnIndexOrThrow("friend");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfHasNewMessage = _cursor.getColumnIndexOrThrow("hasNewMessage");
            final int _cursorIndexOfChatRoomBelongToShop = _cursor.getColumnIndexOrThrow("chatRoomBelongToShop");
            final int _cursorIndexOfDeleteAt = _cursor.getColumnIndexOrThrow("deleteAt");
            final int _cursorIndexOfLastTimeMessageSent = _cursor.getColumnIndexOrThrow("lastTimeMessageSent");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
            // Rows map the same way as in getAllChatRoom, including null JSON columns passing
            // through the converters.
            while(_cursor.moveToNext()) {
                final RoomEntity _item;
                final String _tmpNode;
                _tmpNode = _cursor.getString(_cursorIndexOfNode);
                final String _tmpRoomId;
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                final User _tmpMe;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMe);
                _tmpMe = ChatRoomTypeConverters.stringToUser(_tmp);
                final User _tmpFriend;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFriend);
                _tmpFriend = ChatRoomTypeConverters.stringToUser(_tmp_1);
                final Message _tmpLastMessage;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfLastMessage);
                _tmpLastMessage = ChatRoomTypeConverters.stringToMessage(_tmp_2);
                final int _tmpHasNewMessage;
                _tmpHasNewMessage = _cursor.getInt(_cursorIndexOfHasNewMessage);
                final int _tmpChatRoomBelongToShop;
                _tmpChatRoomBelongToShop = _cursor.getInt(_cursorIndexOfChatRoomBelongToShop);
                final long _tmpDeleteAt;
                _tmpDeleteAt = _cursor.getLong(_cursorIndexOfDeleteAt);
                final long _tmpLastTimeMessageSent;
                _tmpLastTimeMessageSent = _cursor.getLong(_cursorIndexOfLastTimeMessageSent);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item = new RoomEntity(_tmpNode,_tmpRoomId,_tmpMe,_tmpFriend,_tmpLastMessage,_tmpHasNewMessage,_tmpChatRoomBelongToShop,_tmpDeleteAt,_tmpLastTimeMessageSent,_tmpUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RoomEntity> getAllChatRoomByUserId(long userId) {
        // Rooms of one user, newest last message first. The conversation search reads this list
        // and keeps its order.
        final String _sql = "SELECT * FROM room_table WHERE userId = ? ORDER BY lastTimeMessageSent DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // userId is a primitive long, so there is no null case to bind.
        _statement.bindLong(_argIndex, userId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfNode = _cursor.getColumnIndexOrThrow("node");
            final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
            final int _cursorIndexOfMe = _cursor.getColumnIndexOrThrow("me");
            final int _cursorIndexOfFriend = _cursor.getColumnIndexOrThrow("friend");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfHasNewMessage = _cursor.getColumnIndexOrThrow("hasNewMessage");
            final int _cursorIndexOfChatRoomBelongToShop = _cursor.getColumnIndexOrThrow("chatRoomBelongToShop");
            final int _cursorIndexOfDeleteAt = _cursor.getColumnIndexOrThrow("deleteAt");
            final int _cursorIndexOfLastTimeMessageSent = _cursor.getColumnIndexOrThrow("lastTimeMessageSent");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
            // Each row becomes a new RoomEntity; an empty table or an unknown userId yields an
            // empty list, never null.
            while(_cursor.moveToNext()) {
                final RoomEntity _item;
                final String _tmpNode;
                _tmpNode = _cursor.getString(_cursorIndexOfNode);
                final String _tmpRoomId;
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                final User _tmpMe;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMe);
                _tmpMe = ChatRoomTypeConverters.stringToUser(_tmp);
                final User _tmpFriend;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFriend);
                _tmpFriend = ChatRoomTypeConverters.stringToUser(_tmp_1);
                final Message _tmpLastMessage;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfLastMessage);
                _tmpLastMessage = ChatRoomTypeConverters.stringToMessage(_tmp_2);
                final int _tmpHasNewMessage;
                _tmpHasNewMessage = _cursor.getInt(_cursorIndexOfHasNewMessage);
                final int _tmpChatRoomBelongToShop;
                _tmpChatRoomBelongToShop = _cursor.getInt(_cursorIndexOfChatRoomBelongToShop);
                final long _tmpDeleteAt;
                _tmpDeleteAt = _cursor.getLong(_cursorIndexOfDeleteAt);
                final long _tmpLastTimeMessageSent;
                _tmpLastTimeMessageSent = _cursor.getLong(_cursorIndexOfLastTimeMessageSent);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item = new RoomEntity(_tmpNode,_tmpRoomId,_tmpMe,_tmpFriend,_tmpLastMessage,_tmpHasNewMessage,_tmpChatRoomBelongToShop,_tmpDeleteAt,_tmpLastTimeMessageSent,_tmpUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing here frees the cursor before the query goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
