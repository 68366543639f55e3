/*
 * Fills the two injected fields of MainActivityV from Dagger providers. injectMembers fetches one
 * instance from each Provider, the network service first and the shared-preference manager second,
 * and assigns them straight to the activity's fields, which therefore cannot be private. The
 * static helpers let each field be set on its own with an explicit value.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public final class MainActivityV_MembersInjector implements MembersInjector<MainActivityV> {
  private final Provider<NetworkServiceV> networkServiceVProvider;

  private final Provider<SharedPrefManagerV> sharedPrefManagerVProvider;

  public MainActivityV_MembersInjector(
      Provider<NetworkServiceV> networkServiceVProvider,
      Provider<SharedPrefManagerV> sharedPrefManagerVProvider) {
    this.networkServiceVProvider = networkServiceVProvider;
    this.sharedPrefManagerVProvider = sharedPrefManagerVProvider;
  }

  public static MembersInjector<MainActivityV> create(
      Provider<NetworkServiceV> networkServiceVProvider,
      Provider<SharedPrefManagerV> sharedPrefManagerVProvider) {
    return new MainActivityV_MembersInjector(networkServiceVProvider, sharedPrefManagerVProvider);
  }

  @Override
  public void injectMembers(MainActivityV instance) {
    injectNetworkServiceV(instance, networkServiceVProvider.get());
    injectSharedPrefManagerV(instance, sharedPrefManagerVProvider.get());
  }

  public static void injectNetworkServiceV(
      MainActivityV instance, NetworkServiceV networkServiceV) {
    instance.networkServiceV = networkServiceV;
  }

  public static void injectSharedPrefManagerV(
      MainActivityV instance, SharedPrefManagerV sharedPrefManagerV) {
    instance.sharedPrefManagerV = sharedPrefManagerV;
  }
}
