/*
 * Wraps the "banks" array; the getter hands back the same list Gson built, and that list is null
 * when the key is absent.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankListReturnResponseBody {

    @SerializedName("banks")
    private List<BankItem> mBanks;

    public List<BankItem> getBanks() {
        return mBanks;
    }

    public void setBanks(List<BankItem> Banks) {
        mBanks = Banks;
    }

}
