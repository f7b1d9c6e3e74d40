/*
 * Holds an invoice's series, number and code with its publish and mail-send statuses as a plain
 * bean. Those five values each have a getter and setter, and nothing is checked or derived here.
 */
package agc.com.ui.modules.tabs.home.model.misaInvoice;

import agc.com.ui.general.enums.MisaPublishStatus;
import agc.com.ui.general.enums.MisaSendMailStatus;

public class MisaInvoiceModel {
    private String invSeries;
    private String invNo;
    private String invoiceCode;
    private MisaPublishStatus gsPublishStatus;
    private MisaSendMailStatus gsSendMailStatus;
    private Boolean isDeepIntegration;

    public String getInvSeries() {
        return invSeries;
    }

    public void setInvSeries(String invSeries) {
        this.invSeries = invSeries;
    }

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public MisaPublishStatus getGsPublishStatus() {
        return gsPublishStatus;
    }

    public void setGsPublishStatus(MisaPublishStatus gsPublishStatus) {
        this.gsPublishStatus = gsPublishStatus;
    }

    /**
     * Returns the boxed flag as stored, so it is null unless something assigns the field; callers
     * that unbox it must check for null first.
     */
    public Boolean getDeepIntegration() {
        return isDeepIntegration;
    }

    public MisaSendMailStatus getGsSendMailStatus() {
        return gsSendMailStatus;
    }

    public void setGsSendMailStatus(MisaSendMailStatus gsSendMailStatus) {
        this.gsSendMailStatus = gsSendMailStatus;
    }
}
