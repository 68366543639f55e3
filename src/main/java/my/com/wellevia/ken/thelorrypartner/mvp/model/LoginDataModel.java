/*
 * Plain holder of login fields, with getters and setters and no Gson annotations.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model;

public class LoginDataModel {

    private String mUsername;
    private String mPassword;
    /**
     * The remember flag is kept as a String, not a boolean.
     */
    private String mRemember;
    /**
     * mUserId is a primitive int, so it reads 0 until setUserId is called.
     */
    private int mUserId;

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getRemember() {
        return mRemember;
    }

    public void setRemember(String remember) {
        mRemember = remember;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }
}
