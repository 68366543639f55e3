/*
 * Holds one report photo in memory: an id, a decoded Android Bitmap and an attachment URL string.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.report;

import android.graphics.Bitmap;

/**
 * Plain mutable holder; each field stays null until its setter is called.
 */
public class PhotosModel {

    private String id;
    private Bitmap bitmap;
    private String attachment_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }
}
