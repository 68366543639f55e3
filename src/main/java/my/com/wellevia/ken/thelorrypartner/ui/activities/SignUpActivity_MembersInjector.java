/*
 * Fills the two @Inject fields of SignUpActivity from the providers given to the constructor or to
 * create. Each injectMembers call asks each provider for a value and assigns the preference
 * manager first, then the network service, directly into the activity's package-visible fields.
 * The static inject methods each make one assignment with a value the caller supplies, so a single
 * field can be set without a provider.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SharedPrefManagerV> sharedPrefManagerVProvider;

  private final Provider<NetworkServiceV> networkServiceVProvider;

  public SignUpActivity_MembersInjector(
      Provider<SharedPrefManagerV> sharedPrefManagerVProvider,
      Provider<NetworkServiceV> networkServiceVProvider) {
    this.sharedPrefManagerVProvider = sharedPrefManagerVProvider;
    this.networkServiceVProvider = networkServiceVProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SharedPrefManagerV> sharedPrefManagerVProvider,
      Provider<NetworkServiceV> networkServiceVProvider) {
    return new SignUpActivity_MembersInjector(sharedPrefManagerVProvider, networkServiceVProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Values are fetched on every call, so each injected activity receives whatever its provider
    // returns at that moment.
    injectSharedPrefManagerV(instance, sharedPrefManagerVProvider.get());
    injectNetworkServiceV(instance, networkServiceVProvider.get());
  }

  public static void injectSharedPrefManagerV(
      SignUpActivity instance, SharedPrefManagerV sharedPrefManagerV) {
    instance.sharedPrefManagerV = sharedPrefManagerV;
  }

  public static void injectNetworkServiceV(
      SignUpActivity instance, NetworkServiceV networkServiceV) {
    instance.networkServiceV = networkServiceV;
  }
}
