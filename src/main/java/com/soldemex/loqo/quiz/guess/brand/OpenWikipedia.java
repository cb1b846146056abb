/*
 * Shows a web page in an embedded WebView with a LinkWebViewClient. The URL comes from the "link"
 * intent extra and the heading from the "title" extra. If the load throws, the link is handed to
 * an external viewer.
 */
package com.soldemex.loqo.quiz.guess.brand;

import listeners.BackButtonListener;
import listeners.LinkWebViewClient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OpenWikipedia extends androidx.appcompat.app.AppCompatActivity {

        @Override
        public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_web);
                Intent i = getIntent();
                // Either extra may be absent, in which case getStringExtra returns null.
                String link = (String)i.getStringExtra("link");
                String title = (String)i.getStringExtra("title");
                TextView titleView = (TextView)findViewById(R.id.titleText);
                ImageButton back = (ImageButton)findViewById(R.id.backIcon);
                WebView webView = (WebView) findViewById(R.id.webView);

                webView.setWebViewClient(new LinkWebViewClient());
                titleView.setText(title);
                // If loadUrl throws, the link is passed to whatever app handles ACTION_VIEW, and
                // this screen finishes only if that start succeeds. If it also throws, both errors
                // are just printed and the screen stays open.
                try {
                        webView.loadUrl(link);
                } catch (Exception e) {
                        e.printStackTrace();
                        try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                                finish();
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }
                }

                back.setOnClickListener(new BackButtonListener(this, 0));
        }

}
