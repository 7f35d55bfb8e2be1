package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the navigation screen's views; every field is final and set once in the constructor.
 */
public final class MainNavBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 pager;

    public MainNavBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ComposeView composeView,
            @NonNull BottomNavigationView bottomNav,
            @NonNull View divider,
            @NonNull ViewPager2 pager
    ) {
        // Stored as given; @NonNull is only an annotation, so a null argument is kept without
        // error.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.bottomNav = bottomNav;
        this.divider = divider;
        this.pager = pager;
    }

}
