/*
 * Binds an optional h_2 widget under an Integer key, with no dependency. setWidget or createWidget
 * supplies the widget; apply then calls V(0) and, when size is above -1, stores it in s0 with t0
 * and u0 set to -1.
 */
package app.layout.constraint;

import layout.widget.e_2;
import layout.widget.h_2;

public final class ConstraintBinding implements WidgetBinding, o1.d_2 {
    public h_2 widget;
    public Integer key;

    public float size;

    @Override
    public final void setWidget(e_2 widget) {
        if (widget instanceof h_2) {
            this.widget = (h_2) widget;
        } else {
            this.widget = null;
        }
    }

    @Override
    public final void apply() {
        this.widget.V(0);
        h_2 widgetContainer = this.widget;
        float f = this.size;
        // The test is strict, so a size of exactly -1 or lower leaves s0, t0 and u0 untouched.
        if (f > -1) {
            widgetContainer.s0 = f;
            widgetContainer.t0 = -1;
            widgetContainer.u0 = -1;
        } else {
            widgetContainer.getClass();
        }
    }

    @Override
    public final WidgetBinding getDependency() {
        return null;
    }

    @Override
    public final e_2 createWidget() {
        // Reuses a widget kept by setWidget. apply needs one of the two to have run, since widget
        // starts null.
        if (widget == null) {
            widget = new h_2();
        }

        return widget;
    }

    @Override
    public final Object getKey() {
        return key;
    }
}
