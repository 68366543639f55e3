/*
 * Supplies the App instance by calling ApplicationModule.provideApp on every get call. A null
 * result is turned into a NullPointerException carrying the message below.
 */
package my.com.wellevia.ken.thelorrypartner.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import my.com.wellevia.ken.thelorrypartner.App;

public final class ApplicationModule_ProvideAppFactory implements Factory<App> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApp(module);
  }

  public static ApplicationModule_ProvideAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }

  /**
   * Static so a caller holding a module can get the value without building a factory; a null from
   * the module fails here rather than later.
   */
  public static App provideApp(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
