/*
 * Starts WebViewActivity from the main activity's application context, with a fixed page title in
 * the "title" extra and a fixed address in the "url" extra.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.solratra.android.madou.ui.activity.MainActivity;
import com.solratra.android.madou.ui.activity.WebViewActivity;

public class ServiceAgreementClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ServiceAgreementClickListener(MainActivity act) {

        activity = act;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.appContext, WebViewActivity.class);
        intent.putExtra("title","服务协议");
        // The privacy policy listener passes this same address; only the title differs.
        intent.putExtra("url" ,"https://docs.example/p/agreement");
        activity.startActivity(intent);
    }


}
