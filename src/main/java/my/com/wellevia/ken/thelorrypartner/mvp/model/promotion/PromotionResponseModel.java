/*
 * Top-level promotion response: status and msg come from DefaultResponseModel, and the "return"
 * object's "promotions" array is filled through PromotionArrayModel, two levels down.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.promotion;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class PromotionResponseModel extends DefaultResponseModel{

    /**
     * Null when "return" is absent, so getReturn().getPromotions() needs a null check at each
     * level.
     */
    @SerializedName("return")
    private PromotionArrayModel mReturn;

    public void setReturn(PromotionArrayModel returnResponse){
        this.mReturn = returnResponse;
    }

    public PromotionArrayModel getReturn(){
        return this.mReturn;
    }
}
