/*
 * Fills the single @Inject field of OnboardActivity. The provider given to the constructor or to
 * create is kept, and every injectMembers call asks it for a value and writes that value straight
 * into the activity's package-visible field. The static injectSharedPrefManager makes the same
 * assignment with a value the caller supplies, without a provider.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;

public final class OnboardActivity_MembersInjector implements MembersInjector<OnboardActivity> {
  private final Provider<SharedPrefManagerV> sharedPrefManagerProvider;

  public OnboardActivity_MembersInjector(Provider<SharedPrefManagerV> sharedPrefManagerProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<OnboardActivity> create(
      Provider<SharedPrefManagerV> sharedPrefManagerProvider) {
    return new OnboardActivity_MembersInjector(sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(OnboardActivity instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectSharedPrefManager(OnboardActivity instance,
      SharedPrefManagerV sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
