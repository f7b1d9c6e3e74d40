/*
 * Declares the contact_table operations and builds a concrete existence check on top of the lookup
 * by user id.
 */
package agc.com.ui.modules.messenger.data.dao;

import agc.com.ui.modules.messenger.data.entity.ContactListEntity;

import java.util.List;

public abstract class ContactListDao {
    public abstract void insert(ContactListEntity friendListEntity);

    public abstract void clearDb();

    public abstract void delete(String userId);

    public abstract List<ContactListEntity> countRoomResultById(String userId);

    public abstract List<ContactListEntity> getAllContact();

    /**
     * True only when exactly one row matches. Zero rows, a null list or duplicate rows all give
     * false.
     */
    public boolean isContactExist(String userId) {
        List<ContactListEntity> contactListEntities = countRoomResultById(userId);
        return contactListEntities != null && contactListEntities.size() == 1;
    }
}
