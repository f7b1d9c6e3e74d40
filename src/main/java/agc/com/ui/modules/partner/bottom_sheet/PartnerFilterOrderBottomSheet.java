/*
 * Builds a filter bottom sheet with two single-select tag groups, one for delivery status and one
 * for approval status, whose labels come from status code arrays passed through StringUtils. A
 * tapped tag's position is looked up in the matching array to set the selected code. reset puts
 * every selection back to ALL and re-marks the tag groups. applyFilter dismisses the sheet and
 * then hands the three selected codes to the listener as a PartnerOrderFilterParams. That params
 * class is Parcelable and can also count how many of its codes are non-empty.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.utils.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;

public class PartnerFilterOrderBottomSheet extends BaseFilterBottomSheet {

    /**
     * Every status array starts with ALL, so tag position 0 always maps to it; TextUtils.isEmpty
     * treats it as empty, so getParamsChanged never counts it.
     */
    private final String ALL = "";

    @SuppressWarnings("CanBeFinal")
    private String[] listOrderPaymentStatus = {ALL, "PAID", "UNPAID", "PARTIAL"};

    @SuppressWarnings("CanBeFinal")
    private String[] listDeliveryStatus = {
            ALL,
            "PENDING",
            "TO_SHIP",
            "WAITING_FOR_PICKUP",
            "IN_CANCEL",
            "SHIPPED",
            "DELIVERED",
            "CANCELLED",
            "RETURNED"
    };

    @SuppressWarnings("CanBeFinal")
    private String[] listApprovalStatus = {ALL, "PENDING", "APPROVED", "REJECTED"};

    /**
     * Selections are kept as raw codes rather than display labels, and these are exactly what
     * applyFilter reports.
     */
    private String selectedPaymentStatus = ALL;
    private String selectedDeliveryStatus = ALL;
    private String selectedApprovalStatus = ALL;

    private HashtagView htvDeliveryStatus;
    private HashtagView htvApprovalStatus;

    private final OnFilterApplied listener;

    /**
     * Leaves the listener null, so applyFilter then only dismisses; all selections start at ALL.
     */
    public PartnerFilterOrderBottomSheet() {
        this(null, null);
    }

    /**
     * Only delivery and approval status are restored from params, and payment status stays ALL; a
     * null params keeps all three at ALL.
     */
    public PartnerFilterOrderBottomSheet(PartnerOrderFilterParams params, OnFilterApplied listener) {
        this.listener = listener;
        if (params != null) {
            this.selectedDeliveryStatus = params.deliveryStatus;
            this.selectedApprovalStatus = params.approvalStatus;
        }
    }

    @Override
    protected void initView() {
        // The last argument is the label of the current code and marks the initially selected tag;
        // the callback gets a tag position and ignores any position outside the array.
        htvDeliveryStatus =
                createSingleSelectHashtagView(
                        getString(R.string.partner_order_delivery_status), generateDeliveryStatusFilterList(),
                        position -> {
                            if (position >= 0 && position < listDeliveryStatus.length) {
                                selectedDeliveryStatus = listDeliveryStatus[position];
                            }
                        }, StringUtils.parseDeliveryStatus(selectedDeliveryStatus, getContext()));

        htvApprovalStatus =
                createSingleSelectHashtagView(
                        getString(R.string.partner_order_approval_status), generateApprovalStatusFilterList(),
                        position -> {
                            if (position >= 0 && position < listApprovalStatus.length) {
                                selectedApprovalStatus = listApprovalStatus[position];
                            }
                        }, StringUtils.parseApprovalStatus(selectedApprovalStatus, getContext()));
    }

    private ArrayList<String> generateOrderStatusFilterList() {
        ArrayList<String> results = new ArrayList<>();
        for (String orderStatus : listOrderPaymentStatus) {
            results.add(StringUtils.parseOrderPaymentStatus(orderStatus, getContext()));
        }
        return results;
    }

    private ArrayList<String> generateDeliveryStatusFilterList() {
        ArrayList<String> results = new ArrayList<>();
        for (String orderStatus : listDeliveryStatus) {
            results.add(StringUtils.parseDeliveryStatus(orderStatus, getContext()));
        }
        return results;
    }

    private ArrayList<String> generateApprovalStatusFilterList() {
        ArrayList<String> results = new ArrayList<>();
        for (String orderStatus : listApprovalStatus) {
            results.add(StringUtils.parseApprovalStatus(orderStatus, getContext()));
        }
        return results;
    }

    @Override
    public void reset() {
        selectedPaymentStatus = ALL;
        selectedDeliveryStatus = ALL;
        selectedApprovalStatus = ALL;
        if (htvApprovalStatus != null) {
            handleSingleSelect(htvApprovalStatus, StringUtils.parseApprovalStatus(ALL, getContext()));
        }
        if (htvDeliveryStatus != null) {
            handleSingleSelect(htvDeliveryStatus, StringUtils.parseDeliveryStatus(selectedApprovalStatus, getContext()));
        }
    }

    @Override
    public void applyFilter() {
        // Dismisses before notifying, so the listener runs while the sheet is already closing.
        dismiss();
        if (this.listener != null) {
            this.listener.onApplied(new PartnerOrderFilterParams(
                    selectedPaymentStatus, selectedDeliveryStatus, selectedApprovalStatus));
        }
    }

    public interface OnFilterApplied {
        void onApplied(PartnerOrderFilterParams params);
    }

    /**
     * Carries the three status codes; the Parcel constructor reads them in the same order that
     * writeToParcel writes them, and the two must stay in step.
     */
    public static class PartnerOrderFilterParams implements Parcelable {
        public static final Parcelable.Creator<PartnerOrderFilterParams> CREATOR =
                new Parcelable.Creator<PartnerOrderFilterParams>() {
                    @Override
                    public PartnerOrderFilterParams createFromParcel(Parcel source) {
                        return new PartnerOrderFilterParams(source);
                    }

                    @Override
                    public PartnerOrderFilterParams[] newArray(int size) {
                        return new PartnerOrderFilterParams[size];
                    }
                };

        public String paymentStatus;
        public String deliveryStatus;
        public String approvalStatus;

        public PartnerOrderFilterParams(String paymentStatus, String deliveryStatus, String approvalStatus) {
            this.paymentStatus = paymentStatus;
            this.deliveryStatus = deliveryStatus;
            this.approvalStatus = approvalStatus;
        }

        protected PartnerOrderFilterParams(Parcel in) {
            this.paymentStatus = in.readString();
            this.deliveryStatus = in.readString();
            this.approvalStatus = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.paymentStatus);
            dest.writeString(this.deliveryStatus);
            dest.writeString(this.approvalStatus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Counts the non-empty codes; for example, payment ALL, delivery SHIPPED and approval
         * APPROVED gives 2.
         */
        public int getParamsChanged() {
            int count = 0;
            if (!TextUtils.isEmpty(paymentStatus)) {
                count++;
            }
            if (!TextUtils.isEmpty(deliveryStatus)) {
                count++;
            }
            if (!TextUtils.isEmpty(approvalStatus)) {
                count++;
            }
            return count;
        }
    }
}
