/*
 * Groups what the driver details reply returns: one driver object and a list of document records,
 * filled by Gson from the keys "driver" and "documents".
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.driverdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverDetailsReturnResponseModel {

    /**
     * Null rather than empty when "documents" is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("documents")
    private List<DriverDetailsDocumentResponseModel> mDocuments;
    @SerializedName("driver")
    private DriverItemResponseModel mDriver;

    public List<DriverDetailsDocumentResponseModel> getDocuments() {
        return mDocuments;
    }

    public void setDocuments(List<DriverDetailsDocumentResponseModel> documents) {
        mDocuments = documents;
    }

    public DriverItemResponseModel getDriver() {
        return mDriver;
    }

    public void setDriver(DriverItemResponseModel driver) {
        mDriver = driver;
    }

}
