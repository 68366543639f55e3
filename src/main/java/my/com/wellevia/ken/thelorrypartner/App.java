/*
 * Sets up process-wide state when the Android application starts. It stores itself in a static
 * field for getApp, plants a Timber debug tree, makes sure a default FirebaseApp exists, and then
 * builds the Dagger ApplicationComponent from ApplicationModule and NetworkModuleV.
 */
package my.com.wellevia.ken.thelorrypartner;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import my.com.wellevia.ken.thelorrypartner.di.component.ApplicationComponent;
import my.com.wellevia.ken.thelorrypartner.di.component.DaggerApplicationComponent;
import my.com.wellevia.ken.thelorrypartner.di.module.ApplicationModule;
import my.com.wellevia.ken.thelorrypartner.di.module.NetworkModuleV;

import timber.log.Timber;

public class App extends Application {

    private static App app;
    private ApplicationComponent applicationComponent;

    public static App getApp() {
        return app;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before the component is built, because NetworkModuleV calls App.getApp()
        // when it makes the Retrofit instance.
        app = this;
        Timber.plant(new Timber.DebugTree());
        // Firebase throws if the default app is initialized twice, so one is created only when
        // none exists yet.
        if (FirebaseApp.getApps(this).isEmpty()) {
            // no google-services configuration is bundled: the push topics still need a default FirebaseApp
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1")
                    .setProjectId("thelorrypartner")
                    .setApiKey("local")
                    .build());
        }
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModuleV(new NetworkModuleV())
                .build();
    }
}
