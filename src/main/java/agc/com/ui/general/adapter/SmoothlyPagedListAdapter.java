/*
 * Backs a RecyclerView with an AsyncPagedListDiffer but does not show a submitted PagedList at
 * once. submitList stores the list and registers a callback. Each change the list reports, such as
 * a page loading, hands the stored list to the differ and forwards the change to an optional
 * external callback. submitListImmediately goes straight to the differ. Counts and items come from
 * the differ, while getAllItem returns the stored list, which may not be displayed yet.
 */
package agc.com.ui.general.adapter;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothlyPagedListAdapter<T, E extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<E> {

  private AsyncPagedListDiffer<T> differ = null;

  private PagedList<T> pagedList = null;

  private PagedList.Callback externalListCallBack = null;

  public SmoothlyPagedListAdapter(DiffUtil.ItemCallback<T> diffCallBack) {
    // The differ sends its updates to this adapter.
    differ = new AsyncPagedListDiffer<>(this, diffCallBack);
  }

  public void submitList(PagedList<T> pagedList) {
    this.pagedList = pagedList;
    if (pagedList != null) {
      // The snapshot is taken at this moment, so no past changes are replayed; the list is only
      // shown once it reports its next change. The callback is held weakly, and keeping it in a
      // field ties its lifetime to this adapter.
      this.pagedList.addWeakCallback(this.pagedList.snapshot(), pagedListCallBack);
    }
  }

  public void submitListImmediately(PagedList<T> pagedList) {
    if (differ != null) {
      differ.submitList(pagedList);
    }
  }

  public T getItem(int index) {
    // AsyncPagedListDiffer.getItem also asks the list to load around that index. Indexes past the
    // end return null.
    if (differ != null && differ.getItemCount() > index) {
      return differ.getItem(index);
    }
    return null;
  }

  public PagedList<T> getAllItem() {
    return this.pagedList;
  }

  @Override
  public int getItemCount() {
    return (differ != null) ? differ.getItemCount() : 0;
  }

  public void setExternalListCallBack(PagedList.Callback callBack) {
    this.externalListCallBack = callBack;
  }

  private final PagedList.Callback pagedListCallBack = new PagedList.Callback() {

    // All three callbacks follow the same pattern: resubmit the stored list to the differ, then
    // forward the same arguments to the external callback if one is set.
    @Override public void onChanged(int position, int count) {
      if (differ != null) {
        // if differ is not null submit the page list
        differ.submitList(pagedList);
      }
      if (externalListCallBack != null) {
        // send result
        externalListCallBack.onChanged(position, count);
      }
    }

    @Override public void onInserted(int position, int count) {
      if (differ != null) {
        // if differ is not null submit the page list
        differ.submitList(pagedList);
      }
      if (externalListCallBack != null) {
        // send result
        externalListCallBack.onInserted(position, count);
      }
    }

    @Override public void onRemoved(int position, int count) {
      if (differ != null) {
        // if differ is not null submit the page list
        differ.submitList(pagedList);
      }
      if (externalListCallBack != null) {
        // send result
        externalListCallBack.onRemoved(position, count);
      }
    }
  };
}
