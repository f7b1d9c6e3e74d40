/*
 * Implements RoomDao by forwarding every call to a room DAO obtained through getRoomDao, which
 * fetches it again from BeeCowDbHelper whenever the reference is null. releaseRoomDao drops the
 * reference so the next call gets a fresh DAO. getInstance returns a shared instance, but the
 * constructor is public, so separate instances can also exist.
 */
package agc.com.ui.modules.messenger.data.repository;

import agc.com.db.BeeCowDbHelper;
import agc.com.ui.modules.messenger.data.dao.RoomDao;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;

import io.reactivex.Flowable;

import java.util.List;

public class RoomRepository implements RoomDao {
    private RoomDao mRoomDao;
    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile RoomRepository instance;

    public static RoomRepository getInstance() {
        if (instance == null) {
            synchronized (RoomRepository.class) {
                if (instance == null)
                    instance = new RoomRepository();
            }
        }
        return instance;
    }

    public RoomRepository() {
        mRoomDao = BeeCowDbHelper.getInstance().getBeeCowDb().roomDao();
    }

    @Override
    public Flowable<List<String>> getRoomHasUnreadMessage(String node) {
        return getRoomDao().getRoomHasUnreadMessage(node);
    }

    /**
     * Blocking counterpart of getRoomHasUnreadMessage, returning the list directly on the caller's
     * thread.
     */
    @Override
    public List<String> getRoomHasUnreadMessageSyn(String node) {
        return getRoomDao().getRoomHasUnreadMessageSyn(node);
    }

    @Override
    public List<RoomEntity> getRoomByNode(String node) {
        return getRoomDao().getRoomByNode(node);
    }

    @Override
    public RoomEntity getRoomByRoomId(String roomId) {
        return getRoomDao().getRoomByRoomId(roomId);
    }

    @Override
    public List<RoomEntity> getAllChatRoom() {
        return getRoomDao().getAllChatRoom();
    }

    @Override
    public List<RoomEntity> getAllChatRoomByUserId(long userId) {
        return getRoomDao().getAllChatRoomByUserId(userId);
    }

    @Override
    public void storeRoom(RoomEntity entity) {
        getRoomDao().storeRoom(entity);
    }

    @Override
    public void updateRoom(RoomEntity entity) {
        getRoomDao().updateRoom(entity);
    }

    /**
     * Only clears the reference. The next repository call fetches the DAO again through
     * getRoomDao.
     */
    public void releaseRoomDao(){
        mRoomDao = null;
    }

    /**
     * Every forwarding method goes through this method, so calls made after releaseRoomDao still
     * work.
     */
    private RoomDao getRoomDao() {
        if (mRoomDao == null)
            mRoomDao = BeeCowDbHelper.getInstance().getBeeCowDb().roomDao();
        return mRoomDao;
    }

}
