/*
 * Supplies Retrofit by calling NetworkModuleV.providesRetrofit on each get, with no inputs of its
 * own. Its output has the type that the network service factory's retrofitProvider expects.
 */
package my.com.wellevia.ken.thelorrypartner.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModuleV_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModuleV module;

  public NetworkModuleV_ProvidesRetrofitFactory(NetworkModuleV module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module);
  }

  public static NetworkModuleV_ProvidesRetrofitFactory create(NetworkModuleV module) {
    return new NetworkModuleV_ProvidesRetrofitFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static Retrofit providesRetrofit(NetworkModuleV instance) {
    return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
