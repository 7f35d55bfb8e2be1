/*
 * Composable content whose kind picks the renderer. Kind 0 treats content as a KeyboardBanner for
 * BannerComposable.BannerContent; any other kind treats it as a Modifier for
 * PagesBannerKt.PagesBanner. The same action is passed either way.
 */
package app.banner2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;
import app.compose4.PagesBannerKt;
import app.keyboard.state.KeyboardBanner;

/**
 * Recomposes either the banner content or the pages banner with the given action.
 */
public final class WrappedComposable implements Function2 {
    public final Function0 action;
    public final int kind;
    public final Object content;

    public WrappedComposable(Object target, Function0 function0, int id5, int kind) {
        this.kind = kind;
        this.content = target;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A content object of the wrong type for the kind throws ClassCastException when this
        // composes.
        switch (this.kind) {
            case 0: {
                KeyboardBanner keyboardBanner = (KeyboardBanner) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The banner is drawn with the stored action as its click handler and
                // updateChangedFlags(1).
                BannerComposable.BannerContent(keyboardBanner, this.action, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // On this path content is only a layout modifier, so no banner data is involved,
                // and the stored action goes to PagesBanner unchanged.
                PagesBannerKt.PagesBanner(modifier, this.action, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
