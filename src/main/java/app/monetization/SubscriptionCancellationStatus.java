/*
 * Value object for a cancelled subscription that holds the days left before it expires. Equality
 * and hash depend on that count alone, and toString always reports isCancelled=true.
 */
package app.monetization;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionCancellationStatus {
  public final int leftDaysBeforeExpiration;

  public SubscriptionCancellationStatus(int leftDaysBeforeExpiration) {
    this.leftDaysBeforeExpiration = leftDaysBeforeExpiration;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof SubscriptionCancellationStatus) {
        SubscriptionCancellationStatus that = (SubscriptionCancellationStatus) o;
        if (this.leftDaysBeforeExpiration == that.leftDaysBeforeExpiration) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = Boolean.hashCode(true);
    // The constant Boolean.hashCode(true), 1231, stands in for the fixed flag. Example: 5 days
    // gives 1231*31+5 = 38166.
    return Integer.hashCode(leftDaysBeforeExpiration) + result * 31;
  }

  @Override@NotNull
  public final String toString() {
    return "SubscriptionCancellationStatus(isCancelled=true, leftDaysBeforeExpiration=" + this.leftDaysBeforeExpiration + ")";
  }
}
