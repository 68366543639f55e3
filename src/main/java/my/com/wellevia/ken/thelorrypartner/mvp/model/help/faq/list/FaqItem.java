/*
 * One entry in an FAQ list, filled by Gson from the JSON keys id, faq_id and title; id and title
 * can also be set afterwards.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list;

import com.google.gson.annotations.SerializedName;

public class FaqItem {

    @SerializedName("id")
    private int mId;
    @SerializedName("faq_id")
    private int mFaqId;
    @SerializedName("title")
    private String mTitle;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getFaqId() {
        return mFaqId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
