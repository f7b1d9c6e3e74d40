/*
 * Shows an array of image entries as pager pages, one card per entry, sized from the screen width.
 * It loads each image with Glide and reports taps through an optional listener. For entries whose
 * link type is "COLLECTION_SERVICE", it asks an activity-scoped HomeCollectionViewModel for the
 * collection's details. The returned collection name is written as the title of every entry with
 * that id. The card layout parameters are computed once in the constructor and shared by every
 * page.
 */
package agc.com.theme.home.header.booking.adapter;

import agc.com.R;
import agc.com.theme.home.viewmodel.HomeCollectionViewModel;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.CollectionDetail;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.banner.RecyclingPagerAdapter;
import agc.com.utils.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class HeaderBookingImagesCollectionAdapter extends RecyclingPagerAdapter
{
    //region Private Data
    private ItemClickListener listener;
    private BaseActivity mBaseActivity;
    private ThemeSchemaImage1[] images;
    private int screenWidth;
    private int imageWidth;
    private int imageHeight;
    private RelativeLayout.LayoutParams imageParams;
    //endregion

    //region Views
    @BindView(R.id.item_booking_header_images_collection_image_card)
    CardView imageCard;
    @BindView(R.id.item_booking_header_images_collection_iv_image)
    ImageView ivImage;
    //endregion

    public HeaderBookingImagesCollectionAdapter(BaseActivity baseActivity, ThemeSchemaImage1[] imagesCollection)
    {
        mBaseActivity = baseActivity;
        images = imagesCollection;

        screenWidth = AppUtils.getScreenWidth(mBaseActivity);
        // Card width is the screen width minus an 11dp margin on each side, e.g. 1080px at density
        // 3 gives 1080 - 33 * 2 = 1014px.
        imageWidth = screenWidth - AppUtils.dpToPixel(11, mBaseActivity) * 2;
        // Keeps a 1141:572 width-to-height ratio; for a width of 1014 this is 580008 / 1141.0 =
        // 508.33, truncated to 508px.
        imageHeight = (int) (((572 * imageWidth) / (double) 1141));

        imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        // The -1 is RelativeLayout.TRUE, so every card is centred in its parent.
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup container)
    {
        // convertView is ignored, so each call inflates a fresh page.
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_booking_header_images_collection, container, false);
        // Binds onto the adapter itself, so imageCard and ivImage are overwritten on each call and
        // refer to the page being built. That is why the image load and layout below must happen
        // before getView returns.
        ButterKnife.bind(this, view);

        ivImage.setOnClickListener(new OnOneClickListener()
        {
            @Override
            public void onOneClick(View v)
            {
                if (listener != null)
                    listener.OnClick(images[position]);
            }
        });

        imageCard.setLayoutParams(imageParams);

        Glide.with(mBaseActivity).load(images[position].getDataImage1()).into(ivImage);

        if ("COLLECTION_SERVICE".equals(images[position].getDataLinkTo1())) {
            // The key joins the class name, this adapter instance's hash and the link value. Each
            // adapter instance and collection therefore gets its own live data entry in the shared
            // view model.
            String key = this.getClass().getSimpleName() + "/" + this.hashCode() + "/" + images[position].getDataLinkTo1Value();
            // The view model is scoped to the activity, so every page of every adapter in that
            // activity uses the same instance.
            HomeCollectionViewModel collectionViewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);
            collectionViewModel.addCollectionDetailLiveData(key);
            // The observer walks all entries, not just this page's, and renames each one whose
            // link value parses to the returned collection id. Entries with a non-numeric value
            // throw and are skipped.
            collectionViewModel.getCollectionDetailLiveData(key).observe(mBaseActivity, (CollectionDetail collectionDetail) -> {
                for (ThemeSchemaImage1 img : images) {
                    try {
                        if (Long.valueOf(img.getDataLinkTo1Value()).longValue() == collectionDetail.getCollectionId()) {
                            img.setDataTitle1(collectionDetail.getName());
                        }
                    }catch (Exception ignored){}
                }
            });
            try {
                // A non-numeric link value makes Long.valueOf throw, and no request is sent.
                collectionViewModel.getCollectionDetail(key, Long.valueOf(images[position].getDataLinkTo1Value()));
            }catch (Exception ignore){}
        }
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Returns the current title, which may already be replaced by a collection name from the
        // observer above.
        return images[position].getDataTitle1();
    }

    @Override
    public int getCount()
    {
        // A null array yields zero pages instead of throwing.
        if (images == null)
            return 0;
        else
            return images.length;
    }

    public void setListener(ItemClickListener listener)
    {
        this.listener = listener;
    }

    public interface ItemClickListener
    {
        void OnClick(ThemeSchemaImage1 image);
    }
}
