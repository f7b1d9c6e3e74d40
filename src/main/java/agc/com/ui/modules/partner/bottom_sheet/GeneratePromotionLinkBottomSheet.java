/*
 * Turns a store URL typed by the partner into a referral link by adding a ref query parameter that
 * carries the partner code, and copies that link to the clipboard on request. Each edit to the
 * store field re-runs checkValidUrl, so the error line always matches the current text. The
 * generate button accepts a valid URL or an empty field, which falls back to the store's base URL.
 * For product links it also starts a commission lookup that fills tvCommissionRate when the reply
 * arrives. The partner code and id are read at click time, so their setters must be called before
 * the user generates a link.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.commission.CommissionItemModel;
import agc.com.shared.model.commission.ItemCommissionModel;
import agc.com.theme_engine.GoSellUrlRedirectCenter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;
import agc.com.utils.ValidationUtils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class GeneratePromotionLinkBottomSheet extends BaseBottomSheetDialogFragment {

    @BindView(R.id.ivCloseDialog)
    ImageView ivCloseDialog;
    @BindView(R.id.tvGenerateUrl)
    TextView tvGenerateUrl;
    @BindView(R.id.edtGenratedUrl)
    EditText edtGeneratedUrl;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.edtStoreUrl)
    EditText edtStoreUrl;
    @BindView(R.id.tvErrorUrl)
    TextView tvErrorUrl;
    @BindView(R.id.tvCommissionRate)
    TextView tvCommissionRate;

    private boolean validUrl = false;
    /**
     * Read each time a link is built, so a later setPartnerCode call changes links generated after
     * it.
     */
    private String partnerCode = "";
    /**
     * Sent with the commission lookup. It stays 0 if setPartnerId is never called.
     */
    private long partnerId;
    /**
     * Holds the commission lookups so that onDestroyView can drop their callbacks before the bound
     * views go away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setDisableFly(true);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected void initView() {
        ivCloseDialog.setOnClickListener(v -> dismissAllowingStateLoss());
        // With a raw input type of TYPE_NULL, the generated-link field gets no typed text from the
        // keyboard. Only the generate button fills it.
        edtGeneratedUrl.setRawInputType(InputType.TYPE_NULL);
        // The hint is the store's base URL followed by "/...", which shows the form the check
        // below accepts.
        edtStoreUrl.setHint(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup() + "/" + "...");
        edtStoreUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke only to refresh the error line. The boolean result is
                // ignored here.
                checkValidUrl();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvGenerateUrl.setOnClickListener(v -> {
            String promotionLink;
            String storeUrl = edtStoreUrl.getText().toString();
            // checkValidUrl runs first even when the field is empty, so its error line may show.
            // An empty field still goes on, because it is replaced by the base URL below.
            if (checkValidUrl() || storeUrl.isEmpty()) {
                // The product test runs on the text as typed, before any fallback. Links that are
                // not product links hide the rate row, so a rate from an earlier product does not
                // linger.
                if (GoSellUrlRedirectCenter.getInstance((BaseActivity) getActivity()).isProductLink(storeUrl)) {
                    String productId = GoSellUrlRedirectCenter.getInstance((BaseActivity) getActivity()).getProductId(storeUrl);
                    String varId = GoSellUrlRedirectCenter.getInstance((BaseActivity) getActivity()).getVarId(storeUrl);
                    showCommission(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), partnerId, productId, varId);
                } else {
                    tvCommissionRate.setVisibility(View.GONE);
                }
                if (storeUrl.isEmpty()) {
                    // Setting the text fires the TextWatcher, so the base URL is validated again
                    // and the error line clears if it passes.
                    edtStoreUrl.setText(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup());
                }
                // The separator depends on the query already present: "x?" becomes "x?ref=CODE",
                // "x?a=1" becomes "x?a=1&ref=CODE", and "x" becomes "x?ref=CODE".
                if (edtStoreUrl.getText().toString().endsWith("?")) {
                    promotionLink = edtStoreUrl.getText().toString() + "ref=" + partnerCode;
                } else if (edtStoreUrl.getText().toString().contains("?")) {
                    promotionLink = edtStoreUrl.getText().toString() + "&ref=" + partnerCode;
                } else {
                    promotionLink = edtStoreUrl.getText().toString() + "?ref=" + partnerCode;
                }
                edtGeneratedUrl.setText(promotionLink);
            }

        });

        // Copies whatever the generated field holds, which is empty if no link has been generated
        // yet.
        tvCopy.setOnClickListener(v -> {
            if (getActivity() != null) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Promotion Link", edtGeneratedUrl.getText().toString());
                clipboard.setPrimaryClip(clip);
                GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.general_copied));
            }
        });
    }

    /**
     * Returns true only when ValidationUtils accepts the text and it also contains base+"/" or
     * base+"?", or ends with the base URL. Because the test uses contains rather than a prefix,
     * the base may appear anywhere in the text. Each failure shows its own message.
     */
    private boolean checkValidUrl() {
        if (!ValidationUtils.isValidUrl(edtStoreUrl.getText().toString())) {
            tvErrorUrl.setVisibility(View.VISIBLE);
            tvErrorUrl.setText(getString(R.string.general_invalid_url));
            return false;
        } else {
            // The URL must point to the store's own domain
            if (edtStoreUrl.getText().toString().contains(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup() + "/") || edtStoreUrl.getText().toString().contains(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup() + "?") || edtStoreUrl.getText().toString().endsWith(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup())) {
                tvErrorUrl.setVisibility(View.GONE);
                return true;
            } else {
                tvErrorUrl.setVisibility(View.VISIBLE);
                tvErrorUrl.setText(getString(R.string.partner_url_error));
                return false;
            }

        }
    }


    /**
     * Looks up the commissions for the product and shows the rate that applies. Without a variant
     * id, it uses the highest rate over all entries. With a variant id, it uses the rate of an
     * entry whose items include that modelId, compared as a string. The break leaves only the
     * inner loop, so a later matching entry overrides an earlier one. For example, entries (5,
     * models {7}) and (8, models {9}) give 8 when there is no variant and 8 for variant "9". For
     * variant "3" the rate stays 0 and the row is hidden.
     */
    private void showCommission(long shopId, long partnerId, String productId, String varId) {
        disposables.add(GoSellApi.getGoSellService().getItemCommission(shopId, partnerId, productId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<ItemCommissionModel>>>() {
                    @Override
                    public void onSuccess(Response<List<ItemCommissionModel>> listResponse) {
                        // A failed HTTP status, a null body or an empty list all hide the row.
                        if (listResponse.isSuccessful() && listResponse.body() != null && listResponse.body().size() > 0) {
                            long rate = 0;
                            for (ItemCommissionModel itemCommission : listResponse.body()) {
                                if (StringUtils.isEmpty(varId)) {
                                    if (rate < itemCommission.rate) {
                                        rate = itemCommission.rate;
                                    }
                                } else {
                                    if(itemCommission.items!=null&&itemCommission.items.size()>0){
                                        for (CommissionItemModel commissionItem : itemCommission.items) {
                                            if (String.valueOf((commissionItem.modelId)).equals(varId)) {
                                                rate = itemCommission.rate;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // A rate of 0 means no match, or only zero rates, so the row is hidden
                            // rather than showing "0%".
                            if (rate > 0) {
                                tvCommissionRate.setVisibility(View.VISIBLE);
                                String rateHighlight = rate + "%";
                                String displayText = getString(R.string.partner_generate_link_commission_rate, rateHighlight);
                                tvCommissionRate.setText(displayText);
                                // Makes just the "N%" part of the formatted sentence bold and red.
                                StringUtils.makeHighlightTextEx(tvCommissionRate, rateHighlight, Typeface.BOLD, "#FF0000", null);
                            } else {
                                tvCommissionRate.setVisibility(View.GONE);
                            }

                        } else {
                            tvCommissionRate.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error hides the row rather than leaving an old rate
                        // showing.
                        tvCommissionRate.setVisibility(View.GONE);

                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Clearing before super disposes of pending lookups, so their callbacks never touch views
        // that are being torn down.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_bottom_sheet_generate_promotion_link;
    }
}
