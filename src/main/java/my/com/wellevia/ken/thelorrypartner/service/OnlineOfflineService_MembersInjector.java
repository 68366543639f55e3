/*
 * Sets the two @Inject fields of OnlineOfflineService from Dagger providers as a MembersInjector.
 * Each injection takes a fresh get() from each provider. The static helpers assign the fields
 * directly, which works because the fields are package-private and share this package.
 */
package my.com.wellevia.ken.thelorrypartner.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;

public final class OnlineOfflineService_MembersInjector implements MembersInjector<OnlineOfflineService> {
  private final Provider<NetworkServiceV> networkServiceProvider;

  private final Provider<SharedPrefManagerV> sharedPreferencesManagerProvider;

  public OnlineOfflineService_MembersInjector(
      Provider<NetworkServiceV> networkServiceProvider,
      Provider<SharedPrefManagerV> sharedPreferencesManagerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<OnlineOfflineService> create(
      Provider<NetworkServiceV> networkServiceProvider,
      Provider<SharedPrefManagerV> sharedPreferencesManagerProvider) {
    return new OnlineOfflineService_MembersInjector(
        networkServiceProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(OnlineOfflineService instance) {
    // Whether the same instances come back each time depends on the scope of the providers
    // supplied to create.
    injectNetworkService(instance, networkServiceProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectNetworkService(
      OnlineOfflineService instance, NetworkServiceV networkService) {
    instance.networkService = networkService;
  }

  public static void injectSharedPreferencesManager(
      OnlineOfflineService instance, SharedPrefManagerV sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
