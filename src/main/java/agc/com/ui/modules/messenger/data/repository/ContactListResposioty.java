/*
 * Keeps a local contact table in step with lists of FireBaseUserChatRoom. Each inserted contact
 * becomes a ContactListEntity and is written by its own Observable subscribed on the io scheduler,
 * which skips user ids already stored. remove returns an Observable that deletes only when
 * subscribed. getAllContact and clearData call the DAO directly on the caller's thread.
 */
package agc.com.ui.modules.messenger.data.repository;

import agc.com.db.BeeCowDbHelper;
import agc.com.ui.modules.messenger.data.dao.ContactListDao;
import agc.com.ui.modules.messenger.data.entity.ContactListEntity;
import agc.com.ui.modules.messenger.model.chat.FireBaseUserChatRoom;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContactListResposioty {
    private ContactListDao contactDao;

    public ContactListResposioty() {
        contactDao = BeeCowDbHelper.getInstance().getBeeCowDb().mContactListDao();
    }

    /**
     * Delegates each element to the varargs insert. Every contact therefore gets its own
     * asynchronous write, with no ordering between them and no result reported back.
     */
    public void insert(List<FireBaseUserChatRoom> value) {
        for (int i = 0; i < value.size(); i++) {
            insert(value.get(i));
        }
    }

    /**
     * Subscribes with no callbacks, so the write happens in the background and the caller gets
     * nothing back.
     */
    public void insert(FireBaseUserChatRoom... values) {
        for (FireBaseUserChatRoom chatRoom : values) {
            insert(new ContactListEntity(chatRoom))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * Nothing is deleted until the caller subscribes. The id is turned into a String before the
     * existence check and the delete.
     */
    public Observable<ContactListEntity> remove(final long id) {
        return Observable.create(new ObservableOnSubscribe<ContactListEntity>() {
            @Override
            public void subscribe(ObservableEmitter<ContactListEntity> emiter) throws Exception {
                if (contactDao.isContactExist(String.valueOf(id))) {
                    contactDao.delete(String.valueOf(id));
                }
            }
        });
    }

    /**
     * Checks before inserting so duplicates are skipped. If user 42 is already stored, a second
     * insert of user 42 does nothing.
     */
    private Observable<ContactListEntity> insert(final ContactListEntity contactListEntity) {
        return Observable.create(new ObservableOnSubscribe<ContactListEntity>() {
            @Override
            public void subscribe(ObservableEmitter<ContactListEntity> emiter) throws Exception {
                if (!contactDao.isContactExist(String.valueOf(contactListEntity.getUserId()))) {
                    contactDao.insert(contactListEntity);
                }
            }
        });
    }

    /**
     * Converts each stored row back through getModel. An empty table gives an empty list.
     */
    public List<FireBaseUserChatRoom> getAllContact() {
        List<ContactListEntity> lstData = contactDao.getAllContact();
        List<FireBaseUserChatRoom> lstResult = new ArrayList<>();
        for (ContactListEntity entity : lstData) {
            lstResult.add(entity.getModel());
        }
        return lstResult;
    }

    public void clearData(){
        contactDao.clearDb();
    }
}
