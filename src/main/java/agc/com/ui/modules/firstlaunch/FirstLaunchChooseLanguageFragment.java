/*
 * Lets the user pick the app language, either on first launch or later from another host. initView
 * sets the sub-screen containers, then setupListData adds the two fixed languages and, outside
 * FirstLaunchActivity, marks the current locale's item; only then is the adapter built, so that
 * item starts highlighted. On first launch a tap hands the code to the activity and opens the
 * country picker. Elsewhere a different choice goes through a confirmation dialog, after which
 * changeLanguage updates the server, the cached user and the locale and restarts the app.
 */
package agc.com.ui.modules.firstlaunch;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.adapter.FirstLaunchItemsAdapter;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.general.setting.model.LanguageModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.DialogFactory;
import agc.com.utils.LocaleUtil;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FirstLaunchChooseLanguageFragment extends BaseFragment {
    public final static String TAG = "FirstLaunchChooseLanguageFragment";
    /**
     * Preference key that holds the ISO code of the last language update the server did not
     * accept. It is set on any failure and removed on success.
     */
    public final static String CHANGE_LANGUAGE_FAIL_KEY = "changeLanguageFail";
    @BindView(R.id.fragment_first_launch_choose_language_list)
    RecyclerView mList;
    @BindView(R.id.fragment_first_launch_choose_language_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_first_launch_choose_language_toolbar_shadow)
    View toolbarShadow;
    @BindView(R.id.fragment_first_launch_choose_language_img_bg)
    ImageView imgBg;
    @BindView(R.id.fragment_first_launch_tv_choose_language_view_losing_space)
    View viewLosingSpace;
    @BindView(R.id.fragment_first_launch_tv_choose_language_iv_hi_logo)
    ImageView imgHiLogo;
    @BindView(R.id.fragment_first_launch_tv_choose_language)
    FontTextView tvChooseLanguage;
    private FirstLaunchItemsAdapter mAdapter;
    private final List<FirstLaunchItemModel> mItems = new ArrayList<>();
    /**
     * The choice currently highlighted or awaiting confirmation. Outside first launch it starts
     * equal to mCurItemSelected and is reset to it when the dialog is cancelled.
     */
    private FirstLaunchItemModel mItemSelected;
    /**
     * The item matching the locale at setup, looked up only outside FirstLaunchActivity. It stays
     * null if the locale is neither vi nor en.
     */
    private FirstLaunchItemModel mCurItemSelected;

    public FirstLaunchChooseLanguageFragment() {

    }

    public static FirstLaunchChooseLanguageFragment newInstance() {
        return new FirstLaunchChooseLanguageFragment();
    }

    public static FirstLaunchChooseLanguageFragment showFragment(FragmentManager fm, int placeId) {
        FirstLaunchChooseLanguageFragment fragment = FirstLaunchChooseLanguageFragment.newInstance();
        fm.beginTransaction().replace(placeId, fragment).commit();
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_first_launch_choose_language;
    }

    @Override
    protected void initView(View view) {
        setUpShowSubScreenFragment();
        setupListData();
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FirstLaunchItemsAdapter(getContext(), mItems, mItemSelected);
        mAdapter.setListener(new FirstLaunchItemsAdapter.FirstLaunchItemsAdapterItemSelectedListener() {
            @Override
            public void onFirstLaunchItemsAdapterItemSelected(int position, FirstLaunchItemModel selectedItem) {
                if (getActivity() != null && selectedItem != null) {
                    if (getActivity() instanceof FirstLaunchActivity) {
                        // First launch: the tapped item is stored, the activity gets its code and
                        // the guide text is set. 150 ms later the country picker is placed in the
                        // sub-screen container, with the stored item as its selection.
                        mItemSelected = selectedItem;
                        ((FirstLaunchActivity) getActivity()).selectLanguage(selectedItem.getCode());
                        tvChooseLanguage.setText(AppUtils.getString(R.string.fragment_first_launch_choose_language_guide));
                        tvChooseLanguage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The transaction runs from a delayed post, when the fragment's
                                // state may already be saved. The resulting IllegalStateException
                                // is caught and printed, and the country screen is then not shown.
                                try {
                                    showSubScreenFragment(FirstLaunchChooseCountryFragment.showFragment(getChildFragmentManager(), R.id.fragment_first_launch_choose_language_fl_sub_screen_container, mItemSelected));
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 150);
                    } else if (mItemSelected == null || !mItemSelected.getCode().equals(selectedItem.getCode())) {
                        // Other hosts: the dialog appears only for a code different from
                        // mItemSelected. For example, with English current, tapping English does
                        // nothing and tapping Tiếng Việt asks to switch. With no current item,
                        // every tap asks.
                        askForChangeLanguage(new LanguageModel(selectedItem.getTitle(), selectedItem.getCode()));
                    }
                }
            }
        });
        mList.setAdapter(mAdapter);
        mList.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(14, getContext()), true));
    }

    private void updateShopLogo(AmazonImageModel logo) {
            // A null logo leaves imgHiLogo as it is. Otherwise the 512-sized URL is loaded through
            // the application instance, with no transform or animation and a default placeholder
            // while it loads.
            if (logo != null) {
                Glide.with(GoSellApplication.getInstance())
                        .load(logo.getFullUrl(512))
                        .dontTransform()
                        .dontAnimate()
                        .placeholder(R.drawable.place_holder_default_image)
                        .into(imgHiLogo);
            }
    }

    private void setupListData() {
        if (getActivity() != null) {
            // On first launch only the two languages are listed and nothing is preselected. The
            // guide text, spacer and logo view are shown, and the toolbar, its shadow and the
            // background are hidden.
            if (getActivity() instanceof FirstLaunchActivity) {
                //add item
                mItems.add(new FirstLaunchItemModel("vi", "Tiếng Việt", ""));
                mItems.add(new FirstLaunchItemModel("en", "English", ""));

                //change toolbar and view
                tvChooseLanguage.setVisibility(View.VISIBLE);
                viewLosingSpace.setVisibility(View.VISIBLE);
                imgHiLogo.setVisibility(View.VISIBLE);
                imgBg.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                toolbarShadow.setVisibility(View.GONE);
            }else {
                //there is color configuration of business
                toolbar.getBackground().setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
                //add logo shop
                try {
                    // The logo is read from the cache under SHOP_LOGO. Any exception is logged by
                    // its message, and setup continues without a logo.
                    AmazonImageModel logo = GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("SHOP_LOGO", AmazonImageModel.class);
                    updateShopLogo(logo);
                }catch (Exception e){
                    LogUtils.e(e.getMessage());
                }

                //add item
                mItems.add(new FirstLaunchItemModel("vi", "Tiếng Việt", ""));
                mItems.add(new FirstLaunchItemModel("en", "English", ""));
                //detect item of current language
                for (FirstLaunchItemModel model : mItems) {
                    // The first item whose code equals the locale's language becomes the current
                    // item; for example, a locale of en selects English. mItemSelected then copies
                    // it so the adapter opens with it highlighted.
                    if (model.getCode().equals(LocaleUtil.init().getLanguage())) {
                        mCurItemSelected = model;
                        break;
                    }
                }
                mItemSelected = mCurItemSelected;
                // Outside first launch the toolbar, already tinted with colorPrimaryConfig, is
                // shown with a back icon that calls selfBackPress, and the guide text and spacer
                // are hidden.
                tvChooseLanguage.setVisibility(View.GONE);
                viewLosingSpace.setVisibility(View.GONE);
                imgHiLogo.setVisibility(View.VISIBLE);
                imgBg.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                toolbarShadow.setVisibility(View.VISIBLE);
                toolbar.setNavigationIcon(R.drawable.ic_back);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selfBackPress();
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onFragmentBackPress() {
        return handleSubScreenFragmentBackPress();
    }

    private void setUpShowSubScreenFragment() {
        // SET ANIMATION LISTENER
        mSubScreenFragmentTransitionListener = new SubScreenFragmentTransitionListener() {
            @Override
            public void onShowSubScreenFragmentTransitionEnd() {
            }

            @Override
            public void onHideSubScreenFragmentTransitionEnd() {
            }
        };
        // SET ROOT VIEW
        rlMainScreenContainer = rootView.findViewById(R.id.fragment_first_launch_choose_language_fl_main_screen_container);
        flSubScreenContainer = rootView.findViewById(R.id.fragment_first_launch_choose_language_fl_sub_screen_container);
    }

    private void askForChangeLanguage(final LanguageModel language) {
        // The dialog can only be closed through a button. Cancel restores mItemSelected to
        // mCurItemSelected and reselects it in the adapter so the highlight returns. Change passes
        // the item's code to changeLanguage.
        DialogFactory.newInstance(getContext())
                .setTitle(AppUtils.getString(R.string.dialog_title_confirm))
                .setMessage(AppUtils.getString(R.string.dialog_change_language_message, language.getName()))
                .setNegativeButton(AppUtils.getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mItemSelected = mCurItemSelected;
                        mAdapter.selectItem(mCurItemSelected);
                    }
                })
                .setPositiveButton(AppUtils.getString(R.string.dialog_button_change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        changeLanguage(language.getCode());
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * change language in server and reload application
     *
     * @param androidLangCode Android language code
     */
    private void changeLanguage(final String androidLangCode) {
        // The Android code is converted to the ISO form used for the server and the cached user.
        // The server call is asynchronous and resetApp runs without waiting for it, so its outcome
        // is recorded only through CHANGE_LANGUAGE_FAIL_KEY.
        String isoLanguageCode = StringUtils.androidLang2IsoLang(androidLangCode);
        updateNewLanguageToServer(getContext(), isoLanguageCode);
        //Update token and user json
        GoSellUser social = AppUtils.getGoSellUserCache();
        // Without a cached user, only the locale is changed and the app restarted.
        if (social != null) {
            // SET NEW TOKEN TO AUTHENTICATOR
            TokenAuthenticator.getInstance().updateToken(
                    social.getAccessToken(),
                    social.getRefreshToken());
            // UPDATE LANGUAGE KEY OF CACHED USER
            social.setLangKey(StringUtils.androidLang2IsoLang(androidLangCode));
            // PUT CHANGED USER MODEL TO SHARED PREF AS JSON
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(social);
        }
        // The locale keeps the Android code, not the ISO one.
        LocaleUtil.init().setLanguage(androidLangCode);
        resetApp();
    }

    /**
     * update new language to server
     *
     * @param langCode ISO language code
     */
    public static void updateNewLanguageToServer(Context context, final String langCode) {
        // No network, an error, or a null or unsuccessful response each store langCode under
        // CHANGE_LANGUAGE_FAIL_KEY, replacing any earlier value. Only a successful response
        // removes the key.
        if (AppUtils.isNetworkAvailable(context)) {
            GoSellApi.getGeneralService().updateUserLang(langCode)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<String>>() {
                        @Override
                        public void onSuccess(Response<String> rsp) {
                            // A non-2xx response sets the pending key, so the change is sent again.
                            if (rsp != null && rsp.isSuccessful()) {
                                //remove if successful
                                SPCache.getInstance().removeString(CHANGE_LANGUAGE_FAIL_KEY);
                                LogUtils.d(TAG + " | changeLanguage(" + langCode + ") | SUCCESS - status: " + rsp.code());
                            } else {
                                SPCache.getInstance().setString(CHANGE_LANGUAGE_FAIL_KEY, langCode);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            //put to cache and retry later
                            SPCache.getInstance().setString(CHANGE_LANGUAGE_FAIL_KEY, langCode);
                            LogUtils.d(TAG + " | changeLanguage(" + langCode + ") | FAILED - error: " + e.toString() + " | RETRY LATER");
                        }
                    });
        } else {
            //No Internet connection, push to cache and retry later
            SPCache.getInstance().setString(CHANGE_LANGUAGE_FAIL_KEY, langCode);
        }
    }

    private void resetApp() {
        // If mActivity is null, the locale has still been changed but the app is not restarted.
        if (mActivity != null) {
            mActivity.restartAppFromChangeLanguage();
        }
    }

}
