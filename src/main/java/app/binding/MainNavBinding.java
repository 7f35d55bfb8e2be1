/*
 * Binds the main_nav layout: a ConstraintLayout root with an inner content layout, a ComposeView,
 * a bottom navigation bar, a divider, a ViewPager2 pager and a ComposeView for a popup banner.
 * inflate creates the tree and bind finds each child by id. bind passes all of them, root
 * included, to the constructor, which exposes them as public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.selnenia.blisskeyboard.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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

    @NonNull
    public final ComposeView composePopupBanner;

    public MainNavBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ComposeView composeView,
            @NonNull BottomNavigationView bottomNav,
            @NonNull View divider,
            @NonNull ViewPager2 pager,
            @NonNull ComposeView composePopupBanner
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.bottomNav = bottomNav;
        this.divider = divider;
        this.pager = pager;
        this.composePopupBanner = composePopupBanner;
    }

    /**
     * A null parent and no attaching mean the root comes back detached and without LayoutParams
     * from any parent. The caller must add it to a container itself.
     */
    @NonNull
    public static MainNavBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.main_nav, null, false));
    }

    @NonNull
    public static MainNavBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException unless rootView is a ConstraintLayout. Each id
        // must be present, since findViewById returns null for a missing one.
        return new MainNavBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.contentLayout),
                rootView.findViewById(R.id.composeView),
                rootView.findViewById(R.id.bottomNav),
                rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.pager),
                rootView.findViewById(R.id.composePopupBanner));
    }

}
