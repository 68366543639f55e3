/*
 * States list response: inherited status and msg, with "return" parsed into
 * StatesListReturnResponse, whose "states" array holds the State entries.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class StatesListResponse extends DefaultResponseModel{

    @SerializedName("return")
    private StatesListReturnResponse mReturn;

    public StatesListReturnResponse getReturn() {
        return mReturn;
    }

    public void setReturn(StatesListReturnResponse mReturn) {
        this.mReturn = mReturn;
    }
}
