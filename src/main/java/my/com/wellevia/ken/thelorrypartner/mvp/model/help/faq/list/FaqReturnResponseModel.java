/*
 * Decoded FAQ group made of an id, a title and the entries found under the JSON key faq_items.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FaqReturnResponseModel {

    @SerializedName("id")
    private int mId;
    @SerializedName("title")
    private String mTitle;
    /**
     * Starts as an empty list, so when the JSON omits faq_items the getter returns an empty list
     * rather than null.
     */
    @SerializedName("faq_items")
    private List<FaqItem> mFaqItems = new ArrayList<>();

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<FaqItem> getFaqItems() {
        return mFaqItems;
    }

}
