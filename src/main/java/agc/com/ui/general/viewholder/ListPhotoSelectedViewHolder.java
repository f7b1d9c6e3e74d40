/*
 * Shows one slot in a grid of picked photos. A non-empty string is loaded as a photo with a delete
 * button beside it. An empty string shows only the add-more control. Both controls pass the
 * clicked view and the adapter position to the shared ItemSelected listener, and the view's id
 * differs between the two controls.
 */
package agc.com.ui.general.viewholder;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

class ListPhotoSelectedViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_list_photo_selected_image)
    ImageView mPhoto;
    @BindView(R.id.item_list_photo_selected_delete)
    ImageView mBtnDelete;
    @BindView(R.id.item_list_photo_selected_more)
    ImageView mImgSelecteMore;


    public ListPhotoSelectedViewHolder(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected itemSelected) {
        super(context, itemView, itemSelected);
    }

    @Override
    public void bindView(IBaseItem item) {
        BaseMarketModel baseMarketModel = (BaseMarketModel) item;
        // The wrapped data must be a String; the cast fails on any other type.
        String data = (String)baseMarketModel.getSingleData();
        // Every branch sets all three visibilities, so a recycled slot never mixes the add-more
        // control with a previous photo or delete button.
        if(data.equals("")) {
            mImgSelecteMore.setVisibility(View.VISIBLE);
            mBtnDelete.setVisibility(View.GONE);
            mPhoto.setVisibility(View.GONE);
        } else {
            // Glide requests made with the application context follow the application's lifecycle,
            // not an activity's.
            Glide.with(GoSellApplication.getInstance()).load(data).into(mPhoto);
            mBtnDelete.setVisibility(View.VISIBLE);
            mPhoto.setVisibility(View.VISIBLE);
            mImgSelecteMore.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.item_list_photo_selected_delete)
    public void btnDeleteImageClicked(View mView) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being removed
        // or a layout is pending, and the listener receives that value unchanged.
        mListener.onItemSelected(mView, getAdapterPosition());
    }

    @OnClick(R.id.item_list_photo_selected_more)
    public void btnSelecteMorePhoto(View mView) {
        // Uses the same callback as delete; only the passed view tells the two actions apart.
        mListener.onItemSelected(mView, getAdapterPosition());
    }
}
