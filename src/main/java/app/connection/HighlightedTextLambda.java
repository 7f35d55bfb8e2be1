package app.connection;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.AnnotatedString;

import app.compose.ComposeValues;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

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
            String str1 = StringResources_androidKt.stringResource(2131952727, ww, 0);
            String str2 = StringResources_androidKt.stringResource(2131952726, ww, 0);
            // Styles the part of the second string that matches the first one.
            b = Integer.valueOf(StringsKt.indexOf(str2, str1, 0, false));

            // End of the highlight: start plus the length of the first string, e.g. start 4 and
            // length 6 give 10.
            int str3 = str1.length() + b.intValue();
            List list = CollectionsKt.listOf(new AnnotatedString.Range<>(ComposeValues.spanStyle(
                    FontWeight.Companion.getBold()),
                    b.intValue(), str3));
            ComposeValues.annotatedText(new AnnotatedString(str2, list, CollectionsKt.emptyList()), 
                    null, 0L, 0L, 0L, null, TextUnitKt.getSp(20), 0,
                    false, 0, 0, null, null, Typography.labelStyle,
                    ww, 0, 6, 130046);
        } else {
            ww.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
