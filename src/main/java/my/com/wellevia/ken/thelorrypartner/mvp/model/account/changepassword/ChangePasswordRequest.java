/*
 * Body sent to change a password: Gson writes the two fields under the keys newPassword and
 * oldPassword, and under default Gson settings a field left null is dropped from the JSON.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.changepassword;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("newPassword")
    private String mNewPassword;
    @SerializedName("oldPassword")
    private String mOldPassword;

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        mNewPassword = newPassword;
    }

    public String getOldPassword() {
        return mOldPassword;
    }

    public void setOldPassword(String oldPassword) {
        mOldPassword = oldPassword;
    }

}
