/*
 * Holds the root view of the line_dotted layout, which exposes no child views, so the binding only
 * carries that root. Both inflate overloads end in bind, the only path that builds an instance,
 * and getRoot hands back that same view.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The `LineDottedBinding` class is a Java implementation of the `ViewBinding` interface in Android's
 * view binding library.
 */
public final class LineDottedBinding implements ViewBinding {
    private final View rootView;

    private LineDottedBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LineDottedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineDottedBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without adding the view, so
        // attaching is decided just below.
        View root = inflater.inflate(R.layout.line_dotted, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; the one-argument inflate passes null with false, so it
            // never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineDottedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LineDottedBinding(rootView);
    }
}
