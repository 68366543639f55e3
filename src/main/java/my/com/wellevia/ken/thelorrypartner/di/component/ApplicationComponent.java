/*
 * Dagger component over singleton-scoped dependencies from NetworkModuleV and ApplicationModule,
 * with one inject method per activity or service that receives them. Calling inject fills that
 * object's injected fields; until then they stay unset, so each target must call it before using
 * them.
 */
package my.com.wellevia.ken.thelorrypartner.di.component;

import dagger.Component;

import javax.inject.Singleton;

import my.com.wellevia.ken.thelorrypartner.di.module.ApplicationModule;
import my.com.wellevia.ken.thelorrypartner.di.module.NetworkModuleV;
import my.com.wellevia.ken.thelorrypartner.service.OnlineOfflineService;
import my.com.wellevia.ken.thelorrypartner.ui.activities.ForgotPasswordActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.IkeaActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.OnboardActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SplashActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;

@Singleton
@Component(modules = {NetworkModuleV.class, ApplicationModule.class})
public interface ApplicationComponent {

    void inject(SplashActivity x);

    void inject(OnboardActivity x);

    void inject(MainActivityV x);

    void inject(LoginActivity x);

    void inject(SignUpActivity x);

    void inject(ForgotPasswordActivity x);

    // The one target that is a service; it gets the same singleton instances as the activities.
    void inject(OnlineOfflineService x);

    void inject(IkeaActivity x);

}
