package bannerad;

/** Stand-in for Unity Ads' SCAR ad listener wrapper (the events forwarded to it). */
public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();
}
