/*
 * Injects the preferences manager into the splash activity's package-visible field, drawing a
 * value from the provider on each injectMembers call.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPrefManagerV> sharedPrefManagerProvider;

  public SplashActivity_MembersInjector(Provider<SharedPrefManagerV> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPrefManagerV> sharedPrefManagerProvider) {
    return new SplashActivity_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  /**
   * Static so a caller can assign an instance it already holds; whatever is passed, null included,
   * is stored unchanged.
   */
  public static void injectSharedPrefManager(SplashActivity instance,
      SharedPrefManagerV sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
