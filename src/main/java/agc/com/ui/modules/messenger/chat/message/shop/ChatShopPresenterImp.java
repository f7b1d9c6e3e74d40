package agc.com.ui.modules.messenger.chat.message.shop;

import agc.com.firebase.RoomControllerImp;
import agc.com.firebase.model.ChatRoom;
import agc.com.firebase.model.Shop;
import agc.com.mvp.BasePresenter;
import agc.com.utils.LogUtils;

public class ChatShopPresenterImp extends BasePresenter<ChatShopView> implements ChatShopPresenter {

    private ChatShopInteractorImp chatShopInteractorImp;

    public ChatShopPresenterImp(ChatShopInteractorImp chatShopInteractorImp) {
        this.chatShopInteractorImp = chatShopInteractorImp;
    }

    @Override
    public void loadChatRoomFromFirebase(String shopNode) {
        Shop shop = new Shop();
        shop.setShopNode(shopNode);
        RoomControllerImp.getInstance().getAllChatRoomForShop(shop);
    }

    @Override
    public void loadLocalChatRoom(String shopNode) {
        // The view check in each callback drops results that arrive after detachView, and
        // exceptions from the view are logged and not rethrown.
        chatShopInteractorImp.loadConversations(shopNode, new ChatShopInteractor.LocalChatRoomListener() {
            @Override
            public void onLocalChatRoomReceived(ChatRoom conversation) {
                try {
                    if (isViewAttached()) {
                        getMvpView().onLocalChatRoomReceived(conversation);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onLocalChatRoomComplete() {
                try {
                    if (isViewAttached()) {
                        getMvpView().onLocalChatRoomComplete();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }
}
