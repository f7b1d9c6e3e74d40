/*
 * A city picker that runs in one of two modes, chosen by its host activity. When hosted by
 * FirstLaunchActivity, a tapped city goes straight to the activity's selectCity with this fragment
 * as the callback, and a failure callback clears the highlight. Under any other host, a tap opens
 * a confirm dialog; accepting writes the city into the cached user and preferences, sends it to
 * the server and leaves the screen. The list is built from the static
 * FirstLaunchActivity.allCountriesCitiesList, filtered by the selected country. A country chosen
 * on another screen arrives through the static
 * FirstLaunchChooseCountryFragment.mItemSelectedCountry, which onResume picks up to rebuild the
 * list.
 */
package agc.com.ui.modules.firstlaunch;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.adapter.FirstLaunchItemsAdapter;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.cache.SPCache;
import agc.com.ui.general.model.CountryResponseModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.DialogFactory;
import agc.com.utils.LogUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FirstLaunchChooseCityFragment extends BaseFragment implements OnCreatePreActivateBeecowAccountListener {
    // fragment info
    public static final String TAG = "FirstLaunchChooseCityFragment";
    /**
     * Preference key holding the last city code that could not be sent to the server;
     * updateNewLocationToServer removes it after a successful response.
     */
    public static final String CHANGE_LOCATION_FAIL_KEY = "changeLocationFail";

    // views
    @BindView(R.id.fragment_first_launch_choose_city_header_for_first_launch)
    LinearLayout headerForFirstLaunch;
    @BindView(R.id.fragment_first_launch_choose_city_list)
    RecyclerView mList;
    @BindView(R.id.fragment_first_launch_choose_city_btn_back)
    FontTextView btnBack;

    // Change location view
    @BindView(R.id.fragment_first_launch_choose_city_header_for_change_location)
    LinearLayout headerForChangeLocation;
    @BindView(R.id.fragment_first_launch_choose_city_country_btn_change_country)
    FrameLayout btnChangeCountry;
    @BindView(R.id.fragment_first_launch_choose_city_img_bg)
    ImageView ivBackground;
    @BindView(R.id.fragment_first_launch_choose_city_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_first_launch_choose_city_country_iv_flag)
    ImageCardView ivCountryFlag;
    @BindView(R.id.fragment_first_launch_choose_city_tv_country_title)
    FontTextView tvCountryTitle;

    // variables
    private FirstLaunchItemModel mItemSelectedCountry;
    /**
     * Currently highlighted city. Outside first launch, setupListData fills it from the cached
     * user's location code, and Cancel in the confirm dialog restores it.
     */
    private FirstLaunchItemModel mItemSelectedCity;
    private FirstLaunchItemsAdapter mAdapter;
    /**
     * Backing list handed to the adapter; setupListData clears and refills this same instance.
     */
    private final List<FirstLaunchItemModel> mItems = new ArrayList<>();
    /**
     * Set by Leave in the unsaved-change dialog so the next back press is not stopped by that
     * dialog again.
     */
    private boolean isConfirmLeave = false;

    public FirstLaunchChooseCityFragment() {
    }

    public void setItemSelectedCountry(FirstLaunchItemModel itemSelectedCountry) {
        mItemSelectedCountry = itemSelectedCountry;
    }

    /**
     * The country is stored in a field before the view is built, because initView and
     * setupListData read it.
     */
    public static FirstLaunchChooseCityFragment newInstance(FirstLaunchItemModel itemSelectedCountry) {
        FirstLaunchChooseCityFragment fragment = new FirstLaunchChooseCityFragment();
        fragment.setItemSelectedCountry(itemSelectedCountry);
        return fragment;
    }

    /**
     * Replaces whatever occupies placeId and returns the new instance so the caller can keep a
     * reference.
     */
    public static FirstLaunchChooseCityFragment showFragment(FragmentManager fm, int placeId, FirstLaunchItemModel itemSelectedCountry) {
        FirstLaunchChooseCityFragment fragment = FirstLaunchChooseCityFragment.newInstance(itemSelectedCountry);
        fm.beginTransaction().replace(placeId, fragment).commit();
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_first_launch_choose_city;
    }

    @Override
    protected void initView(View view) {
        // Must run before the adapter is created, since the adapter receives mItems and
        // mItemSelectedCity, and setupListData fills both.
        setupListData();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfBackPress();
            }
        });

        mList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FirstLaunchItemsAdapter(getContext(), mItems, mItemSelectedCity);
        mAdapter.setListener(new FirstLaunchItemsAdapter.FirstLaunchItemsAdapterItemSelectedListener() {
            @Override
            public void onFirstLaunchItemsAdapterItemSelected(int position, FirstLaunchItemModel selectedItem) {
                // In first launch the pick goes to the activity at once, with this fragment as the
                // listener so onCreatePreActivateBeecowAccountFailed can undo the highlight.
                // Otherwise the change must be confirmed, and the current city is passed so Cancel
                // can restore it.
                if (selectedItem != null && getActivity() != null && getActivity() instanceof FirstLaunchActivity) {
                    ((FirstLaunchActivity) getActivity()).selectCity(selectedItem.getCode(), FirstLaunchChooseCityFragment.this);
                    mItemSelectedCity = selectedItem;
                } else {
                    showChangeLocationConfirmDialog(mItemSelectedCity, selectedItem);
                }
            }
        });
        mList.setAdapter(mAdapter);
        // Rows are separated by 14 dp, converted to pixels for the current screen density.
        mList.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(14f, getContext()), true));

        // First launch shows its own header and back button. Any other host shows the
        // change-location header with the current country, a background image and a toolbar back
        // arrow.
        if (getActivity() != null && getActivity() instanceof FirstLaunchActivity) {
            headerForFirstLaunch.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            headerForChangeLocation.setVisibility(View.GONE);
            ivBackground.setVisibility(View.GONE);
        } else {
            headerForFirstLaunch.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            headerForChangeLocation.setVisibility(View.VISIBLE);
            ivBackground.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.ic_orange_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selfBackPress();
                }
            });
            // In this mode mItemSelectedCountry must already be set, because its flag and title
            // are read here.
            ivCountryFlag.loadImage(mItemSelectedCountry.getIconFlagUrl());
            tvCountryTitle.setText(mItemSelectedCountry.getTitle());
            btnChangeCountry.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    Intent intent = new Intent(mActivity, GeneralFragmentContainerActivity.class);
                    // ACTION_CHANGE_LOCATION and the "data_pa" extra are read by
                    // GeneralFragmentContainerActivity. The country picked there is passed back
                    // through FirstLaunchChooseCountryFragment.mItemSelectedCountry, which
                    // onResume checks.
                    intent.putExtra("action_when_open", GeneralFragmentContainerActivity.ACTION_CHANGE_LOCATION);
                    intent.putExtra("data_pa", mItemSelectedCountry);
                    mActivity.openOtherActivityWithAnimation(intent);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies only outside first launch, and only when the country picked elsewhere has a
        // different code. In that case it swaps the country, refreshes the header and rebuilds the
        // cities. The static field is then reset to null so the same pick is not applied on the
        // next resume.
        if (getActivity() != null && !(getActivity() instanceof FirstLaunchActivity) && FirstLaunchChooseCountryFragment.mItemSelectedCountry != null && !FirstLaunchChooseCountryFragment.mItemSelectedCountry.getCode().equals(mItemSelectedCountry.getCode())) {
            mItemSelectedCountry = FirstLaunchChooseCountryFragment.mItemSelectedCountry;
            ivCountryFlag.loadImage(mItemSelectedCountry.getIconFlagUrl());
            tvCountryTitle.setText(mItemSelectedCountry.getTitle());
            setupListData();
            mAdapter.refreshWithNewData(mItems);
            FirstLaunchChooseCountryFragment.mItemSelectedCountry = null;
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        // Outside first launch, leaving with no city selected shows the stay-or-leave dialog and
        // consumes the back press by returning true. Once Leave has set isConfirmLeave, the press
        // falls through to the normal sub-screen handling.
        if (mAdapter.getSelectingItem() == null && !isConfirmLeave && !(getActivity() instanceof FirstLaunchActivity)) {
            showHaveNotChangeLocationDialog();
            return true;
        }
        return handleSubScreenFragmentBackPress();
    }

    /**
     * When the static country list is empty, nothing changes and mItems keeps its old contents.
     */
    private void setupListData() {
        if (FirstLaunchActivity.allCountriesCitiesList.size() > 0) {
            mItems.clear();
            GoSellUser savedUser = AppUtils.getGoSellUserCache();

            // Labels use each city's in-country name when this flag is true, and its out-country
            // name otherwise. The flag defaults to true when there is neither a first-launch host
            // nor a cached user.
            boolean isShowInCountryTitle = true;

            if (getActivity() != null && getActivity() instanceof FirstLaunchActivity) {
                isShowInCountryTitle = ((FirstLaunchActivity) getActivity()).isShowInCountryTitle();
            } else if (savedUser != null) {
                isShowInCountryTitle = FirstLaunchActivity.isShowInCountryTitle(savedUser.getCountryCode(), savedUser.getLangKey());
                if (getActivity() != null && getActivity() instanceof FirstLaunchActivity) {
                    isShowInCountryTitle = ((FirstLaunchActivity) getActivity()).isShowInCountryTitle();
                }
            }

            // Load the cities of the selected country
            for (int i = 0; i < FirstLaunchActivity.allCountriesCitiesList.size(); i++) {
                CountryResponseModel item = FirstLaunchActivity.allCountriesCitiesList.get(i);
                // Codes are compared ignoring case, so "ab" matches "AB".
                if (mItemSelectedCountry != null && mItemSelectedCountry.getCode().equalsIgnoreCase(item.getCode())) {
                    if (item.getCities() != null) {
                        for (int j = 0; j < item.getCities().size(); j++) {
                            String code = item.getCities().get(j).getCode();
                            String label = item.getCities().get(j).getOutCountry();

                            if (isShowInCountryTitle) {
                                label = item.getCities().get(j).getInCountry();
                            }

                            FirstLaunchItemModel itemCity = new FirstLaunchItemModel(code, label, "");
                            mItems.add(itemCity);

                            // Preselects the city whose code equals the saved user's location
                            // code, but only outside first launch; if several codes match, the
                            // last one wins.
                            if (getActivity() != null && !(getActivity() instanceof FirstLaunchActivity) && savedUser != null && savedUser.getLocationCode().equals(code)) {
                                mItemSelectedCity = itemCity;
                            }
                        }
                    }
                    // Stops at the first matching country, so the fallback below runs only when no
                    // country matched or no country was set.
                    return;
                }
            }

            // No match: fall back to the cities of the first country
            mItems.clear();
            // Fallback: lists the cities of the first country with no preselected city, leaving
            // mItemSelectedCountry unchanged.
            CountryResponseModel item = FirstLaunchActivity.allCountriesCitiesList.get(0);
            if (item.getCities() != null) {
                for (int j = 0; j < item.getCities().size(); j++) {
                    String code = item.getCities().get(j).getCode();
                    String label = item.getCities().get(j).getOutCountry();

                    if (isShowInCountryTitle) {
                        label = item.getCities().get(j).getInCountry();
                    }

                    FirstLaunchItemModel itemCity = new FirstLaunchItemModel(code, label, "");
                    mItems.add(itemCity);
                }
            }
        }
    }

    /**
     * Nothing is done here on success.
     */
    @Override
    public void onCreatePreActivateBeecowAccountSuccess(GoSellUser goSellUser) {
    }

    @Override
    public void onCreatePreActivateBeecowAccountFailed(String error) {
        // Removes the highlight after a failed request so the user can pick a city again.
        mAdapter.clearSelection();
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose Cancel, which
     * restores oldCity, or Change, which saves newCity and leaves.
     */
    private void showChangeLocationConfirmDialog(final FirstLaunchItemModel oldCity, final FirstLaunchItemModel newCity) {
        DialogFactory.newInstance(getContext())
                .setTitle(AppUtils.getString(R.string.dialog_title_confirm))
                .setMessage(AppUtils.getString(R.string.dialog_change_location_message, newCity.getTitle()))
                .setNegativeButton(AppUtils.getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        revertChangeLocation(oldCity);
                    }
                })
                .setPositiveButton(AppUtils.getString(R.string.dialog_button_change), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        changeLocation(newCity);
                    }
                }).setCancelable(false)
                .show();
    }

    /**
     * Shown when backing out with nothing selected. Stay keeps the user on the screen; Leave sets
     * isConfirmLeave before calling selfBackPress, so onFragmentBackPress lets the exit through
     * instead of reopening this dialog.
     */
    private void showHaveNotChangeLocationDialog() {
        DialogFactory.newInstance(getContext())
                .setTitle(AppUtils.getString(R.string.dialog_title_confirm))
                .setMessage(AppUtils.getString(R.string.dialog_have_not_change_location_message))
                .setPositiveButton(AppUtils.getString(R.string.btn_stay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isConfirmLeave = false;
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(AppUtils.getString(R.string.dialog_button_leave), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isConfirmLeave = true;
                        selfBackPress();
                    }
                }).setCancelable(false)
                .show();
    }

    private void revertChangeLocation(FirstLaunchItemModel oldCity) {
        mItemSelectedCity = oldCity;
        // Moves the adapter's highlight back to the previous city.
        mAdapter.selectItem(oldCity);
    }

    /**
     * Steps run in order: update the model, write the cache, start the server call, then leave
     * without waiting for its reply.
     */
    private void changeLocation(final FirstLaunchItemModel newCity) {
        mItemSelectedCity = newCity;
        mItemSelectedCity.generateCountryCode();
        mItemSelectedCity.generateCityCode();

        GoSellUser savedUser = AppUtils.getGoSellUserCache();
        if (savedUser != null) {
            // Loads the cached access and refresh tokens into the authenticator before the server
            // call below.
            TokenAuthenticator.getInstance().updateToken(savedUser.getAccessToken(), savedUser.getRefreshToken());

            savedUser.setLocationCode(mItemSelectedCity.getCode());
            // The user object is written synchronously; the city code is also stored separately
            // under "city".
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(savedUser);
            GoSellCacheHelper.getSocialCache().putString("city", newCity.getCode());
        }

        // Update to server
        updateNewLocationToServer(getContext(), newCity.getCode());
        // Leaves at once; the asynchronous server result only affects CHANGE_LOCATION_FAIL_KEY.
        selfBackPress();
    }

    /**
     * Sends the new city to the server. Whenever the request cannot complete, the code is kept
     * under CHANGE_LOCATION_FAIL_KEY so it can be sent again later. A response that arrives but is
     * not successful also keeps the code under that key.
     */
    public static void updateNewLocationToServer(Context context, final String newCityCode) {
        // Offline skips the request entirely and stores the code straight away.
        if (AppUtils.isNetworkAvailable(context)) {
            GoSellApi.getGeneralService()
                    .updateUserLocation(newCityCode)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<String>>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any 2xx response clears the pending code; a response such as 500
                            // stores it instead.
                            if (response != null && response.isSuccessful()) {
                                SPCache.getInstance().removeString(CHANGE_LOCATION_FAIL_KEY);
                                LogUtils.d(TAG + " | changeLocation(" + newCityCode + ") | SUCCESS - status: " + response.code());
                            } else {
                                SPCache.getInstance().setString(CHANGE_LOCATION_FAIL_KEY, newCityCode);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            SPCache.getInstance().setString(CHANGE_LOCATION_FAIL_KEY, newCityCode);
                            LogUtils.d(TAG + " | changeLocation(" + newCityCode + ") | FAILED - error: " + e.toString() + " | RETRY LATER");
                        }
                    });
        } else
            SPCache.getInstance().setString(CHANGE_LOCATION_FAIL_KEY, newCityCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs in both modes each time the view is torn down, after super has done its own
        // teardown.
        AppUtils.loadAllCities();
    }
}
