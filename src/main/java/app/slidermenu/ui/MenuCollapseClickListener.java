/*
 * Toggles the SlideMenuController on each click, which is the same call MenuExpandClickListener
 * makes; the clicked view plays no part.
 */
package app.slidermenu.ui;

import android.view.View;

import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController;

public final class MenuCollapseClickListener implements View.OnClickListener {
    public final SlideMenuController menu;

    public MenuCollapseClickListener(SlideMenuController slideMenuController) {
        this.menu = slideMenuController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.menu.toggle();
    }
}
