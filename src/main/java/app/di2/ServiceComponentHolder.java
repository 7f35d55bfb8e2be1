/*
 * Builder for the service component. service() ignores the service passed in and returns this for
 * chaining. Each build() returns a new ServiceInjector over the shared app component.
 */
package app.di2;

import android.app.Service;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceComponentHolder implements ServiceComponentBuilder {
  public final AppComponentImpl singletonImpl;

  public ServiceComponentHolder(AppComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public ServiceComponentHolder service(Service service) {
    return this;
  }

  @Override
  public ServiceComponent build() {
    return new ServiceInjector(singletonImpl);
  }
}
