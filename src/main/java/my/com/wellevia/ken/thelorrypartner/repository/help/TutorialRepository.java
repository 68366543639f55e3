/*
 * Loads the getting-started tutorial list for an authenticated user and reports it to a callback
 * defined by GettingStartedContract. The token goes to NetworkServiceV as given, the request runs
 * on a new background thread, and the callback fires on the Android main thread. Only a true
 * status in the reply counts as success. A false status, an HTTP error or any other thrown error
 * all go to onFailed with a code and a message.
 */
package my.com.wellevia.ken.thelorrypartner.repository.help;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.GettingStartedResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help.GettingStartedContract;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TutorialRepository {
    private NetworkServiceV networkService;

    public TutorialRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * Returns the Subscription; unsubscribing before the reply arrives stops the callback from
     * being invoked.
     */
    public Subscription getTutorialList(String authToken, final GettingStartedContract.TutorialListCallback tutorialListCallback) {
        Timber.d("getTutorialList");

        return networkService.getTutorialList(authToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<GettingStartedResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        e.printStackTrace();
                        // HTTP failures pass their status code, for example 401, while other
                        // throwables such as network I/O errors get
                        // ConstantsV.RESPONSE_CODE_FAILED. Both use the same fixed text, so no
                        // server message reaches the callback on this path.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            code = ((HttpException) e).code();
                            tutorialListCallback.onFailed(code, "An error has occured. Please try again later.");
                            return;
                        }
                        tutorialListCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, "An error has occured. Please try again later.");
                    }

                    @Override
                    public void onNext(GettingStartedResponseModel gettingStartedResponseModel) {
                        Timber.d("onNext");
                        // With a false status the server's message is forwarded along with the
                        // generic failure code.
                        if (gettingStartedResponseModel.getStatus()) {
                            tutorialListCallback.onSuccess(gettingStartedResponseModel);
                        } else {
                            tutorialListCallback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, gettingStartedResponseModel.getMsg());
                        }

                    }
                });
    }
}
