/*
 * Category list taken from "categories"; it is null when the key is missing, and empty for an
 * empty array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GettingStartedReturnResponseModel {

    @SerializedName("categories")
    private List<Category> mCategories = null;

    public List<Category> getCategories() {
        return mCategories;
    }

}
