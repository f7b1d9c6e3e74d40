/*
 * Shows a loading row in the search result list. Its wrapper is widened only on the combined
 * search screen, and each bind turns the progress bar into an indeterminate spinner.
 */
package agc.com.ui.general.viewholder.search_v2;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.search_v2.BaseSearchModel;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

public class ProgressBarSearchViewHolder extends BaseSearchViewHolder {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ln_progress_bar)
    LinearLayout lnWrapper;


    public ProgressBarSearchViewHolder(BaseActivity context, View itemView) {
        super(context, itemView);
        if (mContext instanceof CombineSearchActivity) {
            // The width becomes the screen width minus 8 dp converted to pixels. requestLayout is
            // needed for the changed params to take effect.
            lnWrapper.getLayoutParams().width = BaseActivity.SCREEN_WIDTH - AppUtils.dpToPixel(8.0F, mContext);
            lnWrapper.requestLayout();
        }
    }

    @Override
    public void fillData(BaseSearchModel item) {
        super.fillData(item);
        // This is set on each bind rather than once, so the spinner state is restored whenever
        // this row is filled.
        progressBar.setIndeterminate(true);
    }


}
