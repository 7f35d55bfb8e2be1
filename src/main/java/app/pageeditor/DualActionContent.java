/*
 * Serves two Compose content lambdas in one class and picks between them by kind. A kind of 0
 * treats target as a click callback for PageEditorContent.personalizeHeader. Any other value
 * treats target as a PageTemplateFragment and renders its Content. Both branches cast the incoming
 * flags to Integer, then pass ChangedFlagsUtil.updateChangedFlags(1) instead.
 */
package app.pageeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import app.pagetemplates.PageTemplateFragment;

public final class DualActionContent implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * Only the third argument sets kind and the second is not stored, so DualActionContent(x, 5,
     * 0) takes the header branch.
     */
    public DualActionContent(Object target, int ignoredKind, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) target;
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                PageEditorContent.personalizeHeader(onClick, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                PageTemplateFragment fragment = (PageTemplateFragment) target;
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                fragment.Content(composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
