/*
 * Forwards every click to onMenuAction of the SlideMenuPanel it was built with, whatever view was
 * clicked.
 */
package app.slidermenu.ui;

import android.view.View;

import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel;

public final class MenuActionClickListenerB implements View.OnClickListener {
    public final SlideMenuPanel menu;

    public MenuActionClickListenerB(SlideMenuPanel slideMenuPanel) {
        this.menu = slideMenuPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.menu.onMenuAction();
    }
}
