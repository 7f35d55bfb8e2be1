/*
 * Holds typed references to the views of the holder_intro_welcome layout, so callers reach them as
 * fields instead of calling findViewById. inflate builds the layout, optionally adds it to the
 * parent, and passes the root to bind. bind looks up each view by id and hands them to the
 * constructor in field order. getRoot gives back the root FrameLayout that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.selnenia.blisskeyboard.R;
import co.selnenia.blisskeyboard.utils.ui.widget.CustomVideoView;

/**
 * Holds the welcome screen's views (layout holder_intro_welcome), all final.
 */
public final class HolderIntroWelcomeBinding {
    /**
     * This field is private and reached only through getRoot. bind casts the layout's root to
     * FrameLayout, so the layout's root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomVideoView inner;

    @NonNull
    public final FrameLayout frameLeft;

    @NonNull
    public final FrameLayout frameRight;

    @NonNull
    public final TextView tvIntroTitle;

    @NonNull
    public final TextView tvIntroDescription;

    @NonNull
    public final FrameLayout containerIntroVideo;

    @NonNull
    public final ImageView arrowLeft;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvGetStarted;

    @NonNull
    public final LinearLayout containerGetStarted;

    @NonNull
    public final TextView tvStartIntro;

    @NonNull
    public final TextView tvLogIn;

    /**
     * Stores each view as given. bind is where they are looked up.
     */
    public HolderIntroWelcomeBinding(
            @NonNull FrameLayout rootView,
            @NonNull CustomVideoView inner,
            @NonNull FrameLayout frameLeft,
            @NonNull FrameLayout frameRight,
            @NonNull TextView tvIntroTitle,
            @NonNull TextView tvIntroDescription,
            @NonNull FrameLayout containerIntroVideo,
            @NonNull ImageView arrowLeft,
            @NonNull ImageView arrowRight,
            @NonNull TextView tvSkip,
            @NonNull TextView tvGetStarted,
            @NonNull LinearLayout containerGetStarted,
            @NonNull TextView tvStartIntro,
            @NonNull TextView tvLogIn
    ) {
        this.rootView = rootView;
        this.inner = inner;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.tvIntroTitle = tvIntroTitle;
        this.tvIntroDescription = tvIntroDescription;
        this.containerIntroVideo = containerIntroVideo;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.tvSkip = tvSkip;
        this.tvGetStarted = tvGetStarted;
        this.containerGetStarted = containerGetStarted;
        this.tvStartIntro = tvStartIntro;
        this.tvLogIn = tvLogIn;
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderIntroWelcomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, which returns the layout's own root
        // rather than the parent, and is then added by hand. parent may be null only when
        // attachToParent is false, because addView is called on it otherwise.
        View root = inflater.inflate(R.layout.holder_intro_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderIntroWelcomeBinding bind(@NonNull View rootView) {
        // Every id must exist in this layout for the @NonNull fields to hold, because findViewById
        // returns null for a missing id. A root that is not a FrameLayout throws
        // ClassCastException here.
        return new HolderIntroWelcomeBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.inner),
                rootView.findViewById(R.id.frameLeft),
                rootView.findViewById(R.id.frameRight),
                rootView.findViewById(R.id.tvIntroTitle),
                rootView.findViewById(R.id.tvIntroDescription),
                rootView.findViewById(R.id.containerIntroVideo),
                rootView.findViewById(R.id.arrowLeft),
                rootView.findViewById(R.id.arrowRight),
                rootView.findViewById(R.id.tvSkip),
                rootView.findViewById(R.id.tvGetStarted),
                rootView.findViewById(R.id.containerGetStarted),
                rootView.findViewById(R.id.tvStartIntro),
                rootView.findViewById(R.id.tvLogIn));
    }

}
