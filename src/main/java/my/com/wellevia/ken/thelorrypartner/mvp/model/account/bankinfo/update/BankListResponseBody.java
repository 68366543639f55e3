/*
 * Top level of the bank list reply: the fields of DefaultResponseModel plus the object under the
 * JSON key "return", which carries the banks array.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update;

import com.google.gson.annotations.SerializedName;

import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;

public class BankListResponseBody extends DefaultResponseModel {

    /**
     * Stays null when the reply has no "return" key or sends null for it.
     */
    @SerializedName("return")
    private BankListReturnResponseBody mReturn;

    public BankListReturnResponseBody getReturn() {
        return mReturn;
    }

    public void setReturn(BankListReturnResponseBody returnResponseBody) {
        mReturn = returnResponseBody;
    }

}
