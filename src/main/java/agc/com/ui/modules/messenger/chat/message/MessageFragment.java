/*
 * Messenger tab screen that shows either a not-logged-in panel or a room list hosted in a child
 * container, and switches between them as EventBus login, profile and logout events arrive.
 * initView registers with the bus, reads the cached user, and then either commits RoomListFragment
 * or shows the panel. onDestroyView unregisters from the bus. mCurrentFragment is the shared flag:
 * events create a room list only while it is null, and logout resets it so that the next login
 * builds a fresh one.
 */
package agc.com.ui.modules.messenger.chat.message;

import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.messenger.chat.message.roomlist.RoomListFragment;
import agc.com.ui.modules.messenger.chat.search.SearchConversationActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.messenger.model.event.LogoutEvent;
import agc.com.ui.modules.messenger.model.event.ProfileEvent;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.HomeActionBar;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {
	@BindView(R.id.fragment_message_searchBoxView)
	HomeActionBar mActionBarHome;
	@BindView(R.id.social_fragment_message_container)
	FrameLayout flContainer;
	@BindView(R.id.social_fragment_message_not_login)
	LinearLayout mLayoutNotLogin;

	private GoSellUser goSellUser;

	/**
	 * Non-null once a child fragment has been committed. Login and profile events check it so they
	 * do not stack a second room list.
	 */
	private BaseFragment mCurrentFragment = null;

	public static MessageFragment newInstance() {
		Bundle args = new Bundle();
		MessageFragment fragment = new MessageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first drops items contributed by the activity or other fragments, so only the
		// chat menu items show.
		menu.clear();
		inflater.inflate(R.menu.chat_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.social_fragment_message;
	}

	@Override
	protected void initView(View rootView) {
		// Registration happens on each view creation and is matched by the unregister in
		// onDestroyView. EventBus throws if the same subscriber registers twice without
		// unregistering in between.
		EventBus.getDefault().register(this);
		goSellUser = AppUtils.getGoSellUserCache();
		setupActionBar();
		// Logged-in users get the room list at once. Otherwise the panel is shown and the
		// container hidden until a login event arrives.
		if (this.goSellUser.isLogged()) {
			switchFragment(RoomListFragment.newInstance((MainActivity) getActivity()), null, false);
		} else {
			mLayoutNotLogin.setVisibility(View.VISIBLE);
			flContainer.setVisibility(View.GONE);
		}
	}

	private void setupActionBar() {
		// The action bar needs a BaseActivity, so when the host is not one, the search button and
		// title are left unset.
		if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
			mActionBarHome.showBtnIconSearch(true);
			mActionBarHome.setTitle(R.string.general_tab_message);
			mActionBarHome.setActivity((BaseActivity) getActivity());
			mActionBarHome.setOnSearchButtonClick(new OnOneClickListener() {
				public void onOneClick(View v) {
					// Reads the cached user at click time, which the login and profile handlers
					// refresh.
					if (goSellUser != null && goSellUser.isLogged()) {
						Intent intent = new Intent(mActivity, SearchConversationActivity.class);
						intent.putExtra("SearchFull", true);
						mActivity.openOtherActivityWithAnimation(intent);
					}
				}
			});
		}
	}

	private void switchFragment(BaseFragment fragment, Bundle bundle, boolean addToBackStack) {
		if (fragment != null) {
			mLayoutNotLogin.setVisibility(View.GONE);
			flContainer.setVisibility(View.VISIBLE);
			mCurrentFragment = fragment;
			LogUtils.d("TAG_COMMIT_FRAGMENT | switchFragment --> " + fragment.getClass().getName());
			FragmentTransaction ft = getChildFragmentManager().beginTransaction();
			// Replaces any arguments the fragment already had. Every caller in this class passes
			// null.
			fragment.setArguments(bundle);
			ft.replace(R.id.social_fragment_message_container, fragment);
			if (addToBackStack) {
				ft.addToBackStack(fragment.getClass().getName());
			} else {
				// Even when not requested, the transaction goes on the back stack unnamed, so the
				// popBackStack in the logout handler can undo it and remove the room list.
				ft.addToBackStack(null);
			}
			// Allows event handlers to switch fragments after the host has saved its state, at the
			// cost that the transaction may not survive a restore.
			ft.commitAllowingStateLoss();
		} else {
			LogUtils.d("TAG_COMMIT_FRAGMENT | switchFragment --> NULL");
		}
	}

	@Override
	public void handleNotification() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
		goSellUser = AppUtils.getGoSellUserCache();
		// Only the first such event creates the room list. Later login or profile events just
		// refresh the cached user.
		if (mCurrentFragment == null) {
			switchFragment(RoomListFragment.newInstance((MainActivity) getActivity()), null, false);
		}
		mLayoutNotLogin.setVisibility(View.GONE);
		flContainer.setVisibility(View.VISIBLE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onProfileReceived(ProfileEvent profile) {
		goSellUser = AppUtils.getGoSellUserCache();
		if (mCurrentFragment == null) {
			switchFragment(RoomListFragment.newInstance((MainActivity) getActivity()), null, false);
		}
	}

	@Override
	public boolean onFragmentBackPress() {
		// Returning false means this fragment never consumes the back press itself.
		return false;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogoutEventReceived(LogoutEvent logoutEvent) {
		try {
			mLayoutNotLogin.setVisibility(View.VISIBLE);
			flContainer.setVisibility(View.GONE);
			// Clearing this lets the next login or profile event commit a new room list.
			mCurrentFragment = null;
			getChildFragmentManager().popBackStack();
		} catch (Exception ex) {
			// Any exception while resetting the views or the back stack is logged rather than
			// rethrown.
			LogUtils.e(ex.getMessage());
		}
	}
}
