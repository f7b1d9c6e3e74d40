/*
 * Dialog for picking one region at a given level, from country down to ward. The list is either
 * passed in or fetched through AddressUtils using the parent region code. initView builds the
 * header for the chosen SelectType, the offline view and the list, then shows the given list or
 * loads one; loaded results return through onSuccess or onError. Typing in the search bar filters
 * the full list off the main thread and replaces what the adapter shows. Tapping an item closes
 * the search bar and forwards the region to the listener, which must be set with setListener
 * before the view is built.
 */
package agc.com.ui.modules.address;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.modules.tabs.home.adapter.RegionAdapter;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.utils.AppUtils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionDialogFragment extends BaseDialogFragment implements RegionAdapter.RegionSelectedListener, AddressUtils.OnListISO3166ModelResponse {
    @BindView(R.id.fragment_select_region_action_bar_group)
    RelativeLayout mActionBar;
    @BindView(R.id.fragment_select_region_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_select_region_no_result)
    FontTextView mTxtNoResult;
    @BindView(R.id.fragment_select_region_no_internet)
    NoInternetConnectionView mViewNoInternet;
    @BindView(R.id.fragment_select_region_search_group)
    GoSellSearchBar mSearchBar;
    @BindView(R.id.fragment_select_region_title)
    FontTextView tvTitle;

    /**
     * Created in initRecyclerView, so showListData and onError may run only after initView.
     */
    private RegionAdapter mAdapter;
    /**
     * The full unfiltered list for the current level; searchLocal always filters this list, not
     * whatever the adapter is showing.
     */
    private List<ISO3166Model> listData = new ArrayList<>();
    /**
     * Handed to RegionAdapter when the list is built.
     */
    private final String currentSelectedCode;
    /**
     * Code of the region one level up. Every loader except the country one receives it.
     */
    private final String parentCode;
    /**
     * Read only when the adapter is created in initView, so setInCountry must be called before the
     * dialog view is built.
     */
    private boolean isInCountry;
    public void setInCountry(boolean inCountry) {
        isInCountry = inCountry;
    }

    /**
     * Used by the framework when it rebuilds the dialog; the listener is gone then, so it closes
     * itself.
     */
    public SelectRegionDialogFragment() {
        this(null, null, null);
    }

    /**
     * No list is given here, so initView always loads data through loadMainData.
     */
    public SelectRegionDialogFragment(String parentCode, String currentSelectedCode, SelectType selectType) {
        this.currentSelectedCode = currentSelectedCode;
        this.parentCode = parentCode;
        mSelectType = selectType;
    }

    private RegionAdapter.RegionSelectedListener mListener;
    private final SelectType mSelectType;

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_select_region_dialog;
    }

    @Override
    protected void initView() {
        // A selection is forwarded to mListener, so when no listener is set the dialog closes
        // before doing any setup.
        if (mListener == null) {
            dismiss();
            return;
        }
        // setup actionBar
        initActionBar();
        // setup no internet connection view
        initNoInternetConnection();
        // setup recyclerView
        initRecyclerView();

        // showListData needs the adapter, which is why initRecyclerView runs first. A null or
        // empty preset list falls back to loading.
        if (listData != null && !listData.isEmpty()) {
            showListData(listData);
        } else {
            //load main data
            loadMainData();
        }
    }

    /**
     * A non-empty listData passed here is shown at once in initView, with no request made. The
     * list object is stored as given, so the caller's list is the one searchLocal filters.
     */
    public SelectRegionDialogFragment(String parentCode, String currentSelectedCode, SelectType mSelectType, List<ISO3166Model> listData) {
        this.currentSelectedCode = currentSelectedCode;
        this.parentCode = parentCode;
        this.mSelectType = mSelectType;
        this.listData = listData;
    }

    private void initActionBar() {
        // Top padding equal to the status bar height keeps the action bar content below the status
        // bar.
        mActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(getContext()), 0, 0);
        mActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        mSearchBar.changeSearchBarBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        mSearchBar.setListener(new GoSellSearchBar.OnBeecowSearchBarListener() {
            @Override
            public void onCancelSearch() {
                btnCancelClicked();
            }

            @Override
            public void onSearchInTyping(String keyword) {
                searchLocal(keyword);
            }

            @Override
            public void onSubmit(String keyword) {

            }

            @Override
            public void onClick() {

            }
        });
        // The type selects the same string for the title and the search hint.
        switch (mSelectType) {
            case SELECT_COUNTRY:
                tvTitle.setText(R.string.edit_address_country);
                mSearchBar.setHintSearchIn(R.string.edit_address_country);
                break;
            case SELECT_STATE:
                tvTitle.setText(R.string.edit_address_state);
                mSearchBar.setHintSearchIn(R.string.edit_address_state);
                break;
            case SELECT_CITY:
                tvTitle.setText(R.string.edit_address_city_province);
                mSearchBar.setHintSearchIn(R.string.edit_address_city_province);
                break;
            case SELECT_DISTRICT:
                tvTitle.setText(R.string.edit_address_district);
                mSearchBar.setHintSearchIn(R.string.edit_address_district);
                break;
            case SELECT_WARD:
                tvTitle.setText(R.string.edit_address_ward);
                mSearchBar.setHintSearchIn(R.string.edit_address_ward);
                break;
            default:
                break;
        }

    }

    private void initNoInternetConnection() {
        mViewNoInternet.setListener(new NoInternetConnectionView.NoInternetConnectionViewListener() {
            @Override
            public void onNoInternetConnectionViewRetry() {
                loadMainData();
            }
        });

    }

    private void loadMainData() {
        // When offline, only the retry view is shown. Its retry button calls this method again,
        // which hides the view once the network is available.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            mViewNoInternet.setVisibility(View.VISIBLE);
            return;
        }
        mViewNoInternet.setVisibility(View.GONE);
        // Each loader answers through onSuccess or onError on this fragment.
        switch (mSelectType) {
            case SELECT_COUNTRY:
                AddressUtils.getListCountries(this);
                break;
            case SELECT_STATE:
                AddressUtils.getListState(parentCode, this);
                break;
            case SELECT_CITY:
                AddressUtils.getListCity(parentCode, this);
                break;
            case SELECT_DISTRICT:
                AddressUtils.getListDistrict(parentCode, this);
                break;
            case SELECT_WARD:
                AddressUtils.getListWard(parentCode, this);
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // getActivity is cast to BaseActivity, so the host activity must be one.
        mAdapter = new RegionAdapter((BaseActivity) getActivity(), currentSelectedCode, isInCountry);
        mAdapter.setListener(SelectRegionDialogFragment.this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.fragment_select_region_btn_search)
    public void btnSearchClicked() {
        // When offline the button does nothing, and the action bar stays in place.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            return;
        }
        mSearchBar.setVisibility(View.VISIBLE);
        mActionBar.setVisibility(View.GONE);
        mSearchBar.requestFocusSearch();
        mSearchBar.showKeyboard();
    }

    /**
     * Reverses btnSearchClicked: the search bar is hidden and unfocused, the action bar comes
     * back, and the window's soft input state is set to hidden. getContext must be an Activity for
     * the cast to hold.
     */
    public void btnCancelClicked() {
        mSearchBar.setVisibility(View.GONE);
        mSearchBar.clearFocusSearch();
        mActionBar.setVisibility(View.VISIBLE);

        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @OnClick(R.id.fragment_select_region_btn_close)
    public void btnCloseClicked() {
        this.dismiss();
    }

    public void setListener(RegionAdapter.RegionSelectedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSuccess(List<ISO3166Model> lstData) {
        // The stored list is refilled rather than replaced, so later searches see the new results.
        // A null result leaves it empty.
        if (this.listData == null)
            this.listData = new ArrayList<>();
        this.listData.clear();
        if (lstData != null)
            this.listData.addAll(lstData);
        // lstData is passed as given; showListData copies it before handing it to the adapter.
        showListData(lstData);
    }

    private void showListData(List<ISO3166Model> lstData) {
        // The adapter always receives a new list, never listData itself. The no-result label shows
        // for both null and empty input.
        if (lstData != null) {
            ArrayList<ISO3166Model> list = new ArrayList<>();
            list.addAll(lstData);
            mAdapter.setData(list);
            if (list.size() > 0)
                mTxtNoResult.setVisibility(View.GONE);
            else
                mTxtNoResult.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setData(new ArrayList<ISO3166Model>());
            mTxtNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        // Empties the list and shows the no-result label. searchLocal also lands here when nothing
        // matches.
        mAdapter.setData(new ArrayList<ISO3166Model>());
        mTxtNoResult.setVisibility(View.VISIBLE);
    }

    /**
     * Both "no match" and a null listData are signalled as errors, so either case ends in onError,
     * with an empty list and the no-result label.
     */
    private void searchLocal(final String keyword) {
        // Filtering runs on an io thread, and the result is delivered on the main thread, where
        // the views are updated.
        Observable.create(new ObservableOnSubscribe<List<ISO3166Model>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ISO3166Model>> emiter) throws Exception {
                if (listData == null) {
                    emiter.onError(new NullPointerException());
                    return;
                }
                List<ISO3166Model> list = new ArrayList<>();
                for (ISO3166Model model : listData) {
                    // This is a case-insensitive substring match against both names. For example,
                    // the keyword "NA" matches a name containing "na" or "Na". An empty keyword
                    // matches every item, which brings back the full list.
                    if (model.getOutCountry().toLowerCase().contains(keyword.toLowerCase()) || model.getInCountry().toLowerCase().contains(keyword.toLowerCase())) {
                        list.add(model);
                    }
                }
                if (list.size() > 0) {
                    emiter.onNext(list);
                } else emiter.onError(new NullPointerException());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<ISO3166Model>>() {
                    @Override
                    public void onNext(List<ISO3166Model> item) {
                        showListData(item);

                    }

                    @Override
                    public void onError(Throwable e) {
                        SelectRegionDialogFragment.this.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onSelected(ISO3166Model region) {
        // The search bar is closed before the region is forwarded. This method does not dismiss
        // the dialog itself.
        btnCancelClicked();
        mListener.onSelected(region);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The chosen value picks the title, the search hint and which AddressUtils loader runs.
     */
    public enum SelectType {
        SELECT_COUNTRY,
        SELECT_STATE,
        SELECT_CITY,
        SELECT_DISTRICT,
        SELECT_WARD
    }
}
