/*
 * Hosts a WebView that shows a page whose address comes from an ItemPresenter request, with a bar
 * of back, home, forward, refresh and cache-clearing buttons. initData registers a network
 * receiver, asks for the page with loadItem, wires the buttons and sets up the WebView with a
 * download listener, a chrome client and AppWebViewClient; showItem then stores the url and loads
 * it. While offline, the navigation buttons and the receiver show a dialog that cannot be
 * cancelled and cover or hide the page, and the dialog's button or a regained connection restores
 * it. Image picking for web forms runs from onShowFileChooser to onActivityResult, joined by
 * filePathCallback and request code 10000.
 */
package com.solratra.android.madou.ui.activity;

import a.k.a.a.d.base.BaseActivity;
import a.k.a.a.d.presenter.Presenter;
import app.net.http.Item;
import app.net.http.ItemPresenter;
import app.net.http.ItemView;
import app.main.android.core.web.client.AppWebViewClient;
import app.util.android.common.ContextUtils;
import app.util.android.common.ToastUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solratra.android.madou.R;

/**
 * Serves as the ItemView for the ItemPresenter instances it creates and as the click listener for
 * all five bar buttons.
 */
public class JumpActivity extends BaseActivity  implements View.OnClickListener, ItemView {

    @BindView(R.id.mLl_back)
    public LinearLayout mLl_back;
    @BindView(R.id.mLl_home)
    public LinearLayout mLl_home;
    @BindView(R.id.mLl_go)
    public LinearLayout mLl_go;
    @BindView(R.id.mLl_refresh)
    public LinearLayout mLl_refresh;
    @BindView(R.id.mLl_menu)
    public LinearLayout mLl_menu;
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.progressBar1)
    public ProgressBar progressBar;
    /**
     * Overlay made visible by the offline branches of home, forward and refresh and by the
     * receiver, and hidden once the network is back.
     */
    @BindView(R.id.mV)
    public View mV;
    /**
     * Holds the WebView's pending file-chooser callback between onShowFileChooser and
     * onActivityResult; it is cleared after a value is delivered, so a callback is answered only
     * once.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Only the most recent dialog is kept here; showNoWifiDialog replaces it and the receiver
     * dismisses it.
     */
    public Dialog noWifiDialog;
    /**
     * Written by showItem and reused by the home button to reload the same address.
     */
    public String url = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_jump;
    }

    @Override
    public Presenter createPresenter() {
        // No base presenter is used; the page address comes from the ItemPresenter instances made
        // in initData and in the network receiver.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code onShowFileChooser passes to startActivityForResult, so only
        // the image chooser's result is handled here.
        if (requestCode == 10000) {
            if (null == filePathCallback)  return;
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (filePathCallback != null && requestCode == 10000) {
                // results stays null when the picker was cancelled or returned no data, and that
                // null is still delivered so the WebView learns no file was picked.
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        // For a multi-item pick, ClipData lists every URI; for example, three
                        // picked images give an array of three.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        // A non-null data string takes precedence, and results then holds just
                        // that one parsed URI.
                        if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                filePathCallback.onReceiveValue(results);
                // Cleared so that a later result with no open chooser returns early at the null
                // check.
                filePathCallback = null;
            }
        }
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        //wifi监听
        final IntentFilter filter = new IntentFilter();
        // The ethernet actions are given as literal strings alongside the ConnectivityManager and
        // WifiManager constants; onReceive acts only on CONNECTIVITY_ACTION.
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered here against the activity context; the receiver touches mV and dialogs, so
        // onDestroy unregisters it.
        registerReceiver(networkReceiver, filter);
        // This activity is passed as the ItemView, and its showItem loads the url that comes back.
        new ItemPresenter<>(this, this).loadItem("1");
        mLl_back.setOnClickListener(this);
        mLl_home.setOnClickListener(this);
        mLl_go.setOnClickListener(this);
        mLl_refresh.setOnClickListener(this);
        mLl_menu.setOnClickListener(this);
        WebSettings webSettings = mWebView.getSettings();
        // File access, script-opened windows, JavaScript and DOM storage are enabled for the shown
        // pages, while form data is not saved.
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A cached copy is used whenever one exists, even a stale one, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //js交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置下载
        mWebView.setDownloadListener(new ExternalDownloadListener(this));
        //文件
        mWebView.setWebChromeClient(new FileChooserChromeClient());
        mWebView.setWebViewClient(new AppWebViewClient(this));
        // url stays empty until the backend names the page, and an empty url is not loaded.
        if (!url.equals("")) {
            try {
                mWebView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void showItem(Item item) {
        // The answer names the shell's home page; it is kept for the home button and shown.
        url = item.url;
        mWebView.loadUrl(url);
    }

    @Override
    public void showError(String error) {
        // Every error shows the same no-network toast, whatever the error string says.
        ToastUtil.show("当前无网络");
    }

    @Override
    public void onClick(View v) {
        // Each navigation case checks ContextUtils.isNetworkAvailable first; the cache-clearing
        // case runs whether or not there is a network.
        switch (v.getId()) {
            case R.id.mLl_back:
                if (ContextUtils.isNetworkAvailable()) {
                    // 返回上个页面
                    mWebView.goBack();
                } else {
                    showNoWifiDialog();
                    // Unlike the other buttons, back hides the WebView rather than showing the mV
                    // overlay; it is shown again where mV is hidden.
                    mWebView.setVisibility(View.GONE);
                }
                break;
            case R.id.mLl_home:
                if (ContextUtils.isNetworkAvailable()) {
                    //重新加载该网址
                    try {
                        // Loads the address from showItem again rather than reloading the current
                        // page.
                        mWebView.loadUrl(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    showNoWifiDialog();
                    mV.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mLl_go:
                if (ContextUtils.isNetworkAvailable()) {
                    //前往下个页面
                    mWebView.goForward();
                } else {
                    showNoWifiDialog();
                    mV.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mLl_refresh:
                if (ContextUtils.isNetworkAvailable()) {
                    //刷新
                    mWebView.reload();
                } else {
                    showNoWifiDialog();
                    mV.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mLl_menu:
                //清理缓存
                WebStorage.getInstance().deleteAllData();
                mWebView.clearCache(true);
                Toast.makeText(this, "缓存已清理", Toast.LENGTH_SHORT).show();
                break;


        }
    }
    /**
     * Drives the progress bar and routes web file inputs to the system chooser.
     */
    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // At 100 the load is complete and the bar is hidden; a lower value shows the bar at
            // that value, for example 40 sets it to 40.
            if (newProgress >= 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE); // 网页正在加载,打开进度条
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Kept on the activity because the picked URIs arrive later in onActivityResult;
            // returning true tells the WebView this request is being handled.
            JumpActivity.this.filePathCallback = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Only images are offered, whatever accept types the page asked for in
            // fileChooserParams.
            i.setType("image/*");
            JumpActivity.this.startActivityForResult(Intent.createChooser(i,
                    "Image Chooser"), 10000);
            return true;
        }

    }
    /**
     * Shows a dialog that can be closed only through its mTv_cs button, and only once the network
     * is available again.
     */
    public final void showNoWifiDialog() {
        // A new dialog is built on every call and the field keeps only the latest, so the one
        // shown before is dismissed first.
        if (noWifiDialog != null) noWifiDialog.dismiss();
        noWifiDialog = new Dialog(JumpActivity.this, R.style.dialog);
        View view = LayoutInflater.from(JumpActivity.this).inflate(R.layout.dialog_nowife, null);
        noWifiDialog.setContentView(view);
        Window window = noWifiDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        noWifiDialog.setCanceledOnTouchOutside(false);
        noWifiDialog.setCancelable(false);
        noWifiDialog.show();
        // The button restores the page only when the network is back; otherwise the dialog stays
        // open and a toast repeats the offline message.
        TextView tv = view.findViewById(R.id.mTv_cs);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextUtils.isNetworkAvailable()) {
                    mV.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    noWifiDialog.dismiss();
                }else {
                    Toast.makeText(JumpActivity.this, "当前无网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Regaining a network restores the page and asks for the item again, while losing it covers
     * the page with the overlay and dialog.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) JumpActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, which leads to the
                // offline branch.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                //判断当前网络是否可用
                if (networkInfo != null && networkInfo.isAvailable()) {
                    mV.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    if (noWifiDialog!=null){
                        noWifiDialog.dismiss();
                    }
                    //判断网络类型
                    switch (networkInfo.getType()) {
                        //TYPE_MOBILE网络数据网络
                        case ConnectivityManager.TYPE_MOBILE:
                            new ItemPresenter<>(JumpActivity.this,JumpActivity.this).loadItem("111");
                            break;
                        //TYPE_WIFI是WIFI网络
                        case ConnectivityManager.TYPE_WIFI:
                            new ItemPresenter<>(JumpActivity.this,JumpActivity.this).loadItem("111");
                            break;
                        case ConnectivityManager.TYPE_ETHERNET:
                            new ItemPresenter<>(JumpActivity.this,JumpActivity.this).loadItem("111");
                            break;
                    }
                } else {
                    mV.setVisibility(View.VISIBLE);
                    showNoWifiDialog();
                }
            }
        }
    };

    /**
     * Hands WebView downloads on to other apps.
     */
    public class ExternalDownloadListener implements DownloadListener {
        /**
         * The activity passed in from initData, used to start the viewer.
         */
        public Context context;

        public ExternalDownloadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            // Downloads are handed to whichever app handles ACTION_VIEW for the URL; with no such
            // app the download is dropped.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
