/*
 * Bundles a thumbnail's geometry so it can cross between screens as a Parcelable. The public int
 * fields are set directly, and the matrix values go through their accessor pair.
 */
package agc.com.ui.modules.messenger.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a thumbnail sits on screen when it is opened in the photo viewer: its size, its top-left
 * corner in window coordinates, and the 9 values of the matrix that draws its image, so the viewer
 * can animate the photo out of it and back.
 */
public class ImageInfo implements Parcelable {

    public int width;

    public int height;

    public int top;

    public int left;

    /**
     * May be null. writeFloatArray and createFloatArray carry a null array through the Parcel as
     * null.
     */
    private float[] initMatrixData;

    public ImageInfo() {
    }

    /**
     * Reads width, height, top, left and then the matrix array, the order writeToParcel writes
     * them in.
     */
    protected ImageInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        top = in.readInt();
        left = in.readInt();
        initMatrixData = in.createFloatArray();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public float[] getInitMatrixData() {
        return initMatrixData;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show here.
     */
    public void setInitMatrixData(float[] initMatrixData) {
        this.initMatrixData = initMatrixData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(top);
        dest.writeInt(left);
        dest.writeFloatArray(initMatrixData);
    }
}
