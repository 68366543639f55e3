/*
 * Fetches a partner's transaction history and downloadable statements from the backend, for both
 * the credit account and the B2B account, and delivers results to callbacks. Every method uses one
 * pipeline. The service call runs on a new thread, results are observed on the Android main
 * thread, errors pass through to onError, and NetworkError turns each error into a response code
 * and message. The two list methods check the response status flag before calling onSuccess with
 * the return payload. The two statement methods hand the raw ResponseBody to onSuccess without
 * inspecting it. Each method returns its Subscription so the caller can stop callbacks.
 */
package my.com.wellevia.ken.thelorrypartner.repository.topup.transactionhistory;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistory.TransactionHistoryReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b.TransactionHistoryB2BResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.transactionhistoryb2b.TransactionHistoryB2BReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.repository.NetworkError;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TransactionHistoryRepository {

    private NetworkServiceV networkService;

    public TransactionHistoryRepository(NetworkServiceV networkService) {
        this.networkService = networkService;
    }

    /**
     * The credit history is queried by month and year strings, which pass to the service
     * unchanged. The result is a TransactionHistoryReturnResponseModel taken from the response's
     * return field.
     */
    public Subscription getListCredit(String token, String month, String year, TransactionHistoryListCreditCallback callback) {
        Timber.d("getList" +
                " month " + month +
                " year " + year);

        // Subscribing on a new thread keeps the network call off the main thread. observeOn then
        // moves every callback back to the main thread for UI updates.
        return networkService.getTransactionHistory(token, month, year)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TransactionHistoryResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        // Two NetworkError instances wrap the same throwable, one for the code and
                        // one for the DefaultResponseModel whose msg becomes the callback message.
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(TransactionHistoryResponseModel transactionHistoryResponseModel) {
                        Timber.d("onNext");

                        // A successful status passes on only the return payload. A false status
                        // maps to ConstantsV.RESPONSE_CODE_FAILED with the server's text, the same
                        // onFailed path that network errors take.
                        if (transactionHistoryResponseModel.getStatus())
                            callback.onSuccess(transactionHistoryResponseModel.getReturn());
                        else
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, transactionHistoryResponseModel.getMsg());
                    }
                });
    }

    /**
     * Requests a statement for a date range and type, and returns the body as a raw stream because
     * its content is not parsed as a JSON model. The type argument goes to the service but is not
     * included in the debug log.
     */
    public Subscription getTransactionHistoryStatement(String token, String startDate, String endDate, String type, GetTransactionHistoryStatementCallback callback) {
        Timber.d("getTransactionHistoryStatement" +
                " startDate " + startDate +
                " endDate " + endDate
        );

        return networkService.getTransactionHistoryStatement(token, startDate, endDate, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Timber.d("onNext " +responseBody);
                        // The ResponseBody is passed on as received. Consuming and closing it is
                        // left to the callback.
                        callback.onSuccess(responseBody);
                    }
                });
    }

    /**
     * The B2B history is filtered by a start and end date instead of the month and year used for
     * credit history. Its result model is TransactionHistoryB2BReturnResponseModel.
     */
    public Subscription getListB2B(String token, String startDate, String endDate, TransactionHistoryListB2BCallback callback) {
        Timber.d("getListB2B" +
                " startDate " + startDate +
                " endDate " + endDate);

        return networkService.getTransactionHistoryB2B(token, startDate, endDate)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TransactionHistoryB2BResponseModel>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(TransactionHistoryB2BResponseModel transactionHistoryB2BResponseModel) {
                        Timber.d("onNext");

                        // As with the credit list, only status true delivers data. Otherwise the
                        // server message goes out with the generic failure code.
                        if (transactionHistoryB2BResponseModel.getStatus())
                            callback.onSuccess(transactionHistoryB2BResponseModel.getReturn());
                        else
                            callback.onFailed(ConstantsV.RESPONSE_CODE_FAILED, transactionHistoryB2BResponseModel.getMsg());
                    }
                });
    }

    /**
     * This is the B2B counterpart of the statement download, without a type argument. It shares
     * GetTransactionHistoryStatementCallback, so one handler can process both kinds of statement
     * body.
     */
    public Subscription getTransactionHistoryStatementB2B(String token, String startDate, String endDate, GetTransactionHistoryStatementCallback callback) {
        Timber.d("getTransactionHistoryStatementB2B" +
                " startDate " + startDate +
                " endDate " + endDate
        );

        return networkService.getTransactionHistoryStatementB2B(token, startDate, endDate)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");
                        e.printStackTrace();
                        int responseCode = new NetworkError(e).getResponseCode();
                        DefaultResponseModel defaultResponseModel = new NetworkError(e).getDefaultResponse();
                        callback.onFailed(responseCode, defaultResponseModel.getMsg());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is logged through a format placeholder and forwarded unchanged,
                        // without reading its bytes.
                        Timber.d("onNext %s", responseBody);
                        callback.onSuccess(responseBody);
                    }
                });
    }

    /**
     * This callback carries the parsed credit history on success, or a response code and message
     * on failure. It is always called on the main thread.
     */
    public interface TransactionHistoryListCreditCallback {
        void onSuccess(TransactionHistoryReturnResponseModel transactionHistoryReturnResponseModel);
        void onFailed(int responseCode, String message);
    }

    /**
     * Both statement methods use this callback. onSuccess receives the unread ResponseBody, while
     * onFailed receives a code and message from NetworkError.
     */
    public interface GetTransactionHistoryStatementCallback {
        void onSuccess(ResponseBody responseBody);
        void onFailed(int responseCode, String message);
    }

    /**
     * This callback carries the parsed B2B history on success, or a code and message. That code is
     * either ConstantsV.RESPONSE_CODE_FAILED or one derived from a network error.
     */
    public interface TransactionHistoryListB2BCallback {
        void onSuccess(TransactionHistoryB2BReturnResponseModel transactionHistoryB2BReturnResponseModel);
        void onFailed(int responseCode, String message);
    }
}
