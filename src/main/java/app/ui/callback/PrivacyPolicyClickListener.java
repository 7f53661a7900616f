/*
 * Starts WebViewActivity from the main activity's application context, with a fixed page title in
 * the "title" extra and a fixed address in the "url" extra.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.solratra.android.madou.ui.activity.MainActivity;
import com.solratra.android.madou.ui.activity.WebViewActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity act) {

        activity = act;
    }

    @Override
    public void onClick(View v) {

        //隐私协议页面
        Intent intent = new Intent(activity.appContext, WebViewActivity.class);
        intent.putExtra("title","隐私政策");
        // The service agreement listener passes this same address; only the title differs.
        intent.putExtra("url" ,"https://docs.example/p/agreement");
        activity.startActivity(intent);
    }


}
