/*
 * Shows a bottom sheet where the user picks a starting month and a downline partner, optionally
 * narrowed by partner title, and returns both through CallBackListener when Apply is pressed. Text
 * typed in the search field goes into a BehaviorSubject and is debounced for 500 ms before it
 * reaches the view model's searchPartner. The results come back through LiveData and refill the
 * dropdown list while the field has focus. The partner field is shared by the text watcher, the
 * adapter's selection callback and reset. initView reads fromDate and partner once, so the setters
 * only show on screen when called before it runs.
 */
package agc.com.ui.modules.partner.downline_partner_order.filter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.general.dialog.MonthPickerDialog;
import agc.com.ui.modules.partner.create_order.adapter.PopupListSingleSelectionAdapter;
import agc.com.ui.modules.partner.create_order.model.PartnerTitleResponse;
import agc.com.ui.modules.partner.downline_partner.SearchDownlinePartnerAdapter;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class DownLinePartnerOrderListFilterBottomSheet extends BaseBottomSheetDialogFragment {
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.tvFromDate)
    TextView tvFromDate;

    @BindView(R.id.tvSelectPartnerTitle)
    TextView tvSelectPartnerTitle;

    @BindView(R.id.edtSearchPartner)
    EditText edtSearchPartner;

    @BindView(R.id.ibClearSearchText)
    ImageButton ibClearSearchText;

    @BindView(R.id.rvSearchPartners)
    MaxHeightRecyclerView rvSearchPartners;

    @BindView(R.id.tvNoPartnerFound)
    TextView tvNoPartnerFound;

    @BindView(R.id.tvApply)
    TextView tvApply;


    DownLinePartnerOrderListFilterViewModel mViewModel;
    private SearchDownlinePartnerAdapter searchPartnerAdapter;
    /**
     * Carries each edit of the search text to the debounced search pipeline built in
     * initSearchPartner.
     */
    private final BehaviorSubject<String> searchPartner = BehaviorSubject.create();

    private int colorPrimaryConfig;

    private TextWatcher partnerSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty())
                ibClearSearchText.setVisibility(View.INVISIBLE);
            else
                ibClearSearchText.setVisibility(View.VISIBLE);

            // Editing the text so it no longer matches the chosen partner's name drops the
            // selection, so Apply then passes a null partner.
            if (partner != null && !s.toString().equals(partner.getName())) {
                partner = null;
            }
            searchPartner.onNext(s.toString());
        }
    };


    /**
     * Starts at the current moment. A null value means no month filter, as fillFromDate shows.
     */
    private Calendar fromDate = Calendar.getInstance();

    /**
     * Defaults to the application's own partner profile until the user picks another or resets.
     */
    private PartnerProfileModel partner = GoSellApplication.getInstance().getPartnerProfile();


    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_downline_partner_order_list_filter;
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the search results and title selection last only as long as
        // this sheet.
        mViewModel = new ViewModelProvider(this).get(DownLinePartnerOrderListFilterViewModel.class);

        if (GoSellApplication.getInstance().getMobileThemeConfig() != null)
            this.colorPrimaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
        else
            this.colorPrimaryConfig = getResources().getColor(R.color.colorPrimary);

        // The cast assumes the button background is a GradientDrawable shape and throws
        // ClassCastException otherwise.
        GradientDrawable background = (GradientDrawable) tvApply.getBackground();
        // Uses colorPrimaryConfig above, which already falls back when the theme config is null.
        background.setColor(colorPrimaryConfig);
        ivClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        tvApply.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Without a listener the choice is dropped, but the sheet still closes.
                if (listener != null)
                    listener.applyFilter(fromDate, partner);
                dismissAllowingStateLoss();
            }
        });

        fillFromDate();
        // Runs before initSearchPartner adds the text watcher, so writing the initial name neither
        // clears partner nor emits a search.
        handleSelectPartner(partner);
        initSearchPartner();
    }

    private void initSearchPartner() {
        // Fetched up front so the title popup has entries by the time it is opened.
        mViewModel.getPartnerTitle();
        tvSelectPartnerTitle.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                edtSearchPartner.clearFocus();
                AppUtils.hideKeyboard(edtSearchPartner);
                onSelectTitle(tvSelectPartnerTitle, getString(R.string.text_all_only));
            }
        });
        ibClearSearchText.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Clearing the text fires the watcher, which also drops any selected partner and
                // emits an empty search.
                edtSearchPartner.setText("");
                v.setVisibility(View.INVISIBLE);
            }
        });
        // Focus shows the result list. Losing focus hides both the list and the "not found" label.
        edtSearchPartner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSearchPartnerPopup();
            } else {
                rvSearchPartners.setVisibility(View.GONE);
                tvNoPartnerFound.setVisibility(View.GONE);
                AppUtils.hideKeyboard(edtSearchPartner);
            }
        });
        edtSearchPartner.addTextChangedListener(partnerSearchTextWatcher);
        // debounce emits only after 500 ms with no new text. For example, typing "abc" quickly
        // sends one search for "abc", not three.
        mViewModel.addToDisposable(searchPartner
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mViewModel.searchPartner(s))
        );
        // The watcher did not see the initial text, so the first search is started directly here.
        mViewModel.searchPartner(edtSearchPartner.getText().toString());

        // Results that arrive while the field is unfocused are only stored. They are shown the
        // next time the field gains focus.
        mViewModel.getSearchPartnersLiveData().observe(this, listMutableLiveDataEvent -> {
            if (edtSearchPartner.isFocused())
                showSearchPartnerPopup();
        });
    }

    /**
     * Builds the popup with the "all" label at index 0 and the titles shifted by one. With titles
     * [A, B], position 2 maps to partnerTitleData.get(1), which is B. If titles have not loaded
     * yet, only "all" is listed.
     */
    private void onSelectTitle(TextView tvSelectTitle, String strAll) {
        if (getContext() == null)
            return;
        ArrayList<PartnerTitleResponse> partnerTitleData = mViewModel.getPartnerTitleData();
        ArrayList<String> displayList = new ArrayList<>();
        displayList.add(strAll);

        for (PartnerTitleResponse item : partnerTitleData) {
            displayList.add(item.name);
        }
        PopupListSingleSelectionAdapter partnerPopAdapter = new PopupListSingleSelectionAdapter(getContext(),
                R.layout.layout_popup_list_single_selection_item_right,
                displayList,
                colorPrimaryConfig);
        partnerPopAdapter.setSelectedPosition(mViewModel.getSelectedPartnerTitlePosition());
        final ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
        listPopupWindow.setAdapter(partnerPopAdapter);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the "all" entry, so no title is used as a filter.
            if (position <= 0) {
                mViewModel.selectedPartnerTitle = null;
                tvSelectTitle.setText(strAll);
            } else {
                PartnerTitleResponse selected = partnerTitleData.get(position - 1);
                mViewModel.selectedPartnerTitle = selected;
                tvSelectTitle.setText(selected.name);
            }
            // Refocusing reopens the result list, and the new search applies the changed title
            // filter to the current text.
            edtSearchPartner.requestFocus();
            mViewModel.searchPartner(edtSearchPartner.getText().toString());
            listPopupWindow.dismiss();
        });
        listPopupWindow.setAnchorView(tvSelectTitle);
        listPopupWindow.setModal(true);
        listPopupWindow.setContentWidth(tvSelectTitle.getWidth());
        listPopupWindow.show();
    }

    /**
     * Keeps the fragment and view model selections in step, closes the list by clearing focus, and
     * writes the name without firing the watcher. That way the new selection is not dropped and no
     * extra search starts.
     */
    private void handleSelectPartner(PartnerProfileModel partner) {
        this.partner = partner;
        mViewModel.selectedPartner = partner;
        edtSearchPartner.clearFocus();
        updateTextEdtSearchPartner(partner != null ? partner.getName() : "");
    }

    /**
     * The adapter is created on the first call with the selection callback, and later calls reuse
     * it through reloadData. An empty result shows the "not found" label instead of the list.
     */
    private void showSearchPartnerPopup() {
        if (getContext() == null)
            return;
        if (searchPartnerAdapter == null) {
            searchPartnerAdapter = new SearchDownlinePartnerAdapter(mViewModel.getPartnerListData(),
                    model -> {
                        handleSelectPartner(model);
                    });
            rvSearchPartners.setTotalLinesVisible(4);
            rvSearchPartners.setAdapter(searchPartnerAdapter);
        } else
            searchPartnerAdapter.reloadData(mViewModel.getPartnerListData());

        if (mViewModel.getPartnerListData().size() == 0) {
            tvNoPartnerFound.setVisibility(View.VISIBLE);
            rvSearchPartners.setVisibility(View.GONE);
        } else {
            tvNoPartnerFound.setVisibility(View.GONE);
            rvSearchPartners.setVisibility(View.VISIBLE);
        }
    }

    // Sets the text without triggering the search watcher
    private void updateTextEdtSearchPartner(String text) {
        edtSearchPartner.removeTextChangedListener(partnerSearchTextWatcher);
        edtSearchPartner.setText(text);
        edtSearchPartner.addTextChangedListener(partnerSearchTextWatcher);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears focus and hides the keyboard before the base class dismisses.
        edtSearchPartner.clearFocus();
        AppUtils.hideKeyboard(edtSearchPartner);
        super.onDismiss(dialog);
    }

    @OnClick(R.id.tvReset)
    void reset() {
        fromDate = Calendar.getInstance();
        fillFromDate();
        handleSelectPartner(null);
        mViewModel.selectedPartnerTitle = null;
        // The text is empty at this point after handleSelectPartner(null), so this runs an
        // unfiltered search.
        mViewModel.searchPartner(edtSearchPartner.getText().toString());
        tvSelectPartnerTitle.setText(getString(R.string.text_all_only));
    }

    @OnClick(R.id.llFromDateContainer)
    void onSelectRange(View view) {
        // The picker starts at fromDate. Its callback replaces fromDate and refreshes the label.
        MonthPickerDialog monthPickerDialog = new MonthPickerDialog(view, colorPrimaryConfig, fromDate, selectedMonth -> {
            this.fromDate = selectedMonth;
            fillFromDate();
        });
        monthPickerDialog.show(requireActivity().getSupportFragmentManager(), "");
    }

    private void fillFromDate() {
        // A null fromDate, which setFromDate can supply, shows the "all" label instead of a month.
        if (fromDate == null) {
            tvFromDate.setText(getString(R.string.all_payment_term));
        } else {
            tvFromDate.setText(DateHelper.getMonthString(fromDate));
        }
    }

    private CallBackListener listener;

    /**
     * Called on Apply with the chosen month, or null, and the chosen partner, or null when none is
     * selected.
     */
    public interface CallBackListener {
        void applyFilter(Calendar fromDate, PartnerProfileModel partner);
    }

    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    public void setPartner(PartnerProfileModel partner) {
        this.partner = partner;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
}
