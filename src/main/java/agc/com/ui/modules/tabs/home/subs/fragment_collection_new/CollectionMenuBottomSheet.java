/*
 * Shows a bottom sheet, opened expanded, with a title and a list of collection menu entries.
 * Tapping a system-link entry returns to the main screen. Tapping any other entry hands its name,
 * type and target to GoSellActionRedirectCenter and then closes the sheet. The adapter is created
 * once per instance and reused when the view is rebuilt, and updateNewMenu swaps its data.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.adapter.CollectionMenuAdapter;
import agc.com.ui.modules.tabs.home.model.collection.CollectionConfigModel;
import agc.com.utils.AppUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

public class CollectionMenuBottomSheet extends BaseBottomSheetDialogFragment {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_menu)
  RecyclerView rvMenu;
  private CollectionMenuAdapter adapter;
  private ArrayList<CollectionConfigModel.MenuDetail> listMenu;
  /**
   * Passed to the adapter. It is 0 when the sheet is built by the no-argument constructor.
   */
  private final int colorRes;
  private final String title;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Set before the base class builds the dialog.
    setExpand(true);
    return super.onCreateDialog(savedInstanceState);
  }

  public CollectionMenuBottomSheet() {
    // Builds a sheet with no menu, a blank title and colour 0.
    this(null, "", 0);
  }

  public CollectionMenuBottomSheet(ArrayList<CollectionConfigModel.MenuDetail> listMenu, String title, int colorRes) {
    this.listMenu = listMenu;
    this.colorRes = colorRes;
    this.title = title;
  }

  @OnClick(R.id.btn_close_bottom_sheet)
  void onCloseBtnClicked() {
    dismiss();
  }

  @Override
  public int getLayoutDialog() {
    return R.layout.dialog_bottom_sheet_collection_menu;
  }

  public void updateNewMenu(ArrayList<CollectionConfigModel.MenuDetail> listMenu) {
    this.listMenu  = listMenu;
    // adapter exists only after initView has run, so this call requires the view to be set up
    // first.
    adapter.updateNewMenu(listMenu);
  }

  @Override
  protected void initView() {
    // A sheet the system restores has no menu; it closes, and the next tap opens a new one.
    if (listMenu == null) {
      dismiss();
      return;
    }
    if(adapter == null) {
      adapter = new CollectionMenuAdapter(listMenu, colorRes, detail -> {
        // This comparison is case-sensitive, while the PAGE, BLOG and ARTICLE checks below ignore
        // case.
        if (detail.getDataType().equals("LINK_SYSTEM")) {
          Intent intent = new Intent(GoSellApplication.getInstance(), MainActivity.class);
          intent.putExtra("NAVIGATE_TO_HOME", true);
          // CLEAR_TOP reuses an existing MainActivity in the task and closes the activities above
          // it.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          if (getActivity() != null) {
            getActivity().startActivity(intent);
            getActivity()
                .overridePendingTransition(R.anim.override_pending_transition_slide_in_left,
                    R.anim.override_pending_transition_slide_out_right);
          }
          // This branch returns without dismissing the sheet.
          return;
        }
        String targetValue = detail.getDataValue();
        if (detail.getDataType().equalsIgnoreCase("PAGE") || detail.getDataType()
            .equalsIgnoreCase("BLOG") || detail.getDataType()
            .equalsIgnoreCase("ARTICLE")) {
          // Content pages are addressed by the theme engine's base URL plus the slug instead of
          // dataValue, and AppUtils.updateLangForUrl then adjusts the result.
          targetValue =
              GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl() + detail.getSlugUrl();
          targetValue = AppUtils.updateLangForUrl(targetValue);
        }
        GoSellActionRedirectCenter.getInstance(getActivity())
            .clickWithDestination(detail.getName(), detail.getDataType(), targetValue);
        dismiss();
      });
    }
    // Reattached on every initView, so a rebuilt view shows the same adapter and its data.
    rvMenu.setAdapter(adapter);
    tvTitle.setText(title);
  }
}
