/*
 * Shows a titled confirmation with either one action or two. The getInstance overloads put the
 * texts in the arguments bundle. onCreateView reads them back, picks the button row from whether a
 * single-action text was stored, colours the positive and single buttons with the shop's primary
 * colour, and routes each tap. The listener is a plain field and is not saved with the arguments,
 * so a re-created dialog has none until setListener is called again.
 */
package agc.com.ui.general.dialog;

import agc.com.GoSellApplication;
import agc.com.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Confirmation popup with a title, a description and either two actions (negative, positive) or a
 * single one. Each tap goes to the ConfirmationDialogListener, which decides when to dismiss; with
 * no listener set, any action just closes the dialog.
 */
public class ConfirmationDialog extends DialogFragment {

    private static final String TITLE = "TITLE";
    private static final String DESCRIPTION = "DESCRIPTION";
    private static final String SINGLE_ACTION_TEXT = "SINGLE_ACTION_TEXT";
    private static final String NEGATIVE_TEXT = "NEGATIVE_TEXT";
    private static final String POSITIVE_TEXT = "POSITIVE_TEXT";

    /**
     * May be null; each click handler checks it.
     */
    private ConfirmationDialogListener mListener;

    /**
     * Dialog with a single action button.
     */
    public static ConfirmationDialog getInstance(String title, String description, String singleActionText) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        // Only this overload stores SINGLE_ACTION_TEXT, and its presence is what switches the
        // layout to one button.
        args.putString(SINGLE_ACTION_TEXT, singleActionText);
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Dialog with a negative button on the left and a positive one on the right.
     */
    public static ConfirmationDialog getInstance(String title, String description, String negativeText, String positiveText) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putString(NEGATIVE_TEXT, negativeText);
        // SINGLE_ACTION_TEXT is absent here, so the two-button row is shown.
        args.putString(POSITIVE_TEXT, positiveText);
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ConfirmationDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog exists; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirmation, container, false);
        Bundle args = requireArguments();
        // Falls back to the app colour when no theme config has been loaded.
        int colorPrimary = GoSellApplication.getInstance().getMobileThemeConfig() != null
                ? GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt()
                : ContextCompat.getColor(requireContext(), R.color.colorPrimary);

        ((TextView) view.findViewById(R.id.dialog_confirmation_tv_title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.dialog_confirmation_tv_description)).setText(args.getString(DESCRIPTION));

        TextView tvNegative = view.findViewById(R.id.dialog_confirmation_tv_negative);
        TextView tvPositive = view.findViewById(R.id.dialog_confirmation_tv_positive);
        TextView tvSingleAction = view.findViewById(R.id.dialog_confirmation_tv_single_action);
        // The test uses the key, not the value, so a null singleActionText from the first overload
        // still selects the single-button layout, with an empty button.
        boolean singleAction = args.containsKey(SINGLE_ACTION_TEXT);
        view.findViewById(R.id.dialog_confirmation_ll_two_actions).setVisibility(singleAction ? View.GONE : View.VISIBLE);
        tvSingleAction.setVisibility(singleAction ? View.VISIBLE : View.GONE);

        // All three texts are set whatever the mode; the hidden buttons get null, which shows as
        // empty text.
        tvNegative.setText(args.getString(NEGATIVE_TEXT));
        tvPositive.setText(args.getString(POSITIVE_TEXT));
        tvSingleAction.setText(args.getString(SINGLE_ACTION_TEXT));
        tvPositive.setTextColor(colorPrimary);
        tvSingleAction.setTextColor(colorPrimary);

        // With a listener the dialog stays open until the listener dismisses it. Without one,
        // dismissAllowingStateLoss closes it even after state is saved.
        tvNegative.setOnClickListener(v -> {
            if (mListener != null) mListener.onNegativeClick();
            else dismissAllowingStateLoss();
        });
        tvPositive.setOnClickListener(v -> {
            if (mListener != null) mListener.onPositiveClick();
            else dismissAllowingStateLoss();
        });
        tvSingleAction.setOnClickListener(v -> {
            if (mListener != null) mListener.onSingleActionClick();
            else dismissAllowingStateLoss();
        });
        return view;
    }

    /**
     * The layout draws its own background; the window is 85% of the screen wide.
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog is used without a null check, so this expects the fragment to be shown as a
        // dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On a 1440px wide screen the window becomes 1224px wide, with height wrapping the
        // content.
        getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * One method per button. Hidden buttons cannot be tapped, so only the methods for the visible
     * mode are reached.
     */
    public interface ConfirmationDialogListener {
        void onPositiveClick();

        void onNegativeClick();

        void onSingleActionClick();
    }
}
