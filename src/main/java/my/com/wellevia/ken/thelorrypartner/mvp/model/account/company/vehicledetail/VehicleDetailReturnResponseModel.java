/*
 * Groups the payload of a vehicle detail response: one vehicle record plus its document records,
 * filled by Gson from the "vehicle" and "documents" keys.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.company.vehicledetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleDetailReturnResponseModel {
    @SerializedName("vehicle")
    private VehicleDetailItemResponseModel mVehicle;

    @SerializedName("documents")
    private List<VehicleDetailDocumentResponseModel> mDocuments;

    /**
     * Returns the stored list itself, not a copy, and null when the key was missing.
     */
    public List<VehicleDetailDocumentResponseModel> getDocuments() {
        return mDocuments;
    }

    public void setDocuments(List<VehicleDetailDocumentResponseModel> documents) {
        mDocuments = documents;
    }

    public VehicleDetailItemResponseModel getVehicle() {
        return mVehicle;
    }

    public void setVehicle(VehicleDetailItemResponseModel vehicle) {
        mVehicle = vehicle;
    }
}
