/*
 * Pager adapter that turns each product into a card with a square image, the name and its price
 * lines, and passes image taps to an optional listener. Image sizes are computed once in the
 * constructor from the screen width. getView inflates a fresh layout on every call and binds the
 * ButterKnife fields onto the adapter itself, so those fields always point at the most recently
 * built page. getCount treats a null list as empty.
 */
package agc.com.theme.home.viewholder.milktea.collection_slider.adapter;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.banner.RecyclingPagerAdapter;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MilkTeaCollectionSliderAdapter extends RecyclingPagerAdapter {

    private List<GSProductModel> data;
    /**
     * Optional; taps are ignored while it is null.
     */
    private ItemClickListener listener;
    private int horizontalSpace = 0;
    private BaseActivity mBaseActivity;
    /**
     * Rebound by every getView call, so these fields only hold meaning inside that call.
     */
    @BindView(R.id.item_milktea_collection_slider_iv_image)
    ImageCardView ivImage;
    @BindView(R.id.item_milktea_collection_slider_tv_name)
    FontTextView tvName;
    @BindView(R.id.item_milktea_collection_slider_tv_original_price)
    FontTextView tvOriginalPrice;
    @BindView(R.id.item_milktea_collection_slider_tv_new_price)
    FontTextView tvNewPrice;
    private int screenWidth, imageWidth, imageHeight;
    private ConstraintLayout.LayoutParams imageParams;


    public MilkTeaCollectionSliderAdapter(BaseActivity baseActivity, List<GSProductModel> data) {
        this.mBaseActivity = baseActivity;
        this.data = data;
        horizontalSpace = AppUtils.dpToPixel(11.0f, baseActivity);
        screenWidth = AppUtils.getScreenWidth(baseActivity);
        // E.g. a 750 px screen gives 750 * 218 / 375 = 436 px; height equals width, so the image
        // is square.
        imageWidth = (int) (screenWidth * 218d / 375d);
        imageHeight = imageWidth;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // The recycled view passed in is not reused; a new layout is inflated unattached so the
        // pager can add it itself.
        view = LayoutInflater.from(mBaseActivity)
                .inflate(R.layout.item_milktea_collection_slider, container, false);
        ButterKnife.bind(this, view);
        //set image with aspect ratio 1/1, and with = 218/375 width of screen
        GSProductModel gsProductModel = data.get(position);
        tvName.getLayoutParams().width = imageWidth;
        tvName.setText(gsProductModel.getName());
        // Contact-price products hide the original price and show a label with an icon instead of
        // a number.
        if (gsProductModel.isShowContactPrice()) {
            tvOriginalPrice.setVisibility(View.GONE);
            tvNewPrice.setText(R.string.label_price_contact);
            tvNewPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
        } else {
            tvNewPrice.setCompoundDrawables(null, null, null, null);
            tvNewPrice.setText(gsProductModel.getNewPriceString());
            // A discount of zero or less shows only the new price; otherwise the unit price
            // appears struck through beside it.
            if (gsProductModel.getDiscount() <= 0) {
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(gsProductModel.getUnitPriceString());
                tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        ivImage.getLayoutParams().width = imageWidth;
        ivImage.getLayoutParams().height = imageHeight;

        // Only the first image is shown, requested at the card's pixel size; without images no
        // load is started.
        if (gsProductModel.getLstImages() != null && gsProductModel.getLstImages().size() > 0) {
            ivImage.loadImage(gsProductModel.getLstImages()
                    .get(0).getFullUrl(imageWidth, imageHeight));
        }
        // The listener field is read at tap time, so a listener set after the pages are built
        // still receives clicks.
        ivImage.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (listener != null){
                    listener.OnClick(gsProductModel);
                }
            }
        });
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page titles are the product names, indexed like the data list.
        return data.get(position).getName();
    }

    @Override
    public int getCount() {
        return data == null? 0: data.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        void OnClick(GSProductModel gsProductModel);
    }
}
