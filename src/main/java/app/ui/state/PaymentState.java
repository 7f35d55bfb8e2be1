/*
 * Represents payment status as four stateless variants (PaymentError, PaymentSuccess, Loading and
 * a disconnecting state), each with one shared INSTANCE. Every variant compares equal to any
 * object of its own class, and it returns a fixed hash constant so that equal objects hash alike.
 * Callers can tell the states apart by type or by equals against INSTANCE.
 */
package app.ui.state;

import org.jetbrains.annotations.NotNull;

public interface PaymentState {
    final class PaymentError implements PaymentState {
        @NotNull
        public static final PaymentState.PaymentError INSTANCE = new PaymentState.PaymentError();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test alone decides equality, because the class has no fields. A newly
            // constructed PaymentError therefore equals INSTANCE.
            if (!(o instanceof PaymentState.PaymentError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // This is a fixed constant for the variant. Because every PaymentError equals every
            // other, all of them must share a hash code, and a constant gives that.
            return -1298972745;
        }

        @Override
        @NotNull
        public final String toString() {
            // toString gives the short label "Error" rather than the class name. PaymentSuccess
            // likewise prints "Success", so log text does not match the type names.
            return "Error";
        }
    }

    final class PaymentSuccess implements PaymentState {
        @NotNull
        public static final PaymentState.PaymentSuccess INSTANCE = new PaymentState.PaymentSuccess();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaymentState.PaymentSuccess)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1134493170;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Success";
        }
    }

    final class Loading implements PaymentState {
        @NotNull
        public static final PaymentState.Loading INSTANCE = new PaymentState.Loading();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaymentState.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -956653781;
        }

        @Override
        @NotNull
        public final String toString() {
            // Loading is one of the variants whose printed label is the same as its class name.
            return "Loading";
        }
    }

    final class DisconnectingPayPal implements PaymentState {
        @NotNull
        public static final PaymentState.DisconnectingPayPal INSTANCE = new PaymentState.DisconnectingPayPal();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaymentState.DisconnectingPayPal)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1950916696;
        }

        @Override
        @NotNull
        public final String toString() {
            return "DisconnectingPayPal";
        }
    }
}
