/*
 * Checks that a Toolbar root contains a toolbar_title TextView and returns a binding that holds no
 * view references. Its only effect is to confirm the layout's shape or throw.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import co.selnenia.blisskeyboard.R;

public final class ToolbarBinding {
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The root view must be a Toolbar; the cast fails otherwise
        Toolbar toolbar = (Toolbar) rootView;
        // A missing title raises NullPointerException whose message ends with the resource name of
        // toolbar_title, read from the root's Resources. A found view that is not a TextView fails
        // the cast instead.
        if(((TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title)) == null) {
            final var resources = rootView.getResources();
            String missingId;
            missingId = resources.getResourceName(R.id.toolbar_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ToolbarBinding();
    }

}
