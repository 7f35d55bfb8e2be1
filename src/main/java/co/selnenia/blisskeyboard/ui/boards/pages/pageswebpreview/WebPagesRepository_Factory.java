/*
 * Provider that creates WebPagesRepository objects from an EnvironmentRepository provider and a
 * Gson provider, both stored at construction. Each get call asks both providers for a value and
 * hands the values to newInstance, so a new repository is built per call.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview;

import environment.EnvironmentRepository;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class WebPagesRepository_Factory implements Provider<WebPagesRepository> {
  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public WebPagesRepository_Factory(Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WebPagesRepository get() {
    return newInstance(environmentRepositoryProvider.get(), gsonProvider.get());
  }

  public static WebPagesRepository_Factory create(
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new WebPagesRepository_Factory(environmentRepositoryProvider, gsonProvider);
  }

  /**
   * Builds the repository from ready dependencies without using any provider.
   */
  public static WebPagesRepository newInstance(EnvironmentRepository environmentRepository,
      Gson gson) {
    return new WebPagesRepository(environmentRepository, gson);
  }
}
