package my.com.wellevia.ken.thelorrypartner.di.module;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModuleV {

    @Provides
    @Singleton
    public Retrofit providesRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(new SharedPrefManagerV(App.getApp()).getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public NetworkServiceV providesNetworkService(Retrofit retrofit) {
        return retrofit.create(NetworkServiceV.class);
    }
}
