/*
 * Launches the system content picker for images, copies the picked items into the app cache on a
 * background thread, and reports either the file paths or a cancel to its listener.
 * showDialogForSend adds it without any view. onAttach falls back to a parent fragment or the
 * activity as listener. onCreate registers the result launcher and opens the picker only on a
 * fresh creation. onPickerResult collects up to mMaxPhoto URIs and runs copyToCache, and close
 * removes the fragment once a result has been delivered.
 */
package agc.com.ui.general.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick up to maxPhoto images with the system picker and hands back their local file
 * paths (copies in the app cache, ready to upload). It has no window of its own: it opens the
 * picker when shown and removes itself once the picker returns.
 */
public class ChoosePhotoDialogFragment extends DialogFragment {

    public static final String TAG = "ChoosePhotoDialogFragment";

    private ChooseImageDialogListener mListener;
    /**
     * Upper bound on how many photos are returned; at least 1, and kept in the arguments so it
     * survives recreation.
     */
    private int mMaxPhoto = 1;
    private ActivityResultLauncher<Intent> mPickerLauncher;

    public static ChoosePhotoDialogFragment showDialogForSend(Activity activity, FragmentManager fragmentManager, ChooseImageDialogListener listener, int maxPhoto) {
        ChoosePhotoDialogFragment fragment = new ChoosePhotoDialogFragment();
        fragment.mListener = listener;
        // Values below 1 become 1, so 0 or -3 both allow one photo.
        fragment.mMaxPhoto = Math.max(1, maxPhoto);
        Bundle args = new Bundle();
        args.putInt("max_photo", fragment.mMaxPhoto);
        fragment.setArguments(args);
        // Added by tag with no container, so nothing is drawn. State loss is allowed, so this can
        // also run after the host has saved its state.
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener given to showDialogForSend wins. After recreation the field is empty, and the
        // parent fragment, then the host activity, is used if it implements the interface.
        if (mListener == null) {
            if (getParentFragment() instanceof ChooseImageDialogListener) mListener = (ChooseImageDialogListener) getParentFragment();
            else if (context instanceof ChooseImageDialogListener) mListener = (ChooseImageDialogListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No dialog window is created; the fragment exists only to own the result launcher.
        setShowsDialog(false);
        if (getArguments() != null) mMaxPhoto = getArguments().getInt("max_photo", mMaxPhoto);
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started.
        mPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickerResult);
        // Only on first creation: after recreation the picker is already open, and its result
        // comes back to the launcher registered again above.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is offered only when more than one photo is allowed.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxPhoto > 1);
            mPickerLauncher.launch(Intent.createChooser(intent, null));
        }
    }

    private void onPickerResult(ActivityResult result) {
        List<Uri> uris = new ArrayList<>();
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // A multi-pick arrives as ClipData and is cut at mMaxPhoto, so 7 picked with a
                // limit of 5 keeps the first 5. A single pick arrives through getData instead.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < mMaxPhoto; i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // A cancelled picker, a failed result or a result with no URIs is reported as a cancel.
        if (uris.isEmpty()) {
            if (mListener != null) mListener.onChoosePhotoCanceled();
            close();
            return;
        }
        // The application context is captured so the background copy does not hold on to the
        // fragment's activity.
        Context appContext = requireContext().getApplicationContext();
        Single.fromCallable(() -> copyToCache(appContext, uris))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paths -> {
                    if (mListener != null) {
                        // Every copy can fail and leave an empty list, which is also reported as a
                        // cancel.
                        if (paths.isEmpty()) mListener.onChoosePhotoCanceled();
                        else mListener.onChoosePhotoCompleted(paths);
                    }
                    close();
                }, error -> {
                    if (mListener != null) mListener.onChoosePhotoCanceled();
                    close();
                });
    }

    /**
     * Copies each picked image into the cache; an image that cannot be read is left out.
     */
    private static List<String> copyToCache(Context context, List<Uri> uris) {
        List<String> paths = new ArrayList<>();
        File dir = new File(context.getCacheDir(), "chosen_photos");
        dir.mkdirs();
        for (Uri uri : uris) {
            // Named from the current time in milliseconds and the number of files copied so far,
            // as in <millis>_0.jpg, then <millis>_1.jpg. The extension is .jpg whatever type was
            // picked.
            File file = new File(dir, System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                // A null stream skips this item without adding a path.
                if (in == null) continue;
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                paths.add(file.getAbsolutePath());
            } catch (Exception ignored) {
                // A failed read or write deletes the partial file, and the item is left out of the
                // result.
                file.delete();
            }
        }
        return paths;
    }

    private void close() {
        // close can run from the asynchronous callback, so it checks that the fragment is still
        // added before removing it.
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public interface ChooseImageDialogListener {
        void onChoosePhotoCompleted(List<String> photos);

        void onChoosePhotoCanceled();

        void showChoosePhotoDialog();
    }
}
