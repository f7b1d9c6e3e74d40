/*
 * Shows a product's media as swipeable pages, one page per entry in datas: a VideoModel becomes a
 * CustomVideoView page, and any other entry becomes an image page, with Glide loading it when it
 * is an AmazonImageModel. Every page is a square as wide as the screen. Tapping a loaded image
 * opens PhotoViewerActivity with every image entry. The host learns through CallBackListener when
 * to show or hide the page number and when to play a video full screen. The adapter keeps only the
 * holder of the most recently inflated video page, which refreshVideo uses.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.video.CustomVideoView;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.chat.photo.PhotoViewerActivity;
import agc.com.ui.modules.messenger.model.ImageInfo;
import agc.com.ui.modules.messenger.model.NewsFeedImage;
import agc.com.ui.modules.messenger.utils.MatrixUtils;
import agc.com.ui.modules.tabs.home.model.order_detail.VideoModel;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductDetailImagePagerAdapter extends PagerAdapter {
    private final LayoutInflater mInflater;
    /**
     * Read once in the constructor; imageWidth and imageHeight both copy it, so each page is
     * screenWidth by screenWidth.
     */
    private int screenWidth;
    private int imageWidth, imageHeight;
    private List<Object> datas;
    private LinearLayout.LayoutParams imageParams;
    private ViewGroup.LayoutParams videoParams;
    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Replaced by every video page that instantiateItem inflates, so it holds the last one
     * created.
     */
    private VideoViewHolder videoViewHolder;

    /**
     * Shared by all image pages; it can show images only after setDatas has given a list.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mActivity != null && view != null && view instanceof ImageView) {
                boolean isShowFullscreen = false;
                ImageView image = (ImageView) view;
                Drawable drawableDefault = mActivity.getResources().getDrawable(R.drawable.place_holder_default_image);
                if (null != image && null != image.getDrawable()) {
                    Drawable.ConstantState constantStateCompare = image.getDrawable().getConstantState();
                    // A drawable with the same ConstantState as the placeholder means the real
                    // image has not loaded yet, so the tap is ignored. An ImageView with no
                    // drawable at all still opens the viewer.
                    if (constantStateCompare != drawableDefault.getConstantState()) {
                        isShowFullscreen = true;
                    }
                } else {
                    isShowFullscreen = true;
                }
                if (isShowFullscreen) {
                    List<NewsFeedImage> listImages = new ArrayList<>();
                    List<ImageInfo> infoList = new ArrayList<>();
                    // Video entries are skipped, so the viewer gets only the image URLs, in list
                    // order. Each ImageInfo is filled from the tapped view's position, size and
                    // matrix, so every entry shares the same start bounds.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i) instanceof AmazonImageModel) {
                            NewsFeedImage photoImage = new NewsFeedImage();
                            photoImage.setUrl(((AmazonImageModel) (datas.get(i))).getFullUrl());
                            listImages.add(photoImage);
                            ImageInfo info = new ImageInfo();
                            int[] location = new int[2];
                            view.getLocationInWindow(location);
                            info.width = view.getWidth();
                            info.height = view.getHeight();
                            info.top = location[1];
                            info.left = location[0];
                            float[] matrix = new float[9];
                            Matrix mMatrix = MatrixUtils.getImageMatrix(image);
                            // An ImageInfo is added only when MatrixUtils returns a matrix, so
                            // infoList can hold fewer entries than listImages.
                            if (mMatrix != null) {
                                mMatrix.getValues(matrix);
                                info.setInitMatrixData(matrix);
                                infoList.add(info);
                            }
                        }
                    }
                    if (!listImages.isEmpty())
                        PhotoViewerActivity.showImage(mActivity, image, listImages, infoList);
                }
            }
        }
    };

    BaseActivity mActivity;

    public ProductDetailImagePagerAdapter(BaseActivity activity) {
        mActivity = activity;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        screenWidth = AppUtils.getScreenWidth(mActivity);
        imageWidth = screenWidth;
        imageHeight = imageWidth;
        imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        // RelativeLayout params for the video view, with the same square size as the images.
        videoParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
    }

    /**
     * The list is stored by reference, not copied, and every page is rebuilt.
     */
    public void setDatas(List<Object> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setDatas is called the pager reports no pages, so instantiateItem never reads a
        // null list.
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so a plain identity check
        // matches a key to its page.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // A video page never creates holder; an image page never touches videoViewHolder.
        ViewHolder holder = null;
        View view = null;
        Object itemData = datas.get(position);
        if (itemData != null) {
            if (itemData instanceof VideoModel) {
                view = mInflater.inflate(R.layout.item_product_detail_video, container, false);
                videoViewHolder = new VideoViewHolder(view);
                videoViewHolder.videoView.setListener(new CustomVideoView.CallBackListener() {
                    @Override
                    public void onVideoPlaying(boolean isPlaying) {
                        // While the video plays the page number is hidden (isPlaying true sends
                        // false), and it comes back when playback stops.
                        if (listener != null) {
                            listener.onShowPageNumber(!isPlaying);
                        }
                    }

                    @Override
                    public void onPlayVideoFullScreen(String videoUrl) {
                        if (listener != null) {
                            // The inline video is reset before the host is told to play the URL
                            // full screen. Both steps are skipped when no listener is set.
                            refreshVideo();
                            listener.onShowVideoFullScreen(videoUrl);
                        }
                    }
                });
                videoViewHolder.videoView.loadNormalVideo(((VideoModel) itemData).getUrlPath());

            } else {
                view = mInflater.inflate(R.layout.item_product_detail, container, false);
                holder = new ViewHolder(view);
                if (itemData instanceof AmazonImageModel) {
                    AmazonImageModel amazonImageModel = (AmazonImageModel) (itemData);
                    // The tag holds the page position.
                    holder.imgView.setTag(new Integer(position));
                    // Glide is asked for a URL sized to the screen width; a tap uses getFullUrl()
                    // with no width.
                    Glide.with(container.getContext()).load(amazonImageModel.getFullUrl(AppUtils.getScreenWidth(container.getContext()))).fitCenter().into(holder.imgView);
                    holder.imgView.setOnClickListener(mListener);
                }
                // Like the video callbacks, this call is skipped when no listener is set.
                if (listener != null) {
                    listener.onShowPageNumber(true);
                }
            }
        }
        container.addView(view);
        return Objects.requireNonNull(view);
    }

    private class ViewHolder {
        public ImageView imgView;

        public ViewHolder(View view) {
            imgView = view.findViewById(R.id.item_product_detail_image);
            imgView.setLayoutParams(imageParams);
        }
    }

    private class VideoViewHolder {

        public CustomVideoView videoView;

        public VideoViewHolder(View view) {
            videoView = view.findViewById(R.id.videoView);
            videoView.setLayoutParams(videoParams);
        }
    }

    /**
     * Acts only when the first entry is a video, so a video is expected at position 0. It resets
     * the last video holder created.
     */
    public void refreshVideo() {
        if (videoViewHolder != null && datas != null && !datas.isEmpty() && datas.get(0) instanceof VideoModel) {
            videoViewHolder.videoView.refreshVideo();
        }
    }

    /**
     * Both methods run on the main thread from page creation or video view callbacks.
     */
    public interface CallBackListener {
        void onShowPageNumber(boolean isVisible);

        void onShowVideoFullScreen(String videoUrl);
    }
}
