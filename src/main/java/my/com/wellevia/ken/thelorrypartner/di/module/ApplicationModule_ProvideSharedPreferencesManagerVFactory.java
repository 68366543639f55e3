/*
 * Builds a SharedPrefManagerV from the App. get first resolves the App through appProvider, then
 * passes it to ApplicationModule.provideSharedPreferencesManagerV, whose result must be non-null
 * or a NullPointerException is thrown. Nothing is cached in this class, so each get calls the
 * module again.
 */
package my.com.wellevia.ken.thelorrypartner.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;

public final class ApplicationModule_ProvideSharedPreferencesManagerVFactory implements Factory<SharedPrefManagerV> {
  private final ApplicationModule module;

  /**
   * Resolved on each get, so the App is only requested when a SharedPrefManagerV is.
   */
  private final Provider<App> appProvider;

  public ApplicationModule_ProvideSharedPreferencesManagerVFactory(ApplicationModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPrefManagerV get() {
    return provideSharedPreferencesManagerV(module, appProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesManagerVFactory create(ApplicationModule module, Provider<App> appProvider) {
    return new ApplicationModule_ProvideSharedPreferencesManagerVFactory(module, appProvider);
  }

  public static SharedPrefManagerV provideSharedPreferencesManagerV(ApplicationModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencesManagerV(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
