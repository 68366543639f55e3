/*
 * Gson-mapped "return" object of the image-upload response, holding the attachment id under the
 * key "attachment_id"; null when the key is absent.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.uploadimage;

import com.google.gson.annotations.SerializedName;

public class ImageUploadReturnResponseModel {

    @SerializedName("attachment_id")
    private Long mAttachmentId;

    public Long getAttachmentId() {
        return mAttachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        mAttachmentId = attachmentId;
    }

}
