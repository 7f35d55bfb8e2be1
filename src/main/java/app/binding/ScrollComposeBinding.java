/*
 * Binds a layout rooted at a NestedScrollView that holds a ComposeView, a title, two text inputs,
 * a LinearLayout container, two labels, three text-view buttons and a divider. The caller inflates
 * the layout and passes its root to bind. bind finds every child by id and hands the views to the
 * constructor. All views, the root included, stay reachable through public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import co.selnenia.blisskeyboard.R;

public final class ScrollComposeBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final AppCompatTextView buttonOne;

    @NonNull
    public final AppCompatTextView buttonTwo;

    @NonNull
    public final AppCompatTextView buttonThree;

    @NonNull
    public final View divider;

    /**
     * firstInput and secondInput share a type, as do the two labels and the three buttons. A call
     * that swaps such arguments still compiles but binds the wrong views; bind passes them in
     * field order.
     */
    public ScrollComposeBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ComposeView composeView,
            @NonNull TextView titleText,
            @NonNull EditText firstInput,
            @NonNull EditText secondInput,
            @NonNull LinearLayout container,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull AppCompatTextView buttonOne,
            @NonNull AppCompatTextView buttonTwo,
            @NonNull AppCompatTextView buttonThree,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.container = container;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.divider = divider;
    }

    @NonNull
    public static ScrollComposeBinding bind(@NonNull View rootView) {
        // rootView must be a NestedScrollView or the cast throws ClassCastException. Each id here
        // matches its field name, and every one must be in the layout because findViewById returns
        // null for a missing id.
        return new ScrollComposeBinding(
                (NestedScrollView) rootView,
                rootView.findViewById(R.id.composeView),
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.firstInput),
                rootView.findViewById(R.id.secondInput),
                rootView.findViewById(R.id.container),
                rootView.findViewById(R.id.labelOne),
                rootView.findViewById(R.id.labelTwo),
                rootView.findViewById(R.id.buttonOne),
                rootView.findViewById(R.id.buttonTwo),
                rootView.findViewById(R.id.buttonThree),
                rootView.findViewById(R.id.divider));
    }

}
