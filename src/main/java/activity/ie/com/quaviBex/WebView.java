/*
 * Shows web content in an embedded WebView under a title bar, where both the back icon and its
 * surrounding layout close the screen. The intent extras drive it: "headerTitle" fills the title,
 * and "from" equal to "settings" loads a bundled about page. The dark or light about page follows
 * the "nightmode_on_off" flag in the "nightmode" preferences. Any other "from" loads the "url"
 * extra on a white background. JavaScript is enabled, and links load inside the same view.
 */
package activity.ie.com.quaviBex;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ie.utility.Util;

import ie.com.quaviBex.R;

import java.util.Objects;

public class WebView extends AppCompatActivity {

    TextView tvTitle;
    android.webkit.WebView webView;
    Context mContext = null;
    String url = "";
    String headerTitle = "";
    String from = "";
    ImageView back;
    LinearLayout backLayout;
    SharedPreferences sp_nightmode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.webview);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(view -> finish());

        backLayout = (LinearLayout) findViewById(R.id.backLayout);
        backLayout.setOnClickListener(view -> finish());

        sp_nightmode = mContext.getSharedPreferences("nightmode",
                MODE_PRIVATE);

        webView = (android.webkit.WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        headerTitle = getIntent().getStringExtra("headerTitle");
        tvTitle.setText(headerTitle);

        url = getIntent().getStringExtra("url");

        from = getIntent().getStringExtra("from");
        // Objects.equals accepts a null extra, so a missing "from" takes the url branch.
        if(Objects.equals(from, "settings")){
            RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
            try {
                // The flag defaults to false, so without a saved choice the light page is shown.
                // Only the dark branch recolors the header.
                if(sp_nightmode != null &&  sp_nightmode.getBoolean("nightmode_on_off",false)){
                    header.setBackgroundColor(Color.parseColor("#000000"));
                    back.setBackground(getDrawable(R.drawable.baseline_arrow_back__white_24));
                    webView.setBackgroundColor(Color.parseColor("#000000"));
                    webView.loadUrl("file:///android_asset/about_dark.html");
                }else {
                    webView.setBackgroundColor(Color.parseColor("#ffffff"));
                    back.setBackground(getDrawable(R.drawable.baseline_arrow_back_24));
                    webView.setBackgroundColor(Color.parseColor("#ffffff"));
                    webView.loadUrl("file:///android_asset/about.html");
                }
            }catch (Exception ex){

            }
        }else {
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            webView.loadUrl(url);
        }

        try {
            // Tracking failures are ignored so the page still opens.
            Util.getInstance().sendScreensGAFirebase(mContext, "webview", null, null,null);
        } catch (Exception e) {
        }

    }

}
