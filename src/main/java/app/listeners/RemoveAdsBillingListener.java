/*
 * Receives the Play Billing callbacks for the RemoveAds activity and turns them into status text
 * and calls on that activity. On a successful setup it starts two AdsSetupRunnable tasks; on a
 * failed one it marks billing unavailable. A purchase update is checked with
 * Security.verifyPurchase before onAdsRemoved runs and the purchase is acknowledged. The text
 * views, the billingAvailable flag and the billingClient all belong to the shared RemoveAds
 * instance.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.RemoveAds;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

import security.Security;

public final class RemoveAdsBillingListener implements PurchasesUpdatedListener, BillingClientStateListener, AcknowledgePurchaseResponseListener {
    public final RemoveAds removeAds;

    public RemoveAdsBillingListener(RemoveAds removeAds) {
        this.removeAds = removeAds;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        String string;
        int i = result.getResponseCode();
        RemoveAds removeAds = this.removeAds;
        // Only an OK result with a non-null list walks the purchases. An OK result with a null
        // list skips every branch below and ends in the generic error toast.
        if (i == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                // State 1 is PURCHASED, 2 is PENDING and 0 is UNSPECIFIED_STATE. Only a purchased
                // entry is verified and unlocks the feature.
                if (purchase.getPurchaseState() == 1) {
                    boolean verified = false;
                    try {
                        // verifyPurchase receives the raw JSON and its signature. A false result
                        // or an IOException both leave verified false and show the
                        // invalid-purchase toast.
                        verified = Security.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature());
                    } catch (IOException e) {
                        // A failed check counts as an invalid purchase
                    }
                    if (!verified) {
                        Toast.makeText(removeAds.getApplicationContext(), "Error: Invalid Purchase", 1).show();
                    } else {
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 1");
                        removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_ok));
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 2");
                        removeAds.onAdsRemoved();
                        Log.e("test", "== BillingClient.BillingResponseCode.OK 3");
                        // A new purchase is acknowledged with its token, and the result goes to
                        // the activity's acknowledgeListener. An already acknowledged purchase
                        // only swaps the status text and calls onAdsRemoved again.
                        if (!purchase.isAcknowledged()) {
                            removeAds.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), removeAds.acknowledgeListener);
                        } else {
                            removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_existing_purchase));
                            removeAds.onAdsRemoved();
                        }
                    }
                } else if (purchase.getPurchaseState() == 2) {
                    removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_pending));
                } else if (purchase.getPurchaseState() == 0) {
                    removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_unspecified));
                }
            }
            return;
        }
        // 7 is ITEM_ALREADY_OWNED, so the ads are removed without checking any purchase data.
        if (i == 7) {
            removeAds.statusText.setText(removeAds.getResources().getString(R.string.billing_owned));
            removeAds.onAdsRemoved();
            return;
        }
        // Each remaining known code picks its own status string; for example, 1 is USER_CANCELED
        // and 12 is NETWORK_ERROR.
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
            // Any other code, e.g. 6 (ERROR), gets a long toast with the library's debug message
            // appended and leaves the status text unchanged.
            Toast.makeText(removeAds.getApplicationContext(), removeAds.getResources().getString(R.string.billing_error) + " " + result.getDebugMessage(), 1).show();
            return;
        }
        removeAds.statusText.setText(string);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.e("test", "onBillingSetupFinished");
        Log.e("test", "billingResult.getResponseCode() = " + result.getResponseCode());
        int i = result.getResponseCode();
        RemoveAds removeAds = this.removeAds;
        if (i == 0) {
            Log.e("test", "BillingResponseCode.OK");
            // On OK, AdsSetupRunnable code 0 runs on a new background thread and code 1 is posted
            // to the UI thread; nothing orders the two against each other.
            Executors.newSingleThreadExecutor().execute(new AdsSetupRunnable(this, 0));
            removeAds.runOnUiThread(new AdsSetupRunnable(this, 1));
            return;
        }
        // Any non-OK setup result shows the error text and clears billingAvailable on the
        // activity.
        removeAds.infoText.setText(removeAds.getResources().getString(R.string.billing_error));
        removeAds.billingAvailable = false;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        Log.e("test", "onAcknowledgePurchaseResponse " + result.getResponseCode());
    }
}
