/*
 * Gson fills the public status field from the JSON key "status"; the field stays null when the key
 * is absent.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    public String status;
}
