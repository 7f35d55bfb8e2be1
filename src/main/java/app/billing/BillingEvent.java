/*
 * Models billing events as six stateless singletons, each a final nested subclass of the abstract
 * BillingEvent with one shared INSTANCE. Equality does not depend on identity. equals accepts any
 * object of the same subclass, hashCode returns one fixed constant per subclass, and toString
 * returns the bare subclass name. As a result each subclass behaves like an enum constant that can
 * still be matched with instanceof over BillingEvent.
 */
package app.billing;

import org.jetbrains.annotations.NotNull;

public abstract class BillingEvent {

    /**
     * All the siblings below follow the same pattern. With no fields, any two objects of one
     * subclass are interchangeable.
     */
    public static final class PurchaseInProcessCallbackWaiting extends BillingEvent {
        @NotNull
        public static final PurchaseInProcessCallbackWaiting INSTANCE = new PurchaseInProcessCallbackWaiting();

        /**
         * The identity check comes first, then a type test. Since there are no fields to compare,
         * passing the type test is enough for equality.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof is also false for null, so equals(null) returns false without a separate
            // check.
            if (!(o instanceof PurchaseInProcessCallbackWaiting)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant meets the hashCode contract here because all objects of this class
            // are equal. The value only has to stay the same from call to call.
            return 1883634756;
        }

        @Override
        @NotNull
        public final String toString() {
            // Returns only the simple class name, which is what logs and debugging output show for
            // this event.
            return "PurchaseInProcessCallbackWaiting";
        }
    }

    public static final class Disconnect extends BillingEvent {
        @NotNull
        public static final Disconnect INSTANCE = new Disconnect();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Disconnect)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each subclass uses a different constant, so different event kinds usually land in
            // different hash buckets. equals alone still decides equality.
            return -1498878687;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Disconnect";
        }
    }

    public static final class InitializeConnection extends BillingEvent {
        @NotNull
        public static final InitializeConnection INSTANCE = new InitializeConnection();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof InitializeConnection)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -191339309;
        }

        @Override
        @NotNull
        public final String toString() {
            return "InitializeConnection";
        }
    }

    public static final class PurchaseFailed extends BillingEvent {
        @NotNull
        public static final PurchaseFailed INSTANCE = new PurchaseFailed();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PurchaseFailed)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2091305635;
        }

        @Override
        @NotNull
        public final String toString() {
            return "PurchaseFailed";
        }
    }

    public static final class BackendPurchasesUpdatedCompleted extends BillingEvent {
        @NotNull
        public static final BackendPurchasesUpdatedCompleted INSTANCE = new BackendPurchasesUpdatedCompleted();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BackendPurchasesUpdatedCompleted)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1033678355;
        }

        @Override
        @NotNull
        public final String toString() {
            return "BackendPurchasesUpdatedCompleted";
        }
    }

    public static final class StorePurchasesUpdatedCompleted extends BillingEvent {
        @NotNull
        public static final StorePurchasesUpdatedCompleted INSTANCE = new StorePurchasesUpdatedCompleted();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StorePurchasesUpdatedCompleted)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1956243878;
        }

        @Override
        @NotNull
        public final String toString() {
            return "StorePurchasesUpdatedCompleted";
        }
    }
}
