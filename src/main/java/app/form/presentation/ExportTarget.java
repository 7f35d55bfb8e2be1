/*
 * Three singleton export targets for a form, printed as PostSubmission, GoogleSheets and Paypal.
 * None of them holds data. Each one equals any instance of its own class and returns a fixed hash
 * code to match, so a target can be compared or used as a map key no matter which instance is
 * held.
 */
package app.form.presentation;

import org.jetbrains.annotations.NotNull;

public interface ExportTarget {
    final class PostSubmissionTarget implements ExportTarget {
        @NotNull
        public static final ExportTarget.PostSubmissionTarget INSTANCE = new ExportTarget.PostSubmissionTarget();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by class alone, so a separately created instance still equals INSTANCE.
            if (!(o instanceof ExportTarget.PostSubmissionTarget)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant, so equal instances land in the same hash bucket.
            return 1360322059;
        }

        @Override
        @NotNull
        public final String toString() {
            // A short label is printed instead of the default class name and identity hash.
            return "PostSubmission";
        }
    }

    final class GoogleSheetsTarget implements ExportTarget {
        @NotNull
        public static final ExportTarget.GoogleSheetsTarget INSTANCE = new ExportTarget.GoogleSheetsTarget();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by class alone, since the type has no fields.
            if (!(o instanceof ExportTarget.GoogleSheetsTarget)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed and consistent with equals, because all instances are equal.
            return 1828533324;
        }

        @Override
        @NotNull
        public final String toString() {
            return "GoogleSheets";
        }
    }

    final class PaypalTarget implements ExportTarget {
        @NotNull
        public static final ExportTarget.PaypalTarget INSTANCE = new ExportTarget.PaypalTarget();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by class alone, so any instance matches INSTANCE.
            if (!(o instanceof ExportTarget.PaypalTarget)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant, so hashing agrees with the class-only equals.
            return 2121155570;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Paypal";
        }
    }

}
