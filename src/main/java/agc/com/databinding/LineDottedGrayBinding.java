/*
 * Gives typed access to the root of the line_dotted_gray layout; there are no child fields, so
 * inflate and bind both yield a wrapper whose getRoot returns the inflated or supplied view.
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
 * The LineDottedGrayBinding class is a ViewBinding implementation that inflates a layout with the
 * gray line dotted design.
 */
public final class LineDottedGrayBinding implements ViewBinding {
    private final View rootView;

    private LineDottedGrayBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LineDottedGrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineDottedGrayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.line_dotted_gray, parent, false);
        if (attachToParent) {
            // The view is added after inflating, so attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineDottedGrayBinding bind(@NonNull View rootView) {
        // A null view is rejected at once with the message rootView instead of producing a wrapper
        // around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LineDottedGrayBinding(rootView);
    }
}
