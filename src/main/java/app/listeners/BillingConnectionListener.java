package app.listeners;

import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.RemoveAds;

/**
 * The buy button of RemoveAds: connects the billing client, whose setup answer (ObjectAdapter)
 * asks for "remove_ads_1" and launches its purchase flow.
 */
public final class BillingConnectionListener implements View.OnClickListener {
    public final RemoveAds ads;

    public BillingConnectionListener(RemoveAds ads) {
        this.ads = ads;
    }

    @Override
    public void onClick(View view) {
        ads.billingClient.startConnection(new ObjectAdapter(this, 5));
    }
}
