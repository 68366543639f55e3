/*
 * Inner return object of the view-DO reply; its single field maps the do_images JSON array to
 * DoImage entries, or stays null when that key is absent.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.inprogress.job_do;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewDoReturnResponseModel {

    @SerializedName("do_images")
    private List<DoImage> mDoImages;

    public List<DoImage> getDoImages() {
        return mDoImages;
    }

    public void setDoImages(List<DoImage> doImages) {
        mDoImages = doImages;
    }

}
