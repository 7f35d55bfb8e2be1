package app.connection;

import collections.SetUtil;

import units.ColorUtils;

import text.SupportInfo;
import text.TextStyleSpec;

import material.TextComposable;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;

import resources.StringResources;

import unnamed.Typography;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class HighlightedTextLambda implements Function2 {
    public static final HighlightedTextLambda instance = new HighlightedTextLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer ww = (Composer) p0;
        Number b = (Number) p1;
        // When the low two bits of the changed flags equal 2 and the composer may skip, nothing
        // changed and drawing is skipped.
        if ((b.intValue() & 3) != 2 || !ww.getSkipping()) {
            String str1 = StringResources.getString(ww, 2131952727);
            String str2 = StringResources.getString(ww, 2131952726);
            // Styles the part of the second string that matches the first one.
            b = Integer.valueOf(StringsKt.x(str2, str1, 0, false, 6));

            // End of the highlight: start plus the length of the first string, e.g. start 4 and
            // length 6 give 10.
            int str3 = str1.length() + b.intValue();
            List list = SetUtil.listOf(new SupportInfo.Range<>(new TextStyleSpec(0L, 0L,
                    FontWeight.highlightWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
                    b.intValue(), str3));
            TextComposable.Text(new SupportInfo(str2, 4, list), 
                    null, 0L, 0L, 0L, null, ColorUtils.textSize(20), 0,
                    false, 0, 0, null, null, Typography.labelStyle,
                    ww, 0, 6, 130046);
        } else {
            ww.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
