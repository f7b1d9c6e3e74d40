/*
 * Keeps one lazily built BeeCowDatabase behind a process-wide singleton. getBeeCowDb and
 * releaseBeeCowDb lock the same helper instance, so opening and closing never overlap.
 */
package agc.com.db;

import agc.com.GoSellApplication;

import androidx.room.Room;

/**
 * Opens the chat database on first use. releaseBeeCowDb closes it (every activity does so when it
 * is destroyed); the next getBeeCowDb opens it again.
 */
public class BeeCowDbHelper {

    /**
     * The database file name; a different name would open a different file.
     */
    private static final String DATABASE_NAME = "beecow_db";

    private static BeeCowDbHelper instance;

    private BeeCowDatabase beeCowDb;

    public static synchronized BeeCowDbHelper getInstance() {
        if (instance == null) {
            instance = new BeeCowDbHelper();
        }
        return instance;
    }

    /**
     * The chat code reads and writes from Firebase callbacks on the main thread, so main-thread
     * queries are allowed.
     */
    public synchronized BeeCowDatabase getBeeCowDb() {
        if (beeCowDb == null) {
            beeCowDb = Room.databaseBuilder(GoSellApplication.getInstance(), BeeCowDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
            // Opened here, under this lock: Room 2.3 deadlocks when close() runs while another thread opens it.
            beeCowDb.getOpenHelper().getWritableDatabase();
        }
        return beeCowDb;
    }

    public synchronized void releaseBeeCowDb() {
        if (beeCowDb != null) {
            beeCowDb.close();
            // Cleared so that the next getBeeCowDb builds a new instance instead of handing out
            // the closed one.
            beeCowDb = null;
        }
    }
}
