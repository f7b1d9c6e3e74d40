/*
 * Shows one full-width banner image from the first ThemeSchemaImage1 of a theme component, and a
 * tap passes its title and link to GoSellActionRedirectCenter. When the link type is
 * COLLECTION_SERVICE, onBindView also observes a collection detail from the activity-scoped
 * HomeCollectionViewModel and starts a fetch. A matching result replaces the stored title, so
 * later taps use the collection name. themeSchemaImage1 is the state shared between the bind, the
 * observer and the click handler.
 */
package agc.com.theme.home.viewholder.booking.single_banner;

import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewmodel.HomeCollectionViewModel;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.CollectionDetail;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HomeThemeItemsViewHolderBookingSingleBanner extends HomeThemeItemsViewHolder {

   @BindView(R.id.item_booking_single_banner_iv_banner)
   ImageCardView ivImage;

   /**
    * The banner item last bound. It stays null until a bind with a non-empty array, and taps are
    * ignored while it is null.
    */
   ThemeSchemaImage1 themeSchemaImage1;

   public static final int layoutId = R.layout.item_theme_home_booking_single_banner;

   public HomeThemeItemsViewHolderBookingSingleBanner(BaseActivity activity, View itemView, HomeThemeAdapter adapter, int viewType) {
      super(activity, itemView, adapter, viewType);

      ButterKnife.bind(this, itemView);
      ivImage.setOnClickListener(new OnOneClickListener() {
         @Override
         public void onOneClick(View v) {

            if (null == themeSchemaImage1) {
               return;
            }

            String title = themeSchemaImage1.getDataTitle1();
            String linkTo = themeSchemaImage1.getDataLinkTo1();
            String linkToValue = themeSchemaImage1.getDataLinkTo1Value();

            GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(
                    title,
                    linkTo,
                    linkToValue
            );
         }
      });

      // The height is 109/375 of the screen width, e.g. 1080 * 109 / 375 = 313.92, truncated to
      // 313 px.
      int imageHeight = (int) (AppUtils.getScreenWidth(mBaseActivity) * 109.0 / 375);

      ivImage.setLayoutParams(new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              imageHeight
      ));
   }

   @Override
   public void onBindView(ThemeComponent data) {

      if (data == null || !(data.getData() instanceof ThemeSchemaImage1[]))
         return;

      ThemeSchemaImage1[] input = (ThemeSchemaImage1[]) data.getData();

      loadImageBannerOnUI(input);

      if (input.length > 0 && "COLLECTION_SERVICE".equals(input[0].getDataLinkTo1())) {

         // Joins the class name, this holder's hash code and the collection id, so each holder
         // gets its own LiveData.
         String key = getClass().getSimpleName() + "/" + this.hashCode() + "/" + input[0].getDataLinkTo1Value();
         //live to get collection from server.
         HomeCollectionViewModel viewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);
         viewModel.addCollectionDetailLiveData(key);
         // Clearing this key's activity-owned observers before observing stops repeated binds with
         // the same key from stacking observers.
         viewModel.getCollectionDetailLiveData(key).removeObservers(mBaseActivity);
         viewModel.getCollectionDetailLiveData(key).observe(mBaseActivity, new Observer<CollectionDetail>() {
            @Override
            public void onChanged(@Nullable CollectionDetail collectionDetail) {
               if (themeSchemaImage1 != null) {
                  try {
                     long id = Long.valueOf(themeSchemaImage1.getDataLinkTo1Value());
                     // Only a detail whose id equals the banner's link value updates the title. A
                     // non-numeric value or a null detail throws, the exception is dropped, and
                     // the title is left unchanged.
                     if (id == collectionDetail.getCollectionId()) {
                        themeSchemaImage1.setDataTitle1(collectionDetail.getName());
                     }
                  } catch (Exception ex) {

                  }
               }
            }
         });

         //start to get collection from server.
         try {
            // A link value that is not a number makes Long.valueOf throw, and then no fetch
            // starts.
            viewModel.getCollectionDetail(key, Long.valueOf(input[0].getDataLinkTo1Value()));
         } catch (Exception ex) {
            //swallow this.
         }
      }

   }

   private void loadImageBannerOnUI(ThemeSchemaImage1[] images) {
      if (images != null && images.length > 0) {
         themeSchemaImage1 = images[0];
         ivImage.loadImage(themeSchemaImage1.getDataImage1());
      }
   }
}
