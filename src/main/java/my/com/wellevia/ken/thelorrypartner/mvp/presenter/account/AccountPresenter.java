/*
 * Drives the account screen. setView wires up the view, the stored session in SharedPrefManagerV
 * and a repository built over the network service. getData then fetches the account details and
 * passes them to the view, either as normal account data or as an inactive-account notice. The
 * fetched response is kept in model, so viewAvatarImage and openBankAccInfoPage only act after a
 * successful getData. switchVersion posts the chosen product version and logs the user out on
 * success. Each async callback checks that a view is still attached, and unSubscribe detaches the
 * view before cancelling pending requests, so late results are dropped.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.SwitchVersionBodyRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.AccountResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.AccountContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.AccountRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class AccountPresenter implements AccountContract.Presenter {

  private AccountContract.View view;
  private SharedPrefManagerV sharedPrefManager;
  private AccountRepository repository;
  private CompositeSubscription subscriptions;
  /**
   * Last successful account response. It is null until getData succeeds and is only ever replaced,
   * never cleared.
   */
  private AccountResponseModel model;

  /**
   * Must be called before any other method, because it creates the repository and subscription
   * container that the requests use. The view is set up at once from the stored user's group and
   * country.
   */
  @Override public void setView(AccountContract.View v, SharedPrefManagerV sharedPrefManagerV,
      NetworkServiceV networkServiceV) {
    view = v;
    sharedPrefManager = sharedPrefManagerV;
    repository = new AccountRepository(networkServiceV);
    subscriptions = new CompositeSubscription();

    view.setupView(sharedPrefManagerV.getUser().getUserGroup(), sharedPrefManagerV.getUser().getCountry());
  }

  private boolean isViewAttached() {
    return view != null;
  }



  @Override public void getData() {
    if (isViewAttached()) {

      // The inactive notice is shown straight away from stored state, with an empty country and no
      // account data. It is shown again with both once the response arrives.
      if (sharedPrefManager.isAccountNotActive()){
        view.showInActivedAccount("",
                sharedPrefManager.getUser().getUserGroup(),
                sharedPrefManager.isAccountPending(),
                sharedPrefManager.isAccountInactive(),
                null,
                sharedPrefManager.getLoginData().getPassword(),
                sharedPrefManager.getUser().getVehicleAddedStatus());
      }

      view.toggleErrorLayout(false, "");
      view.showWait();
    }

    // The request is issued even when no view is attached; the callbacks then do nothing.
    Subscription subscription = repository.getAccountDetail(sharedPrefManager.getToken(), new AccountContract.AccountDetailsCallback() {
      @Override public void onSuccess(final AccountResponseModel model) {
        Timber.d("onSuccess");
        if (isViewAttached()) {
          AccountPresenter.this.model = model;

          // Account status comes from the stored session, not from the response, so an inactive
          // account gets the notice even though fresh data was loaded.
          if (sharedPrefManager.isAccountNotActive()){
            view.showInActivedAccount(sharedPrefManager.getUser().getCountry(),
                    sharedPrefManager.getUser().getUserGroup(),
                    sharedPrefManager.isAccountPending(),
                    sharedPrefManager.isAccountInactive(),
                    model.getReturn(),
                    sharedPrefManager.getLoginData().getPassword(), sharedPrefManager.getUser().getVehicleAddedStatus());
          }else{

            view.setData(sharedPrefManager.getUser().getUserGroup(),
                    sharedPrefManager.getUser().getCountry(),
                    model.getReturn(),
                    sharedPrefManager.getLoginData().getPassword());
          }

        }
      }

      @Override public void onFailed(int resCode, String message) {
        Timber.e("onFailed "+ resCode+" "+message);
        if (isViewAttached()) {
          // An unauthorized code ends the session through the view instead of showing the error
          // layout; any other code shows the message in place.
          if (resCode != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
            view.toggleErrorLayout(true, message);
          } else {
            view.logout(message);
          }
        }
      }
    });

    subscriptions.add(subscription);
  }

  @Override public void switchVersion(final int productVersion) {
    Timber.d("switchVersion %s", String.valueOf(productVersion));
    if (isViewAttached()) {
      view.toggleLoadingDialog(true);
    }

    // The version number is sent as text, so productVersion 2 becomes the string "2".
    SwitchVersionBodyRequest body = new SwitchVersionBodyRequest();
    body.setVersion(String.valueOf(productVersion));

    Subscription subscription = repository.switchVersion(sharedPrefManager.getToken(), body, new AccountContract.SwitchVersionCallback() {
      @Override public void onSuccess(final String successMessage) {
        Timber.d("onSuccess");
        if (isViewAttached()) {
          view.toggleLoadingDialog(false);
          view.showToast(successMessage);

          // A successful switch always logs the user out after the toast, with the same message.
          view.logout(successMessage);
        }
      }

      @Override public void onFailed(int resCode, String message) {
        Timber.e("onFailed "+ resCode+" "+message);
        if (isViewAttached()) {
          view.toggleLoadingDialog(false);
          if (resCode != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
            view.toggleErrorLayout(true, message);
          } else {
            view.logout(message);
          }
        }
      }
    });
    subscriptions.add(subscription);
  }

  @Override public void viewAvatarImage() {
    Timber.d("viewAvatarImage");

    // Does nothing before a successful getData or when the avatar string is empty.
    if (model != null && !TextUtils.isEmpty(model.getReturn().getAvatar())) {
      view.viewAvatarImage(model.getReturn().getAvatar());
    }
  }

  @Override public boolean isAppSwitchPermission() {
    return sharedPrefManager.getUser().getAppSwitchPermission();
  }

  @Override public void openBankAccInfoPage() {
    Timber.d("openBankAccInfoPage");

    if (model != null) {
      view.openBankAccInfoPage(model.getReturn().getBankName(),
              model.getReturn().getBankAccountNum(),
              model.getReturn().getBankAccountHolder());
    }
  }

  @Override public void unSubscribe() {
    // Clearing the view first makes every pending callback skip its work. The subscription
    // container is then unsubscribed for good, so setView must run again before new requests can
    // be kept.
    view = null;
    if (subscriptions != null) {
      subscriptions.unsubscribe();

    }
  }
}
