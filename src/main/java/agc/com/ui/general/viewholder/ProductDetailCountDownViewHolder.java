/*
 * Fills the countdown row of a product detail list from the product model that the row item wraps,
 * choosing among sold-out, expired, days-left, live countdown and hidden states. Business products
 * only get a sold-out or expired label; every other item type goes on to the days, countdown, sold
 * count and vouchers-left views. A live countdown is not started during binding: the remaining
 * time and the wall-clock time of the bind are stored, and an attach listener starts the countdown
 * from them when the view reaches a window and pauses it when the view leaves. Each bind first
 * removes the previous bind's listener, so a recycled holder never keeps more than one.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.countdownview.CountdownView;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

public class ProductDetailCountDownViewHolder extends BaseViewMultipleHolder {

    /**
     * Hourglass icon; the vouchers-left dot is shown only while this icon is visible.
     */
    @BindView(R.id.item_market_product_detail_count_down_hour_glass)
    ImageView ivHourGlass;

    @BindView(R.id.item_market_product_detail_count_down_countdown)
    CountdownView countdownView;

    @BindView(R.id.item_market_product_detail_count_down_days)
    FontTextView tvDays;

    @BindView(R.id.item_market_product_detail_count_down_vouchers)
    FontTextView tvVouchers;

    @BindView(R.id.item_market_product_detail_count_down_dot)
    ImageView mDot;

    @BindView(R.id.item_market_product_detail_count_down_sold_view)
    RelativeLayout mViewSold;

    @BindView(R.id.item_market_product_detail_count_down_sold)
    FontTextView tvSold;

    /**
     * Remaining milliseconds read from the model at the last bind that chose the live countdown;
     * the attach listener reads it later.
     */
    private long currentMiliSecond;
    /**
     * Wall-clock time of that same bind, used to subtract the time that passed before the view was
     * attached.
     */
    private long sysCurrentMiliSecond;
    /**
     * Listener added by the last bind, kept so the next bind can remove it from the reused
     * countdown view.
     */
    private View.OnAttachStateChangeListener countdownAttachListener;
    private static final long MILISECOND_PER_DAY = 86400000;

    /**
     * Vouchers-left threshold at or below which a non-business item with stock counts as sold out.
     */
    private static final int VOUCHER_LEFT = 0;

    public ProductDetailCountDownViewHolder(BaseActivity baseActivity, View itemView) {
        super(baseActivity, itemView);
        currentMiliSecond = 0;
    }

    @Override
    public void bindView(IBaseItem item) {

        // The item must be a BaseMarketModel that wraps a GSProductModel, or the casts throw.
        BaseMarketModel baseMarketModel = (BaseMarketModel) item;
        final GSProductModel productModel = (GSProductModel) baseMarketModel.getSingleData();
        if (countdownAttachListener != null) {
            countdownView.removeOnAttachStateChangeListener(countdownAttachListener);
            countdownAttachListener = null;
        }

        if (productModel.getItemType().equals("BUSINESS_PRODUCT")) {
            hideAllCountDown();

            // Sold out takes priority over expired: a total of 5 with 5 sold shows sold out even
            // if the remaining time is 0.
            if(productModel.getTotalItem() >= 0 && productModel.getTotalItem() == productModel.getSold()){
                tvVouchers.setText(AppUtils.getString(R.string.market_sold_out));
            }else if (productModel.getRemainTime() == 0) {
                tvVouchers.setText(AppUtils.getString(R.string.market_expired));
            }
            mViewSold.setVisibility(View.GONE);
        }else {
            // Sold out needs both no vouchers left and a positive total, so an item with a total
            // of 0 is never labelled sold out here.
            if (productModel.getVoucherLeft() <= VOUCHER_LEFT && productModel.getTotalItem() > 0) {
                dealSoldOut();
                mViewSold.setVisibility(View.GONE);
            } else if (productModel.getRemainTime() == 0) {
                dealExpried();
                mViewSold.setVisibility(View.GONE);
            } else {
                // A remaining time of 0 was handled above, so this branch sees a positive time or
                // a negative one; any negative value hides all time views.
                if (!StringUtils.isEmpty(productModel.getExpiredDate()) && (productModel.getRemainTime() > -1)) {
                    int total = getDays(productModel.getRemainTime());
                    // Days are rounded up, so exactly one day (86,400,000 ms) still uses the live
                    // countdown, and 90,000,000 ms becomes 2 days, shown as text.
                    if (total > 1) {
                        countdownView.setVisibility(View.GONE);
                        tvDays.setVisibility(View.VISIBLE);
                        tvDays.setText(String.valueOf(total) + " " + AppUtils.getString(R.string.general_unit_days));
                    } else {
                        countdownView.setVisibility(View.VISIBLE);
                        tvDays.setVisibility(View.GONE);
                        // Both values are stored together so the attach listener can work out the
                        // time that has passed since this bind.
                        sysCurrentMiliSecond = System.currentTimeMillis();
                        currentMiliSecond = productModel.getRemainTime();
                    }
                    ivHourGlass.setVisibility(View.VISIBLE);
                } else {
                    countdownView.setVisibility(View.GONE);
                    tvDays.setVisibility(View.GONE);
                    ivHourGlass.setVisibility(View.GONE);
                }

                if(productModel.getSold() > 0 || productModel.getPreSoldItem() > 0){
                    mViewSold.setVisibility(View.VISIBLE);
                    tvSold.setText(productModel.getSoldStringFormatOnly());
                }else {
                    mViewSold.setVisibility(View.GONE);
                }

                // A total of 0 or less hides the vouchers, dot and sold views, overriding the sold
                // visibility set just above.
                if(productModel.getTotalItem() <= 0){
                    tvVouchers.setVisibility(View.GONE);
                    mDot.setVisibility(View.GONE);
                    mViewSold.setVisibility(View.GONE);
                }else if (productModel.getVoucherLeft() <= 50) {
                        tvVouchers.setVisibility(View.VISIBLE);
                        tvVouchers.setText(productModel.getVoucherLeftString());

                        // The dot depends on the hourglass, so this check must come after the time
                        // views are set.
                        if (ivHourGlass.getVisibility() == View.GONE) {
                            mDot.setVisibility(View.GONE);
                        } else {
                            mDot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvVouchers.setVisibility(View.GONE);
                        mDot.setVisibility(View.GONE);
                    }

                // Each bind with a visible countdown adds one attach listener to the view; the
                // previous bind's listener is removed at the start of bindView.
                if(countdownView.getVisibility() != View.GONE) {

                    countdownAttachListener = new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Starts from the stored remaining time minus the time since binding:
                            // 3,600,000 ms stored and an attach 5,000 ms later starts at 3,595,000
                            // ms.
                            countdownView.start(currentMiliSecond - (System.currentTimeMillis() - sysCurrentMiliSecond));
                            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    // When the countdown reaches zero, the row switches to the
                                    // expired label without a new bind.
                                    dealExpried();
                                }
                            });
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            countdownView.pause();
                        }
                    };
                    countdownView.addOnAttachStateChangeListener(countdownAttachListener);
                }
            }
        }
        // Pauses any countdown left running from an earlier bind of this recycled view when the
        // new state hides it.
        if (countdownView.getVisibility() == View.GONE) {
            countdownView.pause();
        }
    }


    private void dealExpried(){
        hideAllCountDown();
        tvVouchers.setText(AppUtils.getString(R.string.market_expired));
    }

    private void dealSoldOut()
    {
        hideAllCountDown();
        tvVouchers.setText(AppUtils.getString(R.string.market_sold_out));
    }

    private void hideAllCountDown(){
        ivHourGlass.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        tvDays.setVisibility(View.GONE);
    }

    /**
     * Returns whole days rounded up, and 0 for zero or negative input: 172,800,001 ms gives 2 full
     * days plus 1 for the remainder, so 3.
     */
    private int getDays(long milisecond) {
        if (milisecond <= 0) {
            return 0;
        }
        int extraDay = milisecond % MILISECOND_PER_DAY != 0 ? 1 : 0;
        return (int) (milisecond / MILISECOND_PER_DAY) + extraDay;
    }
}
