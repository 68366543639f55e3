/*
 * Every field has a setter and none has a getter, so the values are set in code. Gson takes the
 * JSON key names from the @SerializedName annotations, not from the field names.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.document;

import com.google.gson.annotations.SerializedName;

public class DocumentUploadResponseModel {

    /**
     * The ids are boxed Integer fields filled by int setters. An id that is never set stays null
     * and Gson omits it, while setDriverId(0) writes "driverId":0.
     */
    @SerializedName("driverId")
    private Integer mDriverId;
    @SerializedName("vehicleId")
    private Integer mVehicleId;
    @SerializedName("documentType")
    private String mDocumentType;
    @SerializedName("documentNumber")
    private String mDocumentNumber;
    /**
     * The validity date is a String, so any format passes through unchecked.
     */
    @SerializedName("documentValidityDate")
    private String mDocumentValidityDate;
    @SerializedName("attachment")
    private String mAttachment;
    @SerializedName("shortName")
    private String mShortName;

    public void setDriverId(int driverId) {
        mDriverId = driverId;
    }

    public void setVehicleId(int vehicleId) {
        mVehicleId = vehicleId;
    }

    public void setDocumentType(String documentType) {
        mDocumentType = documentType;
    }

    public void setDocumentNumber(String documentNumber) {
        mDocumentNumber = documentNumber;
    }

    public void setDocumentValidityDate(String documentValidityDate) {
        mDocumentValidityDate = documentValidityDate;
    }

    public void setAttachment(String attachment) {
        mAttachment = attachment;
    }

    public void setShortName(String shortName) {
        mShortName = shortName;
    }

}
