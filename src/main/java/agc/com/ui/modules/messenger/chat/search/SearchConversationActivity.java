/*
 * Lists the signed-in user's locally stored conversations and narrows them as the user types.
 * loadConversations reads and screens the rooms once on an io thread into allChatRooms. Every
 * keystroke, every submit and the load's own completion call filter, which rebuilds the adapter
 * from that list. The keyboard opens on start and is hidden on cancel and on pause.
 */
package agc.com.ui.modules.messenger.chat.search;

import agc.com.R;
import agc.com.firebase.UserType;
import agc.com.firebase.model.ChatRoom;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.chat.message.adapter.ChatRoomAdapter;
import agc.com.ui.modules.messenger.data.entity.RoomEntity;
import agc.com.ui.modules.messenger.data.repository.RoomRepository;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.widget.GoSellSearchBar;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Searches the user's conversations stored on the device by the friend's name (case-insensitive
 * substring); a tapped result opens the chat. With the SearchFull extra every conversation is
 * listed while the search box is empty, otherwise only matches are listed.
 */
public class SearchConversationActivity extends BaseActivity {

    private GoSellSearchBar searchBar;
    private View tvNoResults;
    private RecyclerView recyclerView;

    /**
     * From the SearchFull intent extra, false when absent; decides whether an empty keyword lists
     * every room or none.
     */
    private boolean searchFull;
    /**
     * Filled once, on the main thread, when the load finishes; it is empty before that, so early
     * keystrokes show no rooms.
     */
    private final List<ChatRoom> allChatRooms = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.social_activity_search_conversation;
    }

    @Override
    protected void initView() {
        searchBar = findViewById(R.id.social_activity_search_conversation_search_bar);
        tvNoResults = findViewById(R.id.social_activity_search_conversation_no_results);
        recyclerView = findViewById(R.id.social_activity_search_conversation_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchFull = getIntent().getBooleanExtra(Constants.IntentKey.SearchFull, false);

        // Cancel hides the keyboard before finishing. Typing and submit both run the same
        // in-memory filter, so submit starts no separate search.
        searchBar.setListener(new GoSellSearchBar.OnBeecowSearchBarListener() {
            @Override
            public void onCancelSearch() {
                searchBar.hideKeyboard();
                finishActivityWithAnimation();
            }

            @Override
            public void onSearchInTyping(String keyword) {
                filter(keyword);
            }

            @Override
            public void onSubmit(String keyword) {
                filter(keyword);
            }

            @Override
            public void onClick() {

            }
        });
        searchBar.requestFocusSearch();
        searchBar.showKeyboard();
        // Loading starts after the listener is set; its completion refilters with whatever text
        // the box holds at that moment.
        loadConversations();
    }

    /**
     * Reads the user's rooms from the device database off the main thread: rooms where the user
     * chats as a store, rooms without a message and rooms the user deleted are left out.
     */
    private void loadConversations() {
        final GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        // With no cached user nothing is loaded, and the list stays empty for the whole screen.
        if (goSellUser == null) {
            return;
        }
        Single.fromCallable(new Callable<List<ChatRoom>>() {
            @Override
            public List<ChatRoom> call() throws Exception {
                List<ChatRoom> chatRooms = new ArrayList<>();
                // Rooms arrive newest message first from the DAO query, and the result keeps that
                // order.
                for (RoomEntity roomEntity : RoomRepository.getInstance().getAllChatRoomByUserId(goSellUser.getId())) {
                    ChatRoom chatRoom = ChatRoom.transform(roomEntity);
                    // A room passes only if the user's own side is not a store user, it has a
                    // friend and a last message, and that message is newer than deleteAt. Example:
                    // deleteAt 1000 with a last message at 1500 is kept; at 900 it is left out.
                    // The friend check matters because filter reads the friend's name.
                    if (chatRoom.getMe() != null && !UserType.STORE.name().equals(chatRoom.getMe().getUserType())
                            && chatRoom.getFriend() != null && chatRoom.getLastMessage() != null
                            && chatRoom.getDeleteAt() < chatRoom.getLastMessage().getTimestamp()) {
                        chatRooms.add(chatRoom);
                    }
                }
                return chatRooms;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ChatRoom>>() {
                    @Override
                    public void accept(List<ChatRoom> chatRooms) throws Exception {
                        // Runs on the main thread, so allChatRooms is only touched there; filter
                        // then applies the current box text to the new rooms.
                        allChatRooms.addAll(chatRooms);
                        filter(searchBar.getText());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed read is only logged, and the list stays empty.
                        LogUtils.e(throwable.toString());
                    }
                });
    }

    /**
     * Shows the matching rooms in a fresh adapter, and "no results" when a keyword matches none.
     */
    private void filter(String keyword) {
        List<ChatRoom> result = new ArrayList<>();
        // An empty keyword lists every room with searchFull and none without it; in both cases the
        // no-results view stays hidden.
        if (StringUtils.isEmpty(keyword)) {
            if (searchFull) {
                result.addAll(allChatRooms);
            }
        } else {
            for (ChatRoom chatRoom : allChatRooms) {
                String displayName = chatRoom.getFriend().getDisplayName();
                // Both sides are lowercased in the default locale, so "an" matches "Annie"; a
                // friend with no name never matches.
                if (displayName != null && displayName.toLowerCase().contains(keyword.toLowerCase())) {
                    result.add(chatRoom);
                }
            }
        }
        tvNoResults.setVisibility(result.isEmpty() && !StringUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
        // A fresh adapter per call replaces the earlier result instead of adding to it.
        ChatRoomAdapter adapter = new ChatRoomAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.addChatRoom(result);
    }

    @Override
    protected void onPause() {
        super.onPause();
        searchBar.hideKeyboard();
    }
}
