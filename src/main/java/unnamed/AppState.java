/*
 * Set by BillingManager after a paid non-coin purchase, and the ad classes read it to skip ads.
 */
package unnamed;

public class AppState {

    public static boolean adsRemoved;
}
