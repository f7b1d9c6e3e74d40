/*
 * Shows the detail screen for one discount. initView reads the discount code and product type from
 * the launching intent, attaches observers to PromotionDetailViewModel and asks it to load the
 * promotion. The loaded PromotionDetailModel arrives through liveDataPromotionDetail, and bindData
 * fills the header, dates, discount type, usage limit and condition rows from the first discount
 * in it. liveDataLoadingEvent shows and hides the loading dialog. The productType field, shared by
 * initView and bindData, decides whether branch rows appear and which entire-order text services
 * get.
 */
package agc.com.ui.modules.tabs.cart.promotion;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.cart.promotion.adapter.PromotionDetailConditionAdapter;
import agc.com.ui.modules.tabs.cart.promotion.model.PromotionDetailModel;
import agc.com.ui.modules.tabs.home.model.StoreCouponModel;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.widget.ListDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;

public class PromotionDetailActivity extends BaseActivity {
    /**
     * Intent extra keys read in initView: DISCOUNT_CODE carries a long and PRODUCT_TYPE a string
     * that is compared against "SERVICE" and "PRODUCT".
     */
    public static final String DISCOUNT_CODE = "DISCOUNT_CODE";
    public static final String PRODUCT_TYPE = "PRODUCT_TYPE";
    /**
     * Passed to setTotalLinesVisible on both condition lists, so each list is sized for at most
     * this many rows.
     */
    public static final int MAX_ITEM_LIST_SHOW = 5;
    private PromotionDetailViewModel viewModel;

    @BindView(R.id.rl_bg_discount_type)
    RelativeLayout rlBgDiscountType;

