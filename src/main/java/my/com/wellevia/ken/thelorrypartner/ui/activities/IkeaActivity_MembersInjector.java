/*
 * Sets the network service and preferences fields of the job-offer screen from two providers,
 * calling get once on each provider for every injectMembers call. The static inject methods assign
 * the same fields from values supplied directly. They rely on those fields being package-visible,
 * with this class in the same package.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public final class IkeaActivity_MembersInjector implements MembersInjector<IkeaActivity> {
  private final Provider<NetworkServiceV> networkServiceProvider;

  private final Provider<SharedPrefManagerV> sharedPreferencesManagerProvider;

  public IkeaActivity_MembersInjector(
      Provider<NetworkServiceV> networkServiceProvider,
      Provider<SharedPrefManagerV> sharedPreferencesManagerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<IkeaActivity> create(
      Provider<NetworkServiceV> networkServiceProvider,
      Provider<SharedPrefManagerV> sharedPreferencesManagerProvider) {
    return new IkeaActivity_MembersInjector(networkServiceProvider, sharedPreferencesManagerProvider);
  }

  /**
   * The network service is assigned first, then the preferences. Whether repeated calls share
   * instances depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(IkeaActivity instance) {
    injectNetworkService(instance, networkServiceProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectNetworkService(
      IkeaActivity instance, NetworkServiceV networkService) {
    instance.networkService = networkService;
  }

  public static void injectSharedPreferencesManager(
      IkeaActivity instance, SharedPrefManagerV sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
