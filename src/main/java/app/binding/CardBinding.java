/*
 * Holds final references to the views of a card whose root is a ShareVoiceKeyboardWidget: a header
 * and footer, a check box, two material cards, a divider and a progress bar. The caller finds each
 * view and passes it to the constructor. The fields are final, so one binding stays tied to one
 * view tree for its whole life.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import co.selnenia.blisskeyboard.ims.sharevoice.ShareVoiceKeyboardWidget;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding {
    @NonNull
    public final View headerView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final View footerView;

    /**
     * Views arrive by position. headerView, divider and footerView are all plain Views, so
     * swapping two of them at a call site still compiles but fills the wrong fields.
     */
    public CardBinding(
            @NonNull ShareVoiceKeyboardWidget rootView,
            @NonNull View headerView,
            @NonNull CheckBox checkBox,
            @NonNull MaterialCardView cardOne,
            @NonNull MaterialCardView cardTwo,
            @NonNull View divider,
            @NonNull ProgressBar progress,
            @NonNull View footerView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull AppCompatTextView actionText
    ) {
        this.headerView = headerView;
        this.checkBox = checkBox;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.divider = divider;
        this.progress = progress;
        this.footerView = footerView;
    }

}
