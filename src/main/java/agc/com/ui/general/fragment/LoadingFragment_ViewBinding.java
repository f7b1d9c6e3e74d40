/*
 * Connects LoadingFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Utils.findRequiredView throws when a view is missing,
 * so a layout without one of these ids fails at bind time. unbind works once; a second call throws
 * because target has already been set to null.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.widget.AnimationImageView;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadingFragment_ViewBinding implements Unbinder
{
  private LoadingFragment target;

  public LoadingFragment_ViewBinding(LoadingFragment target, View source)
  {
    this.target = target;

    target.bgView = Utils.findRequiredView(source, R.id.fragment_loading_background, "field 'bgView'");
    target.animationView = Utils.findRequiredViewAsType(source, R.id.fragment_loading_animation_view, "field 'animationView'", AnimationImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_loading_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind()
  {
    LoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgView = null;
    target.animationView = null;
    target.progressBar = null;
  }
}
