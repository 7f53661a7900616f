package app.main.android.core.web.client;

import app.ui.callback.JumpWebViewClient;

import com.solratra.android.madou.ui.activity.JumpActivity;

/**
 * The web shell's WebViewClient, the one JumpActivity installs: JumpWebViewClient under the name
 * JumpActivity uses.
 */
public class AppWebViewClient extends JumpWebViewClient {
    public AppWebViewClient(JumpActivity act) {
        // All behaviour is inherited. The activity is handed to JumpWebViewClient unchanged.
        super(act);
    }
}
