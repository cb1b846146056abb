package com.google.android.ump;

/** Stand-in for UMP's UserMessagingPlatform (its consent-form load listener types). */
public final class UserMessagingPlatform {
    /**
     * This has no static methods, such as getConsentInformation or loadConsentForm, which UMP's
     * class provides.
     */
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
