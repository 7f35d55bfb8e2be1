/*
 * Forwards styleable attribute data for a CoordinatorLayout to saveAttributeDataForStyleable,
 * always with a fixed defStyleAttr and a defStyleRes of 0.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class StyleableHelper {
    public static void saveAttributeData(CoordinatorLayout layout, Context context, int[] attrs,
                                         AttributeSet attributeSet, TypedArray typedArray) {
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray,
                2130968984, 0);
    }
}
