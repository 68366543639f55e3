/*
 * Middle layer of the reply: Gson maps the documents array to a list of document models and the
 * vendor object to one vendor model.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyInfoProfileReturnResponseModel
{
    /**
     * Null when the key is missing, empty when the array is empty; the getter returns this same
     * list instance.
     */
    @SerializedName("documents")
    private List<CompanyInfoProfileDocumentResponseModel> mDocuments;

    @SerializedName("vendor")
    private CompanyInfoProfileVendorResponseModel mVendor;

    public List<CompanyInfoProfileDocumentResponseModel> getDocuments() {
        return mDocuments;
    }

    public void setDocuments(List<CompanyInfoProfileDocumentResponseModel> documents) {
        mDocuments = documents;
    }

    public CompanyInfoProfileVendorResponseModel getVendor() {
        return mVendor;
    }

    public void setVendor(CompanyInfoProfileVendorResponseModel vendor) {
        mVendor = vendor;
    }
}
