/*
 * Wraps the "states" array inside the states list response's "return" object; the list is null if
 * that key is missing.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.signup.reponse.getstates;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesListReturnResponse {

    @SerializedName("states")
    private List<State> mStates;

    public List<State> getStates() {
        return mStates;
    }

    public void setStates(List<State> mStates) {
        this.mStates = mStates;
    }

}
