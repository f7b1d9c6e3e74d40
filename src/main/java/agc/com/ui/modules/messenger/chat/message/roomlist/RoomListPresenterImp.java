/*
 * Forwards most calls to the injected interactor. loadAllOnlineChatRoom works differently: it
 * reads the cached user and store node ids. An empty id triggers a request for that node, while a
 * cached id starts fetching that side's chat rooms from Firebase.
 */
package agc.com.ui.modules.messenger.chat.message.roomlist;

import agc.com.firebase.RoomControllerImp;
import agc.com.firebase.UserControllerImp;
import agc.com.firebase.model.Shop;
import agc.com.firebase.model.User;
import agc.com.mvp.BasePresenter;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.utils.StringUtils;

public class RoomListPresenterImp extends BasePresenter<RoomListView> implements RoomListPresenter {

    private RoomListInteractor roomListInteractor;

    public RoomListPresenterImp(RoomListInteractor roomListInteractor){
        this.roomListInteractor = roomListInteractor;
    }

    @Override
    public void loadFirebaseUserNode() {
        roomListInteractor.getFirebaseUserNode();
    }

    @Override
    public void loadFirebaseShopNode() {
        roomListInteractor.getFirebaseShopNode();
    }

    @Override
    public void loadAllOnlineChatRoom() {
        // The user and store sides are handled independently, so one side can fetch rooms while
        // the other is still requesting its node.
        String userNode =  GoSellCacheHelper.getSocialCache().getString(RoomListInteractorImp.PREF_USER_NODE);
        if (StringUtils.isEmpty(userNode)) {
            loadFirebaseUserNode();
        }else {
            //fetch all chat room of user
            User user = new User();
            user.setUserNode(userNode);
            RoomControllerImp.getInstance().getAllChatRoomForUser(user);
            // Online notification needs the node id, so it starts only on the branch where a user
            // node is cached.
            UserControllerImp.getInstance().startNotifyMeOnline(userNode);
        }
        String shopNode =  GoSellCacheHelper.getSocialCache().getString(RoomListInteractorImp.PREF_SHOP_NODE);
        if (StringUtils.isEmpty(shopNode)) {
            loadFirebaseShopNode();
        }else {
            //fetch all chat room of shop
            Shop shop = new Shop();
            shop.setShopNode(shopNode);
            RoomControllerImp.getInstance().getAllChatRoomForShop(shop);
        }
    }

    @Override
    public void loadAllLocalChatRoom() {
        roomListInteractor.loadLocalChatRoom();
    }

    @Override
    public void loadListContact() {
        roomListInteractor.loadListContact();
    }
}
