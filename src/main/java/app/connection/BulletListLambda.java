/*
 * Composable body that, when showBullet is set, draws one string resource as a bulleted line of
 * small body text, and otherwise draws nothing. Compose calls invoke with the composer and a
 * changed mask. The conditional text sits inside a replaceable group, so the group layout is the
 * same whether or not the bullet is shown.
 */
package app.connection;

import units.ColorUtils;

import androidx.compose.ui.text.TextStyle;

import material.TextComposable;

import androidx.compose.runtime.Composer;

import resources.StringResources;

import strings.StringConcat;

import unnamed.Typography;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;

public final class BulletListLambda implements Function2 {
    public final boolean showBullet;

    public BulletListLambda(boolean showBullet) {
        this.showBullet = showBullet;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer ww = (Composer) p0;
        // Skips the whole body when the low two bits of the changed mask equal 2 and the composer
        // allows skipping; a mask of 6 (binary 110), for example, gives 2.
        if ((((Number) p1).intValue() & 3) == 2 && ww.getSkipping()) {
            ww.skipToGroupEnd();
        } else {
            ww.startReplaceableGroup(2059128056);
            if (showBullet) {
                String str = StringResources.getString(ww, 2131952268);
                // Same as bodySmallStyle except for the size argument, which is set to 14.
                TextStyle st = TextStyle.copy(Typography.bodySmallStyle,
                        0L, ColorUtils.textSize(14), null, null, null, 0L, 0L, 
                        null, null, 16777213);
                float f = 5;

                // A resource value "Wi-Fi" is drawn as "•  Wi-Fi", a bullet and then two spaces; f
                // = 5 fills two of the padding positions.
                TextComposable.Text(StringConcat.concat("\u2022  ", str),
                        PaddingKt.k(Modifier.Companion.a, f, 0.0F, 0.0F, f, 6),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        st, ww, 48, 0, 65532);
            }

            ww.endReplaceableGroup();
            ww.startReplaceableGroup(2059138389);
            ww.endReplaceableGroup();
        }

        return Unit.INSTANCE;
    }
}
