package agc.com.ui.modules.tabs.home.model;

/**
 * The payment settings of the store, kept by AppUtils after the splash screen loads them; no
 * field is read yet.
 */
public class StorePaymentSettings {
}
