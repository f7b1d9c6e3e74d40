/*
 * Base RecyclerView holder that binds its annotated view fields with ButterKnife on construction
 * and leaves filling them from an IBaseSimpleItem to subclasses.
 */
package agc.com.ui.general.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseSimpleViewHolder extends RecyclerView.ViewHolder {

  public BaseSimpleViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public abstract void bind(IBaseSimpleItem item);

}
