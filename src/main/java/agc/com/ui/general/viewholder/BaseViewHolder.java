/*
 * Generic RecyclerView holder base that runs ButterKnife binding in both constructors and declares
 * bindView for a typed item. Only the two-argument constructor stores the activity, so getContext
 * returns null for holders built from the view alone.
 */
package agc.com.ui.general.viewholder;

import agc.com.ui.general.base.BaseActivity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

  protected Context getContext() {
    return mContext;
  }

  protected BaseActivity mContext;

  public BaseViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public BaseViewHolder(BaseActivity context, View itemView) {
    super(itemView);
    mContext = context;
    ButterKnife.bind(this, itemView);
  }

  public abstract void bindView(T item);

}
