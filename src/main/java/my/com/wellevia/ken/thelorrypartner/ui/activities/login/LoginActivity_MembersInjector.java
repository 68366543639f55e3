/*
 * Injects the network service and preferences manager into the login activity's package-visible
 * fields. Each injectMembers call takes one value from each provider, network service first.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<NetworkServiceV> networkServiceProvider;

  private final Provider<SharedPrefManagerV> sharedPrefManagerProvider;

  public LoginActivity_MembersInjector(Provider<NetworkServiceV> networkServiceProvider,
      Provider<SharedPrefManagerV> sharedPrefManagerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<NetworkServiceV> networkServiceProvider,
      Provider<SharedPrefManagerV> sharedPrefManagerProvider) {
    // Factory equivalent to the constructor, with the same provider order.
    return new LoginActivity_MembersInjector(networkServiceProvider, sharedPrefManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectNetworkService(instance, networkServiceProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
  }

  /**
   * These static setters assign a supplied instance straight to the field, so a caller that
   * already holds the values can skip the providers. Whatever is passed, null included, is stored
   * unchanged.
   */
  public static void injectNetworkService(LoginActivity instance, NetworkServiceV networkService) {
    instance.networkService = networkService;
  }

  public static void injectSharedPrefManager(LoginActivity instance,
      SharedPrefManagerV sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }
}
