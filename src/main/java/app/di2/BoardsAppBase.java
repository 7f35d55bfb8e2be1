/*
 * Base application class that owns the app-wide component and injects the application into it
 * during onCreate. The component manager builds the component through the supplier below. That
 * supplier creates each module anew and passes all seven modules to AppComponentImpl.
 */
package app.di2;

import android.app.Application;

import co.selnenia.blisskeyboard.BoardsApp;

import config.NetworkModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BoardsAppBase extends Application implements GeneratedComponentManager {
  /**
   * Guards inject so that it runs at most once per instance, even if onCreate is entered again.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public final Object get() {
          ApplicationContextModule applicationContextModule = new ApplicationContextModule(BoardsAppBase.this);
          LocalDeviceModule localDeviceModule = new LocalDeviceModule();
          EnvironmentModule environmentModule = new EnvironmentModule();
          PreferenceModule preferenceModule = new PreferenceModule();
          DataLocalModule dataLocalModule = new DataLocalModule();
          BoardsModule boardsModule = new BoardsModule();
          NetworkModule networkModule = new NetworkModule();
          return new AppComponentImpl(applicationContextModule, localDeviceModule, environmentModule, preferenceModule, dataLocalModule, boardsModule, networkModule);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).inject(((BoardsApp) BoardsAppBase.this));
    }
    // Injection comes first, so BoardsApp's fields are already set when the superclass onCreate
    // runs.
    super.onCreate();
  }
}
