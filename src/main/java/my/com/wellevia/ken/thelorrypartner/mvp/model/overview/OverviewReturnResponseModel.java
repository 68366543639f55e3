/*
 * Holds the overview payload reached through OverviewResponseModel.getReturn(), with one field per
 * top-level key. Gson builds each nested object from its own class, so a key missing from the JSON
 * leaves only that field null while the others still parse. It joins the queue, selected-vehicle,
 * main-screen, pickup-zone, next-job, incentive and in-progress-job data.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.overview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverviewReturnResponseModel {

    @SerializedName("ikea_queue")
    private IkeaQueueResponse mIkeaQueue;

    @SerializedName("ikea_selected_vehicle")
    private IkeaSelectedVehicle mIkeaSelectedVehicle;

    @SerializedName("main_screen")
    private MainScreen mMainScreen;

    @SerializedName("pickup_zone")
    private PickupZone mPickupZone;

    @SerializedName("whats_next")
    private WhatsNextResponseModel mWhatsNext;

    @SerializedName("t4b_incentive")
    private T4BIncentiveModel t4BIncentiveModel;

    /**
     * An absent key leaves null rather than an empty list, so check for null before calling size()
     * or iterating.
     */
    @SerializedName("my_inprogress_job")
    private List<String> mMyInprogressJob;


    public IkeaQueueResponse getIkeaQueue() {
        return mIkeaQueue;
    }

    public void setIkeaQueue(IkeaQueueResponse mIkeaQueue) {
        this.mIkeaQueue = mIkeaQueue;
    }

    public IkeaSelectedVehicle getIkeaSelectedVehicle() {
        return mIkeaSelectedVehicle;
    }

    public void setIkeaSelectedVehicle(IkeaSelectedVehicle mIkeaSelectedVehicle) {
        this.mIkeaSelectedVehicle = mIkeaSelectedVehicle;
    }

    public MainScreen getMainScreen() {
        return mMainScreen;
    }

    public void setMainScreen(MainScreen mMainScreen) {
        this.mMainScreen = mMainScreen;
    }

    public PickupZone getPickupZone() {
        return mPickupZone;
    }

    public void setPickupZone(PickupZone mPickupZone) {
        this.mPickupZone = mPickupZone;
    }

    public WhatsNextResponseModel getWhatsNext() {
        return mWhatsNext;
    }

    public void setWhatsNext(WhatsNextResponseModel mWhatsNext) {
        this.mWhatsNext = mWhatsNext;
    }

    public T4BIncentiveModel getT4BIncentiveModel() {
        return t4BIncentiveModel;
    }

    public void setT4BIncentiveModel(T4BIncentiveModel t4BIncentiveModel) {
        this.t4BIncentiveModel = t4BIncentiveModel;
    }

    /**
     * Returns the list Gson built, so changes a caller makes to it are visible through this
     * object.
     */
    public List<String> getMyInprogressJob() {
        return mMyInprogressJob;
    }

    public void setMyInprogressJob(List<String> mMyInprogressJob) {
        this.mMyInprogressJob = mMyInprogressJob;
    }
}
