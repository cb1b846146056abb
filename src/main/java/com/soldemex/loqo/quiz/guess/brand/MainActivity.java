/*
 * Runs the start menu. It applies a version-specific setup step, sets fixed ad privacy consent
 * values, opens a billing connection, wires six menu controls and counts launches in shared
 * preferences. That counter drives two prompts. A rating dialog appears on every third launch
 * while neither the "ocenio" nor the "odbio" flag is set. A one-time jump to MoreApps happens on a
 * later launch that is not a multiple of three. The back key is intercepted to confirm exit
 * through a dialog.
 */
package com.soldemex.loqo.quiz.guess.brand;

import com.android.billingclient.api.BillingClient;

import androidx.appcompat.app.AlertDialog;

import compat.ApiLevel31;

import listeners.MainActivityClickListener;
import app.listeners.MainActivityDialogListener;

import app.storage.PrefsWriter;

import legacy.ApiLevel28;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.unity3d.ads.metadata.MetaData;

import purchases.PurchaseUpdateHandler;

public class MainActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public BillingClient billingClient;
    /**
     * Created with the instance, before onCreate, so it can be set as the billing client's
     * purchase listener.
     */
    public final PurchaseUpdateHandler purchaseListener =
            new PurchaseUpdateHandler(2);
    /**
     * Static, so one value is shared by every instance and outlives activity recreation within the
     * same process.
     */
    public static boolean ratingShown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Build.VERSION_CODES.S is API 31. Devices at 31 or above take the ApiLevel31 path and
        // older ones the ApiLevel28 path, and both run before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ApiLevel31 apiLevel31 = new ApiLevel31(MainActivity.this);
            apiLevel31.run();
        } else {
            ApiLevel28 apiLevel28 = new ApiLevel28(MainActivity.this);
            apiLevel28.run();
        }
        setContentView(R.layout.activity_main);
        // These consent values are passed as constant true on every launch, not taken from any
        // stored setting.
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this);
        AppLovinPrivacySettings.setDoNotSell(true, this);

        // Each MetaData object carries one key and is committed before a new one is built for the
        // next key.
        MetaData metaData = new MetaData(this);
        metaData.set("gdpr.consent", true);
        metaData.commit();

        metaData = new MetaData(this);
        metaData.set("privacy.consent", true);
        metaData.commit();

        RelativeLayout playButton = (RelativeLayout) findViewById(R.id.playGameButton);
        RelativeLayout funFacts = (RelativeLayout) findViewById(R.id.funFacts);
        RelativeLayout records = (RelativeLayout) findViewById(R.id.records);
        ImageButton shareButton = (ImageButton) findViewById(R.id.shareIcon);
        RelativeLayout settingsButton = (RelativeLayout) findViewById(R.id.settingsButton);
        RelativeLayout getHintButton = (RelativeLayout) findViewById(R.id.getHint);

        // The same preferences file holds the launch counter here and the hints and records used
        // by the other screens.
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);

        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (purchaseListener != null) {
            billingClient = BillingClient.newBuilder(
                    this).setListener(
                    purchaseListener).enablePendingPurchases().build();
        } else {
            billingClient = BillingClient.newBuilder(
                    this).enablePendingPurchases()
                    .build();
        }

        // Connection callbacks go to a ClickCallback built with code 21, a separate object from
        // the purchase listener.
        billingClient.startConnection(
                new callbacks.ClickCallback(this, 21));

        // Each menu control gets its own listener with a code from 0 to 5, and the code is the
        // only difference between them.
        playButton.setOnClickListener(
                new MainActivityClickListener(this, 0));

        funFacts.setOnClickListener(
                new MainActivityClickListener(this, 1));

        records.setOnClickListener(
                new MainActivityClickListener(this, 2));

        shareButton.setOnClickListener(
                new MainActivityClickListener(this, 3));
        settingsButton.setOnClickListener(
                new MainActivityClickListener(this, 4));
        getHintButton.setOnClickListener(
                new MainActivityClickListener(this, 5));

        // The defaults cover a first launch: counter 0 and both flags false.
        int counter = prefs.getInt("brojac", 0);
        boolean ocenio = prefs.getBoolean("ocenio", false);
        boolean odbio = prefs.getBoolean("odbio", false);

        // The counter is increased before the check, so launches count from 1. The 3rd, 6th and
        // 9th launches, and so on, are the ones that can show the rating dialog.
        counter = counter + 1;

        // Once either flag is true, the rating dialog never appears again, whatever the counter
        // says.
        if (!ocenio && !odbio) {
            if (counter % 3 == 0) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(MainActivity.this);

                builder.setTitle(R.string.rate_title);
                String myMsg = getString(R.string.rate_message);
                builder.setMessage(myMsg);

                builder.setPositiveButton(R.string.rate_rate, new MainActivityDialogListener(this, 0));
                builder.setNegativeButton(R.string.rate_later, new MainActivityDialogListener(this, 1));
                builder.show();
            }
        }

        // Stores the increased count, which the next block reads back.
        PrefsWriter.putInt(prefs, "brojac", counter);

        int brojac = prefs.getInt("brojac", 0);
        boolean isShow = prefs.getBoolean("isQuizShow", false);
        // For example, the 4th launch (4 > 3 and 4 % 3 = 1) opens MoreApps if "isQuizShow" is
        // still false. The 6th launch would not, since it is a rating launch. Once the flag is
        // set, this branch never runs again.
        if (brojac > 3 && !isShow && brojac % 3 != 0) {
            Intent i = new Intent(this, MoreApps.class);
            startActivity(i);
            // apply updates the in-memory value at once and saves to disk in the background.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isQuizShow",true);
            editor.apply();
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows a confirmation instead. Returning true stops the default
        // handling, so the activity stays open. Cancel has a null listener and only dismisses the
        // dialog, while Yes goes to MainActivityDialogListener with code 5.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogCustom);

            builder.setTitle(R.string.exitTitle);
            builder.setMessage(getString(R.string.exitMsg));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.yes, new MainActivityDialogListener(this, 5));

            builder.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
