/*
 * Image view base that tracks its own laid-out width and height and uses them to request a sized
 * image URL from an AmazonImageModel, showing a placeholder when no model is given. When the size
 * is not known yet, it waits for the next layout pass through a one-shot listener and loads the
 * image then. Loading goes through Glide, and subclasses supply loadImage(String).
 */
package agc.com.ui.widget;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.utils.LogUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Base image view
 */
public abstract class BaseImageView extends AppCompatImageView {

  /**
   * Last laid-out size in pixels; zero until the first layout change reaches the listener.
   */
  protected int mWidth;
  protected int mHeight;

  public BaseImageView(Context context) {
    super(context);
    init();
  }

  public BaseImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor the listener is skipped, so mWidth and mHeight stay zero there.
    if (!isInEditMode()){
      init();
    }
  }


  private void init(){
    // add on layout change listener
    this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        mWidth = v.getWidth();
        mHeight = v.getHeight();
      }
    });
  }

  public int getImageWidth(){
    return mWidth;
  }
  public int getImageHeight(){
    return mHeight;
  }

  public abstract void loadImage(String url);

  /**
   * Load image from Amazon
   */
  public void loadImage(final AmazonImageModel imageModel){
    if(imageModel == null){
      loadPlaceHolder();
      return;
    }

    String url;
    if(mWidth != 0 && mHeight != 0){
      // Each side is floored at 200 pixels before the URL is built, so a 150 x 400 view asks for
      // getFullUrl(200, 400).
      url = imageModel.getFullUrl(mWidth < 200 ? 200 : mWidth , mHeight < 200 ? 200 : mHeight);
      loadImageWithSize(url);
    }else{
      // Register onLayoutChangeListener
      this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          mWidth = v.getWidth();
          mHeight = v.getHeight();

          // The listener removes itself after the first layout, so the image loads once rather
          // than on every later layout change.
          v.removeOnLayoutChangeListener(this);
          // load image
          String url = imageModel.getFullUrl(  mWidth < 200 ? 200 : mWidth , mHeight < 200 ? 200 : mHeight);
          loadImageWithSize(url);
        }
      });
      // Asks for a layout pass so the listener above fires even if nothing else would trigger one.
      requestLayout();
    }
  }


  public void loadImage(final AmazonImageModel imageModel, boolean isWidthOnly){
    if (imageModel == null) {
      loadPlaceHolder();
      return;
    }
    // not only scale by width
    if(!isWidthOnly){
      loadImage(imageModel);
    }
    // scale by width
    String url;
    if(mWidth != 0 && mHeight != 0){
      url = imageModel.getFullUrl(  mWidth < 200 ? 200 : mWidth , mHeight < 200 ? 200 : mHeight);
      loadImageWithSize(url);
    }else{
      // Register onLayoutChangeListener
      this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          mWidth = v.getWidth();
          mHeight = v.getHeight();

          v.removeOnLayoutChangeListener(this);
          // load image
          String url = imageModel.getFullUrl(  mWidth < 200 ? 200 : mWidth , mHeight >= 200 ? mHeight : 200);
          loadImageWithSize(url);
        }
      });
      requestLayout();
    }
  }

  public void loadImageWithSize(String url){
    LogUtils.d("loadImageWithSize: " + url);
    // Glide is tied to the application instance rather than to this view's activity, and the
    // default placeholder shows until the URL resolves.
    Glide.with(GoSellApplication.getInstance())
            .load(url)
            .placeholder(R.drawable.place_holder_default_image)
            .into(this);
  }

  private void loadPlaceHolder(){
    Glide.with(GoSellApplication.getInstance())
            .load(R.drawable.place_holder_default_image)
            .into(this);
  }
}
