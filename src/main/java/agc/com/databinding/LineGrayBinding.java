/*
 * Wraps the root of the line_gray layout for view binding; the layout has no bound children, so
 * the class only stores and returns its root. Callers either inflate a fresh tree or bind a view
 * they already hold.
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
 * The `LineGrayBinding` class is a Java implementation of the `ViewBinding` interface, which is used
 * for view binding in Android. It inflates a layout file called `line_gray.xml`.
 */
public final class LineGrayBinding implements ViewBinding {
    private final View rootView;

    private LineGrayBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LineGrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineGrayBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new view itself rather than the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.line_gray, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineGrayBinding bind(@NonNull View rootView) {
        // Rejects null up front, so every instance holds a real view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LineGrayBinding(rootView);
    }
}
