/*
 * Gives layout widgets padding, minimum sizes and measured-size fields plus one reusable measure
 * record. layoutWidget copies the requested behaviours and dimensions into that record, asks the
 * measurer to measure the child, then writes width, height and baseline back onto the child.
 * invalidateChildren marks every child for remeasurement.
 */
package layout.widget;

import sizing.BasicMeasure;

/**
 * Base for widgets that lay out their own children, measuring each one
 * through the measurer of the enclosing container.
 */
public class LayoutHelper extends PersonalBoardsProvider {
    public int mPaddingLeft = 0;
    public int mPaddingTop = 0;
    public int mPaddingRight = 0;
    public int mPaddingBottom = 0;
    public int mMinWidth = 0;
    public int mMinHeight = 0;
    public boolean mNeedsMeasure = false;
    public int mMeasuredWidth = 0;
    public int mMeasuredHeight = 0;

    public final BasicMeasure.Measure mMeasure = new BasicMeasure.Measure();
    public BasicMeasure.Measurer mMeasurer = null;

    public void onLayout(int l, int t, int r, int b) {

    }

    /**
     * Walks only the first mChildrenCount slots and skips null entries.
     */
    @Override
    public final void invalidateChildren() {
        for (int i = 0; i < mChildrenCount; i++) {
            AddItemsContinuation child = mChildren[i];
            if (child != null) {
                child.invalidated = true;
            }
        }
    }

    public final void layoutWidget(AddItemsContinuation widget,
            AddItemsContinuation.DimensionBehaviour horizontalBehaviour, int horizontalDimension,
            AddItemsContinuation.DimensionBehaviour verticalBehaviour, int verticalDimension) {
        // When no measurer is set, it is taken from the parent, which must be a FormPanel, and
        // kept for later calls.
        while (mMeasurer == null && parent != null) {
            mMeasurer = ((FormPanel) parent).mMeasurer;
        }
        // The same record is reused on every call, so a result must be read before layoutWidget
        // runs again.
        final BasicMeasure.Measure measure = mMeasure;
        measure.horizontalBehavior = horizontalBehaviour;
        measure.verticalBehavior = verticalBehaviour;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        mMeasurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);
    }
}
