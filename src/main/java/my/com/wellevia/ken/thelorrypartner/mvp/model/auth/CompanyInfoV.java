/*
 * Company summary nested under "companyInfo" in UserModelV, which Gson reads from the keys
 * companyId, companyName and rating.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.auth;

import com.google.gson.annotations.SerializedName;

public class CompanyInfoV {

    /**
     * The id and rating are primitive ints, so a missing key reads back as 0 rather than null, and
     * that 0 can't be told apart from a real zero.
     */
    @SerializedName("companyId")
    private int mCompanyId;
    @SerializedName("companyName")
    private String mCompanyName;
    @SerializedName("rating")
    private int mRating;

    public int getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(int  companyId) {
        mCompanyId = companyId;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        mRating = rating;
    }

}
