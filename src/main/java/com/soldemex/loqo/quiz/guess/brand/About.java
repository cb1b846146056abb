/*
 * Shows an about screen: it fills a text view with the installed app's version name and attaches
 * click handling to a back button and four other views. Every view gets its own
 * AboutClickListener, built with this activity and a distinct integer code.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.AboutClickListener;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {

    /**
     * Starts as an empty string so it stays non-null if the package lookup below fails.
     */
    public String versionName ="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        RelativeLayout rate = findViewById(R.id.rate);
        RelativeLayout share = findViewById(R.id.share);
        RelativeLayout pp = findViewById(R.id.pp);
        RelativeLayout moreapps = findViewById(R.id.moreapps);
        TextView appVersion = findViewById(R.id.txtVersionName);
        ImageView back_button = findViewById(R.id.back_button);

        // Code 0 goes to the back button; the other views get codes 1 to 4 below.
        back_button.setOnClickListener(new AboutClickListener(this, 0));

        try {

            // Flags 0 asks only for basic package info. Any failure is caught below, so the screen
            // still opens with the version text left unchanged.
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            appVersion.setText(" " + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rate.setOnClickListener(new AboutClickListener(this, 1));
        share.setOnClickListener(new AboutClickListener(this, 2));
        pp.setOnClickListener(new AboutClickListener(this, 3));
        moreapps.setOnClickListener(new AboutClickListener(this, 4));

    }

}
