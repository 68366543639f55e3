/*
 * Runs a two-page screen for adding credit to an account balance and for cashing it out, acting as
 * the view side of a presenter contract. onCreateView binds the views with ButterKnife, builds a
 * TopupPresenter from the host activity's preference manager and network service, and asks it for
 * data for the page index stored on the host activity. The presenter answers through setData,
 * toggleLoading, toggleErrorLayout and the prompt and show methods, which open dialogs or push
 * fragments. A receipt upload goes from camera or gallery to onActivityResult, then a background
 * resize, then an attachment dialog, and finally presenter.uploadReceipt. Several dialogs are held
 * in fields that their dismiss listeners reset to null, so a repeat request is ignored while one
 * is open.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.topup;

import android.Manifest.permission;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.topup.asiapay.TopupAsiapayReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.topup.TopupPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.topup.TopupContract;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.adapters.TopupTotalSegmentAdapter;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogChoosePhoto;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogWarning;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.DialogCashOut;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.DialogCashoutOption;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.DialogTopupOption;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.asiapay.DialogPaymentAsiapay;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.eghl.DialogPaymentEGHL;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.gopay.DialogPaymentGoPay;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.receipt.DialogBankDetail;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.receipt.DialogReceiptAttachment;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.braintree.ManageCardFragment;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;
import my.com.wellevia.ken.thelorrypartner.utils.PermissionUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class TopupFragment extends Fragment implements TopupContract.View{
    @BindView(R.id.btn_action)
    MaterialButton btnAction;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.tv_error_text)
    TextView tvErrorMsg;
    @BindView(R.id.tv_currency)
    TextView tvCurrencyIcon;
    @BindView(R.id.tv_min_topup)
    TextView tvMinTopup;
    @BindView(R.id.layout_credit_legend)
    Group layoutCreditLegend;
    @BindView(R.id.tv_legend_credit_value)
    TextView tvLegendCreditValue;
    @BindView(R.id.iv_icon_cash)
    ImageView ivIconCash;
    @BindView(R.id.input_layout_amount)
    TextInputLayout inputLayoutAmount;
    @BindView(R.id.et_amount)
    TextInputEditText etAmount;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View rootView;
    private Unbinder unbinder;
    private TopupContract.Presenter presenter;
    /**
     * Set only in onAttach, and only when the host is a MainActivityV. Much of the class uses it
     * without a null check, so the fragment must be attached to that activity.
     */
    private MainActivityV activity;

    /**
     * For the guarded dialogs, a non-null field means the dialog is showing. Its dismiss listener
     * sets the field back to null, and the prompt method skips creating a new dialog while the
     * field is set.
     */
    private DialogTopupOption dialogTopupOption = null;
    private DialogCashOut dialogCashOut = null;
    private DialogWarning dialogPaymentWarning = null;
    private DialogWarning dialogPaymentConfirmSG = null;
    private DialogPaymentEGHL dialogPaymentEGHL = null;
    private DialogChoosePhoto dialogReceiptChoose = null;
    private DialogBankDetail dialogBankDetail = null;
    private DialogReceiptAttachment dialogReceiptAttachment = null;
    private DialogPaymentAsiapay dialogPaymentAsiaPay;
    private DialogPaymentGoPay dialogPaymentGoPay;

    /**
     * The camera output location returned by ImageUtils.getCameraIntent. It is saved in
     * onSaveInstanceState and restored in onCreateView, so onActivityResult can still read the
     * photo if the fragment is recreated while the camera is in front.
     */
    private Uri imageUri;
    /**
     * The currency code for the user's country, set in initView. It must be set before
     * showCreditLayout runs, because that method calls concat on it.
     */
    private String currency;

    /**
     * The androidx Fragment's onAttach(Context) also calls the Activity overload when there is a
     * host activity, so both overloads can run. Each one stores the same MainActivityV reference.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof MainActivityV){
            activity = (MainActivityV)context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof MainActivityV){
            this.activity = (MainActivityV)activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topup, container, false);
        // Restores the Uri only when the field is still null, so a value kept on a surviving
        // instance is not overwritten.
        if (savedInstanceState != null && imageUri == null) imageUri = savedInstanceState.getParcelable("imageUri");
        unbinder = ButterKnife.bind(this, rootView);

        ViewGroup v = rootView.findViewById(R.id.root_view);
        // Animates size changes of the root, such as the error layout or the legend appearing or
        // hiding. getLayoutTransition is non-null only if the layout gives root_view a
        // LayoutTransition, for example through animateLayoutChanges.
        v.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        presenter = new TopupPresenter();
        // setView must run before initView, because showCreditLayout asks the presenter for the
        // minimum amount and the user status.
        presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService());
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads balances for the stored page each time the screen comes back to the foreground,
        // for example after a pushed fragment is popped.
        presenter.getData(activity.currentTopupPage);
    }

    /**
     * Starts on the credit page: only the next arrow is shown, and the credit layout is filled
     * before the first data request.
     */
    private void initView() {
        ivNext.setVisibility(View.VISIBLE);
        ivPrevious.setVisibility(View.GONE);
        currency = Utils.getCurrencyCode(activity.getSharedPrefManager().getUser().getCountry());
        showCreditLayout();
        presenter.getData(activity.currentTopupPage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onDestroyView() {
        // Tears down in reverse of onCreateView. It drops the page listeners added in setData,
        // releases the ButterKnife bindings, then tells the presenter to unsubscribe.
        super.onDestroyView();
        viewPager.clearOnPageChangeListeners();
        unbinder.unbind();
        presenter.unSubscribe();
    }

    @Override
    public void toggleLoading(boolean show) {
        if (show) {
            activity.showWait(null);
        } else
            activity.removeWait();
    }

    /**
     * Builds a new pager adapter from the three credit strings and records the page on the
     * activity. setupWithViewPager creates one tab per adapter page, and selecting the tab for
     * currentTopupPage moves the pager. If currentTopupPage is PAGE_CASH_OUT, the move fires
     * onPageSelected, which switches to the cash-out layout. If the pager is already on the
     * requested page, no callback fires and the layout stays as initView left it. getTabAt returns
     * null for an index outside the adapter's pages.
     */
    @Override
    public void setData(String totalCredit, String cashCredit, String bonusCredit, int currentTopupPage) {
        Timber.d("setData %s", currentTopupPage);
        activity.currentTopupPage = currentTopupPage;
        TopupTotalSegmentAdapter adapter = new TopupTotalSegmentAdapter(getChildFragmentManager(), totalCredit, cashCredit, bonusCredit);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentTopupPage) {
                Timber.e("onTabSelected %s", currentTopupPage);
                activity.currentTopupPage = currentTopupPage;
                // Clears the amount so that a value typed on one page is never submitted from the
                // other.
                etAmount.setText("");
                if(currentTopupPage == TopupContract.PAGE_CREDIT){
                    tvTitle.setText(getResources().getString(R.string.title_topup));
                    ivNext.setVisibility(View.VISIBLE);
                    ivPrevious.setVisibility(View.GONE);
                    showCreditLayout();
                }else{
                    tvTitle.setText(getResources().getString(R.string.title_cashout));
                    ivNext.setVisibility(View.GONE);
                    ivPrevious.setVisibility(View.VISIBLE);
                    showCashOutLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager, true);
        Timber.e("Set page %s", currentTopupPage);
        // Throws a NullPointerException if currentTopupPage is not a valid tab index.
        tabLayout.getTabAt(currentTopupPage).select();
    }

    /**
     * Enabled and disabled states differ only in the enabled flag and the background tint; the
     * text stays white in both.
     */
    private void enableActionButton(){
        btnAction.setEnabled(true);
        btnAction.setBackgroundTintList(activity.getResources().getColorStateList(R.color.accent_green_v));
        btnAction.setTextColor(activity.getResources().getColor(R.color.white_v));
    }

    private void disableActionButton(){
        btnAction.setEnabled(false);
        btnAction.setBackgroundTintList(activity.getResources().getColorStateList(R.color.light_gray_1_v));
        btnAction.setTextColor(activity.getResources().getColor(R.color.white_v));
    }

    @Override
    public void toggleErrorLayout(boolean show, String message) {
        if(show){
            // A null or empty message falls back to the default error string.
            tvErrorMsg.setText(TextUtils.isEmpty(message) ? getString(R.string.msg_error_default) : message);
            layoutError.setVisibility(View.VISIBLE);
        }else
            layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentWarningDialog(DialogWarning.DialogWarningCallback callback) {
        Timber.d("showPaymentWarningDialog");
        if(dialogPaymentWarning == null){
            dialogPaymentWarning = new DialogWarning();
            dialogPaymentWarning.showDialog(activity, getString(R.string.dialog_eghl_title), null, getString(R.string.action_proceed), "", true, 0, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogPaymentWarning = null;
                }
            }, new DialogWarning.DialogWarningCallback() {
                @Override
                public void onPositive() {
                    callback.onPositive();
                    dialogPaymentWarning.removeDialog();
                }

                @Override
                public void onNegative() {
                    callback.onNegative();
                    dialogPaymentWarning.removeDialog();
                }
            }, getString(R.string.dialog_eghl_message));
        }
    }

    @Override
    public void showEGHLWebView(String redirectUrl, String paymentId, String amount) {
        Timber.d("showEGHLWebView %s", amount);
        dialogPaymentEGHL = new DialogPaymentEGHL();
        dialogPaymentEGHL =  DialogPaymentEGHL.newInstance(activity, redirectUrl, paymentId, amount, activity.getNetworkService());
        dialogPaymentEGHL.show(activity.getSupportFragmentManager(), dialogPaymentEGHL.getClass().getSimpleName());
    }

    @Override
    public void showAsiaPayWebView(TopupAsiapayReturnResponseModel asiapayParams) {
        Timber.d("showAsiaPayWebView");
        dialogPaymentAsiaPay = new DialogPaymentAsiapay();
        dialogPaymentAsiaPay = DialogPaymentAsiapay.newInstance(activity, asiapayParams, activity.getNetworkService());
        dialogPaymentAsiaPay.show(activity.getSupportFragmentManager(), dialogPaymentAsiaPay.getClass().getSimpleName());
    }

    @Override
    public void showGoPayWebView(String url){
        Timber.d("showGoPayWebView");
        dialogPaymentGoPay = new DialogPaymentGoPay();
        dialogPaymentGoPay = DialogPaymentGoPay.newInstance(activity, url);
        dialogPaymentGoPay.show(activity.getSupportFragmentManager(), dialogPaymentGoPay.getClass().getSimpleName());
    }

    @Override
    public void promptTopupDialog(String country, DialogTopupOption.DialogTopupCallback callback) {
        Timber.d("promptTopupDialog");
        // Opens only when no topup option dialog is already showing. The caller's callback is
        // passed through unchanged.
        if(dialogTopupOption == null){
            dialogTopupOption = new DialogTopupOption();
            dialogTopupOption.showDialog(activity, country, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogTopupOption = null;
                }
            }, callback);
        }
    }

    @Override
    public void promptReceiptBankDetail(String country, DialogBankDetail.DialogBankDetailCallback callback) {
        Timber.d("promptReceiptBankDetail");
        String bankName;
        String bankAccountName;
        String bankAccountNumber;
        // The country match ignores case. Any value that matches neither of the two constants,
        // including an unknown country, gets the third set of bank constants. A null country
        // throws from equalsIgnoreCase.
        if(country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)){
            bankName = ConstantsV.BANK_NAME_ID;
            bankAccountName = ConstantsV.BANK_ACCOUNT_NAME_ID;
            bankAccountNumber = ConstantsV.BANK_ACCOUNT_NUMBER_ID;
        }else if(country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)){
            bankName = ConstantsV.BANK_NAME_TH;
            bankAccountName = ConstantsV.BANK_ACCOUNT_NAME_TH;
            bankAccountNumber = ConstantsV.BANK_ACCOUNT_NUMBER_TH;
        }else{
            bankName = ConstantsV.BANK_NAME_MY;
            bankAccountName = ConstantsV.BANK_ACCOUNT_NAME_MY;
            bankAccountNumber = ConstantsV.BANK_ACCOUNT_NUMBER_MY;
        }

        if(dialogBankDetail == null){
            dialogBankDetail = new DialogBankDetail();
            dialogBankDetail.showDialog(activity, bankName, bankAccountName, bankAccountNumber, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogBankDetail = null;
                }
            }, new DialogBankDetail.DialogBankDetailCallback() {
                @Override
                public void onContinue() {
                    // Removes the bank detail dialog before running the caller's continuation.
                    dialogBankDetail.removeDialog();
                    callback.onContinue();
                }
            });
        }
    }

    @Override
    public void promptReceiptMethod() {
        Timber.d("promptReceiptMethod");
        if(dialogReceiptChoose == null){
            dialogReceiptChoose = new DialogChoosePhoto();
            dialogReceiptChoose.showDialog(activity, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogReceiptChoose = null;
                }
            }, new DialogChoosePhoto.DialogChoosePhotoCallback() {
                @Override
                public void onCamera() {
                    Timber.d("onCamera");
                    toggleLoading(true);
                    // Keeps the returned Uri because the camera branch of onActivityResult reads
                    // the photo from it.
                    imageUri = new ImageUtils().getCameraIntent(TopupFragment.this);
                }

                @Override
                public void onGallery() {
                    Timber.d("onGallery");
                    toggleLoading(true);
                    new ImageUtils().getGalleryIntent(TopupFragment.this);
                }
            });
        }
    }

    @Override
    public void openManageCardPage() {
        Timber.d("openManageCardPage");
        ManageCardFragment fragment = new ManageCardFragment();
        activity.switchFragmentAddBackstack(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        if (resultCode == MainActivityV.RESULT_OK) {
            try {
                Bitmap bitmap;
                if(requestCode == ImageUtils.RECEIPT_CAMERA){
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
                }else{
                    // The camera branch reads from the stored imageUri instead of the result
                    // intent.
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
                }
                if (bitmap != null) {
                    Timber.d("bitmap != null");
                    // Resizes on the shared thread pool so that decoding does not block the UI
                    // thread. The callback hides loading and then offers the resized bitmap for
                    // upload.
                    new ImageUtils.resizeImageTask(bitmap, new ImageUtils.ResizeImageCallback() {
                        @Override
                        public void onReturn(Bitmap bitmap) {
                            Timber.d("onReturn");
                            toggleLoading(false);
                            promptDialogAttachment(bitmap);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }else {
                    // A null bitmap or an IOException also hides loading, so the indicator never
                    // stays on after a failed read.
                    Timber.e("BITMAP IS NULL");
                    toggleLoading(false);
                }
            } catch (IOException e) {
                e.printStackTrace();
                toggleLoading(false);
            }
        }else {
            toggleLoading(false);
        }
    }

    /**
     * Guarded like the other prompts. The amount is read from the input field when Upload is
     * tapped, not when the photo was taken.
     */
    private void promptDialogAttachment(Bitmap bitmap) {
        Timber.d("promptDialogAttachment");
        if(dialogReceiptAttachment == null){
            dialogReceiptAttachment = new DialogReceiptAttachment();
            dialogReceiptAttachment.showDialog(activity, bitmap, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogReceiptAttachment = null;
                }
            }, new DialogReceiptAttachment.DialogReceiptAttachmentCallback() {
                @Override
                public void onUpload() {
                    dialogReceiptAttachment.removeDialog();
                    presenter.uploadReceipt(bitmap, etAmount.getText().toString());
                }
            });
        }
    }

    @Override
    public void promptCashoutDialog(String country, DialogCashOut.DialogCashOutCallback callback) {
        Timber.d("promptCashoutDialog");
        if(dialogCashOut == null){
            dialogCashOut = new DialogCashOut();
            dialogCashOut.showDialog(activity, country, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogCashOut = null;
                }
            }, callback);
        }
    }

    @Override
    public void promptCashoutOptionDialog(DialogCashoutOption.DialogCashoutOptionCallback callback) {
        Timber.d("promptCashoutOptionDialog");
        DialogCashoutOption dialogCashoutOption = new DialogCashoutOption();
        dialogCashoutOption.showDialog(activity, option -> {
            callback.onSelect(option);
        });
    }

    @Override
    public void goGoPayCashoutFragment(String amount) {
        Timber.d("goGoPayCashoutFragment");
        CashOutGoPayFragment cashOutGoPayFragment = new CashOutGoPayFragment();
        Bundle b = new Bundle();
        b.putString("amount",amount);
        cashOutGoPayFragment.setArguments(b);
        activity.switchFragmentAddBackstack(cashOutGoPayFragment,cashOutGoPayFragment.getClass().getSimpleName());
    }

    @Override
    public void showPaymentBrainTreeConfirmation(String lastFour, String amount) {
        Timber.d("showPaymentBrainTreeConfirmation " + lastFour + " amount " + amount);
        String maskedCardNumber = "****-****-****-".concat(lastFour);
        dialogPaymentConfirmSG = new DialogWarning();
        dialogPaymentConfirmSG.showDialog(activity, getString(R.string.title_are_you_sure), null, getString(R.string.action_yes), getString(R.string.action_no), true, 0, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        }, new DialogWarning.DialogWarningCallback() {
            @Override
            public void onPositive() {
                dialogPaymentConfirmSG.removeDialog();
                presenter.payWithBrainTree(amount);
            }

            @Override
            public void onNegative() {
                dialogPaymentConfirmSG.removeDialog();
            }
        }, getString(R.string.msg_are_you_sure_pay_with_attached_bank_card).concat("\n").concat("\n").concat(maskedCardNumber));
    }

    @Override
    public void checkPermission(PermissionUtils.PermissionCallback callback) {
        Timber.d("checkPermission");
        PermissionUtils permissionUtils = new PermissionUtils(activity);
        permissionUtils.getPermission(callback, permission.READ_EXTERNAL_STORAGE, permission.CAMERA);
    }

    @Override
    public void showSnackbar(String message, Utils.SnackBarType type) {
        activity.showSnack(message, type);
    }

    @Override
    public void onSuccess(String message, int page) {
        activity.showSnack(message, Utils.SnackBarType.SUCCESS);
        etAmount.setText("");
        viewPager.setAdapter(null);
        tabLayout.removeAllTabs();
        presenter.getData(page);
    }

    @Override
    public void onAmountError(String message) {
        inputLayoutAmount.setError(message);
        showSnackbar(message, Utils.SnackBarType.FAILED);
    }

    /**
     * Shows the cash icon, the legend (the currency code followed by " 1") and the minimum topup
     * text from the presenter. The action button is enabled only when the presenter reports an
     * active user.
     */
    private void showCreditLayout(){
        ivIconCash.setVisibility(View.VISIBLE);
        tvCurrencyIcon.setVisibility(View.GONE);
        etAmount.setHint(activity.getResources().getString(R.string.title_enter_reload_amount));
        tvLegendCreditValue.setText(currency.concat(" 1"));
        layoutCreditLegend.setVisibility(View.VISIBLE);
        tvMinTopup.setVisibility(View.VISIBLE);
        tvMinTopup.setText(getString(R.string.title_min_topup_value, presenter.showTopupMinAmount()));
        btnAction.setText(activity.getResources().getString(R.string.action_topup));
        if(!presenter.isActiveUser())
            disableActionButton();
        else
            enableActionButton();
    }

    /**
     * Shows the currency code in place of the cash icon and hides the legend and the minimum text.
     * The action button is always enabled here, whatever the user's status.
     */
    private void showCashOutLayout(){
        ivIconCash.setVisibility(View.GONE);
        tvCurrencyIcon.setText(currency);
        tvCurrencyIcon.setVisibility(View.VISIBLE);
        etAmount.setHint(activity.getResources().getString(R.string.title_enter_cash_out_amount));
        layoutCreditLegend.setVisibility(View.GONE);
        tvMinTopup.setVisibility(View.GONE);
        btnAction.setText(activity.getResources().getString(R.string.action_cash_out));
        enableActionButton();
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    @OnClick({R.id.btn_action, R.id.btn_error, R.id.iv_previous, R.id.iv_next})
    public void onViewClicked(View view) {
        inputLayoutAmount.setErrorEnabled(false);
        switch (view.getId()) {
            case R.id.btn_action:
                etAmount.setError(null);
                presenter.submit(viewPager.getCurrentItem(), etAmount.getText().toString());
                break;
            case R.id.btn_error:
                presenter.getData(activity.currentTopupPage);
                break;
            case R.id.iv_next:
                viewPager.setCurrentItem(TopupContract.PAGE_CASH_OUT);
                break;
            case R.id.iv_previous:
                viewPager.setCurrentItem(TopupContract.PAGE_CREDIT);
                break;
        }
    }
}
