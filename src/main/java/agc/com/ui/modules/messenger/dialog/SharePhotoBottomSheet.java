/*
 * Bottom sheet that offers to save a chat photo. It reads the photo URL from its arguments in
 * onCreate and binds the save button when the view is inflated. On tap it may show a snackbar,
 * then queues the URL with the system DownloadManager and closes itself. The URL must be supplied
 * through newInstance before the sheet is created.
 */
package agc.com.ui.modules.messenger.dialog;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

public class SharePhotoBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument key under which callers put the photo URL; onCreate reads it back with this same
     * key.
     */
    public static final String PHOTO_URL = "photo_url";

    /**
     * Use this factory so the bundle is attached as arguments; onCreate calls getArguments()
     * without a null check, so a sheet built without arguments fails there.
     */
    public static SharePhotoBottomSheet newInstance(Bundle bundle) {
        SharePhotoBottomSheet fragment = new SharePhotoBottomSheet();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Photo URL taken from the arguments; it is null if the bundle has no PHOTO_URL entry.
     */
    private String mUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString(PHOTO_URL);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottom_sheet_share_photo, container, false);
        // Attaches the @OnClick handler below to the inflated layout; without this call, tapping
        // save does nothing.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.bottom_sheet_share_photo_save_photo)
    public void onSavePhoto() {
        // The snackbar appears only when the host is a BaseActivity; the download and dismiss
        // still run for any host.
        if (getActivity() instanceof BaseActivity) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.beefriend_label_btn_saved));
        }
        // Queues the download before dismiss(), while the fragment is still attached to the
        // activity that supplies the download service.
        downloadFile(mUrl);
        dismiss();
    }

    /**
     * Creates a folder under external storage if it is missing, then hands the URL to
     * DownloadManager, which fetches it in the background. Only the enqueue happens here:
     * completion is not tracked, and every failure is logged and swallowed.
     */
    public void downloadFile(String uRl) {

        File direct = new File(Environment.getExternalStorageDirectory() + "/BeeCowDownload");
        // The mkdirs result is ignored, so a failure to create the folder does not stop the
        // enqueue.
        if (!direct.exists()) {
            direct.mkdirs();
        }
        try {
            DownloadManager mgr = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(uRl);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // Allows Wi-Fi or mobile data but not roaming. Names the file after
            // System.currentTimeMillis(), so each save gets its own .jpg unless two saves fall in
            // the same millisecond.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle("Downloading")
                    .setDescription("")
                    .setDestinationInExternalPublicDir("/images", System.currentTimeMillis() + ".jpg");
            mgr.enqueue(request);


        } catch (IllegalArgumentException e) {
            // DownloadManager.Request rejects URIs whose scheme is not http or https with
            // IllegalArgumentException, so local file URLs end up here.
            LogUtils.d("Can not download local image: " + e.toString());
        } catch (Exception e) {
            // Any other failure, such as a detached activity or a null URL, is only logged.
            LogUtils.d("downloadFile: " + uRl + " | Error: " + e.toString());
        }
    }

}
