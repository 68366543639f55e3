/*
 * Top level of the driver details reply: DefaultResponseModel's fields plus the "return" object,
 * which carries a driver and a list of document records.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class DriverDetailsResponseModel extends DefaultResponseModel {

    /**
     * Null when the reply omits "return" or sends null for it.
     */
    @SerializedName("return")
    private DriverDetailsReturnResponseModel mReturn;

    public DriverDetailsReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(DriverDetailsReturnResponseModel returnResponseModel) {
        mReturn = returnResponseModel;
    }

}
