/*
 * Composable body that shows one string resource with the first occurrence of a second resource in
 * bold, at 20 sp in the label style. It runs only when the changed mask or the composer rules out
 * skipping. It reads both strings, computes the matched range, and passes
 * ComposeValues.annotatedText an AnnotatedString with one bold span and no paragraph styles.
 */
package app.connection;

import co.selnenia.blisskeyboard.R;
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
    /**
     * The lambda keeps no state, so one shared instance serves every caller, including the lambda
     * held by ComposableCache.
     */
    public static final HighlightedTextLambda instance = new HighlightedTextLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Number changed = (Number) changedArg;
        if ((changed.intValue() & 3) != 2 || !composer.getSkipping()) {
            String highlight = StringResources_androidKt.stringResource(R.string.highlighted_text_start, composer, 0);
            String text = StringResources_androidKt.stringResource(R.string.highlighted_text_end, composer, 0);
            // Styles the part of the second string that matches the first one.
            int start = StringsKt.indexOf(text, highlight, 0, false);

            // The end index is exclusive: highlight "bold" found at index 5 in "make bold now"
            // gives the range 5 to 9.
            int end = highlight.length() + start;
            List list = CollectionsKt.listOf(new AnnotatedString.Range<>(ComposeValues.spanStyle(
                    FontWeight.Companion.getBold()),
                    start, end));
            ComposeValues.annotatedText(new AnnotatedString(text, list, CollectionsKt.emptyList()), 
                    null, 0L, 0L, 0L, null, TextUnitKt.getSp(20), 0,
                    false, 0, 0, null, null, Typography.labelStyle,
                    composer, 0, 6, 130046);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
