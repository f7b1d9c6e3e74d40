/*
 * Renders one tier's description in a WebView by wrapping the stored HTML in a page whose viewport
 * meta tag and CSS scale images and iframes to the screen width. setMembershipInformation must be
 * called before the view is created, since initView reads the field only once.
 */
package agc.com.ui.modules.tabs.me.membership_information;

import agc.com.R;
import agc.com.ui.general.base.BaseFragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

public class MembershipInformationFragment extends BaseFragment {

    @BindView(R.id.fragment_membership_information_web_view)
    WebView webView;

    /**
     * Starts empty, so a fragment that never receives a description shows a blank page.
     */
    private String membershipInformation = "";

    private String htmlPrefix = "<html><head>" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1\">" +
            "<style>" +
            "img " +
            "{width:auto;height:auto;max-width:100%;max-height:90%;}" +
            "iframe " +
            "{width:auto;height:auto;max-width:100%;max-height:90%;}" +
            "</style></head>" +
            "<body>";

    private String htmlSuffix = "</body></html>";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_membership_information;
    }

    @Override
    protected void initView(View view) {

        String htmlContent;


        htmlContent = htmlPrefix + membershipInformation + htmlSuffix;

        // A null base URL gives the page no origin, so only absolute links and image URLs in the
        // description can load.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    public void setMembershipInformation(String inforMation) {
        this.membershipInformation = inforMation;
    }

}
