/*
 * Dagger module that gives the graph the App passed in at construction and builds one
 * SharedPrefManagerV from it.
 */
package my.com.wellevia.ken.thelorrypartner.di.module;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;

@Module
public class ApplicationModule {

    private final App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    App provideApp() {
        return app;
    }

    @Provides
    @Singleton
    SharedPrefManagerV provideSharedPreferencesManagerV(App app) {
        return new SharedPrefManagerV(app);
    }
}
