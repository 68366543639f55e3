/*
 * Lets the user enter a card number, expiry date and CVV to add or edit a stored bank card, and
 * uses Braintree to turn those details into a payment nonce. onCreateView reads a "token" and an
 * "action" from the arguments, calls setView to create a BraintreeFragment with that token and set
 * up the input masks, and then creates a BankCardEditPresenter with the same token and action.
 * When the action button is pressed with all fields filled in, a CardBuilder is passed to the
 * presenter's createBankCard or editBankCard. getNonce, from the view contract, stores a callback
 * and starts Card.tokenize, and onPaymentMethodNonceCreated hands the resulting nonce to that
 * callback once. Loading, snackbar, success and logout requests from the presenter are all
 * forwarded to the host MainActivityV.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.braintree;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.braintree.BankCardEditPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.braintree.BankCardEditContract;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.braintree.ManageCardContract;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.braintree.BrainTreeRepository;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.topup.braintree.DialogCVVInfo;
import my.com.wellevia.ken.thelorrypartner.utils.BankCardUtils;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class BankCardEditFragment extends Fragment implements PaymentMethodNonceCreatedListener,
        BraintreeCancelListener,
        BraintreeErrorListener,
        BankCardEditContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bank_card_type)
    ImageView ivBankCardType;
    @BindView(R.id.et_card_number)
    TextInputEditText etCardNumber;
    @BindView(R.id.et_expiry_date)
    TextInputEditText etExpiryDate;
    @BindView(R.id.et_cvv_code)
    TextInputEditText etCvvCode;
    @BindView(R.id.input_layout_cvv_code)
    TextInputLayout tilCvvCode;
    @BindView(R.id.btn_action)
    MaterialButton btnAction;

    private Unbinder unbinder;
    /**
     * Set only when the host is a MainActivityV; the other methods use it without a null check.
     */
    private MainActivityV activity;
    private BankCardEditContract.Presenter presenter;
    /**
     * Created in setView and registered with this fragment as its listener; it is needed by
     * getNonce for tokenizing.
     */
    private BraintreeFragment btFragment;
    /**
     * The pending callback from the latest getNonce call; it is cleared after one delivery, so
     * each callback receives at most one nonce.
     */
    private BrainTreeRepository.GetNonceCallback nonceCallback;
    private DialogCVVInfo dialogCVVInfo = null;

    /**
     * Both onAttach overloads capture the host, so activity is set whichever of the two the
     * framework calls.
     */
    @Override
    public void onAttach(Activity _activity) {
        super.onAttach(_activity);
        if (_activity instanceof MainActivityV)
            activity = (MainActivityV) _activity;
    }

    @Override
    public void onAttach(Context _context) {
        super.onAttach(_context);
        if (_context instanceof MainActivityV)
            activity = (MainActivityV) _context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card_edit, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments the fragment closes itself through a back press, and no presenter is
        // created.
        if (bundle != null) {
            String token = bundle.getString("token", "");
            Timber.d("token is " + token);
            // type is null if "action" is missing; setView then shows the add-card texts, because
            // it tests only for EDIT.
            ManageCardContract.ActionTokenType type = (ManageCardContract.ActionTokenType) bundle.getSerializable("action");
            // setView runs before the presenter exists, so it must not call presenter.
            setView(type, token);
            presenter = new BankCardEditPresenter();
            presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), token, type);
        } else {
            Timber.e("NO TOKEN");
            activity.onBackPressed();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; nothing in this fragment touches those views after this
        // point.
        unbinder.unbind();
    }

    private void setView(ManageCardContract.ActionTokenType type, String token) {
        try {
            // newInstance throws InvalidArgumentException for a token it cannot use; in that case
            // the screen closes, and the masks and the CVV icon listener are never attached.
            btFragment = BraintreeFragment.newInstance(activity, token);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            activity.onBackPressed();
            return;
        }

        // This fragment implements the nonce-created, cancel and error listener interfaces, so
        // this one call registers it for all three kinds of result.
        btFragment.addListener(this);

        if (type == ManageCardContract.ActionTokenType.EDIT) {
            tvTitle.setText(getString(R.string.title_edit_bank_card));
            btnAction.setText(getString(R.string.action_save));
        } else {
            tvTitle.setText(getString(R.string.title_add_bank_card));
            btnAction.setText(getString(R.string.action_submit));
        }

        //Set Credit Card Mask
        etCardNumber.addTextChangedListener(new TextWatcher() {
            // Holds the text length from before each edit, so afterTextChanged can tell typing
            // forward (length grew) from deleting.
            int prevLocation = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevLocation = etCardNumber.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d("onTextChanged " + s.toString().replace("-", ""));
                // Dashes added by the mask are removed before detection, so the card type is
                // worked out from the digits alone.
                BankCardUtils cardType = BankCardUtils.detect(s.toString().replace("-", ""));
                if (cardType == BankCardUtils.VISA) {
                    Timber.d("VISA");
                    ivBankCardType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bank_card_type_visa_blue));
                } else if (cardType == BankCardUtils.MASTERCARD) {
                    Timber.d("MASTERCARD");
                    ivBankCardType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bank_card_type_master_cards));
                } else if (cardType == BankCardUtils.AMERICAN_EXPRESS) {
                    Timber.d("AMERICAN_EXPRESS");
                    ivBankCardType.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bank_card_type_american_express));
                } else {
                    Timber.d("NOTHING");
                    ivBankCardType.setImageDrawable(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing the 4th digit grows the length from 3 to 4, so "1234" becomes
                // "1234-". Further dashes go at lengths 9 and 14, which means after each group of
                // four digits. The append calls this watcher again, but the new length of 5 is not
                // a dash position, so it stops. Deleting back to a length of 4 leaves prevLocation
                // at 5, so no dash is added again.
                int length = s.length();
                if (prevLocation < length && length == 4)
                    s.append("-");
                if (prevLocation < length && length == 9)
                    s.append("-");
                if (prevLocation < length && length == 14)
                    s.append("-");
            }
        });

        //Set expiry date mask for bank card
        etExpiryDate.addTextChangedListener(new TextWatcher() {
            int prevLocation = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevLocation = etExpiryDate.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "12" appends a slash, giving "12/". Deleting from "12/" down to
                // "12" shrinks the length, so no slash is added back.
                int length = s.length();
                if (prevLocation < length && length == 2) {
                    s.append("/");
                }
            }
        });


        // The end icon of the CVV field opens the CVV information dialog.
        tilCvvCode.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCvvInfoDialog();
            }
        });
    }

    @Override
    public void toggleLoadingDialog(boolean show) {
        if (show)
            activity.showWait(null);
        else
            activity.removeWait();
    }

    @Override
    public void showSnackbar(String message, Utils.SnackBarType type) {
        activity.showSnack(message, type);
    }

    @Override
    public void onSuccess() {
        activity.onBackPressed();
    }

    private void showCvvInfoDialog() {
        Timber.d("showCvvInfoDialog");
        // A new dialog is created on every tap; the field keeps only the latest one.
        dialogCVVInfo = new DialogCVVInfo();
        dialogCVVInfo.showDialog(activity);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    @OnClick({R.id.btn_back, R.id.btn_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_action:
                // This checks only that the fields are not empty (the card number after trimming);
                // the format of the expiry date and CVV is not checked here.
                if (!TextUtils.isEmpty(etCardNumber.getText().toString().trim()) && !TextUtils.isEmpty(etExpiryDate.getText()) && !TextUtils.isEmpty(etCvvCode.getText())) {
                    CardBuilder builder = new CardBuilder();
                    // Mask dashes are stripped so Braintree receives only digits, for example
                    // "1234-5678-9012-3456" becomes "1234567890123456"; the expiry date keeps its
                    // slash.
                    builder.cardNumber(etCardNumber.getText().toString().trim().replace("-", "")).expirationDate(etExpiryDate.getText().toString()).cvv(etCvvCode.getText().toString());

                    // The action type is read back from the presenter, which received it in
                    // onCreateView.
                    if (presenter.getActionTokenType() == ManageCardContract.ActionTokenType.ADD) {
                        presenter.createBankCard(builder);
                    } else if (presenter.getActionTokenType() == ManageCardContract.ActionTokenType.EDIT) {
                        presenter.editBankCard(builder);
                    } else {
                        Timber.e("NO ACTION");
                    }
                } else {
                    activity.showSnack("Please insert all details", Utils.SnackBarType.FAILED);
                }
                break;
        }
    }

    /**
     * BankCardEditContract.View
     */
    @Override
    public void getNonce(BrainTreeRepository.GetNonceCallback callback, CardBuilder builder) {
        Timber.d("getNonce");
        // The callback is stored before tokenize starts, because the result comes back later
        // through onPaymentMethodNonceCreated, not as a return value.
        nonceCallback = callback;
        Card.tokenize(btFragment, builder);
    }

    /**
     * Listeners
     */
    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        Timber.e("onPaymentMethodNonceCreated");
        String nonce = paymentMethodNonce.getNonce();
        Timber.d("Nonce is " + nonce);
        // The null check skips a nonce that arrives when no request is pending; clearing the field
        // afterwards stops a second delivery to the same callback.
        if (nonceCallback != null) {
            nonceCallback.onCompleted(nonce);
            nonceCallback = null;
        }
    }

    @Override
    public void onCancel(int requestCode) {
        // Cancel and error results are only logged here; nothing is passed on to the presenter or
        // to the pending callback.
        Timber.e("onCancel " + requestCode);
    }

    @Override
    public void onError(Exception error) {
        Timber.e("onError " + error.getMessage());
        error.printStackTrace();
    }
}
