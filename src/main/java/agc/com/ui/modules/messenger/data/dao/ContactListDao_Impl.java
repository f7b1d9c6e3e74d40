/*
 * Implements ContactListDao against contact_table. The constructor prepares one insertion adapter
 * and two reusable delete statements. Each write wraps itself in a transaction, and both reads map
 * Cursor rows to ContactListEntity by column name. The parent's isContactExist depends on
 * countRoomResultById returning every matching row.
 */
package agc.com.ui.modules.messenger.data.dao;

import agc.com.ui.modules.messenger.data.entity.ContactListEntity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactListDao_Impl extends ContactListDao {
    private final RoomDatabase __db;

    // Reused for every insert. Its six bound parameters follow the column order in the INSERT
    // text.
    private final EntityInsertionAdapter __insertionAdapterOfContactListEntity;

    // Compiled once and shared. Each use must pair acquire with release, as clearDb does in its
    // finally block.
    private final SharedSQLiteStatement __preparedStmtOfClearDb;

    // Shared like the clear statement, with one placeholder for the user id.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ContactListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactListEntity = new EntityInsertionAdapter<ContactListEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert that breaks a unique constraint throw. Unlike
                // message_table's REPLACE, an existing contact is not overwritten.
                return "INSERT OR ABORT INTO `contact_table`(`userId`,`userType`,`displayName`,`urlPrefix`,`imageId`,`userNode`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContactListEntity value) {
                // userId is bound as a long here but as a string in delete and
                // countRoomResultById. SQLite converts text such as '42' to 42 when compared with
                // a column of INTEGER affinity.
                stmt.bindLong(1, value.getUserId());
                if (value.getUserType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserType());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDisplayName());
                }
                if (value.getUrlPrefix() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUrlPrefix());
                }
                if (value.getImageId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageId());
                }
                if (value.getUserNode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserNode());
                }
            }
        };
        this.__preparedStmtOfClearDb = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contact_table";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contact_table WHERE userId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(ContactListEntity friendListEntity) {
        // The insert runs in a transaction. If ABORT throws, endTransaction rolls back and the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfContactListEntity.insert(friendListEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearDb() {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it goes back to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDb.acquire();
        __db.beginTransaction();
        try {
            // Removes every contact. Running it on an empty table simply affects no rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearDb.release(_stmt);
        }
    }

    @Override
    public void delete(String userId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null userId binds NULL, which matches no row, so nothing is deleted.
            if (userId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public List<ContactListEntity> countRoomResultById(String userId) {
        // Returns every matching row so the caller can count them. A null userId matches nothing
        // and gives an empty list.
        final String _sql = "SELECT * FROM contact_table WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
            final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
            final int _cursorIndexOfUrlPrefix = _cursor.getColumnIndexOrThrow("urlPrefix");
            final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
            final int _cursorIndexOfUserNode = _cursor.getColumnIndexOrThrow("userNode");
            // Each row is read by the column indexes found above and becomes one
            // ContactListEntity.
            final List<ContactListEntity> _result = new ArrayList<ContactListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContactListEntity _item;
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpUserType;
                _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final String _tmpUrlPrefix;
                _tmpUrlPrefix = _cursor.getString(_cursorIndexOfUrlPrefix);
                final String _tmpImageId;
                _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                final String _tmpUserNode;
                _tmpUserNode = _cursor.getString(_cursorIndexOfUserNode);
                _item = new ContactListEntity(_tmpUserId,_tmpUserType,_tmpDisplayName,_tmpUrlPrefix,_tmpImageId,_tmpUserNode);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactListEntity> getAllContact() {
        // No filter and no ORDER BY, so rows come back in whatever order SQLite returns them. An
        // empty table gives an empty list.
        final String _sql = "SELECT * FROM contact_table";
        // No placeholders, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
            final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
            final int _cursorIndexOfUrlPrefix = _cursor.getColumnIndexOrThrow("urlPrefix");
            final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
            final int _cursorIndexOfUserNode = _cursor.getColumnIndexOrThrow("userNode");
            final List<ContactListEntity> _result = new ArrayList<ContactListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContactListEntity _item;
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpUserType;
                _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final String _tmpUrlPrefix;
                _tmpUrlPrefix = _cursor.getString(_cursorIndexOfUrlPrefix);
                final String _tmpImageId;
                _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                final String _tmpUserNode;
                _tmpUserNode = _cursor.getString(_cursorIndexOfUserNode);
                _item = new ContactListEntity(_tmpUserId,_tmpUserType,_tmpDisplayName,_tmpUrlPrefix,_tmpImageId,_tmpUserNode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and statement are freed in finally, even when reading a row fails.
            _cursor.close();
            _statement.release();
        }
    }
}
