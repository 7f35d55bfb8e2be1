/*
 * Drives a menu: show, hide, replace its item list and set an int position.
 */
package app.slidermenu.ui;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface MenuCallback {
    void hide();

    void setItems(@NotNull ArrayList items);

    void setPosition(int i);

    void show();
}
