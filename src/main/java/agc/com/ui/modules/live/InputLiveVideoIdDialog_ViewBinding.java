/*
 * Binds the dialog's two views by id in the constructor and clears them in unbind; it uses the
 * ButterKnife Unbinder contract.
 */
package agc.com.ui.modules.live;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.BeecowEditTextView;
import agc.com.ui.widget.FontButton;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InputLiveVideoIdDialog_ViewBinding implements Unbinder {
    private InputLiveVideoIdDialog target;

    @UiThread
    public InputLiveVideoIdDialog_ViewBinding(InputLiveVideoIdDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // naming the field in the error.
        target.etId = Utils.findRequiredViewAsType(source, R.id.layout_input_live_stream_video_id_dialog_et_id, "field 'etId'", BeecowEditTextView.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.layout_input_live_stream_video_id_dialog_btn_open_live_stream, "field 'btnStart'", FontButton.class);
    }

    @Override
    public void unbind() {
        InputLiveVideoIdDialog target = this.target;
        // A second unbind fails loudly instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etId = null;
        target.btnStart = null;
    }
}
