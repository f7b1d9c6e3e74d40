/*
 * Supplies Room with the concrete schema of the chat database and with the DAO instances.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates the tables on a fresh file,
 * validates them on each open and drops them on a destructive migration. The helper factory from
 * the configuration then opens the file under the configured name. createInvalidationTracker names
 * the tables whose writes notify observers, clearAllTables empties them in one transaction, and
 * each DAO accessor lazily builds one DAO bound to this database.
 */
package agc.com.db;

import agc.com.ui.modules.messenger.data.dao.ChatMessageDao;
import agc.com.ui.modules.messenger.data.dao.ChatMessageDao_Impl;
import agc.com.ui.modules.messenger.data.dao.ContactListDao;
import agc.com.ui.modules.messenger.data.dao.ContactListDao_Impl;
import agc.com.ui.modules.messenger.data.dao.RoomDao;
import agc.com.ui.modules.messenger.data.dao.RoomDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of BeeCowDatabase, schema version 1: creates and checks the three tables
 * and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BeeCowDatabase_Impl extends BeeCowDatabase {
    // Each DAO is created at most once per database object. volatile lets the unlocked first read
    // in an accessor see a fully built DAO that another thread published.
    private volatile ChatMessageDao _chatMessageDao;

    private volatile ContactListDao _contactListDao;

    private volatile RoomDao _roomDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version. The two strings after the delegate
        // are the identity hash and the legacy hash. On opening an existing file, RoomOpenHelper
        // compares them with the hash stored in room_master_table, and a file matching neither is
        // refused.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema, or validation fails on the next open. Only the primary keys
                // and the INTEGER columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`key` TEXT NOT NULL, `sender` TEXT, `text` TEXT, `type` TEXT, `timestamp` INTEGER NOT NULL, `photoURL` TEXT, `stickerId` TEXT, `roomId` TEXT, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_table` (`userId` INTEGER NOT NULL, `userType` TEXT, `displayName` TEXT, `urlPrefix` TEXT, `imageId` TEXT, `userNode` TEXT, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `room_table` (`node` TEXT, `roomId` TEXT NOT NULL, `me` TEXT, `friend` TEXT, `lastMessage` TEXT, `hasNewMessage` INTEGER NOT NULL, `chatRoomBelongToShop` INTEGER NOT NULL, `deleteAt` INTEGER NOT NULL, `lastTimeMessageSent` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`roomId`))");
                // room_master_table keeps the identity hash written at creation. INSERT OR REPLACE
                // under a fixed id keeps it to a single row, even when the tables are created
                // again after a drop.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f6c0b1e4d27f58c9e1b0d6a7f3c2e5')");
            }

            // Drops only the three entity tables and then tells each registered callback about the
            // destructive migration. room_master_table stays and is overwritten when
            // createAllTables runs again.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `message_table`");
                _db.execSQL("DROP TABLE IF EXISTS `contact_table`");
                _db.execSQL("DROP TABLE IF EXISTS `room_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks comes from RoomDatabase and is null when the builder added no
                // callbacks, hence the check before each loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after creation or migration. mDatabase is set and the
            // invalidation tracker is attached to this connection before any user callback sees
            // the database.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before any migration runs, removes FTS sync triggers through DBUtil. onPostMigrate
            // does nothing afterwards.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the tables one by one against the schema the entities expect and returns at
            // the first mismatch. A false result makes RoomOpenHelper throw with this message, so
            // a file whose tables differ is never used.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsMessageTable = new HashMap<String, TableInfo.Column>(8);
                // The Column arguments are: the name, the SQL type, NOT NULL, the position in the
                // primary key (0 when not part of it) and no default value. For example, key is
                // TEXT, NOT NULL and first in the primary key, matching PRIMARY KEY(`key`) in
                // createAllTables.
                _columnsMessageTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageTable.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageTable.put("photoURL", new TableInfo.Column("photoURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageTable.put("stickerId", new TableInfo.Column("stickerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageTable.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are declared, and these empty sets take part in the
                // comparison with what TableInfo.read finds.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageTable = new TableInfo("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
                // Reads the table's actual columns, keys and indices from the open file. A table
                // that does not exist reads back with no columns and fails the comparison.
                final TableInfo _existingMessageTable = TableInfo.read(_db, "message_table");
                if (! _infoMessageTable.equals(_existingMessageTable)) {
                    // The message names the entity class and prints both the expected and the
                    // found schema.
                    return new RoomOpenHelper.ValidationResult(false, "message_table(agc.com.ui.modules.messenger.data.entity.ChatMessageEntity).\n"
                            + " Expected:\n" + _infoMessageTable + "\n"
                            + " Found:\n" + _existingMessageTable);
                }
                final HashMap<String, TableInfo.Column> _columnsContactTable = new HashMap<String, TableInfo.Column>(6);
                _columnsContactTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTable.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTable.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTable.put("urlPrefix", new TableInfo.Column("urlPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTable.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactTable.put("userNode", new TableInfo.Column("userNode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContactTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContactTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContactTable = new TableInfo("contact_table", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
                final TableInfo _existingContactTable = TableInfo.read(_db, "contact_table");
                if (! _infoContactTable.equals(_existingContactTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "contact_table(agc.com.ui.modules.messenger.data.entity.ContactListEntity).\n"
                            + " Expected:\n" + _infoContactTable + "\n"
                            + " Found:\n" + _existingContactTable);
                }
                // room_table's primary key is roomId, not its first column node. So node has
                // primary-key position 0 and may be null.
                final HashMap<String, TableInfo.Column> _columnsRoomTable = new HashMap<String, TableInfo.Column>(10);
                _columnsRoomTable.put("node", new TableInfo.Column("node", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("me", new TableInfo.Column("me", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("friend", new TableInfo.Column("friend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("hasNewMessage", new TableInfo.Column("hasNewMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("chatRoomBelongToShop", new TableInfo.Column("chatRoomBelongToShop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("deleteAt", new TableInfo.Column("deleteAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("lastTimeMessageSent", new TableInfo.Column("lastTimeMessageSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRoomTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoomTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoomTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoomTable = new TableInfo("room_table", _columnsRoomTable, _foreignKeysRoomTable, _indicesRoomTable);
                final TableInfo _existingRoomTable = TableInfo.read(_db, "room_table");
                if (! _infoRoomTable.equals(_existingRoomTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "room_table(agc.com.ui.modules.messenger.data.entity.RoomEntity).\n"
                            + " Expected:\n" + _infoRoomTable + "\n"
                            + " Found:\n" + _existingRoomTable);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a3f6c0b1e4d27f58c9e1b0d6a7f3c2e5", "5e2c3f7a6d0b1e9c85f72d4e1b0c6f3a");
        // The configured factory builds the open helper from the file name and the RoomOpenHelper
        // callback. Creation, migration and validation all run through the delegate above when the
        // file is first opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. Only writes to the
        // three listed tables invalidate observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_table","contact_table","room_table");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row in one transaction, then, outside it, checkpoints the write-ahead log
        // and vacuums the file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `message_table`");
            _db.execSQL("DELETE FROM `contact_table`");
            _db.execSQL("DELETE FROM `room_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a DELETE throws. If setTransactionSuccessful was not
            // reached, the deletes are rolled back.
            super.endTransaction();
            // A full WAL checkpoint moves the deletions into the main file before VACUUM rebuilds
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction. So it is skipped when this call
            // happened within an outer transaction that is still open on the connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChatMessageDao chatMessageDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists. The second
        // check under the lock stops two threads that both saw null from building two DAOs.
        if (_chatMessageDao != null) {
            return _chatMessageDao;
        } else {
            synchronized(this) {
                if(_chatMessageDao == null) {
                    _chatMessageDao = new ChatMessageDao_Impl(this);
                }
                return _chatMessageDao;
            }
        }
    }

    @Override
    public ContactListDao mContactListDao() {
        // Same lazy single-instance pattern as chatMessageDao, for the contact DAO.
        if (_contactListDao != null) {
            return _contactListDao;
        } else {
            synchronized(this) {
                if(_contactListDao == null) {
                    _contactListDao = new ContactListDao_Impl(this);
                }
                return _contactListDao;
            }
        }
    }

    @Override
    public RoomDao roomDao() {
        // Same lazy single-instance pattern as chatMessageDao, for the room DAO.
        if (_roomDao != null) {
            return _roomDao;
        } else {
            synchronized(this) {
                if(_roomDao == null) {
                    _roomDao = new RoomDao_Impl(this);
                }
                return _roomDao;
            }
        }
    }
}
