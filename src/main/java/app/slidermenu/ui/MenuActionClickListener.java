/*
 * Forwards every click on its view to onMenuAction of the SlideMenuController given at
 * construction; the clicked view is ignored.
 */
package app.slidermenu.ui;

import android.view.View;

import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController;

public final class MenuActionClickListener implements View.OnClickListener {
    public final SlideMenuController menu;

    public MenuActionClickListener(SlideMenuController slideMenuController) {
        this.menu = slideMenuController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.menu.onMenuAction();
    }
}
