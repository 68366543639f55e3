/*
 * Help category with an id, a name and its tutorials. getTutorials returns null when "tutorials"
 * is missing and an empty list for an empty array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.help;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("tutorials")
    private List<Tutorial> mTutorials = null;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public List<Tutorial> getTutorials() {
        return mTutorials;
    }

}
