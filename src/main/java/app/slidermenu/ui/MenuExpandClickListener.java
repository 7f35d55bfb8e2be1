/*
 * Toggles the SlideMenuController on each click, making the same call as MenuCollapseClickListener
 * and ignoring the clicked view.
 */
package app.slidermenu.ui;

import android.view.View;

import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController;

public final class MenuExpandClickListener implements View.OnClickListener {
    public final SlideMenuController menu;

    public MenuExpandClickListener(SlideMenuController slideMenuController) {
        this.menu = slideMenuController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.menu.toggle();
    }
}
