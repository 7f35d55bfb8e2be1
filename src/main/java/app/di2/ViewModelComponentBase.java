/*
 * Abstract app-level type that gathers the application injector and the app-level entry points
 * onto one class. These cover repository access, two receivers' entry points, the fragment context
 * fix flag, and the builders for activity-retained and service components.
 */
package app.di2;


import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ApplicationInjector,
    app.config2.RepositoryProvider, co.selnenia.blisskeyboard.utils.LimitedOfferNotificationReceiver.PrefsEntryPoint, co.selnenia.blisskeyboard.features.followups.share.ShareNudgeTargetChosenReceiver.ShareNudgeEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