    @BindView(R.id.iv_discount_type)
    ImageView ivDiscountType;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_discount_code)
    TextView tvDiscountCode;

    @BindView(R.id.tv_active_date)
    TextView tvActiveDate;

    @BindView(R.id.tv_type_of_discount)
    TextView tvTypeOfDiscount;

    @BindView(R.id.tv_usage_limit)
    TextView tvUsageLimit;

    @BindView(R.id.tv_minimum_requirement)
    TextView tvMinimumRequirement;

    @BindView(R.id.tv_platform)
    TextView tvPlatform;

    @BindView(R.id.tv_label_applicable_branch)
    TextView tvLabelApplicableBranch;

    @BindView(R.id.tv_applicable_branch)
    TextView tvApplicableBranch;

    @BindView(R.id.tv_apply_to)
    TextView tvApplyTo;

    @BindView(R.id.rv_applicable_branch)
    MaxHeightRecyclerView rvApplicableBranch;

    @BindView(R.id.rv_apply_to)
    MaxHeightRecyclerView rvApplyTo;

    /**
     * Starts as "PRODUCT" but is replaced by the intent extra in initView; bindData reads it
     * later, so it must hold its final value before any promotion is bound.
     */
    private String productType = "PRODUCT";

    @Override
    protected void initView() {
        viewModel = new ViewModelProvider(this).get(PromotionDetailViewModel.class);
        // Observers are attached before the request starts. postValue delivers on the main thread
        // only after initView returns, so the SERVICE hiding below is already in place when
        // bindData first runs.
        initObserver();
        if (getIntent() != null) {
            // When the extra is absent, -1 is passed on to the view model as the id.
            long discountCode = getIntent().getLongExtra(DISCOUNT_CODE, -1);
            productType = getIntent().getStringExtra(PRODUCT_TYPE);
            viewModel.getPromotionDetail(discountCode);
        }
        // Services have no branch section, so the label, the all-branches text and the branch list
        // are hidden before any data arrives.
        if(productType.equals("SERVICE")){
            tvLabelApplicableBranch.setVisibility(View.GONE);
            rvApplicableBranch.setVisibility(View.GONE);
            tvApplicableBranch.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ib_back)
    void onBackClicked() {
        finishActivityWithAnimation();
    }

    private void initObserver() {
        // A null value, which the view model posts for an unsuccessful response, is ignored, and
        // so is an event already marked handled, so a value that reaches a new observer again is
        // not bound twice.
        viewModel.liveDataPromotionDetail.observe(this, listEvent -> {
            if (listEvent != null && !listEvent.isHasBeenHandled()) {
                bindData(listEvent.getContentIfNotHandled());
            }
        });
        viewModel.liveDataLoadingEvent.observe(this, aBoolean -> {
            // Events already marked handled are skipped; the flag shows the dialog when true and
            // hides it when false.
            if (!aBoolean.isHasBeenHandled()) {
                if (aBoolean.getContentIfNotHandled()) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Only the first entry of data.discounts is bound. Null data or an empty list leaves every
     * view as the layout set it.
     */
    private void bindData(PromotionDetailModel data) {
        if (data != null && !data.discounts.isEmpty()) {
            StoreCouponModel coupon = data.discounts.get(0);
            // Discount type
            switch (coupon.couponType) {
                case "PERCENTAGE":
                    rlBgDiscountType.setBackgroundResource(R.drawable.bg_discount_percent);
                    ivDiscountType.setImageResource(R.mipmap.ic_discount_price_off);
                    break;
                case "FIXED_AMOUNT":
                    rlBgDiscountType.setBackgroundResource(R.drawable.bg_discount_detail_fixed_amount);
                    ivDiscountType.setImageResource(R.mipmap.ic_discount_fixed_amount);
                    break;
                case "FREE_SHIPPING":
                    rlBgDiscountType.setBackgroundResource(R.drawable.bg_discount_free_ship);
                    ivDiscountType.setImageResource(R.mipmap.ic_free_ship_new);
                    break;
            }

            // The same resource format is used for both ends of the date range.
            String dateFormat = tvActiveDate.getContext().getString(R.string.products_ordered_detail_format_date);
            // Name
            tvName.setText(data.name);
            // Coupon Code
            tvDiscountCode.setText(coupon.couponCode);
            // Date From -> Date To
            if (coupon.activeDate != null) {
                Date fromDate = DateHelper.getDateFromStringDateUTC(coupon.activeDate);
                Date endDate = DateHelper.getDateFromStringDateUTC(coupon.expiredDate);

                // When checkNoExpiredDate is true for the pair, only the start date is shown;
                // otherwise both dates are filled into date_range_format.
                if (DateHelper.checkNoExpiredDate(fromDate, endDate)) {
                    tvActiveDate.setText(DateHelper.formatDateFromDate(fromDate, dateFormat));
                } else {
                    tvActiveDate.setText(tvActiveDate.getContext().getString(R.string.date_range_format,
                            DateHelper.formatDateFromDate(fromDate, dateFormat),
                            DateHelper.formatDateFromDate(endDate, dateFormat)));
                }
            }
            // Type of Discount
            if (coupon.couponType.equals("FIXED_AMOUNT")) {
                tvTypeOfDiscount.setText(getString(R.string.condition_fix_amount_content,
                        BCNumberFormat.formatPriceWithCurrencySymbol(false, TextUtils.isEmpty(coupon.couponValue) ? 0 : Double.parseDouble(coupon.couponValue))));
            } else if (coupon.couponType.equals("PERCENTAGE")) {
                tvTypeOfDiscount.setText(getString(R.string.condition_percentage_content,
                        coupon.couponValue));
            } else if (coupon.couponType.equals("FREE_SHIPPING")) {
                if (!TextUtils.isEmpty(coupon.freeShippingProviders)) {
                    // Provider codes are comma-separated. Each one is localized and joined with ",
                    // ", with no separator after the last, so "A,B" becomes the name for A, a
                    // comma and space, then the name for B.
                    String[] listProvider = coupon.freeShippingProviders.split(",");
                    StringBuilder listProviderName = new StringBuilder();
                    for (int i = 0; i < listProvider.length; i++) {
                        String providerName = listProvider[i];
                        if (i == listProvider.length - 1) {
                            listProviderName.append(StringUtils.getProviderNameLocalized(this, providerName));
                        } else {
                            listProviderName.append(StringUtils.getProviderNameLocalized(this, providerName)).append(", ");
                        }
                    }
                    // The maximum discount is added on its own line only when couponValue is
                    // non-empty. With no providers, the discount-type text is left as the layout
                    // set it.
                    String maximumDiscount = !TextUtils.isEmpty(coupon.couponValue) ? "\n" + getString(R.string.maximum_discount_amount_full, BCNumberFormat.formatPriceWithCurrencySymbol(false, Double.parseDouble(coupon.couponValue))) : "";
                    tvTypeOfDiscount.setText(getString(R.string.type_of_discount_free_shipping, listProviderName) + maximumDiscount);
                }
            }
            // Usage Limit
            if (!coupon.couponLimitedUsage && !coupon.couponLimitToOne) {
                tvUsageLimit.setText("-");
            } else {
                if (coupon.couponLimitedUsage && coupon.couponLimitToOne) {
                    tvUsageLimit.setText(getString(R.string.coupon_limited_usage, String.valueOf(coupon.couponTotal)) + "\n" + getString(R.string.coupon_limited_usage_to_one));
                } else if (!coupon.couponLimitToOne) {
                    tvUsageLimit.setText(getString(R.string.coupon_limited_usage, String.valueOf(coupon.couponTotal)));
                } else {
                    tvUsageLimit.setText(getString(R.string.coupon_limited_usage_to_one));
                }
            }
            // Conditions are applied in list order, so a later condition of the same type
            // overwrites what an earlier one wrote. Unknown condition types are skipped.
            for (StoreCouponModel.StoreCouponConditionModel condition : coupon.conditions) {
                switch (condition.conditionType) {
                    case "PLATFORMS":
                        tvPlatform.setText(AppUtils.parsePlatformString(this, condition.conditionOption));
                        break;
                    case "MINIMUM_REQUIREMENTS":
                        // Unknown options leave the minimum requirement text unchanged.
                        switch (condition.conditionOption) {
                            case "MIN_REQUIREMENTS_NONE":
                                tvMinimumRequirement.setText(getString(R.string.minimum_requirement_none));
                                break;
                            case "MIN_REQUIREMENTS_PURCHASE_AMOUNT":
                                // Only the first value is read. An empty values list leaves the
                                // view unchanged, and an empty purchase amount is shown as a price
                                // of 0.
                                if (!condition.values.isEmpty()) {
                                    String conditionValue = condition.values.get(0).conditionValue;
                                    tvMinimumRequirement.setText(getString(R.string.minimum_requirement_purchase, BCNumberFormat.formatPriceWithCurrencySymbol(false, TextUtils.isEmpty(conditionValue) ? 0 : Double.parseDouble(conditionValue))));
                                }
                                break;
                            case "MIN_REQUIREMENTS_QUANTITY_OF_ITEMS":
                                if (!condition.values.isEmpty()) {
                                    String conditionValue = condition.values.get(0).conditionValue;
                                    // The quantity string is passed unformatted into the resource.
                                    tvMinimumRequirement.setText(getString(R.string.minimum_requirement_quantity, conditionValue));
                                }
                                break;
                        }
                        break;

                    case "APPLIES_TO_BRANCH":
                        // For all branches, the text shows only when productType is "PRODUCT" and
                        // the list is hidden. Any other option lists the condition values instead.
                        if (condition.conditionOption.equals("APPLIES_TO_BRANCH_ALL_BRANCHES")) {
                            tvApplicableBranch.setVisibility(productType.equals("PRODUCT") ? View.VISIBLE : View.GONE);
                            rvApplicableBranch.setVisibility(View.GONE);
                        } else {
                            tvApplicableBranch.setVisibility(View.GONE);
                            rvApplicableBranch.setVisibility(View.VISIBLE);
                            // A new adapter and divider are attached before updateData hands the
                            // adapter the condition values.
                            PromotionDetailConditionAdapter adapter = new PromotionDetailConditionAdapter();
                            ListDividerItemDecoration decoration = new ListDividerItemDecoration(this, R.drawable.line_devider_grey);
                            decoration.setHorizontalPadding(R.dimen.beefriend_bottom_button_spacing);
                            rvApplicableBranch.setTotalLinesVisible(MAX_ITEM_LIST_SHOW);
                            rvApplicableBranch.addItemDecoration(decoration);
                            rvApplicableBranch.setAdapter(adapter);
                            adapter.updateData(condition.values);
                        }
                        break;
                    case "APPLIES_TO":
                        if (condition.conditionOption.equals("APPLIES_TO_ENTIRE_ORDER")) {
                            // Services replace the text with entire_order_service; products keep
                            // the text from the layout.
                            if(productType.equals("SERVICE")){
                                tvApplyTo.setText(R.string.entire_order_service);
                            }
                            tvApplyTo.setVisibility(View.VISIBLE);
                            rvApplyTo.setVisibility(View.GONE);
                        } else {
                            tvApplyTo.setVisibility(View.GONE);
                            rvApplyTo.setVisibility(View.VISIBLE);
                            PromotionDetailConditionAdapter adapter = new PromotionDetailConditionAdapter();
                            ListDividerItemDecoration decoration = new ListDividerItemDecoration(this, R.drawable.line_devider_grey);
                            decoration.setHorizontalPadding(R.dimen.beefriend_bottom_button_spacing);
                            rvApplyTo.setTotalLinesVisible(MAX_ITEM_LIST_SHOW);
                            rvApplyTo.addItemDecoration(decoration);
                            rvApplyTo.setAdapter(adapter);
                            adapter.updateData(condition.values);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Sizes a list to three rows. After a 200 ms delay it creates one view holder of type 0,
     * measures it with margins through the layout manager and sets the height to three times the
     * measured height, so a 48 px row gives 144 px. It returns at once when the adapter or layout
     * manager is missing.
     */
    private void setHeightForRecyclerView(RecyclerView rv) {
        if (rv.getAdapter() == null || rv.getLayoutManager() == null) return;
        rv.postDelayed(() -> {
            //We use measure child with margin to get the offset, in order to set correct row height
            RecyclerView.ViewHolder viewHolder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getLayoutManager().measureChildWithMargins(viewHolder.itemView, 0, 0);
            rv.getLayoutParams().height = viewHolder.itemView.getMeasuredHeight() * 3;
            // Returning the measured holder to the recycled pool lets the list reuse it rather
            // than discard it.
            rv.getRecycledViewPool().putRecycledView(viewHolder);
        }, 200);
    }

    @Override
    public void applyShopThemeMobileConfigs() {
        // Fixes the status bar to the white colour resource on this screen.
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, null));
    }

    @Override
    protected int getContentViewId() {
        // Layout that supplies the ids the @BindView fields and the back button click are bound
        // to.
        return R.layout.activity_promotion_detail;
    }
}
