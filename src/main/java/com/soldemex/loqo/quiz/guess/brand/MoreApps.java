/*
 * Shows a screen whose back icon closes it and whose other button opens the developer's page in
 * the app store. It tries the store app's market link first, then the store's web page, and only
 * prints the error if both fail.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Points to the developer's other apps in the store, with a way back. */
public class MoreApps extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        findViewById(R.id.backIcon).setOnClickListener(view -> finish());
        findViewById(R.id.moreApps).setOnClickListener(view -> {
            // startActivity throws ActivityNotFoundException when no app handles the market link,
            // and the broad catch sends control to the web fallback.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID_PLACEHOLDER")));
            } catch (Exception e) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+apps")));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }
}
