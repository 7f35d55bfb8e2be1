/*
 * Calls toggle on the SlideMenuPanel it holds for every click, without looking at the clicked
 * view.
 */
package app.slidermenu.ui;

import android.view.View;

import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel;

public final class MenuCollapseClickListenerB implements View.OnClickListener {
    public final SlideMenuPanel menu;

    public MenuCollapseClickListenerB(SlideMenuPanel slideMenuPanel) {
        this.menu = slideMenuPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.menu.toggle();
    }
}
