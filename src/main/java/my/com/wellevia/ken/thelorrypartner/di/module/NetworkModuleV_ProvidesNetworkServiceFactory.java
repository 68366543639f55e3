/*
 * Turns a Retrofit instance into a NetworkServiceV. get pulls Retrofit from retrofitProvider,
 * hands it to NetworkModuleV.providesNetworkService and checks that the result is non-null.
 * Because the Retrofit comes from a provider, whatever feeds retrofitProvider must be able to
 * supply Retrofit before a service can be made.
 */
package my.com.wellevia.ken.thelorrypartner.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import retrofit2.Retrofit;

public final class NetworkModuleV_ProvidesNetworkServiceFactory implements Factory<NetworkServiceV> {
  private final NetworkModuleV module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModuleV_ProvidesNetworkServiceFactory(NetworkModuleV module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkServiceV get() {
    return providesNetworkService(module, retrofitProvider.get());
  }

  public static NetworkModuleV_ProvidesNetworkServiceFactory create(NetworkModuleV module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModuleV_ProvidesNetworkServiceFactory(module, retrofitProvider);
  }

  /**
   * A null service from the module raises a NullPointerException with the message below instead of
   * being returned.
   */
  public static NetworkServiceV providesNetworkService(NetworkModuleV instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesNetworkService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
