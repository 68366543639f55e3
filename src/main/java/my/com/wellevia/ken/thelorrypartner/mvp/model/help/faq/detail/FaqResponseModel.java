/*
 * Holds a decoded response whose JSON key return carries one FAQ detail object, next to the fields
 * DefaultResponseModel supplies.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class FaqResponseModel extends DefaultResponseModel {

    @SerializedName("return")
    private FaqDetailReturnResponseModel mReturn;

    public FaqDetailReturnResponseModel getReturn() {
        return mReturn;
    }

}
