/*
 * Validates a change-password form and, when it passes, posts the old and new password through the
 * account repository. Empty fields are each flagged on the view, and a mismatch between the new
 * and confirmed password is reported without any request. On success the new password is written
 * back into the stored login data, which AccountPresenter reads when showing the account. On
 * failure an unauthorized code logs the user out and any other code shows the message. unSubscribe
 * detaches the view so late callbacks are ignored.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.LoginDataModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.changepassword.ChangePasswordRequest;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.ChangePasswordContract;
import my.com.wellevia.ken.thelorrypartner.repository.account.AccountRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ChangePasswordPresenter implements ChangePasswordContract.Presenter {

  private ChangePasswordContract.View view;
  private AccountRepository repository;
  private CompositeSubscription subscriptions;
  private SharedPrefManagerV sharedPrefManagerV;

  @Override public void setView(ChangePasswordContract.View view,
      SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV) {
    this.view = view;
    this.sharedPrefManagerV = sharedPrefManagerV;
    this.repository = new AccountRepository(networkServiceV);
    subscriptions = new CompositeSubscription();
  }

  private boolean isViewAttached() {
    return view != null;
  }

  @Override public void submitPassword(String oldPass, final String newPass, String confirmNewPass) {
    Timber.d("submitPassword");
    // With no view attached the whole method does nothing, including the request.
    if (isViewAttached()) {
      // Every empty field is flagged, not just the first. For example, old "abc" with new and
      // confirm both empty sets two errors and sends nothing.
      if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(
          confirmNewPass)) {
        if (TextUtils.isEmpty(oldPass)) {
          view.setErrorOldPassword();
        }

        if (TextUtils.isEmpty(newPass)) {
          view.setErrorNewPassword();
        }

        if (TextUtils.isEmpty(confirmNewPass)) {
          view.setErrorNewConfirmPassword();
        }
      } else {

        // The comparison is exact and case-sensitive, so "Pass1" and "pass1" count as not
        // matching.
        if (newPass.equals(confirmNewPass)) {

          if (isViewAttached()) {
            view.toggleWait(true);
            view.clearErrorTil();
          }

          ChangePasswordRequest body = new ChangePasswordRequest();
          body.setOldPassword(oldPass);
          body.setNewPassword(newPass);

          Subscription subscription = repository.postChangePassword(sharedPrefManagerV.getToken(), body, new ChangePasswordContract.ChangePasswordCallback() {
            @Override public void onSuccess(final String successMessage) {
              Timber.d("onSuccess");
              if (isViewAttached()) {

                // Keeps the stored copy of the password in step with the server, since the account
                // screen reads it from the login data.
                LoginDataModel loginData = sharedPrefManagerV.getLoginData();
                loginData.setPassword(newPass);
                sharedPrefManagerV.setLoginData(loginData);


                view.toggleWait(false);
              view.onSuccess(successMessage);
              }
            }

            @Override public void onFailed(int resCode, String message) {
              Timber.e("onFailed resCode " + resCode + " msg " + message);
              if (isViewAttached()) {
                view.toggleWait(false);
                if (resCode != AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                  view.onFailed(message);
                } else {
                  view.logout(message);
                }
              }
            }
          });

          subscriptions.add(subscription);
        } else {
          view.setErrorNotMatching();
        }
      }
    }
  }

  @Override public void unSubscribe() {
    view = null;
    if (subscriptions != null) {
      subscriptions.unsubscribe();

    }
  }
}
