/*
 * Polls the payment-status check from the AsyncTask's background thread every five seconds until a
 * result counts as final. After that, it hands the last message to the caller on the UI thread,
 * two seconds later. The repository callbacks write msg and isComplete. The loop reads isComplete
 * to decide whether to poll again, and onPostExecute reads it to decide whether to report. A
 * failure whose message is "Payment processing" keeps polling, while a success or any other
 * failure stops it.
 */
package my.com.wellevia.ken.thelorrypartner.service;

import android.os.AsyncTask;
import android.os.Handler;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.paymentchecking.PaymentCheckingRequestModel;
import my.com.wellevia.ken.thelorrypartner.repository.topup.TopupRepository;

import timber.log.Timber;

public class CheckPaymentTask extends AsyncTask<Void, Void, Void> {

    private TopupRepository repository;
    private PaymentCheckingRequestModel body;
    private CheckPaymentTaskCallback callback;
    /**
     * Holds the message from the latest check, whether it succeeded or failed. This is what
     * onCompleted receives.
     */
    private String msg = "";
    /**
     * The loop condition and the gate in onPostExecute. Only the repository callbacks set it true.
     */
    private boolean isComplete = false;

    public interface CheckPaymentTaskCallback {
        void onCompleted(String message);
    }

    public CheckPaymentTask(NetworkServiceV networkService, PaymentCheckingRequestModel body, CheckPaymentTaskCallback callback) {
        Timber.d("CheckPaymentTask");
        this.repository = new TopupRepository(networkService);
        this.body = body;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Timber.d("doInBackground");
        try {
            // Each pass issues one check and then sleeps 5000 ms. A callback's result is acted on
            // only when the condition is tested again, after the sleep.
            while (!isComplete) {
                Timber.d("Checking...");
                Timber.d("isComplete = false");
                // The token is read from shared preferences again on every pass, rather than being
                // captured once at construction.
                repository.checkPaymentStatus(new SharedPrefManagerV(App.getApp()).getToken(),
                        body, new TopupRepository.PaymentCheckingCallback() {
                            @Override
                            public void onSuccess(DefaultResponseModel response) {
                                Timber.d("onSuccess");
                                msg = response.getMsg();
                                isComplete = true;
                            }

                            @Override
                            public void onFailed(int error_code, String failedMessage) {
                                Timber.e("onFailed " + error_code + " msg " + failedMessage);
                                msg = failedMessage;

                                // The match ignores case but must be the exact text. A message
                                // like "Payment processing..." would end polling as an error.
                                if (msg.equalsIgnoreCase("Payment processing")){
                                    Timber.e("Payment processing!");
                                    isComplete = false;
                                } else {
                                    Timber.e("Other error!!");
                                    isComplete = true;
                                }
                            }
                        });
                Thread.sleep(5000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // When interrupted, isComplete is left false, so onPostExecute does not call the
            // callback at all.
            isComplete = false;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Timber.d("onPostExecute");
        super.onPostExecute(aVoid);
        if (isComplete) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onCompleted(msg);
                }
            }, 2000);
        }
    }
}
