/*
 * Abstract activity-level component type that joins the root activity injector, the upload
 * fragment marker and Hilt's activity entry points for view model factories and the fragment
 * component builder, so that ActivityComponentImpl implements them all.
 */
package app.di2;

import app.ui.uploadvideo.UploadFragmentMarker;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements app.root.RootActivityInjector,
    UploadFragmentMarker, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ActivityComponent, GeneratedComponent {
}
