/*
 * Subclasses the AppCompat alert dialog builder so a static factory can start a chain of calls and
 * one call with no arguments turns on cancelling; every other setter is the inherited one.
 */
package agc.com.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builder of the app's alert dialogs (title, message, positive and negative buttons).
 */
public class DialogFactory extends AlertDialog.Builder {

    private DialogFactory(Context context) {
        super(context);
    }

    public static DialogFactory newInstance(Context context) {
        return new DialogFactory(context);
    }

    /**
     * Back and a tap outside close the dialog.
     */
    public DialogFactory setCancelable() {
        setCancelable(true);
        return this;
    }
}
