/*
 * Shows a full-screen dialog in which the user picks a country phone code from a list backed by an
 * adapter supplied from outside. The list has a popular block and then letter sections, an
 * alphabet fast-scroll bar, and an optional search bar that filters the adapter as the user types.
 * On dismissal the adapter's search key is reset and the listener receives the adapter's selected
 * item. The static members load a bundled JSON asset once, on an IO thread, into a shared list and
 * a code-keyed map; until that finishes, callers see an empty list. Build the fragment through
 * newInstance, because the auto-dismiss flag must be set before the adapter.
 */
package agc.com.ui.general.fragment;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.ChooseCountryPhoneCodeItemsAdapter;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.general.model.CountryPhoneCodeModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;
import agc.com.ui.widget.ListDividerItemDecoration;
import agc.com.ui.widget.RecyclerSectionItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.CountryPhoneCodeMapper;
import agc.com.utils.ParseJsonUtils;
import agc.com.utils.StringUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user choose a country phone code from an indexed list
 */
public class ChooseCountryCodeListDialogFragment extends BaseDialogFragment {
    /**
     * Shared by every instance and filled only by loadCountryCodeList's callback on the main
     * thread; it stays empty until that callback runs.
     */
    private static final List<CountryPhoneCodeModel> countryCodeLists = new ArrayList();
    /**
     * Rebuilt from countryCodeLists in the same callback; getCountryCodeModel reads it with an
     * exact-case key.
     */
    private static final HashMap<String, CountryPhoneCodeModel> countryCodeMap = new HashMap();
    private static final String DATA_PATH = "country_code/country_code.json";

    public static final int POPULAR_SIZE = 4;
    @BindView(R.id.fragment_choose_country_code_list_layout_topbar)
    FrameLayout flTopBar;
    @BindView(R.id.fragment_choose_country_code_list_layout_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_choose_country_code_list_layout_search_bar)
    GoSellSearchBar mSearchBar;
    @BindView(R.id.fragment_choose_country_code_list_layout_btn_search)
    ImageButton btnSearch;
    @BindView(R.id.fragment_choose_country_code_list_layout_tv_title)
    FontTextView tvTitle;
    @BindView(R.id.fragment_choose_country_code_list_layout_rv_list)
    IndexFastScrollRecyclerView rvIndexList;
    public static final String TAG = "ChooseCountryCodeListDialogFragment";
    /**
     * Read only inside setChooseCountryCodeItemsAdapter, so it must be set before that call to
     * have any effect.
     */
    private boolean isAutoDismissWhenSingleChoice = false;
    /**
     * Only decides whether the search button is shown; the search bar listener is attached either
     * way.
     */
    private boolean isEnableSearch = false;

    private ChooseCountryPhoneCodeItemsAdapter mChooseCountryPhoneCodeItemsAdapter;
    private ChooseItemSelectionChangeListener mListener;
    private String mTitle;

    public ChooseCountryCodeListDialogFragment() {
    }

    public void setAutoDismissWhenSingleChoice(boolean autoDismissWhenSingleChoice) {
        isAutoDismissWhenSingleChoice = autoDismissWhenSingleChoice;
    }

    public void setEnableSearch(boolean enableSearch) {
        isEnableSearch = enableSearch;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        RelativeLayout rlContainer = new RelativeLayout(getActivity());
        rlContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog mDialog = new Dialog(getActivity(), R.style.DialogFullScreen);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.BeecowPushDialogTheme;
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(rlContainer);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mDialog;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_choose_country_code_list_layout;
    }

