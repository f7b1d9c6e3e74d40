/*
 * Shows the language picker screen with the shop logo and a list of languages, and applies the
 * language the user confirms. A row tap selects the language in the adapter after a short delay
 * and asks for confirmation; cancelling restores the earlier choice, while confirming switches the
 * app language, reports it to the server, saves it in the cached user and starts downloading
 * string resources behind a loading dialog. The screen is closed when a language change event
 * arrives: the dialog is hidden, the string locale is set and the hosting activity gets a result
 * carrying the new code. Registration on the event bus spans attach to detach.
 */
package agc.com.ui.general.setting.fragment;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.general.setting.adapter.LanguageAdapter;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.ChangeLanguageEvent;
import agc.com.ui.modules.tabs.home.model.MobileConfigLanguageModel;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.DialogFactory;
import agc.com.utils.LogUtils;
import agc.com.utils.ResourceManager;
import agc.com.utils.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import dev.b3nedikt.restring.Restring;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ChangeLanguageFragment extends BaseFragment {

    public static final String TAG = "ChangeLanguageFragment";

    /**
     * Stored with the language code whenever the server update is not confirmed, and removed after
     * a successful reply.
     */
    public static final String CHANGE_LANGUAGE_FAIL_KEY = "changeLanguageFail";//Key lưu ngôn ngữ change fail lên server

    @BindView(R.id.fragment_general_more_settings_change_language_toolbar)
    Toolbar toolbar;

    @BindView(R.id.fragment_profile_language_rv)
    RecyclerView mList;

    @BindView(R.id.fragment_profile_language_shop_logo)
    ImageView imgShopLogo;

    private LanguageAdapter mLangAdapter;
    /**
     * Position of the language checked before the current tap, used to restore the check when the
     * dialog is cancelled.
     */
    private int currentLanguagePosition;

    public static ChangeLanguageFragment newInstance() {
        return new ChangeLanguageFragment();
    }

    public static ChangeLanguageFragment showFragment(FragmentManager fm, int placeId) {
        ChangeLanguageFragment fragment = newInstance();
        // The fragment replaces whatever sits in the container with id placeId; commit is
        // asynchronous, so its views do not exist yet when this returns.
        fm.beginTransaction().replace(placeId, fragment).commit();
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_genral_change_language;
    }

    @Override
    public void onAttach(Context context) {
        // Registered before super.onAttach and removed in onDetach, so the fragment listens on the
        // bus for its whole attached lifetime.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {

        toolbar.setNavigationIcon(R.mipmap.ic_action_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfBackPress();
            }
        });
        toolbar.getBackground().setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);

        // A failing cache read or logo load is only logged, so the language list is still set up
        // below.
        try {
            AmazonImageModel imageModel = GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("SHOP_LOGO", AmazonImageModel.class);
            updateShopLogo(imageModel);
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage());
        }

        imgShopLogo.setVisibility(View.VISIBLE);
        initListLanguage();
    }

    /*
     *  ---Update Logo Shop---
     * */
    private void updateShopLogo(final AmazonImageModel imageModel) {
        if (imageModel != null) {
            // Glide is given the application instance, so the request follows the application
            // lifecycle rather than this fragment's.
            Glide.with(GoSellApplication.getInstance())
                    .load(imageModel.getFullUrl(512))
                    .placeholder(R.drawable.place_holder_default_image)
                    .into(imgShopLogo);
        }
    }

    private void initListLanguage() {
        mLangAdapter = new LanguageAdapter(listLangItemClick);
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 14 dp vertical gap between rows, converted to pixels for the current screen.
        mList.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(14f, getContext()), true));
        mList.setAdapter(mLangAdapter);
    }

    /*
     *  ---Event Select Language---
     * */
    private View.OnClickListener listLangItemClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The row position is taken from the tapped view at tap time; the selection itself
            // runs 200 ms later on the view's message queue.
            final int position = mList.getChildLayoutPosition(v);

            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mLangAdapter.setItemSelected(position)) {
                            // Read straight after setItemSelected, before the list has rebound, so
                            // it still holds the position that was checked before this tap.
                            currentLanguagePosition = mLangAdapter.getCurrentSelectedPosition();
                            showDialog(mLangAdapter.getItemModel(position));
                        }
                    } catch (IllegalStateException e) {
                    }
                }
            }, 200);
        }
    };

    /*
     *  ---Show Dialog if change language---
     * */
    private void showDialog(final MobileConfigLanguageModel language) {
        // Cancelling re-selects the earlier position, which puts the check back; confirming
        // applies the new code. setCancelable(false) forces one of the two buttons.
        DialogFactory.newInstance(getContext())
                .setTitle(AppUtils.getString(R.string.dialog_title_confirm))
                .setMessage(AppUtils.getString(R.string.dialog_change_language_message, language.getLangName()))
                .setNegativeButton(AppUtils.getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mLangAdapter.setItemSelected(currentLanguagePosition);
                    }
                })
                .setPositiveButton(AppUtils.getString(R.string.dialog_button_change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        changeLanguage(language.getLangCode());
                    }
                })
                .setCancelable(false)
                .show();
    }

    /*
     *  ---Thay đổi ngôn ngữ setting---
     * */
    //Thay đổi bộ ngôn ngữ app, gọi api change ngôn ngữ, lưu cache ngôn ngữ người dùng chọn & download string resource khi change ngôn ngữ
    private void changeLanguage(final String isoLang) {
        //Thay đổi bộ ngôn ngữ app
        GoSellApplication.getInstance().changeAppLanguage(isoLang);

        //update ngôn ngữ mới lên server API
        updateNewLanguageToServer(getContext(), isoLang);

        //Thay đổi ngôn ngữ trong cache user
        GoSellUser user = AppUtils.getGoSellUserCache();
        // The cached user is optional; without one, only the app language, the server and the
        // resources are updated.
        if (user != null) {
            user.setLangKey(isoLang);
            //cập nhật user vào cache
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
        }

        //Gọi download String resource đồng thời update resource cho RESTRING
        downloadAndUpdateStringResourceFromServer(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
    }

    /*
     *  --- Update ngôn ngữ lên API service ---
     *  @param langKey: Mã code ngôn ngữ
     * */
    public static void updateNewLanguageToServer(Context context, final String langKey) {
        // Being static, it needs only a context and the code. The call is fire and forget: being
        // offline or failing with an error both store langKey under CHANGE_LANGUAGE_FAIL_KEY,
        // while only a successful reply clears it.
        if (AppUtils.isNetworkAvailable(context)) {
            GoSellApi.getGeneralService().updateUserLang(langKey)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<String>>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A reply that arrives but is not successful sets the retry key.
                            if (response != null && response.isSuccessful()) {
                                SPCache.getInstance().removeString(CHANGE_LANGUAGE_FAIL_KEY);

                                LogUtils.d(TAG + " | changeLanguage(" + langKey + ") | SUCCESS - status: " + response.code());
                            } else {
                                SPCache.getInstance().setString(CHANGE_LANGUAGE_FAIL_KEY, langKey);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            SPCache.getInstance().setString(CHANGE_LANGUAGE_FAIL_KEY, langKey);

                            LogUtils.d(TAG + " | changeLanguage(" + langKey + ") | FAILED - error: " + e.toString() + " | RETRY LATER");
                        }
                    });
        } else {
            SPCache.getInstance().setString(CHANGE_LANGUAGE_FAIL_KEY, langKey);
        }
    }

    /*
     *   ------------ BEGIN DOWNLOAD STRING RESOURCE --------------
     * */
    //Download String Resource cho bộ ngôn ngữ customer chọn và ngôn ngữ quốc gia hiện tại
    private void downloadAndUpdateStringResourceFromServer(long storeId) {
        // The loading dialog stays up until onChangeLanguageEvent hides it.
        showLoadingDialog();

        // Two languages are requested: the one the user chose and the one derived from the store's
        // country code, each paired with its last translation date from the theme config.
        String storeLangKey = ResourceManager.parseStoreCountry2LangKey(AppUtils.getStoreCountryCode());

        ResourceManager.downloadAndUpdateResources(storeId,
                new ResourceManager.ResourceData(
                        AppUtils.getUserChangedLang(),
                        GoSellApplication.getInstance().getMobileThemeConfig().getLastTranslateDate(AppUtils.getUserChangedLang())),
                new ResourceManager.ResourceData(
                        storeLangKey,
                        GoSellApplication.getInstance().getMobileThemeConfig().getLastTranslateDate(storeLangKey)));
    }
    /*
     *  ------------ END DOWNLOAD STRING RESOURCE --------------
     * */

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onChangeLanguageEvent(ChangeLanguageEvent event) {
        super.onChangeLanguageEvent(event);

        hideLoadingDialog();

        // The saved code is converted to an Android language tag before it becomes the Restring
        // locale.
        Restring.setLocale(new Locale(StringUtils.isoLang2AndroidLang(AppUtils.getUserChangedLang())));

        // The result goes to whoever started the hosting activity, with the new code under
        // CHANGED_LANG_KEY; with no activity, the screen just stays.
        if (mActivity != null) {
            Intent intent = new Intent();
            intent.putExtra("CHANGED_LANG_KEY", AppUtils.getUserChangedLang());
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finishActivityWithAnimation();
        }
    }

}
