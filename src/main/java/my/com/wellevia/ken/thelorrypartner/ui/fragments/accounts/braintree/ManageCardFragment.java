/*
 * Shows the user's saved payment card, or an add-card panel when none is assigned, and routes add,
 * edit and unlink actions to a ManageCardContract presenter. onCreateView builds the presenter,
 * gives it this view plus the host activity's preference manager and network service, and asks for
 * card details. The presenter answers through the View callbacks, which switch between the two
 * panels or open BankCardEditFragment. The host must be MainActivityV, since the callbacks rely on
 * its loading, snackbar, navigation and logout methods.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.braintree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.braintree.BrainTreeReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.braintree.ManageCardPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.braintree.ManageCardContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.utils.BankCardUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class ManageCardFragment extends Fragment implements ManageCardContract.View
{
    /**
     * Set only when the host is MainActivityV; otherwise it stays null, and the later uses of it
     * assume that host.
     */
    private MainActivityV activity;
    private ManageCardContract.Presenter presenter;

    private Unbinder unbinder;

    private DialogWarning dialogDeleteCardConfirm;

    @BindView(R.id.layout_add_bank_card) ConstraintLayout layoutAddBankCard;
    @BindView(R.id.layout_bank_card) ConstraintLayout layoutBankCard;
    @BindView(R.id.iv_bank_card_type) ImageView ivBankCardType;
    @BindView(R.id.tv_card_last_number) TextView tvCardLastNumber;
    @BindView(R.id.tv_valid_date) TextView tvValidDate;
    @BindView(R.id.iv_menu) ImageView ivMenu;

    /**
     * Older attach overload kept beside the Context one so activity is captured whichever one the
     * platform calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            this.activity = (MainActivityV) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_card, container, false);
        // Binding must come before any bound field is touched; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        presenter = new ManageCardPresenter();
        // setView must run before getCardDetails so the presenter has a view and services to
        // answer with.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        presenter.getCardDetails();

        // Both panels start hidden; showAssignedCardView or showUnassignedCardView later makes
        // exactly one of them visible.
        layoutAddBankCard.setVisibility(View.GONE);
        layoutBankCard.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and unsubscribes the presenter built in onCreateView, so
        // each view lifetime pairs one bind with one presenter.
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void toggleLoadingDialog(boolean toggle) {
        if (toggle) {
            activity.showWait(null);
        } else {
            activity.removeWait();
        }
    }

    @Override
    public void showAssignedCardView(BrainTreeReturnResponseModel assignedCard) {
        Timber.d("showAssignedCardView");
        // The card type is lowercased and trimmed before matching, so " Visa " is compared as
        // "visa"; a type matching neither constant gets the American Express icon.
        String cardType = assignedCard.getCardType().toLowerCase().trim();
        if(cardType.contentEquals(BankCardUtils.MasterCard)) {
            ivBankCardType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bank_card_type_master_cards));
        } else if (cardType.contentEquals(BankCardUtils.Visa)) {
            ivBankCardType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bank_card_type_visa));
        } else {
            ivBankCardType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bank_card_type_american_express));
        }

        // Fills the card panel, then shows it and hides the add panel, the reverse of
        // showUnassignedCardView.
        tvCardLastNumber.setText(assignedCard.getLast4());
        tvValidDate.setText(assignedCard.getExpirationDate());

        layoutAddBankCard.setVisibility(View.GONE);
        layoutBankCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnassignedCardView() {
        Timber.d("showUnassignedCardView");
        layoutAddBankCard.setVisibility(View.VISIBLE);
        layoutBankCard.setVisibility(View.GONE);
    }

    @Override
    public void showSnackbar(String msg, Utils.SnackBarType snackBarType) {
        activity.showSnack(msg, snackBarType);
    }

    @Override
    public void openCardEditFragment(String clientToken, ManageCardContract.ActionTokenType actionType) {
        Timber.d("openCardEditFragment BT token " + clientToken);
        BankCardEditFragment fragment = new BankCardEditFragment();
        Bundle bundle = new Bundle();
        // BankCardEditFragment has to read these two keys, "token" and "action"; it is pushed onto
        // the back stack so back returns here.
        bundle.putString("token", clientToken);
        bundle.putSerializable("action", actionType);
        fragment.setArguments(bundle);
        activity.switchFragmentAddBackstack(fragment, BankCardEditFragment.class.getSimpleName());
    }

    @Override
    public void logout(String msg) {
        activity.logout(msg);
    }

    private void showPopupOption() {
        Timber.d("showPopupOption ");
        // The popup is anchored to the menu icon; end gravity needs API level M (23), so older
        // devices keep the default alignment.
        PopupMenu popupMenu = new PopupMenu(activity, ivMenu);
        popupMenu.inflate(R.menu.menu_bank_card);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            popupMenu.setGravity(Gravity.END);
        }
        // Force the popup to show menu icons via the hidden helper
        try{
            // Reads PopupMenu's private mPopup field and calls its setForceShowIcon(true) by
            // reflection; if either member is absent, the exception is printed and the menu still
            // opens, without icons.
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popupMenu);
            Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod(
                    "setForceShowIcon", boolean.class);
            setForceIcons.invoke(menuPopupHelper, true);
        }catch (Exception e){
            e.printStackTrace();
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Edit goes straight to the presenter, but unlink first asks for confirmation;
                // returning true marks every click as handled, including unmatched ids.
                switch (item.getItemId()) {
                    case R.id.menu_edit:
                        presenter.editBankCard();
                        break;
                    case R.id.menu_unlink:
                        showDialogDeleteConfirm();
                        break;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    private void showDialogDeleteConfirm() {
        Timber.d("showDialogDeleteConfirm");
        // Kept in a field so the callbacks below can dismiss it; each unlink choice replaces the
        // previous instance.
        dialogDeleteCardConfirm = new DialogWarning();
        dialogDeleteCardConfirm.showDialog(activity, getResources().getString(R.string.title_are_you_sure),
                null, getString(R.string.action_yes), getString(R.string.action_no), true, 0,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }, new DialogWarning.DialogWarningCallback() {
                    @Override
                    public void onPositive() {
                        // The dialog is dismissed before deleteBankCard runs; choosing no only
                        // dismisses it.
                        dialogDeleteCardConfirm.removeDialog();
                        presenter.deleteBankCard();
                    }

                    @Override
                    public void onNegative() {
                        dialogDeleteCardConfirm.removeDialog();
                    }
                }, getResources().getString(R.string.msg_are_you_sure_to_unlink_this_bank_card));
    }

    @OnClick({R.id.btn_back, R.id.iv_menu, R.id.layout_add_bank_card})
    public void onViewClicked(View view) {
        // Handles the three annotated clicks: back, the menu icon, and the add-card panel, which
        // asks the presenter to start adding a card.
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.iv_menu:
                showPopupOption();
                break;
            case R.id.layout_add_bank_card:
                presenter.addBankCard();
                break;
        }
    }
}
