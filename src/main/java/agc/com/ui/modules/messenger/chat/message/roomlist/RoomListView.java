/*
 * The room-list view contract, which adds no members to MvpView.
 */
package agc.com.ui.modules.messenger.chat.message.roomlist;

import agc.com.mvp.MvpView;

public interface RoomListView extends MvpView {

}
