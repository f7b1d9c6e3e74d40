/*
 * Binds the two date labels, the confirm and reset cards, and the range calendar of a
 * SelectDateRangeBottomSheet from its layout, and nulls all five fields on unbind. Binding throws
 * if any of the five ids is missing or has another view type, so the layout must contain every one
 * of them with the expected class.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.savvi.rangedatepicker.CalendarPickerView;

public class SelectDateRangeBottomSheet_ViewBinding implements Unbinder {
  private SelectDateRangeBottomSheet target;

  public SelectDateRangeBottomSheet_ViewBinding(SelectDateRangeBottomSheet target, View source) {
    this.target = target;

    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", CardView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", CardView.class);
    target.cpvCalendarRangePicker = Utils.findRequiredViewAsType(source, R.id.cpvCalendarRangePicker, "field 'cpvCalendarRangePicker'", CalendarPickerView.class);
  }

  @Override
  public void unbind() {
    SelectDateRangeBottomSheet target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than passing silently,
    // and drops this binding's reference to the sheet.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFromDate = null;
    target.tvToDate = null;
    target.btnConfirm = null;
    target.btnReset = null;
    target.cpvCalendarRangePicker = null;
  }
}
