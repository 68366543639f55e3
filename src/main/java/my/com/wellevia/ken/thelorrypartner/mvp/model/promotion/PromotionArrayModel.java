/*
 * Wraps the "promotions" array inside a promotion response's "return" object, so Gson fills it as
 * a list of PromotionModel entries when PromotionResponseModel is parsed.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionArrayModel {

    @SerializedName("promotions")
    private List<PromotionModel> mPromotions;

    public List<PromotionModel> getPromotions() {
        return mPromotions;
    }

    public void setPromotions(List<PromotionModel> mPromotions) {
        this.mPromotions = mPromotions;
    }
}
