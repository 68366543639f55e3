/*
 * Implements ApplicationComponent: the Builder collects the two modules, the constructor wires a
 * provider chain from them, and each inject call pushes provider results into the target's fields.
 * Every provider is wrapped in DoubleCheck, so the App, SharedPrefManagerV, Retrofit and
 * NetworkServiceV are each created once, on first request, and then shared by every object this
 * component injects. The Builder must be given an ApplicationModule, while a NetworkModuleV is
 * made with its no-argument constructor when omitted.
 */
package my.com.wellevia.ken.thelorrypartner.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.di.module.ApplicationModule;
import my.com.wellevia.ken.thelorrypartner.di.module.ApplicationModule_ProvideAppFactory;
import my.com.wellevia.ken.thelorrypartner.di.module.ApplicationModule_ProvideSharedPreferencesManagerVFactory;
import my.com.wellevia.ken.thelorrypartner.di.module.NetworkModuleV;
import my.com.wellevia.ken.thelorrypartner.di.module.NetworkModuleV_ProvidesNetworkServiceFactory;
import my.com.wellevia.ken.thelorrypartner.di.module.NetworkModuleV_ProvidesRetrofitFactory;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.service.OnlineOfflineService;
import my.com.wellevia.ken.thelorrypartner.service.OnlineOfflineService_MembersInjector;
import my.com.wellevia.ken.thelorrypartner.ui.activities.ForgotPasswordActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.ForgotPasswordActivity_MembersInjector;
import my.com.wellevia.ken.thelorrypartner.ui.activities.IkeaActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.IkeaActivity_MembersInjector;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV_MembersInjector;
import my.com.wellevia.ken.thelorrypartner.ui.activities.OnboardActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.OnboardActivity_MembersInjector;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SignUpActivity_MembersInjector;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SplashActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.SplashActivity_MembersInjector;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity;
import my.com.wellevia.ken.thelorrypartner.ui.activities.login.LoginActivity_MembersInjector;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached providers; each builds its instance on the first get and returns that same instance
   * afterwards.
   */
  private Provider<App> provideAppProvider;

  private Provider<SharedPrefManagerV> provideSharedPreferencesManagerVProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<NetworkServiceV> providesNetworkServiceProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the modules.
   */
  private DaggerApplicationComponent(
      NetworkModuleV networkModuleVParam, ApplicationModule applicationModuleParam) {

    initialize(networkModuleVParam, applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the App provider must exist before the preferences provider that takes it, and
   * the Retrofit provider before the network-service provider that takes it. Factories receive
   * providers, not values, so nothing is constructed here; each object waits for its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NetworkModuleV networkModuleVParam, final ApplicationModule applicationModuleParam) {

    this.provideAppProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppFactory.create(applicationModuleParam));
    this.provideSharedPreferencesManagerVProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesManagerVFactory.create(
                applicationModuleParam, provideAppProvider));
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            NetworkModuleV_ProvidesRetrofitFactory.create(networkModuleVParam));
    this.providesNetworkServiceProvider =
        DoubleCheck.provider(
            NetworkModuleV_ProvidesNetworkServiceFactory.create(
                networkModuleVParam, providesRetrofitProvider));
  }

  /**
   * Each public inject delegates to a private method that sets the fields and returns the same
   * instance.
   */
  @Override
  public void inject(OnboardActivity x) {
    injectOnboardActivity(x);
  }

  @Override
  public void inject(MainActivityV x) {
    injectMainActivityV(x);
  }

  @Override
  public void inject(LoginActivity x) {
    injectLoginActivity(x);
  }

  @Override
  public void inject(SignUpActivity x) {
    injectSignUpActivity(x);
  }

  @Override
  public void inject(ForgotPasswordActivity x) {
    injectForgotPasswordActivity(x);
  }

  @Override
  public void inject(OnlineOfflineService x) {
    injectOnlineOfflineService(x);
  }

  @Override
  public void inject(IkeaActivity x) {
    injectIkeaActivity(x);
  }

  @Override
  public void inject(SplashActivity x) {
    injectSplashActivity(x);
  }

  /**
   * get returns the one shared SharedPrefManagerV, created during whichever injection asks for it
   * first.
   */
  private OnboardActivity injectOnboardActivity(OnboardActivity instance) {
    OnboardActivity_MembersInjector.injectSharedPrefManager(
        instance, provideSharedPreferencesManagerVProvider.get());
    return instance;
  }

  /**
   * Asking for the network service first also builds the Retrofit instance it depends on, on the
   * first such call.
   */
  private MainActivityV injectMainActivityV(MainActivityV instance) {
    MainActivityV_MembersInjector.injectNetworkServiceV(
        instance, providesNetworkServiceProvider.get());
    MainActivityV_MembersInjector.injectSharedPrefManagerV(
        instance, provideSharedPreferencesManagerVProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectNetworkService(
        instance, providesNetworkServiceProvider.get());
    LoginActivity_MembersInjector.injectSharedPrefManager(
        instance, provideSharedPreferencesManagerVProvider.get());
    return instance;
  }

  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    SignUpActivity_MembersInjector.injectSharedPrefManagerV(
        instance, provideSharedPreferencesManagerVProvider.get());
    SignUpActivity_MembersInjector.injectNetworkServiceV(
        instance, providesNetworkServiceProvider.get());
    return instance;
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector.injectNetworkServiceV(
        instance, providesNetworkServiceProvider.get());
    ForgotPasswordActivity_MembersInjector.injectSharedPrefManager(
        instance, provideSharedPreferencesManagerVProvider.get());
    return instance;
  }

  /**
   * The service receives the same network and preferences instances as the activities, so state
   * held in those objects is seen by both.
   */
  private OnlineOfflineService injectOnlineOfflineService(OnlineOfflineService instance) {
    OnlineOfflineService_MembersInjector.injectNetworkService(
        instance, providesNetworkServiceProvider.get());
    OnlineOfflineService_MembersInjector.injectSharedPreferencesManager(
        instance, provideSharedPreferencesManagerVProvider.get());
    return instance;
  }

  private IkeaActivity injectIkeaActivity(IkeaActivity instance) {
    IkeaActivity_MembersInjector.injectNetworkService(
        instance, providesNetworkServiceProvider.get());
    IkeaActivity_MembersInjector.injectSharedPreferencesManager(
        instance, provideSharedPreferencesManagerVProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSharedPrefManager(
        instance, provideSharedPreferencesManagerVProvider.get());
    return instance;
  }

  /**
   * Collects module instances before build; the setters reject null through checkNotNull, so a
   * module can be omitted but not passed as null.
   */
  public static final class Builder {
    private NetworkModuleV networkModuleV;

    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder networkModuleV(NetworkModuleV networkModuleV) {
      this.networkModuleV = Preconditions.checkNotNull(networkModuleV);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Fills in a default NetworkModuleV when none was set; a missing ApplicationModule makes
     * checkBuilderRequirement throw IllegalStateException, since the App and preferences providers
     * depend on it.
     */
    public ApplicationComponent build() {
      if (networkModuleV == null) {
        this.networkModuleV = new NetworkModuleV();
      }
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(networkModuleV, applicationModule);
    }
  }
}
