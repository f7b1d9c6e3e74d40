/*
 * Base holder for rows of a multi-type list. Every constructor binds views with ButterKnife and
 * registers the holder as the row's click listener. onClick forwards the clicked view and the
 * current adapter position to the ItemSelected listener, and only the three-argument constructor
 * sets that listener. The holder also keeps a position, an adapter reference and a notify flag,
 * each with a plain setter and getter for callers to read back. itemSelected and lastItem are
 * empty hooks for subclasses.
 */
package agc.com.ui.general.viewholder;

import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewMultipleHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {
  protected BaseActivity mBaseActivity;
  /**
   * Set only through setPosition and separate from getAdapterPosition, which onClick reports
   * instead.
   */
  private int position;
  private View mItemView;

  public void setPosition(int position) {
    this.position = position;
  }

  public int getCurrentPosition() {
    return position;
  }

  protected Context getContext() {
    return mBaseActivity;
  }

  protected MultipleTypesAdapter.ItemSelected mListener;
  private boolean adapterNotifyDataChanged = false;
  private RecyclerView.Adapter adapter;

  public BaseViewMultipleHolder(BaseActivity context, View itemView) {
    super(itemView);
    mBaseActivity = context;
    // Only this constructor stores mItemView, so getItemView returns null for holders built with
    // the other two.
    mItemView = itemView;
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
  }

  public BaseViewMultipleHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
  }

  public BaseViewMultipleHolder(BaseActivity context, View itemView,
      MultipleTypesAdapter.ItemSelected listener) {
    super(itemView);
    mBaseActivity = context;
    mListener = listener;
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
  }

  public abstract void bindView(IBaseItem item);

  public void itemSelected(boolean selected) {
  }

  public void lastItem(boolean last) {
  }

  @Override
  public void onClick(View v) {
    if (mListener != null) {
      // getAdapterPosition is read at click time, so it reflects any moves made after the row was
      // bound.
      mListener.onItemSelected(v, getAdapterPosition());
    }
  }

  public boolean isAdapterNotifyDataChanged() {
    return adapterNotifyDataChanged;
  }

  public void setAdapterNotifyDataChanged(boolean adapterNotifyDataChanged) {
    this.adapterNotifyDataChanged = adapterNotifyDataChanged;
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    this.adapter = adapter;
  }

  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public View getItemView() {
    return mItemView;
  }

}
