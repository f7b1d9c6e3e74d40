/*
 * Dialog that asks for a live video id and hands it to the rest of the app through EventBus.
 */
package agc.com.ui.modules.live;

import agc.com.R;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.modules.live.event.OpenLiveStreamEvent;
import agc.com.ui.modules.tabs.home.widget.BeecowEditTextView;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontButton;
import agc.com.utils.AppUtils;

import android.view.View;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

public class InputLiveVideoIdDialog extends BaseDialogFragment {

    @BindView(R.id.layout_input_live_stream_video_id_dialog_et_id)
    BeecowEditTextView etId;
    @BindView(R.id.layout_input_live_stream_video_id_dialog_btn_open_live_stream)
    FontButton btnStart;

    @Override
    public int getLayoutDialog() {
        return R.layout.layout_input_live_stream_video_id_dialog;
    }

    @Override
    protected void initView() {
        // Prefills the field with a fixed id, so the button works without typing.
        etId.setText("cmKuGxb23z0");
        btnStart.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                String id = etId.getText().toString();
                // An empty field is ignored and the dialog stays open.
                if(id.length() > 0){
                    AppUtils.hideKeyboard(etId.getEditText());
                    dismissAllowingStateLoss();
                    // The id is posted as typed, unchanged, after the keyboard is hidden and the
                    // dialog dismissed, so whoever subscribes opens the stream.
                    EventBus.getDefault().post(new OpenLiveStreamEvent(id));
                }
            }
        });
    }
}
