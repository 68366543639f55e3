/*
 * Nested "return" object of LockJobResponseModel. Gson copies its "lock_key" string into mLockKey,
 * which stays null when the key is absent.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.assigndriver.lockjob.response;

import com.google.gson.annotations.SerializedName;

public class LockJobReturnResponseModel {

    @SerializedName("lock_key")
    private String mLockKey;

    public String getLockKey() {
        return mLockKey;
    }

    public void setLockKey(String lockKey) {
        mLockKey = lockKey;
    }

}
