/*
 * Static-only utility: the private constructor blocks instances, and verifyPurchase ignores both
 * of its arguments.
 */
package security;

import java.io.IOException;

/**
 * The app's purchase signature check. This build holds no public key, so no signature can be
 * verified and every purchase is refused.
 */
public final class Security {

    private Security() {
    }

    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        return false;
    }
}
