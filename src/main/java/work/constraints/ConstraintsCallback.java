/*
 * Receives a target object and the ConstraintState reported for it.
 */
package work.constraints;

import b3.A_2;

import org.jetbrains.annotations.NotNull;

public interface ConstraintsCallback {

    void onConstraintsChanged(@NotNull A_2 target, @NotNull ConstraintState state);

}
