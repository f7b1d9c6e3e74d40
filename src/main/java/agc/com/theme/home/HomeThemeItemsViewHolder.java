/*
 * Base view holder for home theme rows. It keeps the activity, owning adapter and view type it was
 * created with, binds views with ButterKnife, and leaves filling the row to onBindView.
 */
package agc.com.theme.home;

import agc.com.theme.ThemeComponent;
import agc.com.ui.general.base.BaseActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class HomeThemeItemsViewHolder extends RecyclerView.ViewHolder {

    protected BaseActivity mBaseActivity;
    protected HomeThemeAdapter mAdapter;
    protected int mViewType;

    public HomeThemeItemsViewHolder(BaseActivity baseActivity, View view, HomeThemeAdapter adapter, int viewType) {
        super(view);

        this.mBaseActivity = baseActivity;
        this.mAdapter = adapter;
        this.mViewType = viewType;

        ButterKnife.bind(this, view);
    }

    /**
     * HomeThemeAdapter calls this for each bind, so one holder can receive several components over
     * its life.
     */
    public abstract void onBindView(ThemeComponent component);

}
