/*
 * Plain holder that Gson fills from the JSON keys companyId, companyName and rating, stored in the
 * m-prefixed fields.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model;

import com.google.gson.annotations.SerializedName;

public class CompanyInfo {

    @SerializedName("companyId")
    private int mCompanyId;
    @SerializedName("companyName")
    private String mCompanyName;
    /**
     * Stored as an int, so a missing rating key leaves 0, which looks the same as a real zero.
     */
    @SerializedName("rating")
    private int mRating;

    public int getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(int companyId) {
        this.mCompanyId = companyId;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        this.mRating = rating;
    }
}
