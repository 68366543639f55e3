/*
 * Dagger module that builds one Retrofit with Gson conversion and RxJava call adapters, then
 * creates the NetworkServiceV API from it. Its OkHttp interceptor moves each request onto whatever
 * base URL the preferences hold at the time of the call.
 */
package my.com.wellevia.ken.thelorrypartner.di.module;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModuleV {

    @Provides
    @Singleton
    public Retrofit providesRetrofit() {
        // The base URL is read once here and kept for the life of this singleton.
        String base = new SharedPrefManagerV(App.getApp()).getBaseUrl();
        return new Retrofit.Builder()
                .baseUrl(base)
                // the TEST/LIVE switch changes the preference after this is built: each call goes to the server chosen now
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // The preference is read again for every request. With base B and current
                    // value C, a request to B + "v1/x" is sent to C + "v1/x", and a URL that does
                    // not start with B passes through unchanged.
                    String url = chain.request().url().toString(), chosen = new SharedPrefManagerV(App.getApp()).getBaseUrl();
                    return chain.proceed(url.startsWith(base) ? chain.request().newBuilder().url(chosen + url.substring(base.length())).build() : chain.request());
                }).build())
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
