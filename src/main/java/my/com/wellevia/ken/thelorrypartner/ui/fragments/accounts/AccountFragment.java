/*
 * Runs the account screen: a profile header with name, role, rating and avatar, a credit balance,
 * and rows that open other screens. Views are bound on creation, then an AccountPresenter is given
 * this view, the shared preferences and the network service, and asked for data. Its results come
 * back through the AccountContract.View methods here, which choose the visible sections from the
 * user group, the country and the pending or suspended state. The MainActivityV host stored in
 * onAttach does all navigation, toasts, waiting indicators and logout, so the fragment must be
 * attached to that activity.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.AccountReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.AccountPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.AccountContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.company.VehiclesDriversContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.bankaccinfo.BankAccInfoFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.braintree.ManageCardFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.company.VehiclesDriversFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.companyinfo.CompanyInfoDetailFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.help.HelpFragment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.personalinfo.PersonalInfoDetailFragmentV;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup.TopupFragment;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PriceHelperV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

/**
 * Acts as the View half of the account contract; it only renders data and forwards taps, leaving
 * fetching and decisions to the presenter.
 */
public class AccountFragment extends Fragment implements AccountContract.View {

    /**
     * ButterKnife fills these fields in onCreateView and clears them in onDestroyView, so they are
     * only usable while the view exists.
     */
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
    @BindView(R.id.btn_option)
    ImageView btnOption;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_company)
    TextView tvDriverCompany;
    @BindView(R.id.ratingbar_driver)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.tv_title_rating_score)
    TextView tvTitleRatingScore;
    @BindView(R.id.tv_title_rating_total)
    TextView tvTitleRatingTotal;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tv_title_need_help)
    TextView tvTitleNeedHelp;
    @BindView(R.id.tv_partner_info_status)
    TextView tvPartnerInfoStatus;
    @BindView(R.id.layout_credit_balanced)
    ConstraintLayout layoutCreditBalanced;
    @BindView(R.id.tv_credit_balance)
    TextView tvCreditBalance;
    @BindView(R.id.btn_credit)
    RelativeLayout btnCredit;
    @BindView(R.id.layout_buttons)
    LinearLayout layoutButtons;
    @BindView(R.id.layout_company_profile)
    LinearLayout layoutCompanyProfile;
    @BindView(R.id.tv_company_info_status)
    TextView tvCompanyInfoStatus;
    @BindView(R.id.layout_bank_account_info)
    ConstraintLayout layoutBankAccount;
    @BindView(R.id.layout_transaction_history)
    ConstraintLayout layoutTransactionHistory;
    @BindView(R.id.layout_transaction_history_b2b)
    ConstraintLayout layoutTransactionHistoryB2B;
    @BindView(R.id.layout_inactive)
    ConstraintLayout layoutInactive;
    @BindView(R.id.layout_manage_bank_cards)
    ConstraintLayout layoutManageBankCards;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.tv_error_text)
    TextView tvErrorMsg;
    @BindView(R.id.btn_error)
    MaterialButton btnError;
    @BindView(R.id.tv_title_inactive)
    TextView tvTitleInactive;
    @BindView(R.id.tv_msg_inactive)
    TextView tvMsgInactive;

    private View rootView;
    private Unbinder unbinder;
    /**
     * Stays null if the host is not a MainActivityV, and later calls use it without a null check.
     */
    private MainActivityV activity;
    private AccountContract.Presenter presenter;
    /**
     * Non-null only while the avatar dialog is open; the dialog's dismiss callback resets it,
     * which stops a second tap from stacking another dialog.
     */
    private DialogViewImage dialogViewImage = null;

    /**
     * Both onAttach overloads store the same host reference, so it is set whichever one the
     * framework calls.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivityV) {
            activity = (MainActivityV) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivityV) {
            this.activity = (MainActivityV) activity;
        }
    }

    /**
     * Views must be bound before the presenter is set up and getData is called, because the View
     * callbacks it can trigger write to the bound fields.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // A fresh presenter is made each time the view is created, so nothing is kept across view
        // recreation.
        presenter = new AccountPresenter();
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());

        // initView runs before getData so the status labels start hidden until setStatus decides
        // on them.
        initView();

        //get latest data
        presenter.getData();

        return rootView;
    }

    /**
     * Releases both the view bindings and the presenter's subscriptions, which are created again
     * in the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.unSubscribe();
    }

    private void initView() {
        ViewGroup root = rootView.findViewById(R.id.root_layout);
        // getLayoutTransition returns a LayoutTransition only if the layout enables layout-change
        // animation; CHANGING also animates the container's own size when child sections appear or
        // vanish.
        root.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        tvPartnerInfoStatus.setVisibility(View.GONE);
        tvCompanyInfoStatus.setVisibility(View.GONE);
    }

    /**
     * Fills the header with loading placeholders and a zero rating while data is fetched.
     */
    @Override
    public void showWait() {
        String dots = getResources().getString(R.string.loading_triple_dot);
        tvDriverName.setText(dots);
        tvDriverCompany.setText(dots);
        ratingBar.setProgress(0);
        tvCreditBalance.setText(getResources().getString(R.string.title_default_loading_0));
    }

    @Override
    public void toggleLoadingDialog(boolean visible) {
        // Delegates to the host's shared waiting indicator rather than one owned by this fragment.
        if (visible) {
            activity.showWait(null);
        } else {
            activity.removeWait();
        }
    }

    @Override
    public void showToast(String msg) {
        activity.showToast(msg, Toast.LENGTH_SHORT);
    }


    /**
     * Applies the pending or suspended state, then fills the header. For a suspended driver
     * (isPending false, isSuspended true, driver group) the banner shows without a title, the
     * credit area is first set visible, then hideManagerLayout removes it again.
     */
    @Override
    public void showInActivedAccount(String country, int userGroup, boolean isPending, boolean isSuspended, AccountReturnResponseModel accountReturnResponseModel, String password, boolean hasVehicle) {
        Timber.d("showInActivedAccount");
        toggleLoadingDialog(false);

        if (isPending || isSuspended) {
            layoutInactive.setVisibility(View.VISIBLE);

            // The helper returns a map read here under the keys msg, supportNumber and title; a
            // key that is absent gives null.
            Map<String, String> resultMap = new Utils().getMessageForPendingAndInactived(country, isPending, isSuspended, hasVehicle);
            String msg = resultMap.get("msg");
            String supportNumber = resultMap.get("supportNumber");

            // Only the pending state shows a title above the message; a suspended account shows
            // the message alone.
            if (isPending) {
                tvTitleInactive.setVisibility(View.VISIBLE);
                tvTitleInactive.setText(resultMap.get("title"));
            } else {
                tvTitleInactive.setVisibility(View.GONE);
            }

            // Writes the message, with the support number, into the inactive-message text view via
            // the helper.
            new Utils().getFormattedInactiveText(activity, msg, tvMsgInactive, supportNumber,true);

        } else {
            layoutInactive.setVisibility(View.GONE);
        }

        // Pending hides the rating and help entries and the credit area while keeping the buttons,
        // company profile and bank account rows; both transaction history rows are hidden.
        if (isPending) {
            ratingBar.setVisibility(View.INVISIBLE);
            tvTitleRatingScore.setVisibility(View.INVISIBLE);
            tvTitleRatingTotal.setVisibility(View.INVISIBLE);
            tvTitleNeedHelp.setVisibility(View.INVISIBLE);
            ivHelp.setVisibility(View.INVISIBLE);
            layoutButtons.setVisibility(View.VISIBLE);
            layoutCreditBalanced.setVisibility(View.GONE);
            layoutCompanyProfile.setVisibility(View.VISIBLE);
            layoutBankAccount.setVisibility(View.VISIBLE);
            layoutTransactionHistory.setVisibility(View.GONE);
            layoutTransactionHistoryB2B.setVisibility(View.GONE);
        }

        // Suspended matches the pending layout except that the credit balance area stays visible.
        if (isSuspended) {
            ratingBar.setVisibility(View.INVISIBLE);
            tvTitleRatingScore.setVisibility(View.INVISIBLE);
            tvTitleRatingTotal.setVisibility(View.INVISIBLE);
            tvTitleNeedHelp.setVisibility(View.INVISIBLE);
            ivHelp.setVisibility(View.INVISIBLE);
            layoutButtons.setVisibility(View.VISIBLE);
            layoutCreditBalanced.setVisibility(View.VISIBLE);
            layoutCompanyProfile.setVisibility(View.VISIBLE);
            layoutBankAccount.setVisibility(View.VISIBLE);
            layoutTransactionHistory.setVisibility(View.GONE);
            layoutTransactionHistoryB2B.setVisibility(View.GONE);
        }

        // This runs after the status blocks, so for drivers it overrides the VISIBLE settings they
        // made.
        if (userGroup == ConstantsV.USERGROUP_DRIVER) {
            hideManagerLayout();
        }

        // With no account data the header shows dashes and the default avatar, since an empty
        // string takes the placeholder branch of setProfilePicture.
        if (accountReturnResponseModel == null) {
            tvDriverName.setText("-");
            tvDriverCompany.setText("-");
            setProfilePicture("");
        } else {
            setData(userGroup, country, accountReturnResponseModel, password);
        }
    }

    /**
     * Hides the banner and shows again the three sections that hideManagerLayout removes.
     */
    @Override
    public void hideInActivedAccount() {
        Timber.d("hideInActivedAccount");
        layoutInactive.setVisibility(View.GONE);
        showManagerLayout();
    }

    /**
     * Passes the bank details to the bank account screen as string arguments and pushes it on the
     * back stack, tagged by its class name.
     */
    @Override
    public void openBankAccInfoPage(String bankName, String bankAccNo, String bankAccHolderName) {
        Timber.e("openBankAccInfoPage");

        BankAccInfoFragment fragment = new BankAccInfoFragment();
        Bundle args = new Bundle();
        args.putString("bankName", bankName);
        args.putString("bankAccNumber", bankAccNo);
        args.putString("bankAccHolderName", bankAccHolderName);
        fragment.setArguments(args);
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    /**
     * Sets sections by role: drivers lose the manager sections and the card row; others get them,
     * with the card row only when the country matches Singapore case-insensitively. country must
     * be non-null for non-driver groups, as equalsIgnoreCase is called on it.
     */
    @Override
    public void setupView(int userGroup, String country) {
        tvPartnerInfoStatus.setVisibility(View.GONE);
        tvCompanyInfoStatus.setVisibility(View.GONE);

        if (userGroup == ConstantsV.USERGROUP_DRIVER) {
            hideManagerLayout();
            layoutManageBankCards.setVisibility(View.GONE);
        } else {
            showManagerLayout();
            if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
                layoutManageBankCards.setVisibility(View.VISIBLE);
            } else {
                layoutManageBankCards.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the credit balance, button row and company profile sections together.
     */
    private void showManagerLayout() {
        layoutCreditBalanced.setVisibility(View.VISIBLE);
        layoutButtons.setVisibility(View.VISIBLE);
        layoutCompanyProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the same three sections showManagerLayout shows.
     */
    private void hideManagerLayout() {
        layoutCreditBalanced.setVisibility(View.GONE);
        layoutButtons.setVisibility(View.GONE);
        layoutCompanyProfile.setVisibility(View.GONE);
    }

    /**
     * Fills the header from the account model and shows the status labels for the user and, if
     * present, the company.
     */
    @Override
    public void setData(int userGroup, String country, AccountReturnResponseModel accountReturnResponseModel, String password) {
        Timber.d("setData");

        tvDriverName.setText(accountReturnResponseModel.getUserName());
        // concat needs non-null role and company name; for role Manager and company name Acme this
        // gives Manager at Acme.
        tvDriverCompany.setText(accountReturnResponseModel.getRole().concat(" at ").concat(accountReturnResponseModel.getCompanyName()));
        ratingBar.setRating(accountReturnResponseModel.getDriverRating());

        // Shows the rating with one decimal in the default locale, for example 4.0 as 4.0 and 4.5
        // as 4.5, followed by the fixed /5 suffix.
        tvTitleRatingScore.setText(String.format("%.1f", accountReturnResponseModel.getDriverRating()));
        tvTitleRatingTotal.setText("/5");

        // Drivers get no credit button; other groups see the credit formatted for their country.
        if (userGroup == ConstantsV.USERGROUP_DRIVER) {
            btnCredit.setVisibility(View.GONE);
        } else {
            btnCredit.setVisibility(View.VISIBLE);
            tvCreditBalance.setText(PriceHelperV.priceConverterByCountry(accountReturnResponseModel.getCredit(), country));
        }

        //profile picture
        setProfilePicture(accountReturnResponseModel.getAvatar());

        //show status on top of partner's information
        setStatus(accountReturnResponseModel.getStatus(), tvPartnerInfoStatus);
        // With no vendor the company status label keeps whatever visibility it had, hidden by
        // initView or setupView.
        if (accountReturnResponseModel.getVendor() != null) {
            setStatus(accountReturnResponseModel.getVendor().getStatus(), tvCompanyInfoStatus);
        }

    }

    /**
     * Shows an upper-case label in orange for pending and red for incomplete, matched
     * case-insensitively; any other status hides the label. status must be non-null.
     */
    private void setStatus(String status, TextView tv) {
        if (status.equalsIgnoreCase(ConstantsV.ACC_STATUS_PENDING)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(activity.getResources().getString(R.string.title_pending_approval).toUpperCase());
            tv.setTextColor(activity.getResources().getColor(R.color.orange_0_v));
        } else if (status.equalsIgnoreCase(ConstantsV.ACC_STATUS_INCOMPLETE)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(activity.getResources().getString(R.string.title_incomplete).toUpperCase());
            tv.setTextColor(activity.getResources().getColor(R.color.red_0_v));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and empty, so either case shows the default avatar
     * drawable.
     */
    private void setProfilePicture(String profilePicture) {
        if (!TextUtils.isEmpty(profilePicture)) {
            ImageUtils.setProfilePicture(activity, ivAvatar, profilePicture);
        } else {
            Drawable placeholder = ContextCompat.getDrawable(activity, R.drawable.ic_driver_avatar_default);
            ivAvatar.setImageDrawable(placeholder);
        }
    }

    /**
     * The error layout is brought to the front so it draws over its sibling views. Showing it also
     * hides the credit button, and hiding it does not bring that button back; setData sets it
     * again.
     */
    @Override
    public void toggleErrorLayout(boolean isVisible, String msg) {
        Timber.d("toggleErrorLayout %s", isVisible);

        if (isVisible) {
            layoutError.setVisibility(View.VISIBLE);
            layoutError.bringToFront();
            tvErrorMsg.setText(msg);
            btnCredit.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the help screen on the back stack with an empty tag.
     */
    private void openHelpFragment() {
        Timber.d("openHelpFragment");
        HelpFragment helpFragment = new HelpFragment();
        activity.switchFragmentAddBackstack(helpFragment, "");
    }


    /**
     * Builds the options popup anchored to the option button, hiding the version switch item
     * unless flagSwitchVersion is true.
     */
    private void showPopupOption(boolean flagSwitchVersion) {
        Timber.d("showPopupOption %s", flagSwitchVersion);

        PopupMenu popup = new PopupMenu(activity, btnOption);
        popup.inflate(R.menu.menu_account);

        // PopupMenu.setGravity only exists from API level 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popup.setGravity(Gravity.END);
        }

        if (!flagSwitchVersion) {
            popup.getMenu().findItem(R.id.menu_switch).setVisible(false);
        }

        // Reads PopupMenu's private mPopup helper by reflection and calls its setForceShowIcon so
        // menu icons are drawn; if any step fails the trace is printed and the menu still opens
        // without icons.
        try {
            Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
            mPopup.setAccessible(true);
            Object menuPopupHelper = mPopup.get(popup);
            Class<?> classPopupHelper = menuPopupHelper.getClass();
            Method setForceIcons = classPopupHelper.getDeclaredMethod("setForceShowIcon", boolean.class);
            setForceIcons.invoke(menuPopupHelper, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switch asks the presenter to move to version 2; sign out logs out with no message.
        // Returning true marks every click as handled.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_switch:
                        presenter.switchVersion(2);
                        break;
                    case R.id.menu_signout:
                        logout(null);
                        break;
                }

                return true;
            }
        });

        popup.show();
    }

    /**
     * Opens the image dialog for the given URL through the activity's fragment manager, only if
     * none is open already.
     */
    @Override
    public void viewAvatarImage(String url) {
        Timber.d("viewAvatarImage");
        if (dialogViewImage == null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            dialogViewImage = DialogViewImage.newInstance(null, url, () -> dialogViewImage = null);
            dialogViewImage.show(fm, DialogViewImage.class.getSimpleName());
        }
    }

    /**
     * Delegates to the host, passing the message through unchanged.
     */
    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    /**
     * Handles every tappable row and button in one place: most push a new screen on the back
     * stack, while the avatar, bank account and error retry go to the presenter first.
     */
    @OnClick({R.id.btn_option, R.id.iv_help, R.id.tv_title_need_help, R.id.layout_partner_information,
            R.id.btn_credit, R.id.btn_vehicles, R.id.btn_drivers, R.id.layout_company_information,
            R.id.layout_bank_account_info, R.id.layout_transaction_history, R.id.layout_transaction_history_b2b,
            R.id.layout_manage_bank_cards, R.id.iv_avatar, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_option:
                // The presenter decides whether the version switch item appears in the popup.
                showPopupOption(presenter.isAppSwitchPermission());
                break;
            case R.id.iv_avatar:
                presenter.viewAvatarImage();
                break;
            // The help icon and its label open the same help screen.
            case R.id.iv_help:
            case R.id.tv_title_need_help:
                openHelpFragment();
                break;
            case R.id.layout_partner_information:
                openPersonalInfoPage();
                break;
            case R.id.btn_credit:
                TopupFragment topupFragment = new TopupFragment();
                activity.switchFragmentAddBackstack(topupFragment, topupFragment.getClass().getSimpleName());
                break;
            // Vehicles and drivers share one fragment; the page argument picks which list it
            // shows.
            case R.id.btn_vehicles: {
                VehiclesDriversFragment fragment = new VehiclesDriversFragment();
                Bundle args = new Bundle();
                args.putInt(VehiclesDriversContract.PAGE_VEHICLES_DRIVERS, VehiclesDriversContract.PAGE_VEHICLES);
                fragment.setArguments(args);
                activity.switchFragmentAddBackstack(fragment, "");
                break;
            }
            case R.id.btn_drivers: {
                VehiclesDriversFragment fragment = new VehiclesDriversFragment();
                Bundle args = new Bundle();
                args.putInt(VehiclesDriversContract.PAGE_VEHICLES_DRIVERS, VehiclesDriversContract.PAGE_DRIVERS);
                fragment.setArguments(args);
                activity.switchFragmentAddBackstack(fragment, "");
                break;
            }
            case R.id.layout_company_information:
                CompanyInfoDetailFragment companyInfoDetailFragment = new CompanyInfoDetailFragment();
                activity.switchFragmentAddBackstack(companyInfoDetailFragment, companyInfoDetailFragment.getClass().getSimpleName());
                break;
            // Goes through the presenter, which can supply the details by calling
            // openBankAccInfoPage.
            case R.id.layout_bank_account_info:
                presenter.openBankAccInfoPage();
                break;
            case R.id.layout_transaction_history:
                TransactionHistoryFragment transactionFragment = new TransactionHistoryFragment();
                activity.switchFragmentAddBackstack(transactionFragment, transactionFragment.getClass().getSimpleName());
                break;
            case R.id.layout_transaction_history_b2b:
                TransactionHistoryB2BFragment transactionB2BFragment = new TransactionHistoryB2BFragment();
                activity.switchFragmentAddBackstack(transactionB2BFragment, transactionB2BFragment.getClass().getSimpleName());
                break;
            case R.id.layout_manage_bank_cards:
                ManageCardFragment manageCardFragment = new ManageCardFragment();
                activity.switchFragmentAddBackstack(manageCardFragment, manageCardFragment.getClass().getSimpleName());
                break;
            // Retrying reloads all account data the same way as on view creation.
            case R.id.btn_error:
                presenter.getData();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the personal information screen, tagged by its class name on the back stack.
     */
    private void openPersonalInfoPage() {
        PersonalInfoDetailFragmentV fragment = new PersonalInfoDetailFragmentV();
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }


}
