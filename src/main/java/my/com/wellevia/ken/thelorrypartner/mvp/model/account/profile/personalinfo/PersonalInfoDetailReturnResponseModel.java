/*
 * Pairs the parsed driver object with its list of document records, both filled by Gson from the
 * driver and documents keys.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.profile.personalinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalInfoDetailReturnResponseModel {
    @SerializedName("documents")
    private List<PersonalInfoDetailDocumentResponseModel> mDocuments;
    @SerializedName("driver")
    private PersonalInfoDetailDriverResponseModel mDriver;

    /**
     * Returns the list Gson built itself, not a copy, so a caller's changes show here. It is null
     * when documents is absent.
     */
    public List<PersonalInfoDetailDocumentResponseModel> getDocuments() {
        return mDocuments;
    }

    public void setDocuments(List<PersonalInfoDetailDocumentResponseModel> documents) {
        mDocuments = documents;
    }

    public PersonalInfoDetailDriverResponseModel getDriver() {
        return mDriver;
    }

    public void setDriver(PersonalInfoDetailDriverResponseModel driver) {
        mDriver = driver;
    }

}
