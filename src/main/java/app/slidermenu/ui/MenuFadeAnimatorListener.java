/*
 * Hides the panel's logo view with ViewUtils.setGone when an animation ends, and the start and
 * repeat callbacks do nothing. logoView is read at end time, so the view held then is the one
 * hidden, and a null view is skipped.
 */
package app.slidermenu.ui;

import android.animation.Animator;

import androidx.appcompat.widget.AppCompatImageView;

import app.timing.ViewUtils;

import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel;

import org.jetbrains.annotations.NotNull;

public final class MenuFadeAnimatorListener implements Animator.AnimatorListener {
    public final SlideMenuPanel menuPanel;

    public MenuFadeAnimatorListener(SlideMenuPanel slideMenuPanel) {
        this.menuPanel = slideMenuPanel;
    }

    /**
     * Cancel needs no work: Android animators call onAnimationEnd after onAnimationCancel, so a
     * cancelled fade still hides the logo.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        AppCompatImageView appCompatImageView = this.menuPanel.logoView;
        if (appCompatImageView != null) {
            ViewUtils.setGone(appCompatImageView);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
