/*
 * An in-app browser screen that loads the address from the launching intent's "url" extra and
 * frames it with a title bar, navigation buttons and a popup menu. onCreate inflates the layout,
 * looks up the views and pads the root by the window insets. It then configures the WebView and
 * wires the buttons, but only when the extra is present; otherwise it returns false and sets
 * neither up. The WebViewClient switches between a loading state and the page title, and refreshes
 * the back and forward buttons after each page. The WebChromeClient drives the progress bar and
 * passes file-chooser requests to the attachment module, whose result returns through
 * onActivityResult.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import androidx.core.graphics.Insets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChProgressBar;


public class ChWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    private ChTextView textWebViewTitle;
    private ChTextView textWebViewUrl;
    private ChTextView textWebViewLoading;
    private ChLinearLayout layoutWebViewTitle;
    private ChProgressBar progressBarWebView;

    private ChImageView buttonWebViewPreviousPage;
    private ChImageView buttonWebViewNextPage;
        private ChImageView buttonWebViewRefresh;
        private ChImageView buttonWebViewShareUrl;
    private ChImageView buttonWebViewBack;
    private ChImageView buttonWebViewMore;
    private WebView webView;
    private View rootView;

    private WebViewAttachmentModule attachmentModule;

    /**
     * Shown in textWebViewLoading at the start of every page load.
     */
    private String TEXT_PAGE_LOADING       = "Loading...";

    private String url;

    /**
     * onCreate calls this right after init with the web view layout. Every later method reads the
     * fields set here.
     */
    @Initializer
    private void initRes() {
        rootView = findViewById(R.id.ch_rootWebView);

        this.layoutWebViewTitle = findViewById(R.id.ch_layoutWebViewTitle);
        this.textWebViewTitle   = findViewById(R.id.ch_textWebViewTitle);
        this.textWebViewUrl     = findViewById(R.id.ch_textWebViewUrl);
        this.textWebViewLoading = findViewById(R.id.ch_textWebViewLoading);

        this.buttonWebViewPreviousPage = findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
        this.buttonWebViewNextPage  = findViewById(R.id.ch_layoutButtonWebViewNextPage);
        this.buttonWebViewRefresh   = findViewById(R.id.ch_layoutButtonWebViewRefresh);
        this.buttonWebViewShareUrl  = findViewById(R.id.ch_layoutButtonWebViewShareUrl);
        this.buttonWebViewBack = findViewById(R.id.ch_buttonWebViewBack);
        this.buttonWebViewMore = findViewById(R.id.ch_buttonWebViewMore);
        this.progressBarWebView = findViewById(R.id.ch_progressWebView);

        this.webView = findViewById(R.id.ch_webView);
    }

    /**
     * Same padding rule as the listener in onCreate. Left and right padding become 0, and the
     * insets are returned unchanged so they keep flowing to child views.
     */
    public static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // pad the view by the top and bottom insets of type mask 519
        Insets padding = insets.getInsets(519);
        v.setPadding(0, padding.top, 0, padding.bottom);
        return insets;
    }

    @Override
    @Initializer
    public boolean onCreate() {
        init(R.layout.ch_plugin_activity_web_view);
        initRes();

        // Runs each time insets are dispatched to the root, so the top and bottom padding follow
        // the current window insets.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets padding = insets.getInsets(519);
            v.setPadding(0, padding.top, 0, padding.bottom);
            return insets;
        });
        this.url = getIntent().getStringExtra("url");
        // The module is created before the null check, so onActivityResult can use it whichever
        // way onCreate returns.
        this.attachmentModule = new WebViewAttachmentModule();
        if (this.url != null) {
            setWebView(this.url);
            setClickListener();
            return true;
        }
        return false;
    }

    private void setClickListener() {
        buttonWebViewBack.setOnClickListener(v -> finish());

        buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewPreviousPage.setOnClickListener(v -> webView.goBack());

        buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewNextPage.setOnClickListener(v -> webView.goForward());

        buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewRefresh.setOnClickListener(v -> webView.reload());

        buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());
        // Shares the address from the intent, not the page currently shown. this.url is never
        // updated when the user navigates, and the copy-link and external-browser menu items use
        // it the same way.
        buttonWebViewShareUrl.setOnClickListener(v -> shareUrl(url));

        buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());
        buttonWebViewMore.setOnClickListener(v -> {
            final PopupMenu popupMenu = new PopupMenu(ChWebViewActivity.this, v);
            popupMenu.getMenuInflater()
                     .inflate(R.menu.menu_webview_popup, popupMenu.getMenu());

            // The activity itself handles the menu item clicks, in onMenuItemClick.
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        });
    }

    private void gotoExternalBrowser() {
        // Any exception from opening the external browser is caught, so a failure leaves the user
        // on this screen with nothing shown.
        try {
            Executor.openExternalBrowser(this, this.url);
        }
        catch (Exception e) {

        }
    }

    private void setWebView(String url) {
        textWebViewUrl.setText(url);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network instead of reading the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);

        String userAgent = settings.getUserAgentString();
        // Removes the "; wv" token from the default user agent, so pages see an agent string
        // without the WebView marker.
        userAgent = userAgent.replace("; wv", "");
        settings.setUserAgentString(userAgent);

        webView.loadUrl(url);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBarWebView.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Intent i = attachmentModule.getIntentChooser(filePathCallback, fileChooserParams.getAcceptTypes());
                startActivityForResult(i, 4000);

                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Leaves the loading state, shows the page title and recomputes the navigation
                // buttons, since the history may have changed with this page.
                setWebViewVisibility(false);
                textWebViewTitle.setText(view.getTitle());
                setWebViewActionButtonState();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setWebViewVisibility(true);
                textWebViewLoading.setText(TEXT_PAGE_LOADING);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }

                try {
                    Intent intent = Intent.parseUri(url, 0);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }
                catch (Exception e) {

                }
                return true;
            }
        });
    }

    /**
     * true is the loading state: the loading text and the progress bar are shown and the title bar
     * is hidden. false reverses all three.
     */
    private void setWebViewVisibility(boolean isVisible) {
        Views.setVisibility(this.textWebViewLoading, isVisible);
        Views.setVisibility(this.layoutWebViewTitle, !isVisible);
        Views.setVisibility(this.progressBarWebView, isVisible);
    }

    /**
     * Each arrow is tinted darkest and made clickable and enabled when the history allows that
     * move. Otherwise it gets the dimmer dark tint with 0.4 and is disabled.
     */
    private void setWebViewActionButtonState() {
        if (buttonWebViewPreviousPage != null) {
            buttonWebViewPreviousPage.setTint(
                    webView.canGoBack() ?
                            new ColorSpec.Semantic(R.color.ch_txt_black_darkest) :
                            new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4)
            );
            buttonWebViewPreviousPage.setClickable(webView.canGoBack());
            buttonWebViewPreviousPage.setEnabled(webView.canGoBack());
        }
        if (buttonWebViewNextPage != null) {
            buttonWebViewNextPage.setTint(
                    webView.canGoForward() ?
                            new ColorSpec.Semantic(R.color.ch_txt_black_darkest) :
                            new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4)
            );
            buttonWebViewNextPage.setClickable(webView.canGoForward());
            buttonWebViewNextPage.setEnabled(webView.canGoForward());
        }
    }

    private void shareUrl(String url) {
        // Opens a share chooser carrying the address as plain text.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(i, "Share"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its request code. This is where the module receives the
        // file chooser result started with code 4000.
        this.attachmentModule.handleResult(requestCode, resultCode, data);
    }

    private boolean canGoBack() {
        // The null check lets a back press fall through to the default behavior even if the
        // WebView was never found.
        return webView != null && webView.canGoBack();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history, and leaves the activity only when there is no earlier
        // page.
        if (canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menuButtonExternalBrowser) {
            gotoExternalBrowser();
        }
        else if (menuItem.getItemId() == R.id.menuButtonCopyLink) {
            ClipboardUtils.copyToClipBoard(this.url);
        }

        // Returns false for every item, handled or not.
        return false;
    }
}
