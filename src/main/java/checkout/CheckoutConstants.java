/*
 * Holds only a $stable field set to 0 and no other members.
 */
package checkout;

public final class CheckoutConstants {
    public static final int $stable = 0;
}
