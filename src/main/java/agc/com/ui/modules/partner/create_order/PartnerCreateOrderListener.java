package agc.com.ui.modules.partner.create_order;

/**
 * Callbacks a create-order screen uses to drive its host's title bar, add-customer button and
 * closing.
 */
public interface PartnerCreateOrderListener {
  void changeTitle(String title);

  void showAddCustomerButton(boolean isShow);

  void finishActivity(boolean onBackPress, boolean forceCloseActivity);
}
