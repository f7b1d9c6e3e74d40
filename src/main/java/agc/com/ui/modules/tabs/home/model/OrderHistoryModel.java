package agc.com.ui.modules.tabs.home.model;

/**
 * An order of the marketplace order lists; no caller reads its content yet.
 */
public class OrderHistoryModel {
}
