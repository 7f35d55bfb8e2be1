package app.form.presentation;

import org.jetbrains.annotations.NotNull;

/**
 * Three singleton load phases, printed as Loading, Success and Error. None of them carries data,
 * so an error case holds no message or cause. Each type equals any instance of its own class and
 * returns a fixed hash, so a state can be compared with the result of equals rather than by
 * identity.
 */
public interface LoadState {
    final class LoadingState implements LoadState {
        @NotNull
        public static final LoadState.LoadingState INSTANCE = new LoadState.LoadingState();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any LoadingState is equal to this one, not only INSTANCE.
            if (!(o instanceof LoadState.LoadingState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed and consistent with equals, because all instances are equal.
            return -794864277;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Loading";
        }
    }

    final class SuccessState implements LoadState {
        @NotNull
        public static final LoadState.SuccessState INSTANCE = new LoadState.SuccessState();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by class alone, since the type holds no fields.
            if (!(o instanceof LoadState.SuccessState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant, so equal instances share a hash.
            return 1296282674;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Success";
        }
    }

    final class ErrorState implements LoadState {
        @NotNull
        public static final LoadState.ErrorState INSTANCE = new LoadState.ErrorState();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by class alone; no error details are stored to compare.
            if (!(o instanceof LoadState.ErrorState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant, matching the class-only equals.
            return 1047561719;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Error";
        }
    }

}
