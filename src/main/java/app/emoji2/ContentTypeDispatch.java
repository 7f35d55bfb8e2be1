/*
 * Routes a tap on a key menu item. invoke reads the ordinal of menuItem.getType(). For ordinals 0
 * to 5, 7 and 10, it first runs closeMenu and then the matching openContentType method on the
 * listener. Ordinal 11 runs only otherAction, and any other ordinal does nothing. Every path
 * returns Unit.INSTANCE.
 */
package app.emoji2;

import app.keymenu.NewKeyMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.garrinor.KeyClickListener;

public final class ContentTypeDispatch implements Function0 {
    public final NewKeyMenuItem menuItem;
    public final Function0 closeMenu;
    public final KeyClickListener listener;
    public final Function0 otherAction;

    public ContentTypeDispatch(NewKeyMenuItem menuItem, Function0 closeMenu, KeyClickListener listener, Function0 otherAction) {
        this.menuItem = menuItem;
        this.closeMenu = closeMenu;
        this.listener = listener;
        this.otherAction = otherAction;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dispatches on the ordinal of the item's content type
        switch(this.menuItem.getType().ordinal()) {
            // Each case returns, so nothing falls through, and the order of the cases has no
            // effect. For example, ordinal 1 runs closeMenu and then openContentType1.
            case 1: {
                // closeMenu runs before the listener call, so if it throws, the content type is
                // never opened.
                this.closeMenu.invoke();
                this.listener.openContentType1();
                return Unit.INSTANCE;
            }
            case 0: {
                this.closeMenu.invoke();
                this.listener.openContentType0();
                return Unit.INSTANCE;
            }
            case 2: {
                this.closeMenu.invoke();
                this.listener.openContentType2();
                return Unit.INSTANCE;
            }
            case 3: {
                this.closeMenu.invoke();
                this.listener.openContentType3();
                return Unit.INSTANCE;
            }
            case 4: {
                this.closeMenu.invoke();
                this.listener.openContentType4();
                return Unit.INSTANCE;
            }
            case 5: {
                this.closeMenu.invoke();
                this.listener.openContentType5();
                return Unit.INSTANCE;
            }
            case 7: {
                this.closeMenu.invoke();
                this.listener.openContentType7();
                return Unit.INSTANCE;
            }
            case 10: {
                this.closeMenu.invoke();
                this.listener.openContentType10();
                return Unit.INSTANCE;
            }
            // Only this case skips closeMenu; the menu is left in whatever state otherAction
            // leaves it.
            case 11: {
                this.otherAction.invoke();
                return Unit.INSTANCE;
            }
            // Ordinals 6, 8, 9 and 12 or above land here and make no call at all. Because routing
            // keys on ordinal positions, reordering or inserting type constants changes which
            // method each item reaches.
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
