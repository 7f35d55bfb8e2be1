/*
 * Adds one callback taking a possibly null Integer to the Router contract; BoardView extends it.
 */
package app.boards.ui2;

import app.sheet.Router;

public interface IntegerListener extends Router {
    void onValueChanged(Integer value);
}
