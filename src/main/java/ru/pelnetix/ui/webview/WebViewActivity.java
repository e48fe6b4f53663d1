/*
 * show starts this activity with the address as an Intent extra, and onCreate reads the address
 * back and loads it into the WebView from the layout.
 */
package ru.pelnetix.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ru.pelnetix.R;

/**
 * Shows a link inside the app: JavaScript is on and followed links stay in the WebView.
 */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_LINK = "link";

    /**
     * link may be null. The extra is still put, and onCreate then leaves the WebView without a
     * page.
     */
    public static void show(@Nullable String link, Context context) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(EXTRA_LINK, link));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // The link is read after the settings and client are set, so both apply to the first load.
        // A missing extra yields null, and nothing is loaded.
        String link = getIntent().getStringExtra(EXTRA_LINK);
        if (link != null) {
            webView.loadUrl(link);
        }
    }
}
