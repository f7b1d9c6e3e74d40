/*
 * Binds the top media row of a product detail list, merging the product's images and videos into
 * one pager. Each holder creates a single pager adapter in its constructor, and each bind replaces
 * that adapter's data. When the product has neither images nor videos, a placeholder image is
 * shown in place of the pager. A suggestion badge is shown or hidden from a product flag, but only
 * when there is media.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.home.adapter.ProductDetailImagePagerAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.order_detail.VideoModel;
import agc.com.ui.modules.tabs.home.widget.MarketSquareViewPager;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailImageViewHolder extends BaseViewMultipleHolder {

    /**
     * Created once per holder and reused across binds; only its data list changes.
     */
    private ProductDetailImagePagerAdapter adapter;

    @BindView(R.id.item_market_product_detail_images)
    MarketSquareViewPager productImages;

    @BindView(R.id.item_market_product_detail_image_place_holder)
    SquareImageView mImagePlaceHolder;

    @BindView(R.id.item_market_product_detail_image_icon_beecow_suggest)
    ImageView mIconBeecowSuggest;

    public ProductDetailImageViewHolder(BaseActivity baseActivity, View itemView) {
        super(baseActivity, itemView);
        // The adapter is created from the host activity and attached to the pager before any bind.
        adapter = new ProductDetailImagePagerAdapter(mBaseActivity);
        productImages.setAdapter(adapter);
    }

    @Override
    public void bindView(IBaseItem item) {
        BaseMarketModel baseMarketModel = (BaseMarketModel) item;
        // The item must be a BaseMarketModel that wraps a GSProductModel, or the casts throw.
        final GSProductModel productModel = (GSProductModel) baseMarketModel.getSingleData();
        List<AmazonImageModel> lstImages = productModel.getLstImages();
        List<VideoModel> video = productModel.getLstVideos();
        // Images are added before videos, so the pager lists all images first; a null list from
        // the model is treated as empty.
        List<Object> topList = new ArrayList<>();

        if (lstImages != null) {
            topList.addAll(lstImages);
        }

        if (video != null) {
            topList.addAll(video);
        }

        // The placeholder is shown and the pager hidden when there is no media; the
        // non-empty branch switches them back.
        if (topList.isEmpty()) {
            mImagePlaceHolder.setVisibility(View.VISIBLE);
            productImages.setVisibility(View.GONE);
        } else {
            mImagePlaceHolder.setVisibility(View.GONE);
            productImages.setVisibility(View.VISIBLE);
            // The pager receives the merged list of images and videos as mixed Object entries.
            adapter.setDatas(topList);

            // The badge is updated only here, when the media list is not empty.
            if(productModel.isBeecowSuggest()){
                mIconBeecowSuggest.setVisibility(View.VISIBLE);
            }else{
                mIconBeecowSuggest.setVisibility(View.GONE);
            }
        }
    }
}
