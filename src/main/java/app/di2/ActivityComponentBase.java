package app.di2;

import app.ui.uploadvideo.UploadFragmentMarker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ActivityComponentImpl extends this and must implement every method these interfaces declare.
 */
public abstract class ActivityComponentBase implements app.root.RootActivityInjector,
    UploadFragmentMarker, DefaultViewModelFactories.a_3, ne.d_2, FragmentComponentManager.a_2,
    GeneratedComponent {
}
