/*
 * Response for adding a driver: the fields of DefaultResponseModel plus a nested "return" object.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.add.response;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class DriverAddResponseModel extends DefaultResponseModel {

    /**
     * "return" is a Java keyword, so the field needs a different name and this annotation to map
     * it.
     */
    @SerializedName("return")
    private DriverAddReturnResponseModel mReturn;

    public DriverAddReturnResponseModel getReturn() {
        return mReturn;
    }

}
