/*
 * Lets the user edit bank account details. It shows one of two input layouts, chosen by country
 * code, fills them from the customer's saved bank info, and builds a CustomerBankInfoModel that it
 * sends back through EditBankInfoViewModel. initView creates the view model, registers observers
 * on its LiveData events and only then asks it to load the profile, so each response lands in an
 * observer. Country, city and bank choices are written straight into view-model fields
 * (selectedCountry, selectedCity, selectedBankId), which showHideLayoutBank and onSaveClicked read
 * later. A "VN" country uses the local layout with a bank picker, branch and city; any other
 * country uses the foreign layout, with a routing number only for "US".
 */
package agc.com.ui.general.setting.fragment;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.dialog.SelectItemBottomSheetDialog;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.general.setting.model.CustomerBankInfoModel;
import agc.com.ui.general.setting.viewmodel.EditBankInfoViewModel;
import agc.com.ui.modules.address.SelectRegionDialogFragment;
import agc.com.ui.modules.partner.model.BankModel;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The view fields below are filled by EditBankInformationFragment_ViewBinding from the layout
 * returned by getContentViewId, and that class sets them back to null in unbind.
 */
public class EditBankInformationFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvSelectCountry)
    FontTextView tvSelectedCountry;
    @BindView(R.id.tvSelectBank)
    FontTextView tvSelectBank;
    @BindView(R.id.tvSelectCity)
    FontTextView tvSelectCity;
    /**
     * The routing number label and field sit inside the foreign layout and are visible only when
     * the country is "US".
     */
    @BindView(R.id.tvLabelRoutingNum)
    FontTextView tvLabelRoutingNum;
    @BindView(R.id.edtRoutingNumber)
    FontEditText edtRoutingNumber;
    @BindView(R.id.layoutBankInfoVietNam)
    LinearLayout llBankVietNam;
    @BindView(R.id.layoutBankInfoForeign)
    LinearLayout llBankForeign;
    @BindView(R.id.edtAccountHolderName)
    FontEditText edtAccountHolderName;
    @BindView(R.id.edtBankAccountNumber)
    FontEditText edtBankAccountNumber;
    @BindView(R.id.edtBranchName)
    FontEditText edtBranchName;

    /**
     * These are the foreign-layout inputs, used whenever the selected country is set and is not
     * "VN".
     */
    @BindView(R.id.edtForeignBankName)
    FontEditText edtForeignBankName;
    @BindView(R.id.edtSwiftCode)
    FontEditText edtSwiftCode;
    @BindView(R.id.edtForeignAccountHolderName)
    FontEditText edtForeignAccountHolderName;
    @BindView(R.id.edtForeignAccountNumber)
    FontEditText edtForeignAccountNumber;

    /**
     * Scoped to this fragment by ViewModelProviders.of(this) in initView; it holds the selections
     * and bank list that all the click handlers share.
     */
    private EditBankInfoViewModel viewModel;
    /**
     * Kept as a field so that the item callback passed to newInstance can dismiss this dialog
     * after a valid pick.
     */
    private SelectItemBottomSheetDialog selectBankDialog;

    /**
     * Replaces whatever occupies containerId with a new instance and commits; the returned
     * fragment is the instance just added.
     */
    public static BaseFragment showFragment(@NonNull FragmentManager fm, @IdRes int containerId){
        BaseFragment fragment = new EditBankInformationFragment();
        fm.beginTransaction().replace(containerId, fragment).commit();
        return fragment;
    }

    @Override
    protected void initView(View mView) {
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);
        toolbar.setNavigationOnClickListener(v -> {
            if (mActivity != null) {
                AppUtils.hideKeyboard(mActivity);
                selfBackPress();
            }
        });
        // This must run before initObserver, because every registration there dereferences
        // viewModel.
        viewModel = ViewModelProviders.of(this).get(EditBankInfoViewModel.class);

        initObserver();
        // Called after the observers are attached, so the loaded country, city, bank info and
        // loading events reach the handlers below.
        viewModel.loadCustomerProfile();
    }

    private void initObserver(){
        // Each observer uses getViewLifecycleOwner so that it stops with the view. Each skips an
        // event whose isHasBeenHandled is true and otherwise takes the content with
        // getContentIfNotHandled.
        viewModel.observeGetCountry.observe(getViewLifecycleOwner(), iso3166ModelMutableLiveDataEvent -> {
            if (iso3166ModelMutableLiveDataEvent.isHasBeenHandled()) return;
            ISO3166Model model = iso3166ModelMutableLiveDataEvent.getContentIfNotHandled();
            tvSelectedCountry.setText(model.getDisplayName());
        });

        viewModel.observeCustomerBankInfo.observe(getViewLifecycleOwner(), new Observer<MutableLiveDataEvent<CustomerBankInfoModel>>() {
            @Override
            public void onChanged(MutableLiveDataEvent<CustomerBankInfoModel> customerBankInfoModelMutableLiveDataEvent) {
                if(customerBankInfoModelMutableLiveDataEvent.isHasBeenHandled()) return;

                // Visibility is set from viewModel.selectedCountry before the content is read, so
                // the layouts are updated even when the content turns out to be null.
                showHideLayoutBank();
                CustomerBankInfoModel model = customerBankInfoModelMutableLiveDataEvent.getContentIfNotHandled();
                if(model == null){
                    return;
                }

                // Matching on model.countryCode ignores case: "vn" or "VN" fills the local inputs,
                // and any other non-empty code fills the foreign inputs, routing number included.
                // An empty code fills nothing.
                if(!TextUtils.isEmpty(model.countryCode)){
                    if(model.countryCode.equalsIgnoreCase("VN")){
                        edtAccountHolderName.setText(model.bankHolderName);
                        edtBranchName.setText(model.bankBranchName);
                        edtBankAccountNumber.setText(model.bankAccountNumber);
                    } else {
                        edtForeignBankName.setText(model.bankName);
                        edtForeignAccountHolderName.setText(model.bankHolderName);
                        edtForeignAccountNumber.setText(model.bankAccountNumber);
                        edtSwiftCode.setText(model.swiftCode);
                        edtRoutingNumber.setText(model.routingNumber);
                    }
                }
            }
        });

        viewModel.observeCurrentBank.observe(getViewLifecycleOwner(), new Observer<MutableLiveDataEvent<BankModel>>() {
            @Override
            public void onChanged(MutableLiveDataEvent<BankModel> bankModelMutableLiveDataEvent) {
                if(bankModelMutableLiveDataEvent.isHasBeenHandled()) return;
                BankModel model = bankModelMutableLiveDataEvent.getContentIfNotHandled();
                tvSelectBank.setText(model.getBankName());
            }
        });

        // true shows the loading dialog and false hides it.
        viewModel.observeShowLoading.observe(getViewLifecycleOwner(), booleanMutableLiveDataEvent -> {
            if(booleanMutableLiveDataEvent.isHasBeenHandled()) return;
            boolean isShow = booleanMutableLiveDataEvent.getContentIfNotHandled();
            if(isShow){
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });

        viewModel.observeGetCity.observe(getViewLifecycleOwner(), new Observer<MutableLiveDataEvent<ISO3166Model>>() {
            @Override
            public void onChanged(MutableLiveDataEvent<ISO3166Model> iso3166ModelMutableLiveDataEvent) {
                if(iso3166ModelMutableLiveDataEvent.isHasBeenHandled()) return;
                ISO3166Model model = iso3166ModelMutableLiveDataEvent.getContentIfNotHandled();
                tvSelectCity.setText(model.getDisplayName());
            }
        });

        // On true the fragment backs out through selfBackPress; on false it shows a generic error
        // snackbar and the form keeps what was entered.
        viewModel.editBankInfoSuccess.observe(getViewLifecycleOwner(), booleanMutableLiveDataEvent -> {
            if(booleanMutableLiveDataEvent.isHasBeenHandled()) return;
            boolean isSuccess = booleanMutableLiveDataEvent.getContentIfNotHandled();
            if(isSuccess){
                selfBackPress();
            } else {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
            }
        });
    }

    /**
     * Once a country is set, exactly one of the two layouts is visible. An empty code hides both,
     * "VN" shows the local layout, and anything else shows the foreign layout, with the routing
     * label and field only for "US". The comparisons here are case-sensitive.
     */
    private void showHideLayoutBank(){
        if(TextUtils.isEmpty(viewModel.selectedCountry)){
            llBankVietNam.setVisibility(View.GONE);
            llBankForeign.setVisibility(View.GONE);
        } else if(viewModel.selectedCountry.equals("VN")){
            llBankVietNam.setVisibility(View.VISIBLE);
            llBankForeign.setVisibility(View.GONE);
        } else {
            llBankVietNam.setVisibility(View.GONE);
            llBankForeign.setVisibility(View.VISIBLE);
            if(viewModel.selectedCountry.equals("US")){
                //show routing number
                tvLabelRoutingNum.setVisibility(View.VISIBLE);
                edtRoutingNumber.setVisibility(View.VISIBLE);
            } else {
                tvLabelRoutingNum.setVisibility(View.GONE);
                edtRoutingNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, so the toolbar takes the current colorPrimaryConfig.
        applyThemeColor();
    }

    @OnClick(R.id.tvSelectCountry)
    void showSelectCountry(View v){
        // Opens the country picker with an empty first argument and the current selectedCountry as
        // the preselection.
        SelectRegionDialogFragment fragment =  new SelectRegionDialogFragment("", viewModel.selectedCountry, SelectRegionDialogFragment.SelectType.SELECT_COUNTRY);
        fragment.setListener(model -> {
            if(model == null) return;

            // Picking the current country again (ignoring case) changes nothing and leaves the
            // dialog open. A new code is stored, shown on the clicked view, and the layouts are
            // recomputed before the dialog closes.
            if(!model.getCode().equalsIgnoreCase(viewModel.selectedCountry)){
                viewModel.selectedCountry = model.getCode();
                ((TextView)v).setText(model.getDisplayName());
                // Only "VN" requests a bank list; showSelectBank does nothing until
                // viewModel.bankList has entries.
                if(viewModel.selectedCountry.equalsIgnoreCase("VN")){
                    viewModel.getBankList();
                }
                showHideLayoutBank();
                fragment.dismiss();;
            }
        });

        fragment.showDialog(getChildFragmentManager());
    }

    @OnClick(R.id.tvSelectCity)
    void showSelectCity(View view){
        // The city picker is scoped to the selected country and preselects selectedCity. The
        // chosen code goes into viewModel.selectedCity, which onSaveClicked sends as region for
        // "VN".
        SelectRegionDialogFragment fragment =  new SelectRegionDialogFragment(viewModel.selectedCountry, viewModel.selectedCity,
                SelectRegionDialogFragment.SelectType.SELECT_CITY);
        fragment.setListener(model -> {
            if(model == null) return;
            if(!model.getCode().equalsIgnoreCase(viewModel.selectedCity)){
                viewModel.selectedCity = model.getCode();
                ((TextView)view).setText(model.getDisplayName());
                fragment.dismiss();;
            }
        });
        fragment.showDialog(getChildFragmentManager());
    }

    @OnClick(R.id.tvSelectBank)
    void showSelectBank() {
        // Without a loaded bank list, no dialog opens.
        if(viewModel.bankList==null || viewModel.bankList.isEmpty()){
            return;
        }

        // Each item shows the bank name and carries its id as a string, in bankList order, so a
        // dialog position maps directly to a bankList index.
        ArrayList<SelectItemBottomSheetDialog.Item> listItem = new ArrayList<>();
        for(BankModel model : viewModel.bankList){
            listItem.add(new SelectItemBottomSheetDialog.Item(model.getBankName(), String.valueOf(model.getId())));
        }

        selectBankDialog = SelectItemBottomSheetDialog.newInstance(getString(R.string.partner_bank_name), listItem, position -> {
            // Out-of-range positions are ignored. For example, picking position 1 where the second
            // bank has id 12 stores selectedBankId "12" and shows that bank's name.
            if (position >= 0 && position < viewModel.bankList.size()) {
                viewModel.selectedBankId = String.valueOf(viewModel.bankList.get(position).getId());
                tvSelectBank.setText(viewModel.bankList.get(position).getBankName());

                if (selectBankDialog != null) {
                    selectBankDialog.dismiss();
                }
            }
        }, viewModel.getSelectedBankPos());
        selectBankDialog.show(getChildFragmentManager(), "BankList");
    }

    @OnClick(R.id.fragment_general_edit_beecow_profile_btn_save)
    void onSaveClicked(){
        // Nothing is sent until a country has been chosen.
        if(TextUtils.isEmpty(viewModel.selectedCountry)){
            return;
        }

        CustomerBankInfoModel model = new CustomerBankInfoModel();

        // The id of the loaded bank info, read with peekContent, is reused so that the update
        // targets the existing record. With no loaded info, id keeps the new model's default.
        if(viewModel.observeCustomerBankInfo.getValue()!=null
            && viewModel.observeCustomerBankInfo.getValue().peekContent() != null){
            model.id =  viewModel.observeCustomerBankInfo.getValue().peekContent().id;
        }

        model.countryCode = viewModel.selectedCountry;

        // Only the inputs of the layout that matches the country are read, and
        // Objects.requireNonNull throws if an EditText returns null text. fullName copies the
        // holder name in both branches.
        if(viewModel.selectedCountry.equalsIgnoreCase("VN")){
            model.bankAccountNumber = Objects.requireNonNull(edtBankAccountNumber.getText()).toString();
            model.bankBranchName = Objects.requireNonNull(edtBranchName.getText()).toString();
            model.bankHolderName = Objects.requireNonNull(edtAccountHolderName.getText()).toString();
            model.bankId = viewModel.selectedBankId;
            model.fullName = Objects.requireNonNull(edtAccountHolderName.getText()).toString();
            model.region = viewModel.selectedCity;
            // storeId is the shop id from the application's mobile theme config.
            model.storeId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        } else {
            model.bankAccountNumber = Objects.requireNonNull(edtForeignAccountNumber.getText()).toString();
            model.bankHolderName = Objects.requireNonNull(edtForeignAccountHolderName.getText()).toString();
            model.swiftCode = Objects.requireNonNull(edtSwiftCode.getText()).toString();
            model.fullName = Objects.requireNonNull(edtForeignAccountHolderName.getText()).toString();
            model.bankName = Objects.requireNonNull(edtForeignBankName.getText()).toString();
            model.storeId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();

            // The routing number is sent only for "US", the same case in which showHideLayoutBank
            // shows its field.
            if(viewModel.selectedCountry.equalsIgnoreCase("US")){
                model.routingNumber = Objects.requireNonNull(edtRoutingNumber.getText()).toString();
            }
        }

        // The outcome comes back through the editBankInfoSuccess observer registered in
        // initObserver.
        viewModel.updateBankInfo(model);
    }

    @Override
    protected int getContentViewId() {
        // This is the layout whose views the binding class looks up, so each bound id must exist
        // in it.
        return R.layout.fragment_general_edit_beecow_bank_info;
    }

    private void applyThemeColor(){
        toolbar.setBackgroundColor(colorPrimaryConfig);
    }

    /**
     * Always returns false; the toolbar's back button calls selfBackPress directly instead.
     */
    @Override
    public boolean onFragmentBackPress() {
        return false;
    }
}
