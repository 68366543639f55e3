/*
 * Accepts an on-demand job for the driver. setView pulls the job's cost id, accept key and user id
 * out of the supplied JSON and hands the JSON to the view. postAcceptJob then sends those three
 * values, the public API key and the saved token through the repository. Its callback turns the
 * result into a success message, a logout on the unauthorized code, or a toast for any other
 * failure. setView must run before postAcceptJob because it creates the repository and the
 * subscription set, and unSubscribe detaches the view and cancels pending requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.acceptJob.IkeaJobDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.ikea.acceptJob.IkeaJobRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.IkeaContract;
import my.com.wellevia.ken.thelorrypartner.repository.ikea.OnDemandRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class IkeaPresenter implements IkeaContract.Presenter {

    private OnDemandRepository repository;
    private IkeaContract.View view;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;
    /**
     * These are captured once in setView; optString yields an empty string for a missing key, so
     * JSON without them sends empty values instead of failing.
     */
    private String costId,acceptKey,driverId;

    @Override
    public void setView(IkeaContract.View view, SharedPrefManagerV sharedPref, NetworkServiceV networkService, JSONObject jo) {
        this.view = view;
        this.sharedPrefManager = sharedPref;
        this.repository = new OnDemandRepository(networkService);
        subscriptions = new CompositeSubscription();
        this.costId = jo.optString("costId");
        this.acceptKey = jo.optString("acceptKey");
        this.driverId = jo.optString("userId");

        view.setDataToView(jo, sharedPref.getUser().getCountry(), sharedPref.getUser().getUserGroup());
    }

    private boolean isViewAttached() {
        return view != null;
    }


    @Override
    public void postAcceptJob() {
        Timber.d("postAcceptJob");
        if (isViewAttached()) {
            // The wait indicator is shown while the request runs, and both callback branches turn
            // it off again.
            view.toggleWait(true);

        }

        IkeaJobRequestModel model = new IkeaJobRequestModel();
        model.setApiKey(ConstantsV.PUBLIC_KEY_V2);

        IkeaJobDataRequestModel data = new IkeaJobDataRequestModel();
        data.setAcceptKey(acceptKey);
        data.setCostId(costId);
        data.setDriverId(driverId);

        model.setData(data);



        Subscription subscription =repository.acceptIkeaJob(sharedPrefManager.getToken(), model, new IkeaContract.IkeaAcceptJobCallback() {
            @Override
            public void onSuccess(DefaultResponseModel response) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    view.onSuccess(response.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                Timber.e("onFailed "+ statusCode+" m "+ message);
                if (isViewAttached()) {
                    view.toggleWait(false);

                    if (statusCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                        view.logout(message);
                    } else {
                        view.showToast(message);
                    }
                }
            }
        });

        // The request is kept in the composite so unSubscribe can cancel it if the screen goes
        // away first.
        subscriptions.add(subscription);
    }



    @Override
    public void unSubscribe() {
        // Nulling the view first makes any callback that still arrives skip its UI work.
        this.view = null;
        if (subscriptions != null) subscriptions.unsubscribe();
    }
}
