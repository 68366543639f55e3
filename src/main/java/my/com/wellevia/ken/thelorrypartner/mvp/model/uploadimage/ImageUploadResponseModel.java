/*
 * Gson-mapped body of the image-upload response: a message, a success flag and a nested return
 * object carrying the attachment id. Getters and setters only read and write the fields, so any
 * key missing from the JSON leaves its field null.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage;

import com.google.gson.annotations.SerializedName;

public class ImageUploadResponseModel {

    @SerializedName("msg")
    private String mMsg;
    /**
     * The JSON key is "return", a Java keyword, so the field and its accessors use other names
     * while the annotation keeps the wire name.
     */
    @SerializedName("return")
    private ImageUploadReturnResponseModel mReturn;
    @SerializedName("status")
    private Boolean mStatus;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public ImageUploadReturnResponseModel getReturn() {
        return mReturn;
    }

    public void setReturn(ImageUploadReturnResponseModel aReturn) {
        mReturn = aReturn;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }
}
