/*
 * Serves the GetHints buttons through one click listener keyed by action. Action 1 shows a
 * confirmation dialog whose OK hands off to DialogOptionListener. Actions 2 to 5 start an
 * asynchronous product-details query on the activity's billing client and register this same
 * object as the callback, so onProductDetailsResponse later launches the purchase flow.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogOptionListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.R;

import java.util.Collections;
import java.util.List;

/**
 * Clicks on GetHints: 0 closes the screen, 1 offers a rewarded video for hints (its positive
 * button is DialogOptionListener 2), 2 to 5 buy hint packs 1 to 4.
 */
public final class HintClickListener implements View.OnClickListener, ProductDetailsResponseListener {
    public final GetHints activity;
    public final int action;

    public HintClickListener(GetHints activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Cancel has no listener, so it only dismisses the dialog; OK delegates to
                // DialogOptionListener with code 2.
                new AlertDialog.Builder(activity)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(R.string.get_hints_video_title)
                        .setMessage(R.string.get_hints_video_message)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, new DialogOptionListener(activity, 2))
                        .show();
                return;
            default: {
                // action - 2 maps actions 2..5 onto indexes 0..3 of PurchaseListener.PRODUCT_IDS,
                // so for example action 4 queries hints_300; an action outside 2..5 throws
                // ArrayIndexOutOfBoundsException here.
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PurchaseListener.PRODUCT_IDS[action - 2])
                        .setProductType(BillingClient.ProductType.INAPP).build();
                // The query asks for exactly one product, and the answer arrives later in this
                // listener's onProductDetailsResponse rather than here.
                activity.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(), this);
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // Each returned product starts its own billing flow on the activity; an empty list starts
        // none.
        for (ProductDetails details : list) {
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build();
            activity.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
        }
    }
}
