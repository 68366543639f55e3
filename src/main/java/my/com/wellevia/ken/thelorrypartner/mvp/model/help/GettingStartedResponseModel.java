/*
 * Getting-started response: DefaultResponseModel's fields plus the "return" object that holds the
 * categories.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class GettingStartedResponseModel extends DefaultResponseModel {

    @SerializedName("return")
    private GettingStartedReturnResponseModel mReturn;

    public GettingStartedReturnResponseModel getReturn() {
        return mReturn;
    }

}
