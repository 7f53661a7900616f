/*
 * WebViewClient for the jump activity: it shows the activity's progress bar when a page starts,
 * lets screen orientation follow the sensor once a page finishes, and hands any URL that is not
 * http or https to another app through a view intent.
 */
package app.ui.callback;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solratra.android.madou.ui.activity.JumpActivity;

//跳转webviewClient
public class JumpWebViewClient extends WebViewClient {

    public final JumpActivity activity;

    public JumpWebViewClient(JumpActivity act) {
        activity = act;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Set again on every finished page, so the sensor decides orientation from then on.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url,Bitmap fav){
        //开始加载的时候显示进度条
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, fav);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,String url){
        if (!url.startsWith("http:") && !url.startsWith("https:")) { //其他的URL schema
            Intent in;
            try {
                in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(in);
            } catch (Exception e) {
                //捕获没有找到APP的情况
            }
            // True tells the WebView the URL is handled even when no app could open it, so the
            // WebView never loads it itself.
            return true;
        }
        // False lets the WebView load http and https URLs itself.
        return false;
    }

}