    @Override
    protected void initView() {
        flTopBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(getContext()), 0, 0);
        flTopBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);
        toolbar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        toolbar.setNavigationOnClickListener(view -> dismissAllowingStateLoss());
        tvTitle.setText(mTitle);

        initSearchView();

        rvIndexList.setHasFixedSize(false);
        rvIndexList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvIndexList.setAdapter(mChooseCountryPhoneCodeItemsAdapter);
        rvIndexList.addItemDecoration(new ListDividerItemDecoration(getContext(), R.drawable.item_choose_folder_line_divider_taxonomy));
        // Draws a header at each position that isSection marks as a section start, using the text
        // from getSectionHeader.
        RecyclerSectionItemDecoration sectionItemDecoration = new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height), true, new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // Position 0 always starts a section, whether it is the first popular row or the
                // first letter row.
                if (position == 0) {
                    return true;
                } else {
                    if (mChooseCountryPhoneCodeItemsAdapter.insidePopularSection(position)) {
                        // Current position is in popular section
                        return false;
                    } else {
                        // For example, if the previous row is "B" and the current row is "C", the
                        // compare fails and a new "C" header starts; a second "C" row gets no
                        // header.
                        String prevString = mChooseCountryPhoneCodeItemsAdapter.getSectionCharacterAt(position - 1);
                        if (mChooseCountryPhoneCodeItemsAdapter.insidePopularSection(position - 1)) {
                            // Prev is inside popular section
                            prevString = "#";
                        }

                        String currentString = mChooseCountryPhoneCodeItemsAdapter.getSectionCharacterAt(position);
                        return !prevString.equalsIgnoreCase(currentString);
                    }
                }
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                CharSequence sectionName = "";

                // Popular rows are all labelled with the localized popular title; every other row
                // uses its section character as the header.
                if (mChooseCountryPhoneCodeItemsAdapter.insidePopularSection(position)) {
                    sectionName = getString(R.string.choose_country_code_list_fragment_label_popular);
                } else {
                    sectionName += mChooseCountryPhoneCodeItemsAdapter.getSectionCharacterAt(position);
                }
                return sectionName;
            }
        });
        rvIndexList.addItemDecoration(sectionItemDecoration);

        // Opens the list scrolled to the row whose code matches the current selection.
        if (mChooseCountryPhoneCodeItemsAdapter.getItemSelected() != null) {
            CountryPhoneCodeModel selected = mChooseCountryPhoneCodeItemsAdapter.getItemSelected();
            if (selected != null)
                rvIndexList.scrollToPosition(mChooseCountryPhoneCodeItemsAdapter.findIndexByCode(selected.getCode()));
        }

        // Styles the alphabet index bar: 11-point text, a white bar 15dp wide, no margin or
        // rounding, and the Nunito font loaded from assets each time the view is built.
        rvIndexList.setIndexTextSize(11);
        rvIndexList.setIndexBarTextColor("#FF007AFF");
        rvIndexList.setIndexBarColor("#FFFFFFFF");
        rvIndexList.setIndexBarCornerRadius(0);
        rvIndexList.setIndexBarTransparentValue((float) 1.0);
        rvIndexList.setIndexbarMargin(0);
        rvIndexList.setIndexbarWidth(AppUtils.dpToPixel(15, getContext()));
        Typeface fontNunitoRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/Nunito-Regular.ttf");
        rvIndexList.setTypeface(fontNunitoRegular);


    }

    /**
     * Shows or hides the search button according to isEnableSearch. It then wires the search bar
     * so that typing filters the adapter and cancelling restores the toolbar.
     */
    private void initSearchView() {
        if (isEnableSearch) {
            btnSearch.setVisibility(View.VISIBLE);
        } else {
            btnSearch.setVisibility(View.GONE);
        }

        mSearchBar.setListener(new GoSellSearchBar.OnBeecowSearchBarListener() {
            @Override
            public void onCancelSearch() {
                // Hides the search bar, drops its focus, brings the toolbar back and asks the
                // window to hide the soft keyboard; this assumes the context is an Activity.
                mSearchBar.setVisibility(View.GONE);
                mSearchBar.clearFocusSearch();
                toolbar.setVisibility(View.VISIBLE);
                ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onSearchInTyping(String key) {
                // Runs on every keystroke, so the adapter re-filters as the user types.
                mChooseCountryPhoneCodeItemsAdapter.doSearch(key);
            }

            @Override
            public void onSubmit(String key) {

            }
        });
    }

    @OnClick(R.id.fragment_choose_country_code_list_layout_btn_search)
    public void btnSearchClicked() {
        mSearchBar.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
        mSearchBar.showKeyboard();
        mSearchBar.requestFocusSearch();
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setListener(ChooseItemSelectionChangeListener listener) {
        mListener = listener;
    }

    /**
     * Only installs the adapter listener when auto-dismiss is on. In that case a selection closes
     * the dialog, and the list is hidden whenever the adapter reports zero items, for example a
     * search with no match. When auto-dismiss is off, neither behaviour is attached here.
     */
    public void setChooseCountryCodeItemsAdapter(ChooseCountryPhoneCodeItemsAdapter chooseItemsAdapter) {
        mChooseCountryPhoneCodeItemsAdapter = chooseItemsAdapter;
        if (isAutoDismissWhenSingleChoice) {
            chooseItemsAdapter.setListener(new ChooseCountryPhoneCodeItemsAdapter.ChooseItemsAdapterItemSelectedListener() {
                @Override
                public void onChooseItemsAdapterItemSelected(int position, CountryPhoneCodeModel item) {
                    dismissAllowingStateLoss();
                }

                @Override
                public void onAdapterSizeChanged(int size) {
                    if(size > 0) {
                        rvIndexList.setVisibility(View.VISIBLE);
                    } else {
                        rvIndexList.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Calls the setters in the order the fragment needs: the auto-dismiss flag comes before the
     * adapter, so setChooseCountryCodeItemsAdapter sees the right flag.
     */
    public static ChooseCountryCodeListDialogFragment newInstance(String title, ChooseCountryPhoneCodeItemsAdapter chooseItemsAdapter, boolean isAutoDismissWhenSingleChoice, boolean isEnableSearch, ChooseItemSelectionChangeListener listener) {
        ChooseCountryCodeListDialogFragment fragment = new ChooseCountryCodeListDialogFragment();
        fragment.isParalaxStyle = true;
        fragment.setAutoDismissWhenSingleChoice(isAutoDismissWhenSingleChoice);
        fragment.setEnableSearch(isEnableSearch);
        fragment.setTitle(title);
        fragment.setChooseCountryCodeItemsAdapter(chooseItemsAdapter);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mChooseCountryPhoneCodeItemsAdapter.doSearch("");
        if (mListener != null) {
            mListener.onChooseItemSelectionChange(mChooseCountryPhoneCodeItemsAdapter.getItemSelected());
        }
    }

    /**
     * Reads and parses the asset on an IO thread, then appends the parsed items to the shared list
     * and indexes them by code on the main thread. If the asset text is null or empty, onSuccess
     * is never called and both collections stay empty.
     */
    private static void loadCountryCodeList(final Context ctx) {
        Single.create((SingleOnSubscribe<ArrayList<CountryPhoneCodeModel>>) e -> {
            if (e != null) {
                String json = StringUtils.loadAssetTextAsString(ctx, DATA_PATH);
                if (json != null && !"".equals(json)) {
                    e.onSuccess((ArrayList) ParseJsonUtils.listEntity(json, CountryPhoneCodeModel.class));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<CountryPhoneCodeModel>>() {
                    @Override
                    public void accept(ArrayList<CountryPhoneCodeModel> objects) throws Exception {
                        if (objects != null) {
                            countryCodeLists.addAll(objects);
                            // Keyed by getCode; if two items share a code, the later one in the
                            // list wins.
                            for (CountryPhoneCodeModel item : countryCodeLists) {
                                countryCodeMap.put(item.getCode(), item);
                            }
                        }
                    }
                });
    }

    /**
     * Starts the load only when the list is empty and returns the live shared list at once, so the
     * first call usually gets an empty list that fills in later.
     */
    public static List<CountryPhoneCodeModel> getCountryCodeLists(Context ctx) {
        if (countryCodeLists.size() == 0) {
            loadCountryCodeList(ctx);
        }
        return countryCodeLists;
    }

    /**
     * Scans the list in order and compares codes case-insensitively. It returns null for a null or
     * empty code, for a code with no match, or while the list has not loaded yet.
     */
    public static CountryPhoneCodeModel findCountryByCode(String countryCode) {
        if (countryCodeLists != null && countryCode != null && countryCode.length() > 0) {
            for (CountryPhoneCodeModel item : countryCodeLists) {
                if (item.getCode().equalsIgnoreCase(countryCode)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Unlike findCountryByCode this is an exact-case map lookup. Once the map is filled, an
     * unknown code gives null rather than the mapper's result.
     */
    public static CountryPhoneCodeModel getCountryCodeModel(String code){
        // Falls back to the mapper's result for the requested code while the map is still empty.
        if (countryCodeMap.size() == 0){
            return CountryPhoneCodeMapper.getCountryPhoneCodeByCountryCode(code);
        }
        return countryCodeMap.get(code);
    }

    /**
     * Called when the dialog is dismissed, with the currently selected item
     */
    public interface ChooseItemSelectionChangeListener {
        /**
         * Receives the adapter's selected item when the dialog closes; this can be null if nothing
         * was selected.
         */
        void onChooseItemSelectionChange(CountryPhoneCodeModel selectedCountryCodeItem);
    }
}
