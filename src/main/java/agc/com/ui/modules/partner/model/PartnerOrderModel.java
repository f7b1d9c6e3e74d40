/*
 * Carries one partner order row from JSON through Gson, with a plain getter and setter for each
 * field. Ids use boxed Long and money uses boxed Float, so a key absent from the JSON stays null,
 * and unboxing such a value into a primitive throws NullPointerException. The two name getters
 * that take a length return display text. They never return null: they give an empty string for a
 * missing name and a shortened copy for a long one.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerOrderModel {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("storeId")
    @Expose
    private Long storeId;

    @SerializedName("partnerId")
    @Expose
    private Long partnerId;

    @SerializedName("partnerName")
    @Expose
    private String partnerName;

    @SerializedName("partnerCode")
    @Expose
    private String partnerCode;

    @SerializedName("partnerType")
    @Expose
    private String partnerType;

    @SerializedName("partnerStatus")
    @Expose
    private String partnerStatus;

    /**
     * Boxed Long, so a missing bcOrderId stays null rather than 0.
     */
    @SerializedName("bcOrderId")
    @Expose
    private Long bcOrderId;

    @SerializedName("customerName")
    @Expose
    private String customerName;

    /**
     * Held as a boxed Float, which keeps about seven significant decimal digits, and null when the
     * key is absent; commissionAmount below works the same way.
     */
    @SerializedName("bcOrderTotal")
    @Expose
    private Float bcOrderTotal;

    @SerializedName("bcOrderPayType")
    @Expose
    private String bcOrderPayType;

    @SerializedName("gosellOrderStatus")
    @Expose
    private String gosellOrderStatus;

    @SerializedName("commissionAmount")
    @Expose
    private Float commissionAmount;

    @SerializedName("approveStatus")
    @Expose
    private String approveStatus;

    @SerializedName("note")
    @Expose
    private String note;

    /**
     * Dates are kept as the raw strings from the JSON, and nothing in this class parses them.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("platform")
    @Expose
    private String platform;

    @SerializedName("branchId")
    @Expose
    private Long branchId;

    @SerializedName("approveDate")
    @Expose
    private String approveDate;

    @SerializedName("madeBy")
    @Expose
    private String madeBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Returns the name whole only when it is strictly shorter than maxNumberCharacters; otherwise
     * it keeps the first maxNumberCharacters - 1 characters. With a limit of 10, a 9-character
     * name comes back whole, while a 10- or 12-character name is cut to 9. A null name gives an
     * empty string. A limit of 0 or below with a non-null name makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public String getPartnerName(int maxNumberCharacters) {
        if (partnerName != null) {
            if (partnerName.length() < maxNumberCharacters) {
                return partnerName;
            } else {
                return partnerName.substring(0, maxNumberCharacters - 1);
            }
        } else {
            return "";
        }

    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }

    public String getPartnerStatus() {
        return partnerStatus;
    }

    public void setPartnerStatus(String partnerStatus) {
        this.partnerStatus = partnerStatus;
    }

    public Long getBcOrderId() {
        return bcOrderId;
    }

    public void setBcOrderId(Long bcOrderId) {
        this.bcOrderId = bcOrderId;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Follows the same rule as getPartnerName(int): strictly shorter names pass through, names of
     * equal or greater length keep maxNumberCharacters - 1 characters, and null becomes an empty
     * string. The no-argument overload above returns the raw field, null included.
     */
    public String getCustomerName(int maxNumberCharacters) {
        if (customerName != null) {
            if (customerName.length() < maxNumberCharacters) {
                return customerName;
            } else {
                return customerName.substring(0, maxNumberCharacters - 1);
            }
        } else {
            return "";
        }
    }

    /**
     * Setting a name here changes what both getCustomerName overloads return, and no trimming is
     * done on the way in.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Float getBcOrderTotal() {
        return bcOrderTotal;
    }

    public void setBcOrderTotal(Float bcOrderTotal) {
        this.bcOrderTotal = bcOrderTotal;
    }

    public String getBcOrderPayType() {
        return bcOrderPayType;
    }

    public void setBcOrderPayType(String bcOrderPayType) {
        this.bcOrderPayType = bcOrderPayType;
    }

    public String getGosellOrderStatus() {
        return gosellOrderStatus;
    }

    public void setGosellOrderStatus(String gosellOrderStatus) {
        this.gosellOrderStatus = gosellOrderStatus;
    }

    public Float getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(Float commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public String getMadeBy() {
        return madeBy;
    }

    public void setMadeBy(String madeBy) {
        this.madeBy = madeBy;
    }
}
