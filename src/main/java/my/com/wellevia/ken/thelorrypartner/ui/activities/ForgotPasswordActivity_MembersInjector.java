/*
 * Sets the two injected fields of the password-reset screen from providers, calling get once on
 * each provider for every injectMembers call. The static inject methods let the same assignments
 * be made with values obtained elsewhere. They work only because the target fields are
 * package-visible and this class shares their package.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<NetworkServiceV> networkServiceVProvider;

  private final Provider<SharedPrefManagerV> sharedPrefManagerProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<NetworkServiceV> networkServiceVProvider,
      Provider<SharedPrefManagerV> sharedPrefManagerProvider) {
    this.networkServiceVProvider = networkServiceVProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<NetworkServiceV> networkServiceVProvider,
      Provider<SharedPrefManagerV> sharedPrefManagerProvider) {
    return new ForgotPasswordActivity_MembersInjector(
        networkServiceVProvider, sharedPrefManagerProvider);
  }

  /**
   * The network service is set before the preferences. Whether repeated calls return the same
   * instances depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectNetworkServiceV(instance, networkServiceVProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  public static void injectNetworkServiceV(
      ForgotPasswordActivity instance, NetworkServiceV networkServiceV) {
    instance.networkServiceV = networkServiceV;
  }

  public static void injectSharedPrefManager(
      ForgotPasswordActivity instance, SharedPrefManagerV sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
