/*
 * Shows a single web page. The URL and toolbar title come from the "web_url" and
 * "web_activity_toolbar_title" extras, and WebViewLinkClient handles the page's navigation. Back
 * clicks go to WebViewBackClickListener.
 */
package com.ralreza.pelnovel.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;

import app.ui.listeners.WebViewBackClickListener;
import app.ui.listeners.WebViewLinkClient;

/**
 * Shows the web page of the "web_url" extra under the "web_activity_toolbar_title" title; a link
 * clicked on it opens on a new web screen.
 */
public class WebViewActivity extends AppCompatActivity {

    public ImageButton backButton;
    public TextView toolbarTitle;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);
        webView = findViewById(R.id.webView);

        // getStringExtra returns null for a missing extra; the screen that opens this one must
        // supply both.
        String url = getIntent().getStringExtra("web_url");
        String title = getIntent().getStringExtra("web_activity_toolbar_title");

        // A null title leaves the toolbar text empty.
        toolbarTitle.setText(title);
        ClickObservables.from(backButton).subscribe(new WebViewBackClickListener(this));

        // The client is set before loadUrl so it is already in place for the first page; it
        // receives this activity and the same title.
        webView.setWebViewClient(new WebViewLinkClient(this, title));
        webView.loadUrl(url);
    }
}
