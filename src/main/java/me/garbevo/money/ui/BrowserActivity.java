/*
 * In-app web page with optional sharing and image upload. Callers start it through showPage or
 * showPageWithShare, which put the title, url and optional share data into the intent. onCreate
 * enables JavaScript and DOM storage on the WebView, loads the url, and shows the share bar only
 * when share data arrived. openFileChooser and openFileChooserLollipop store the page's callback
 * and launch an image picker; onActivityResult passes the chosen Uri to whichever callback is
 * waiting, then clears it. Back steps through web history before leaving the page.
 */
package me.garbevo.money.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.garbevo.money.R;
import me.garbevo.money.entity.ShareItemBean;
import me.garbevo.money.sns.AbsSnsHelperActivity;
import me.garbevo.money.sns.SnsBean;
import me.garbevo.money.util.ShareUtil;

/**
 * 内置浏览器
 * 
 */
public class BrowserActivity extends AbsSnsHelperActivity implements View.OnClickListener {
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    /**
     * These request codes let onActivityResult tell the single-Uri callback path apart from the
     * Uri-array path.
     */
    public static final int FILECHOOSER_RESULTCODE = 1001;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 1002;
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbacks;
    private WebView webView;
    private SnsBean shareData;	
    private ShareItemBean sharePlat;
    private RelativeLayout shareLayout;
    ProgressBar progressBar;
    TextView refreshButton;

    /**
     * The clients are created in the constructor, before onCreate, and are attached to the WebView
     * by initWebSettings.
     */
    public BrowserActivity() {
        webViewClient = new BrowserWebViewClient(this);
        webChromeClient = new BrowserChromeClient(this);
    }
    public static void showPage(Activity activity, String title, String url) {
    	showPageWithShare(activity, title, url, null, null);
    }
    
    /**
     * Extras are added only when non-null, so for a plain page onCreate's getParcelable returns
     * null and the share bar stays hidden.
     */
    public static void showPageWithShare(Activity activity, String title, String url, SnsBean data, ShareItemBean sharePlat) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (data != null) {
            intent.putExtra("share_data", data);
		}
        if (sharePlat != null) {
            intent.putExtra("share_plat", sharePlat);
		}
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixlefen_activity_browser);
        progressBar = (ProgressBar) findViewById(R.id.browser_pb);
        webView = (WebView) findViewById(R.id.browser_webview);
        refreshButton = (TextView) findViewById(R.id.page_right);
        shareLayout = (RelativeLayout) findViewById(R.id.browser_webview_share_rl);
        shareLayout.setOnClickListener(this);
        refreshButton.setText("刷新");
        refreshButton.setOnClickListener(this);
        initWebSettings();
        Bundle bundle = getIntent().getExtras();
        // Fallbacks used when the intent carries no extras or lacks a key: the app name as the
        // title and a built-in portal page as the url.
        String title = getString(R.string.app_name);
        String url = "http://portal.example";
        if (bundle != null) {
            title = bundle.getString("title", title);
            url = bundle.getString("url", url);
        }
        shareData = bundle.getParcelable("share_data");
        sharePlat = bundle.getParcelable("share_plat");
        // The share bar shows only when share_data arrived; onClick checks shareData again before
        // opening the dialog.
        shareLayout.setVisibility(shareData == null ? View.GONE : View.VISIBLE);
        setPageTitle(title);
        webView.loadUrl(url);
        findViewById(R.id.page_label).setOnLongClickListener(new TitleLongClickListener(this));
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
    }

    protected void setWebBackground(int color) {
        webView.setBackgroundColor(0x00000000);
        webView.setBackgroundColor(color);
    }

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.browser_webview_share_rl && shareData != null) {
			// ShareUtil.getSharePlats turns the optional share_plat item into the platform list
			// for the dialog; for a plain share it is called with null.
			showShareDialog(shareData, ShareUtil.getSharePlats(sharePlat));
		}
		if(v.getId() == R.id.page_right) {
			webView.reload();
		}
	}
	
	/**
	 * Keeps the page's callback until onActivityResult answers it; the picker offers only openable
	 * image content.
	 */
	void openFileChooser(ValueCallback<Uri> uploadMsg) {
		filePathCallback = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
	}

	/**
	 * Array-callback variant: it wraps the GET_CONTENT intent in an explicit ACTION_CHOOSER intent
	 * with a title and uses the second request code.
	 */
	void openFileChooserLollipop(ValueCallback<Uri[]> uploadMsg) {
		filePathCallbacks = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INTENT, i);
		chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(chooser, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag=false;
        switch (event.getKeyCode()) {
            // When the WebView has history, back steps one page back and is consumed. Otherwise
            // there is no break, so control falls into default and the activity handles back
            // normally.
            case KeyEvent.KEYCODE_BACK:
                if(webView.canGoBack()){
                    webView.goBack();
                    flag=true;
                    break;
                }
                // 网页无法后退时交给默认处理
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled pick or a result with no data still answers the callback, with null on the
		// single-Uri path. The field is then cleared so the next chooser starts fresh.
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null != filePathCallback) {
				Uri result = null;
				if (intent != null && resultCode == RESULT_OK) {
					result = intent.getData();
				}
				filePathCallback.onReceiveValue(result);
				filePathCallback = null;
			}
		} else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
			if (null != filePathCallbacks) {
				Uri result = null;
				if (intent != null && resultCode == RESULT_OK) {
					result = intent.getData();
				}
				// The array callback gets a one-element array for a pick and an empty array
				// otherwise, so it never receives null.
				if (null != result) {
					filePathCallbacks.onReceiveValue(new Uri[] { result });
				} else {
					filePathCallbacks.onReceiveValue(new Uri[0]);
				}
				filePathCallbacks = null;
			}
		}
	}
}
