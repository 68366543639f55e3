/*
 * Decoded FAQ list response whose JSON key return holds an array of FAQ groups.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class FaqsResponseModel extends DefaultResponseModel {

    /**
     * Stays null when the JSON has no return key, so callers get null rather than an empty list.
     */
    @SerializedName("return")
    private List<FaqReturnResponseModel> mReturn = null;

    public List<FaqReturnResponseModel> getReturn() {
        return mReturn;
    }

}
