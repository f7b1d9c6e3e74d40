/*
 * Shows one shop as a list row. bindView unwraps a ShopModel from the BaseMarketModel item, fills
 * the name, city, categories, optional rating and a strip of product thumbnails, and keeps the
 * model in mData for the click handlers. Follow state lives only in the visibility of the two
 * follow buttons, so every bind resets it to the unfollowed look. Name and avatar taps both pass
 * the bound shop id to openShopProfile, so they depend on bindView having run first.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.ShopModel;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class ShopListViewHolder extends BaseViewMultipleHolder {
    @BindView(R.id.item_shop_category_img_shop)
    ImageCardView mImgShop;
    @BindView(R.id.item_shop_category_btn_follow)
    FontTextView btnFollow;
    @BindView(R.id.item_shop_category_btn_following)
    FontTextView btnFollowing;
    @BindView(R.id.item_shop_category_name)
    FontTextView mTxtName;
    @BindView(R.id.item_shop_category_rating)
    FontTextView mTxtRating;
    @BindView(R.id.item_shop_category_city)
    FontTextView mTxtCity;
    @BindView(R.id.item_shop_category_follower)
    FontTextView mTxtFollower;
    @BindView(R.id.item_shop_category_categories)
    FontTextView mTxtCategories;
    @BindView(R.id.item_shop_category_img_product)
    LinearLayout mTxtImageProduct;

    /**
     * Model of the row currently bound; it is replaced on each bindView and read by the click
     * handlers.
     */
    private ShopModel mData;
    /**
     * List type fixed for this holder, compared with IMarketItem.LIST_NEW_OPENING on every bind.
     */
    private int shopType;


    public ShopListViewHolder(BaseActivity activity, View itemView, MultipleTypesAdapter.ItemSelected itemSelected, int shopType) {
        super(activity, itemView, itemSelected);

        LinearLayoutManager ll = new LinearLayoutManager(activity);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);

        this.shopType = shopType;
    }

    @Override
    public void bindView(IBaseItem item) {
        // The adapter must hand this holder only BaseMarketModel items whose single data is a
        // ShopModel; any other item fails the cast.
        mData = (ShopModel) ((BaseMarketModel) item).getSingleData();

        // The follow pair is reset here because a recycled holder would otherwise keep the
        // Following state from a tap on an earlier row.
        btnFollow.setVisibility(View.VISIBLE);
        btnFollowing.setVisibility(View.GONE);

        // shop type 15 shows no rating
        if (shopType == IMarketItem.LIST_NEW_OPENING)
            mTxtRating.setVisibility(View.GONE);
        else {
            mTxtRating.setVisibility(View.VISIBLE);
            mTxtRating.setText(mData.getRatingString());
        }

        mImgShop.loadImage(mData.getStoreImage());
        mTxtName.setText(mData.getName());
        mTxtCity.setText(mData.getCity());
        mTxtCategories.setText(getStrCategories(mData.getCategories()));

        //product
        if (mData.getImgProduct() != null && mData.getImgProduct().size() > 0) {
            mTxtImageProduct.setVisibility(View.VISIBLE);
            // The number of thumbnail slots comes from the layout, not the data: with 3 child
            // views and 2 images, children 0 and 1 load images and child 2 is hidden. Every child
            // must be a SquareImageView.
            final int numOfSquareV = mTxtImageProduct.getChildCount();

            for (int i = 0; i < numOfSquareV; i++) {
                SquareImageView imgProduct = (SquareImageView) mTxtImageProduct.getChildAt(i);

                // INVISIBLE rather than GONE keeps the unused slot's space, so the filled squares
                // keep their size and position.
                if (i >= mData.getImgProduct().size())
                    imgProduct.setVisibility(View.INVISIBLE);   //don't need to show this product
                else {
                    imgProduct.setVisibility(View.VISIBLE);
                    imgProduct.loadImage(mData.getImgProduct().get(i));
                }
            }
        } else
            mTxtImageProduct.setVisibility(View.INVISIBLE);

    }

    //==================================== LOCAL METHODS
    private String getStrCategories(List<TermModel> lstTermModel) {
        // Each name gets a ", " prefix and the leading separator is cut off at the end, so ["A",
        // "B"] builds ", A, B" and returns "A, B". The list must be non-null; an empty list
        // returns an empty string.
        String strTerm = "";
        if (lstTermModel.size() <= 0)
            return strTerm;

        for (TermModel mTermModel : lstTermModel)
            strTerm += ", " + mTermModel.getDisplayName();

        return strTerm.substring(2);
    }

    //==================================== BUTTONS' EVENT
    @OnClick(R.id.item_shop_category_btn_follow)
    public void btnFollowClicked() {
        // A tap is ignored once Following is showing; the swap goes one way only, until the next
        // bind resets it.
        if (btnFollow.getVisibility() == View.GONE) return;

        btnFollow.setVisibility(View.GONE);
        btnFollowing.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.item_shop_category_name)
    public void shopNameClicked() {
        openShopProfile(mData.getId());
    }

    @OnClick(R.id.item_shop_category_img_shop)
    public void avatarClicked() {
        openShopProfile(mData.getId());
    }

    private void openShopProfile(long shopId) {

    }

    @Override
    public void itemSelected(boolean isSelected) {

    }

}
