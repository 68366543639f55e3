/*
 * Shows a cancelable dialog that lists banks in a RecyclerView and reports the tapped bank's name
 * through a callback. The dialog is kept in a field so removeDialog can close it later. Tapping a
 * row does not close the dialog by itself; the caller has to call removeDialog.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.bankinfo.update.BankItem;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.BankItemAdapter;

public class DialogBankList {

    private BaseDialog dialog;

    public DialogBankList() {
    }

    public void showDialog(Context context, List<BankItem> bankItemList, final DialogBankListCallback callback) {

        // The context is cast to Activity, so it must be one. A finishing activity gets no dialog,
        // and the field keeps its earlier value.
        if(!((Activity) context).isFinishing()) {
            dialog = new BaseDialog(context, R.style.AppDialog);

            if(dialog.getWindow()!=null){
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_bank_list);
            dialog.show();

            RecyclerView rvBank = dialog.findViewById(R.id.rv_bank);
            rvBank.setHasFixedSize(true);
            // The rows are laid out as a vertical list in the dialog's own content.
            rvBank.setLayoutManager(new LinearLayoutManager(context));

            final BankItemAdapter adapter = new BankItemAdapter(context, bankItemList, new BankItemAdapter.BankListClickCallback() {
                @Override
                public void onClick(BankItem bankItem) {
                    // Only the bank name string reaches the caller, not the BankItem.
                    callback.select(bankItem.getBank());
                }
            });
            rvBank.setItemAnimator(new DefaultItemAnimator());
            rvBank.setAdapter(adapter);
        }
    }

    /**
     * Does nothing if no dialog was created or it is already hidden. A NullPointerException raised
     * while dismissing is printed and swallowed.
     */
    public void removeDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public interface DialogBankListCallback {
        void select(String bankName);
    }
}
