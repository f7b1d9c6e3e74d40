/*
 * Shows a level-one category header in the home list. bindView takes the
 * GSHomeFeaturedLevel1Category from the BaseMarketModel, writes its display name in upper case,
 * and colours it with the theme's primary colour when a theme config supplies one. The three
 * constructors only pass their arguments to the base holder.
 */
package agc.com.ui.general.viewholder;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSHomeFeaturedLevel1Category;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class ItemLevel1CategoryHomeViewHolder extends BaseViewMultipleHolder {
    @BindView(R.id.item_level1_category_home_tv_name)
    TextView tvCategoryName;



    @BindView(R.id.item_level1_category_home_v_bottom_line_divider)
    View vBottomLineDivider;

    public ItemLevel1CategoryHomeViewHolder(View itemView) {
        super(itemView);
    }

    public ItemLevel1CategoryHomeViewHolder(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected onClick) {
        super(context, itemView, onClick);

    }

    public ItemLevel1CategoryHomeViewHolder(BaseActivity context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bindView(IBaseItem data) {
        // The cast throws ClassCastException for items that are not BaseMarketModel; a null or
        // different single data makes the bind a no-op.
        BaseMarketModel baseMarketModel = (BaseMarketModel) data;
        if (baseMarketModel.getSingleData() != null && (baseMarketModel.getSingleData() instanceof GSHomeFeaturedLevel1Category)) {
            GSHomeFeaturedLevel1Category categoryHome = (GSHomeFeaturedLevel1Category) baseMarketModel.getSingleData();
            // getDisplayName() must be non-null because toUpperCase is called on it directly.
            tvCategoryName.setText(categoryHome.getDisplayName().toUpperCase());
            if (GoSellApplication.getInstance().getMobileThemeConfig() != null){
                String  colorPrimary = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimary();
                if (colorPrimary != null ){
                    // Theme colours may come without the leading '#'
                    if (!colorPrimary.contains("#")){
                        // For example "FF0000" becomes "#FF0000"; Color.parseColor throws
                        // IllegalArgumentException on a string it cannot parse.
                        tvCategoryName.setTextColor(Color.parseColor("#" + colorPrimary));
                    }else{
                        tvCategoryName.setTextColor(Color.parseColor(colorPrimary));
                    }
                }
            }

            // Set on every bind of a level-one category; repeating it has no further effect.
            vBottomLineDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
    }
}
