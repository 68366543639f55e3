/*
 * FAQ detail: a title and an ordered list of components from "faq_item_components". The list is
 * null when the key is missing and empty for an empty array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqDetailReturnResponseModel {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("faq_item_components")
    private List<FaqItemComponent> mFaqItemComponents = null;

    public String getTitle() {
        return mTitle;
    }

    public List<FaqItemComponent> getFaqItemComponents() {
        return mFaqItemComponents;
    }

}
