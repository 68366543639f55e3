/*
 * One element of a job's extraitemsArray, carrying only the item name Gson reads from the itemName
 * key.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.joblist;

import com.google.gson.annotations.SerializedName;

public class ExtraitemsArray {

    @SerializedName("itemName")
    private String mItemName;

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

}
