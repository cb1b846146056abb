package app.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import billing.AcknowledgeListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.Ly;
import com.google.android.gms.internal.play_billing.o_2;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.RemoveAds;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

import L3.v_2;
import N0.a_2;
import N0.b_2;
import N0.e_2;
import N0.j_2;
import N0.p_2;
import N0.u_2;
import N0.w_2;

import org.json.JSONObject;

import security.Security;

/**
 * Handles purchase updates and setup results for the remove-ads screen and writes each outcome to
 * its status text or a toast.
 */
public final class RemoveAdsBillingListener implements j_2, b_2 {
    public final RemoveAds removeAds;

    public RemoveAdsBillingListener(RemoveAds removeAds) {
        this.removeAds = removeAds;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void a(e_2 result, List list) {
        String string;
        int i = result.b;
        RemoveAds removeAds = this.removeAds;
        // A code of 0 with a null list skips this block and every branch below, ending in the
        // generic error toast.
        if (i == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                // State 1 is signature-checked; states 2 and 0 only update the status text; any
                // other state is skipped.
                if (purchase.a() == 1) {
                    boolean verified = false;
                    try {
                        verified = Security.verifyPurchase(purchase.a, purchase.b);
                    } catch (IOException e) {
                        // A failed check counts as an invalid purchase
                    }
                    // An unverified purchase never removes ads, and an IOException during the
                    // check lands here too.
                    if (!verified) {
                        Toast.makeText(removeAds.getApplicationContext(), "Error: Invalid Purchase", 1).show();
                    } else {
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 1");
                        removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_ok));
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 2");
                        // Ads are removed before any acknowledgement, and no acknowledgement
                        // failure below undoes that.
                        removeAds.onAdsRemoved();
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 3");
                        JSONObject json = purchase.c;
                        // A missing "acknowledged" key counts as true, so such a purchase goes to
                        // the existing-purchase branch and is not acknowledged.
                        if (!json.optBoolean("acknowledged", true)) {
                            // Falls back to "purchaseToken" when "token" is absent.
                            String token = json.optString("token", json.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            v_2 params = new v_2(1);
                            params.b = token;
                            a_2 client = removeAds.billingClient;
                            if (client.b()) {
                                String purchaseToken = params.b;
                                AcknowledgeListener listener = removeAds.acknowledgeListener;
                                // Each failure branch reports its error through
                                // AcknowledgeListener.onAcknowledged, the same listener the
                                // request itself is given.
                                if (TextUtils.isEmpty(purchaseToken)) {
                                    o_2.e("BillingClient", "Please provide a valid purchase token.");
                                    e_2 error = w_2.g;
                                    client.l(u_2.a(26, 3, error));
                                    AcknowledgeListener.onAcknowledged(error);
                                } else if (!client.l) {
                                    e_2 error = w_2.b;
                                    client.l(u_2.a(27, 3, error));
                                    AcknowledgeListener.onAcknowledged(error);
                                } else if (client.k(new p_2(client, params, listener, 4), 30000L, new Ly(client, 12, listener), client.g()) == null) {
                                    e_2 error = client.i();
                                    client.l(u_2.a(25, 3, error));
                                    AcknowledgeListener.onAcknowledged(error);
                                }
                            } else {
                                e_2 error = w_2.j;
                                client.l(u_2.a(2, 3, error));
                                AcknowledgeListener.onAcknowledged(error);
                            }
                        } else {
                            removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_existing_purchase));
                            removeAds.onAdsRemoved();
                        }
                    }
                } else if (purchase.a() == 2) {
                    removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_pending));
                } else if (purchase.a() == 0) {
                    removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_unspecified));
                }
            }
            return;
        }
        // Code 7 removes ads directly, without reading any purchase list.
        if (i == 7) {
            removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_owned));
            removeAds.onAdsRemoved();
            return;
        }
        if (i == -2) {
            string = removeAds.getResources().getString(R.string.billing_unavailable);
        } else if (i == 3) {
            string = removeAds.getResources().getString(R.string.billing_unsupported);
        } else if (i == 1) {
            string = removeAds.getResources().getString(R.string.billing_cancelled);
        } else if (i == 5) {
            string = removeAds.getResources().getString(R.string.billing_devError);
        } else if (i == 4) {
            string = removeAds.getResources().getString(R.string.billing_itemNotFound);
        } else if (i == 12) {
            string = removeAds.getResources().getString(R.string.billing_network);
        } else if (i == -1) {
            string = removeAds.getResources().getString(R.string.billing_serviceDisconnected);
        } else {
            // Codes not listed above leave the status text unchanged and only show a toast with
            // the error text appended.
            Toast.makeText(removeAds.getApplicationContext(), removeAds.getResources().getString(R.string.billing_error) + " " + result.c, 1).show();
            return;
        }
        removeAds.statusText.setText(string);
    }

    @Override
    public void c(e_2 result) {
        Log.e("test", "onBillingSetupFinished");
        Log.e("test", "billingResult.getResponseCode() = " + result.b);
        int i = result.b;
        RemoveAds removeAds = this.removeAds;
        if (i == 0) {
            Log.e("test", "BillingResponseCode.OK");
            // Runnable 0 runs on a fresh single-thread executor, off the UI thread; runnable 1 is
            // posted to the UI thread.
            Executors.newSingleThreadExecutor().execute(new AdsSetupRunnable(this, 0));
            removeAds.runOnUiThread(new AdsSetupRunnable(this, 1));
            return;
        }
        // Only this failure path changes billingAvailable; a successful setup leaves it as it was.
        removeAds.infoText.setText(removeAds.getResources().getString(R.string.billing_error));
        removeAds.billingAvailable = false;
    }
}
