/*
 * Driver list response: DefaultResponseModel's fields plus the "return" object that holds the
 * list.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.drivers.list;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class DriversResponseModel extends DefaultResponseModel {

    @SerializedName("return")
    private DriversReturnResponseModel mReturn;

    public DriversReturnResponseModel getReturn() {
        return mReturn;
    }

}
