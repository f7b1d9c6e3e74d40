/*
 * Shows one ISO3166Model display name in a selectable row of a multi-type list. The ItemSelected
 * listener is passed to the base class, so taps are forwarded with the adapter position, and
 * itemSelected toggles the text's selected state. The constructor also computes isInCountry from
 * the cached country code and the user's chosen language.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.view.View;

import butterknife.BindView;

public class FilterCityViewHolder extends BaseViewMultipleHolder {

  @BindView(R.id.item_sub_category_name)
  FontTextView tvSubName;
  private boolean isInCountry;

  public FilterCityViewHolder(BaseActivity context, View itemView,
      MultipleTypesAdapter.ItemSelected listener) {
    super(context, itemView, listener);
    initCountry();

  }

  @Override
  public void bindView(IBaseItem item) {
    BaseMarketModel baseMarketModel = (BaseMarketModel) item;
    // The single data object must be an ISO3166Model; any other type fails the cast.
    ISO3166Model iso3166Model = (ISO3166Model) baseMarketModel.getSingleData();

    tvSubName.setText(iso3166Model.getDisplayName());
  }

  private void initCountry() {
    String cc = AppUtils.getGoSellUserCache().getCountryCode();
    isInCountry = false;
    String userChangedLang = AppUtils.getUserChangedLang();
    // Compares the first two characters of the country code, ignoring case, so the code must be
    // non-null and at least two characters long; for example, "VN…" with language "vi" sets the
    // flag.
    if ("vn".equalsIgnoreCase(cc.substring(0, 2)) && "vi".equalsIgnoreCase(userChangedLang)) {
      isInCountry = true;
    }

    if ("mm".equalsIgnoreCase(cc.substring(0, 2)) && ("my".equalsIgnoreCase(userChangedLang)
        || "un".equalsIgnoreCase(userChangedLang))) {
      isInCountry = true;
    }

    if ("tw".equalsIgnoreCase(cc.substring(0, 2)) && "tw".equalsIgnoreCase(userChangedLang)) {
      isInCountry = true;
    }

    if ("cn".equalsIgnoreCase(cc.substring(0, 2)) && "zh".equalsIgnoreCase(userChangedLang)) {
      isInCountry = true;
    }

  }

  @Override
  public void itemSelected(boolean selected) {
    tvSubName.setSelected(selected);
  }
}
