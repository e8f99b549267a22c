/*
 * Keeps one process-wide subscription flag; isActive returns the public field as it was last set.
 */
package unnamed;

public class Subscription {

    public static boolean active;

    public static boolean isActive() {
        return active;
    }
}
