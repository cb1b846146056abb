package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.soldemex.loqo.quiz.guess.brand.MainActivity;
import com.soldemex.loqo.quiz.guess.brand.RemoveAds;

import java.util.List;

import callbacks.ClickCallback;

/**
 * Work posted by the billing callbacks. Kind 0 (target ClickCallback 21) reads MainActivity's
 * purchases and records in MainActivity.ratingShown whether "remove_ads_1" is owned; kind 1
 * (target the kind 0 toggler) starts QuizFinishTimer kind 3, which stores "showAds"; kind 2
 * (target ObjectAdapter 7) shows the RemoveAds price.
 */
public final class AdsToggler implements Runnable, PurchasesResponseListener {
    public final Object target;
    public final int kind;

    public AdsToggler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) ((ClickCallback) target).target;
                mainActivity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this);
                return;
            }
            case 1:
                new QuizFinishTimer(this, 3).start();
                return;
            default: {
                RemoveAds removeAds = ((AdsSetupRunnable) ((ObjectAdapter) target).target).holder.removeAds;
                removeAds.priceView.setText(removeAds.price);
                removeAds.priceLoaded = true;
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        boolean found = false;
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains("remove_ads_1") && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                found = true;
            }
        }
        MainActivity.ratingShown = found;
    }
}
