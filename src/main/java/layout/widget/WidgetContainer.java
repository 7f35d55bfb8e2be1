/*
 * Widget holding an ordered list of child widgets; reset clears the list and then the base state,
 * and updateChildren passes the cache down through every child.
 */
package layout.widget;

import java.util.ArrayList;

import solver.Cache;

/**
 * A widget that holds a list of child widgets.
 */
public class WidgetContainer extends AddItemsContinuation {
    public ArrayList<AddItemsContinuation> children;

    public WidgetContainer() {
    }

    public WidgetContainer(int x, int y) {
        super(x, y);
    }

    public void setupChildren() {
        throw null;
    }

    @Override
    public void reset() {
        // Children are dropped before the base reset runs, so reset requires children to be
        // non-null.
        children.clear();
        super.reset();
    }

    @Override
    public final void updateChildren(Cache optimizationTable) {
        // Updates this widget first, then each child in list order with the same table, so nested
        // containers recurse.
        super.updateChildren(optimizationTable);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).updateChildren(optimizationTable);
        }
    }

}
