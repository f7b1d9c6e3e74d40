/*
 * Stores the footer's spinner and its wrapping layout into the holder when the row is inflated and
 * nulls them on unbind, which works only once.
 */
package agc.com.ui.general.viewholder.search_v2;

import agc.com.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the spinner and its wrapper of the search list footer row.
 */
public class ProgressBarSearchViewHolder_ViewBinding implements Unbinder {
  private ProgressBarSearchViewHolder target;

  public ProgressBarSearchViewHolder_ViewBinding(ProgressBarSearchViewHolder target, View source) {
    this.target = target;

    // Both views must exist in the row layout; a missing id throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lnWrapper = Utils.findRequiredViewAsType(source, R.id.ln_progress_bar, "field 'lnWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProgressBarSearchViewHolder target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lnWrapper = null;
  }
}
