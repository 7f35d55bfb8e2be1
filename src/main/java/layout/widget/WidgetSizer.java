/*
 * Pins a widget's edges straight into the linear system when it matches its parent in a direction
 * where the container's size is not wrap-content. For each such direction it creates solver
 * variables for both edges, fixes them by equalities, sets position and size, and marks that
 * direction resolved. Directions that fail the test are left at resolution -1 for other code to
 * handle.
 */
package layout.widget;

import solver.LinearSystem;

/**
 * Resolves match-parent dimensions of a widget directly against a container
 * whose own size in that direction is not wrap-content.
 */
public final class WidgetSizer {
    public static final boolean[] flags = new boolean[3];

    public static void applyDimensionConstraints(
            FormPanel container,
            LinearSystem mSystem,
            AddItemsContinuation widget) {
        SyncBoardContinuation left = widget.left;
        SyncBoardContinuation top = widget.top;
        SyncBoardContinuation right = widget.right;
        SyncBoardContinuation bottom = widget.bottom;
        SyncBoardContinuation baseline = widget.baseline;
        AddItemsContinuation.DimensionBehaviour horizontalBehaviour = widget.dimensionBehaviors[0];
        AddItemsContinuation.DimensionBehaviour verticalBehaviour = widget.dimensionBehaviors[1];

        // Both directions start unresolved, so any direction skipped below stays at -1.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        final AddItemsContinuation.DimensionBehaviour behaviour = container.dimensionBehaviors[0];
        if (behaviour != AddItemsContinuation.DimensionBehaviour.WRAP_CONTENT
                && horizontalBehaviour == AddItemsContinuation.DimensionBehaviour.MATCH_PARENT) {
            // Example: container width 300, left margin 10, right margin 20 pins the left edge at
            // 10 and the right at 280, giving width 270.
            int parentLeft = left.margin;
            int parentRight = container.getWidth() - right.margin;
            left.solverVariable = mSystem.createObjectVariable(left);
            right.solverVariable = mSystem.createObjectVariable(right);
            mSystem.addEquality(left.solverVariable, parentLeft);
            mSystem.addEquality(right.solverVariable, parentRight);
            // The value 2 records that this direction was resolved directly here.
            widget.horizontalResolution = 2;
            widget.x = parentLeft;
            int width = parentRight - parentLeft;
            widget.width = width;
            int minWidth = widget.minWidth;
            // If minWidth is larger, for example 300 against 270, width is raised while the
            // right-edge equality stays at 280.
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        final AddItemsContinuation.DimensionBehaviour behaviour2 = container.dimensionBehaviors[1];
        if (behaviour2 != AddItemsContinuation.DimensionBehaviour.WRAP_CONTENT
                && verticalBehaviour == AddItemsContinuation.DimensionBehaviour.MATCH_PARENT) {
            int parentTop = top.margin;
            int parentBottom = container.getHeight() - bottom.margin;
            top.solverVariable = mSystem.createObjectVariable(top);
            bottom.solverVariable = mSystem.createObjectVariable(bottom);
            mSystem.addEquality(top.solverVariable, parentTop);
            mSystem.addEquality(bottom.solverVariable, parentBottom);
            // Pins the baseline at top plus baselineDistance when the distance is positive or
            // visibility equals 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                baseline.solverVariable = mSystem.createObjectVariable(baseline);
                mSystem.addEquality(baseline.solverVariable, parentTop + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.y = parentTop;
            int height = parentBottom - parentTop;
            widget.height = height;
            int minHeight = widget.minHeight;
            // Raises height to minHeight in the same way as width, leaving the bottom-edge
            // equality unchanged.
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * True only when every bit of flag is set in value: value 5 with flag 4 gives true, with flag
     * 6 gives false.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

}
