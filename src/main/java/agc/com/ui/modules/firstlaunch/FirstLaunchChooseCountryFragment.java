/*
 * Shows the list of countries, either during first launch or from another host, and opens the city
 * picker once a country is tapped. initView sets up the sub-screen containers, fills mItems from
 * FirstLaunchActivity.allCountriesCitiesList, and only then builds the adapter, so the adapter
 * starts with every country present. Whether the host is a FirstLaunchActivity decides each
 * country's title text, what a tap does and which header views are visible. The chosen country is
 * kept in a static field shared by all instances and is passed on to the city fragment.
 */
package agc.com.ui.modules.firstlaunch;

import agc.com.R;
import agc.com.ui.general.adapter.FirstLaunchItemsAdapter;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class FirstLaunchChooseCountryFragment extends BaseFragment {

    public final static String TAG = "FirstLaunchChooseCountryFragment";

    @BindView(R.id.fragment_first_launch_choose_country_list)
    RecyclerView mList;
    @BindView(R.id.fragment_first_launch_choose_country_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_first_launch_choose_country_img_bg)
    ImageView ivBackground;
    @BindView(R.id.fragment_first_launch_choose_country_toolbar_shadow)
    View viewShadow;
    @BindView(R.id.fragment_first_launch_choose_country_tv_guide)
    FontTextView tvGuide;
    @BindView(R.id.fragment_first_launch_choose_country_btn_back)
    FontTextView btnBack;

    private FirstLaunchItemsAdapter mAdapter;
    /**
     * Static, so the class holds only one value. Each newInstance call overwrites it, and the
     * adapter is built with whatever it holds when initView runs, marking that item as selected.
     */
    public static FirstLaunchItemModel mItemSelectedCountry;
    /**
     * Filled by setupListData before the adapter exists, and the adapter is handed this same list
     * object.
     */
    private final List<FirstLaunchItemModel> mItems = new ArrayList<>();

    public void setItemSelectedCountry(FirstLaunchItemModel itemSelectedCountry) {
        mItemSelectedCountry = itemSelectedCountry;
    }

    public FirstLaunchChooseCountryFragment() {

    }

    /**
     * Stores the given item as the selected country before returning the fragment.
     */
    public static FirstLaunchChooseCountryFragment newInstance(FirstLaunchItemModel itemSelectedLanguage) {
        FirstLaunchChooseCountryFragment fragment = new FirstLaunchChooseCountryFragment();
        fragment.setItemSelectedCountry(itemSelectedLanguage);
        return fragment;
    }

    public static FirstLaunchChooseCountryFragment showFragment(FragmentManager fm, int placeId, FirstLaunchItemModel itemSelectedLanguage) {
        FirstLaunchChooseCountryFragment fragment = FirstLaunchChooseCountryFragment.newInstance(itemSelectedLanguage);
        // Replaces whatever sits in placeId with the new fragment and commits. The fragment is
        // returned so callers can pass it on to showSubScreenFragment.
        fm.beginTransaction().replace(placeId, fragment).commit();
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_first_launch_choose_country;
    }

    @Override
    protected void initView(View view) {
        // Runs first because it reads the containers from rootView. setupListData must come before
        // the adapter so the list is already full when the adapter is built.
        setUpShowSubScreenFragment();
        setupListData();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfBackPress();
            }
        });

        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FirstLaunchItemsAdapter(getContext(), mItems, mItemSelectedCountry);
        mAdapter.setListener(new FirstLaunchItemsAdapter.FirstLaunchItemsAdapterItemSelectedListener() {
            @Override
            public void onFirstLaunchItemsAdapterItemSelected(int position, FirstLaunchItemModel selectedItem) {
                mItemSelectedCountry = selectedItem;
                // Inside FirstLaunchActivity the tap gives the country code to the activity and
                // opens FirstLaunchChooseCityFragment in the sub-screen container through the
                // child fragment manager, with the chosen item. Any other host only runs
                // selfBackPress, after the static selection has already been updated.
                if (getActivity() != null && getActivity() instanceof FirstLaunchActivity) {
                    ((FirstLaunchActivity) getActivity()).selectCountry(selectedItem.getCode());
                    //start to choose city
                    showSubScreenFragment(FirstLaunchChooseCityFragment.showFragment(getChildFragmentManager(), R.id.fragment_first_launch_choose_country_fl_sub_screen_container, mItemSelectedCountry));
                }else {
                    //press back from update city
                    selfBackPress();
                }
            }
        });
        mList.setAdapter(mAdapter);
        // Adds 14 dp of vertical spacing between rows, converted to pixels for the current
        // context.
        mList.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(14, getContext()), true));

        /**
         * Change view for return city in set up screen
         */
        if (getActivity() != null && getActivity() instanceof FirstLaunchActivity) {
            // First-launch header: the back button and guide text are shown, while the toolbar,
            // its shadow and the background image are hidden. The else branch shows the reverse
            // set and wires the toolbar's orange back icon to selfBackPress.
            btnBack.setVisibility(View.VISIBLE);
            tvGuide.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
            ivBackground.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
        } else {
            btnBack.setVisibility(View.GONE);
            tvGuide.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
            ivBackground.setVisibility(View.VISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.ic_orange_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selfBackPress();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onFragmentBackPress() {
        // Back handling goes to the base class's sub-screen logic, and its result is returned
        // unchanged.
        return handleSubScreenFragmentBackPress();
    }

    private void setupListData() {
        //add all countries
        if (FirstLaunchActivity.allCountriesCitiesList.size() > 0) {
            // Each entry becomes one item with its code, a title and its flag's full URL. An entry
            // whose code the activity marks for in-country display gets getInCountry as its title,
            // and any other gets getOutCountry. Outside FirstLaunchActivity isShowInCountryTitle
            // returns false, so every title is the out-country one.
            for (int i = 0; i < FirstLaunchActivity.allCountriesCitiesList.size(); i++) {
                String code = FirstLaunchActivity.allCountriesCitiesList.get(i).getCode();
                String title = FirstLaunchActivity.allCountriesCitiesList.get(i).getOutCountry();
                if (isShowInCountryTitle(code)) {
                    title = FirstLaunchActivity.allCountriesCitiesList.get(i).getInCountry();
                }
                String imgUrl = FirstLaunchActivity.allCountriesCitiesList.get(i).getFlag().getFullUrl();
                mItems.add(new FirstLaunchItemModel(code, title, imgUrl));
            }
        } else {
            // An empty country list adds no items. Inside FirstLaunchActivity it also toggles the
            // activity's no-internet view, while other hosts just get an empty list.
            if (getActivity() != null && getActivity() instanceof FirstLaunchActivity) {
                ((FirstLaunchActivity) getActivity()).toggleNoInternetVisibility();
            }
        }
    }

    private boolean isShowInCountryTitle(String countryCode) {
        if (getActivity() != null && getActivity() instanceof FirstLaunchActivity) {
            return ((FirstLaunchActivity) getActivity()).isShowInCountryTitle(countryCode);
        }
        return false;
    }

    /**
     * Installs an empty transition listener and points the base class's main, toolbar and
     * sub-screen container fields at views in this layout. The sub-screen container has the same
     * id the city fragment is placed into.
     */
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
        rlMainScreenContainer = rootView.findViewById(R.id.fragment_first_launch_choose_country_fl_main_screen_container);
        flToolbarComponentContainer = rootView.findViewById(R.id.fragment_first_launch_choose_country_rl_toolbar_component_container);
        flSubScreenContainer = rootView.findViewById(R.id.fragment_first_launch_choose_country_fl_sub_screen_container);
    }
}
