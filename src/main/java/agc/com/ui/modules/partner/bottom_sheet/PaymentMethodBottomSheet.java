/*
 * Shows a list of payment methods in a bottom sheet and dims the whole activity window while it is
 * open, by adding a half-transparent black view to the decor view. Choosing an item dismisses the
 * sheet and forwards the method code to the caller's listener. The overlay is taken off the window
 * again in onDestroyView.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

public class PaymentMethodBottomSheet extends BaseBottomSheetDialogFragment {

    private final ArrayList<String> listData;
    private final String selectedPaymentMethod;
    private final int colorChecked;
    private final PaymentMethodItemAdapter.ItemClickListener listener;

    @BindView(R.id.rvData) RecyclerView rvData;
    private View overlayView = null;

    /**
     * This constructor leaves listData null, so initView dismisses the sheet at once.
     */
    public PaymentMethodBottomSheet() {
        this(null, null, 0, null);
    }

    public PaymentMethodBottomSheet(ArrayList<String> listData, String selectedPaymentMethod,
                                    int colorChecked, PaymentMethodItemAdapter.ItemClickListener listener) {
        super();
        this.listData = listData;
        this.selectedPaymentMethod = selectedPaymentMethod;
        this.colorChecked = colorChecked;
        this.listener = listener;
    }

    @Override
    protected void initView() {
        // Returning before the overlay is created keeps overlayView null, which onDestroyView
        // relies on.
        if (listData == null) {
            dismiss();
            return;
        }
        overlayView = new View(requireContext());
        overlayView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlack));
        overlayView.setAlpha(0.5f);
        overlayView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay goes on the activity's decor view rather than the sheet's own layout, so it
        // covers the screen behind the sheet and has to be removed by hand.
        ViewGroup parent = (ViewGroup) requireActivity().getWindow().getDecorView();
        parent.addView(overlayView);

        // The adapter's click callback dismisses first and then passes the method on; with a null
        // listener it only dismisses.
        PaymentMethodItemAdapter adapter = new PaymentMethodItemAdapter(
                listData, selectedPaymentMethod, method -> {
            dismiss();
            if (listener != null) {
                listener.onItemClicked(method);
            }
        }, colorChecked);
        rvData.setHasFixedSize(true);
        rvData.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // overlayView is null only if initView never ran or returned early, in which case there
        // is nothing to remove.
        if (overlayView != null) {
            ViewGroup parent = (ViewGroup) requireActivity().getWindow().getDecorView();
            parent.removeView(overlayView);
        }
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_payment_method;
    }
}
