/*
 * Shows web content under a themed toolbar in a WebView. The content can be a url, a raw HTML
 * string, or a shop page fetched from the backend by numeric id or page url. The static factories
 * set url, pageId, pageUrl and allowWebViewBack, then replace a container with the fragment.
 * initView sets up the toolbar, the WebView settings and the clients, then picks what to load.
 * Links the user follows are first offered to GoSellUrlRedirectCenter; the rest are reloaded with
 * extra headers, and a bearer token is added only when the origin checks pass. Page loads show and
 * hide the loading dialog, and back presses walk the WebView history when allowed.
 */
package agc.com.ui.general.fragment;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rest.ServiceGenerator;
import agc.com.rx.RxFunctions;
import agc.com.theme_engine.GoSellUrlRedirectCenter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.model.PageContentModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class WebViewFragment extends BaseFragment
{

    @BindView(R.id.fragment_webview_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fragment_webview_tv_title)
    FontTextView tvTitle;
    @BindView(R.id.fragment_webview_main)
    WebView mWebView;

    /**
     * When empty, the page's own title from onReceivedTitle is shown; a new-theme-engine page
     * response overwrites it with the page title.
     */
    private String title;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * When false, onFragmentBackPress never consumes back presses through WebView history;
     * showPageFragment always sets it false.
     */
    private boolean allowWebViewBack = true;

    /**
     * These three default to empty strings so the length checks in initView work; a non-empty
     * pageUrl or pageId takes priority over url there.
     */
    private String url = "";
    private String pageUrl = "";
    private String pageId = "";

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public static WebViewFragment newInstance(String title, String url)
    {
        final WebViewFragment fragment = new WebViewFragment();
        fragment.setUrl(url);
        fragment.setTitle(title);
        return fragment;
    }

    public static WebViewFragment showFragment(String title, String url, FragmentManager fm, int placeId, boolean allowWebViewBack)
    {
        LogUtils.d("WebViewFragment --> url = " + url);
        final WebViewFragment fragment = WebViewFragment.newInstance(title, url);
        // Set before the transaction is committed, so the flag is already in place when the
        // fragment is attached.
        fragment.allowWebViewBack = allowWebViewBack;
        // replace removes whatever fragment is in placeId; commit only schedules the transaction,
        // so the fragment's views do not exist yet when it returns.
        fm.beginTransaction().replace(placeId, fragment).commit();
        return fragment;
    }

    /**
     * Leaves allowWebViewBack at its default of true, so back presses step through page history
     * first.
     */
    public static WebViewFragment showFragment(String title, String url, FragmentManager fm, int placeId)
    {
        final WebViewFragment fragment = WebViewFragment.newInstance(title, url);
        fm.beginTransaction().replace(placeId, fragment).commit();
        return fragment;
    }

    /**
     * @param page  pageId or pageUrl
     */
    public static WebViewFragment showPageFragment(String title, String page, FragmentManager fm, int placeId)
    {
        // Url starts as null and is set only for a value starting with "http".
        final WebViewFragment fragment = WebViewFragment.newInstance(title, null);
        // Backend pages and page links are shown without stepping back through WebView history.
        fragment.allowWebViewBack = false;
        if (null != page && page.length() > 0)
        {
            // An all-digit value is taken as a page id and a "http" value is loaded as a url;
            // anything else, such as "about-us", is fetched as a page url.
            if (page.matches("[0-9]+"))
            {
                fragment.pageId = page;
            } else if (page.startsWith("http"))
            {
                fragment.url = page;
            } else
            {
                fragment.pageUrl = page;
                LogUtils.d("WebViewFragment --> Handle for PageUrl by url = " + fragment.pageUrl);
            }
        }

        fm.beginTransaction().replace(placeId, fragment).commit();
        return fragment;
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView(View view)
    {
        // GoSell Custom ToolBar
        mToolbar.setBackgroundColor(colorPrimaryConfig);
        mToolbar.setNavigationIcon(R.mipmap.ic_action_back);
        mToolbar.setNavigationOnClickListener(new OnOneClickListener()
        {
            @Override
            public void onOneClick(View v)
            {
                selfBackPress();
            }
        });

        // May be null or empty, and then the WebChromeClient below fills the toolbar from the
        // loaded page.
        tvTitle.setText(title);

        mWebView.getSettings().setSupportZoom(false);
        // JavaScript, DOM storage and file access are on so script-driven shop pages can run
        // inside the WebView.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
                // The qualified name reads the fragment field, since the parameter title shadows
                // it; the page title is used only when the caller supplied none.
                if (StringUtils.isEmpty(WebViewFragment.this.title))
                    tvTitle.setText(title);
            }
        });

        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // The url is handled by an app screen when the redirect center returns true, and
                // the WebView then does not load it; the cast needs the host activity to be a
                // BaseActivity.
                if (GoSellUrlRedirectCenter.getInstance((BaseActivity) getActivity()).redirectUrlToScreen(url, false, true))
                {
                    return true;
                } else
                {
                    // The url is passed through AppUtils.updateLangForUrl, and that result is used
                    // both for the origin checks and for loading.
                    String targetUrl = AppUtils.updateLangForUrl(url);
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Platform", "ANDROID");
                    // The token goes only to the same host and scheme as the start url, and only on
                    // the app's own hosts, so other sites never receive it.
                    if (!StringUtils.isEmpty(AppUtils.getGoSellUserCache().getAccessToken())
                            && isSameOriginAsStartUrl(targetUrl) && isOwnHost(targetUrl))
                        extraHeaders.put("Authorization", "Bearer " + AppUtils.getGoSellUserCache().getAccessToken());
                    view.loadUrl(targetUrl, extraHeaders);
                    // Returning true after loading stops the WebView from also processing the
                    // original url.
                    return true;
                }
            }

            @Override
            public void onLoadResource(WebView view, String url)
            {
                LogUtils.d("WebViewFragment --> onLoadResource --> loadUrl = " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                LogUtils.d("WebViewFragment --> onPageStarted --> loadUrl = " + url);
                // Every page start shows the loading dialog; onPageFinished and the three error
                // callbacks below each hide it, so a failed load does not leave it on screen.
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                LogUtils.d("WebViewFragment --> onPageFinished --> loadUrl = " + url);
                hideLoadingDialog();
            }

            @Override
            public void onPageCommitVisible(WebView view, String url)
            {
                LogUtils.d("WebViewFragment --> onPageCommitVisible --> loadUrl = " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                LogUtils.d("WebViewFragment --> onReceivedError --> WebResourceError = " + error.toString());
                hideLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                LogUtils.d("WebViewFragment --> onReceivedSslError --> url = " + error.getUrl() + " | SslError = " + error.toString());
                hideLoadingDialog();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
            {
                LogUtils.d("WebViewFragment --> onReceivedSslError --> SslError = " + errorResponse.toString());
                hideLoadingDialog();
            }
        });


        // The first load sends the token only to the app's own hosts.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Platform", "ANDROID");
        // Only the host check applies here, because this is the start url itself; for example an
        // HTML-string url fails isOwnHost and gets no token.
        if (!StringUtils.isEmpty(AppUtils.getGoSellUserCache().getAccessToken()) && isOwnHost(this.url))
            extraHeaders.put("Authorization", "Bearer " + AppUtils.getGoSellUserCache().getAccessToken());

        // This branch runs for a numeric page id or a page url.
        if ((pageUrl.length() + pageId.length()) > 0)
        {
            loadPageContentHTML();
        } else
        {
            // A url without the "http" prefix is taken as HTML body text, so "<p>Hi</p>" is
            // wrapped by loadHtmlString and shown directly.
            if (this.url.startsWith("http"))
            {
                LogUtils.d("WebViewFragment --> loadUrl = " + url);
                mWebView.loadUrl(url, extraHeaders);
            } else
            {
                LogUtils.d("WebViewFragment --> loadHtml = " + url);
                loadHtmlString(this.url);
            }
        }

    }

    /**
     * Compares host and scheme case-insensitively and ignores port and path; an empty start or
     * target url gives false. For example, the same host reached over http while the start url
     * uses https gives false, so no token is sent.
     */
    private boolean isSameOriginAsStartUrl(String targetUrl)
    {
        if (StringUtils.isEmpty(this.url) || StringUtils.isEmpty(targetUrl))
            return false;
        Uri start = Uri.parse(this.url);
        Uri target = Uri.parse(targetUrl);
        return start.getHost() != null && start.getHost().equalsIgnoreCase(target.getHost())
                && start.getScheme() != null && start.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * True when the url's host is the backend's (the API url) or the storefront's (the theme
     * engine url, as GoSellUrlRedirectCenter checks it); false for an empty url.
     */
    private boolean isOwnHost(String targetUrl)
    {
        if (StringUtils.isEmpty(targetUrl))
            return false;
        // getHost returns null for a string without a host, such as a relative path, and that
        // gives false.
        String host = Uri.parse(targetUrl).getHost();
        String storefrontUrl = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl();
        return host != null && (host.equalsIgnoreCase(Uri.parse(ServiceGenerator.getBaseUrl()).getHost())
                || (!StringUtils.isEmpty(storefrontUrl) && host.equalsIgnoreCase(Uri.parse(storefrontUrl).getHost())));
    }

    private void loadHtmlString(String html)
    {
        // Wraps the fragment in a full page whose viewport locks scaling and whose CSS caps images
        // and iframes at the screen width, so backend content does not overflow sideways.
        html = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1\">" +
                "<style>img {width:auto;height:auto;max-width:100%;max-height:90%;}iframe {width:auto;height:auto;max-width:100%;max-height:90%;}</style>" +
                "</head>" +
                "<body>" + html + "</body>" +
                "</html>";
        // With a null base url, relative links in the content have no site to resolve against.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void loadPageContentHTML()
    {
        // The loading dialog is hidden in both onSuccess and onError of each request. A non-empty
        // pageUrl wins over pageId; otherwise pageId goes to the new-theme-engine endpoint when
        // AppUtils.isHasNewThemeEngine is true, and to the older endpoint if not.
        showLoadingDialog();
        Long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        if (null != pageUrl && pageUrl.length() > 0)
        {
            GoSellApi.getGoSellService().getPageUrlContentHTML(shopId, pageUrl)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<PageContentModel>>()
                    {
                        @Override
                        public void onSuccess(Response<PageContentModel> response)
                        {
                            hideLoadingDialog();
                            handlePageContentLoaded(response);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            hideLoadingDialog();
                            LogUtils.e(e.toString());
                        }
                    });
        } else if (AppUtils.isHasNewThemeEngine())
        {
            GoSellApi.getGoSellService().getPageIdContentHTMLNewThemeEngine(shopId, pageId)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<PageContentModel>>()
                    {
                        @Override
                        public void onSuccess(Response<PageContentModel> response)
                        {
                            hideLoadingDialog();
                            handlePageContentLoadedNewThemeEngine(response);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            hideLoadingDialog();
                            LogUtils.e(e.toString());
                        }
                    });
        } else {
            GoSellApi.getGoSellService().getPageIdContentHTML(shopId, pageId)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<PageContentModel>>()
                    {
                        @Override
                        public void onSuccess(Response<PageContentModel> response)
                        {
                            hideLoadingDialog();
                            handlePageContentLoaded(response);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            hideLoadingDialog();
                            LogUtils.e(e.toString());
                        }
                    });
        }
    }

    /**
     * Uses the page title and raw content from the response. A failed response or empty body
     * leaves the WebView unchanged, and any exception while applying it is logged, not thrown.
     */
    private void handlePageContentLoadedNewThemeEngine(Response<PageContentModel> response)
    {
        try
        {
            if (null != response && response.isSuccessful() && response.body() != null)
            {
                title = response.body().getTitle();
                tvTitle.setText(title);
                loadHtmlString(response.body().getRawContent());
            }
        } catch (Exception ex)
        {
            LogUtils.e(ex.toString());
        }
    }

    /**
     * Loads only the body's content field and leaves the toolbar title as it was; as in the
     * handler above, a failed or empty response changes nothing.
     */
    private void handlePageContentLoaded(Response<PageContentModel> response)
    {
        try
        {
            if (null != response && response.isSuccessful() && response.body() != null)
            {
                loadHtmlString(response.body().getContent());
            }
        } catch (Exception ex)
        {
            LogUtils.e(ex.toString());
        }
    }

    /**
     * Returns true when the back press was used to go back one page in history, and false so the
     * caller handles it when history is empty or stepping back is disabled.
     */
    @Override
    public boolean onFragmentBackPress()
    {
        if (allowWebViewBack && mWebView.canGoBack())
        {
            mWebView.goBack();
            return true;
        } else
        {
            return false;
        }
    }
}
