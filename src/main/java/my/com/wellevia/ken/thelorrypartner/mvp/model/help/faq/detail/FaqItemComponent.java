/*
 * One FAQ part with its type and content as Strings, both null when missing; the type compares by
 * exact text.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.detail;

import com.google.gson.annotations.SerializedName;

public class FaqItemComponent {

    @SerializedName("faq_component_type")
    private String mFaqComponentType;
    @SerializedName("content")
    private String mContent;

    public String getFaqComponentType() {
        return mFaqComponentType;
    }

    public String getContent() {
        return mContent;
    }

}
