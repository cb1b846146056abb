package com.google.android.ump;

/** Stand-in for UMP's ConsentForm. */
public interface ConsentForm {
    /**
     * This has no show method, unlike UMP's ConsentForm.
     */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
