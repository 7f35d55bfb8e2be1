/*
 * Stores the inputs of one submission type section and composes it on demand. invoke casts its
 * first argument to Composer and calls submissionTypeSection with the nine stored values in
 * constructor order. The state field holds the SubmissionType passed in, and title and subtitle
 * travel with their own change callbacks, onTitleChange and onSubtitleChange.
 */
package app.form.ui;

import app.form.presentation.SubmissionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class PageEditorComposable implements Function2 {
    public final boolean isEditing;
    public final Function1 onChange;
    public final SubmissionType state;
    public final String title;
    public final String subtitle;
    public final Function1 onTitleChange;
    public final Function1 onSubtitleChange;
    public final boolean isValid;
    public final Function1 onSubmit;

    public PageEditorComposable(boolean isEditing, Function1 onChange, SubmissionType submissionType, String title, String subtitle, Function1 onTitleChange, Function1 onSubtitleChange, boolean isValid, Function1 onSubmit, int changedFlags) {
        this.isEditing = isEditing;
        this.onChange = onChange;
        this.state = submissionType;
        this.title = title;
        this.subtitle = subtitle;
        this.onTitleChange = onTitleChange;
        this.onSubtitleChange = onSubtitleChange;
        this.isValid = isValid;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        Composer composer1 = (Composer) composer;
        ((Number) number).intValue();
        // Flags are rebuilt from 1 on every call; the value of the second invoke argument is not
        // passed on.
        PostSubmissionSectionKt.submissionTypeSection(this.isEditing, this.onChange, this.state, this.title, this.subtitle, this.onTitleChange, this.onSubtitleChange, this.isValid, this.onSubmit, composer1, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
