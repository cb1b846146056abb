package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetails: an id, a type and a one-time price. */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails offerDetails;

    /**
     * Public here so tests can make products; Play Billing gives app code no such constructor.
     */
    public ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.offerDetails = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offerDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
