/*
 * The invoice data formats that can be downloaded: XML, PDF, or all.
 */
package agc.com.ui.general.enums;

public enum  DownloadInvoiceDataType {
    XML, PDF, ALL;
}
