/*
 * Collects a name, an identity or phone number and a drawn signature for a job stop, then hands
 * them back to whoever opened the screen through a result receiver. onCreateView reads the
 * arguments bundle, sets up the labels and the signing canvas, and builds the presenter with the
 * host activity's shared preferences and network service. The submit button encodes the canvas
 * drawing cache into a string and passes it, with the two text fields, to the presenter. The
 * presenter answers through onSuccess, onFailed, showDialogJobFeedback or logout. onSuccess packs
 * the values into a bundle, sends it with result code 0 and pops this fragment off the back stack.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.jobs.jobdetail.inprogress.JobInProgressSignaturePresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs.JobInProgressSignatureContact;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.custom.SignatureCanvas;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.job.DialogJobFeedback;
import my.com.wellevia.ken.thelorrypartner.utils.DetachableResultReceiver;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class JobInProgressSignatureFragment extends Fragment implements JobInProgressSignatureContact.View{

    /**
     * Created only when arguments are present; it is set up in onCreateView and unsubscribed in
     * onDestroyView.
     */
    private JobInProgressSignatureContact.Presenter presenter;
    /**
     * Taken from the "signature" argument; onSuccess sends the collected values to it.
     */
    private DetachableResultReceiver resultReceiver;
    private View rootView;

    private Unbinder unbinder;
    /**
     * Host activity, set only when it is a MainActivityV; every dialog, toast, snackbar and back
     * navigation goes through it.
     */
    private MainActivityV activity;
    @BindView(R.id.title_receiver_signature)
    TextView tvTitle;
    @BindView(R.id.tv_booking_no)
    TextView tvBookingNo;
    @BindView(R.id.layout_signature)
    SignatureCanvas layoutSignature;
    @BindView(R.id.btn_reset)
    FloatingActionButton btnReset;

    @BindView(R.id.et_full_name)
    TextInputEditText etFullName;
    @BindView(R.id.input_layout_full_name)
    TextInputLayout inputLayoutFullName;

    @BindView(R.id.et_nric_number)
    TextInputEditText etNricNumber;
    @BindView(R.id.input_layout_nric_number)
    TextInputLayout inputLayoutNricNumber;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Non-null while a feedback dialog is showing, which keeps showDialogJobFeedback from opening
     * a second one; the dismiss listener clears it.
     */
    private DialogJobFeedback dialogJobFeedback = null;

    public JobInProgressSignatureFragment() {
        // Required empty public constructor
    }

    /**
     * Both onAttach overloads capture the host, so it is set whichever of the two callbacks the
     * platform delivers.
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
       if(context instanceof MainActivityV){
           this.activity = (MainActivityV) context;
       }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_signature, container, false);
        // Binding must happen before initView, because initView writes to the bound views; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        new Utils().setSoftKeyboardPushView(activity);

       final Bundle args = getArguments();
       // Without arguments there is nothing to sign for, so the fragment goes back through the
       // host instead of building a presenter.
       if(args != null){
           resultReceiver = args.getParcelable("signature");
           final String tvData = args.getString("data");
           final String type = args.getString("type");
           final String country = args.getString("country");
           final boolean isLastAddress = args.getBoolean("isLastAddress");

           Timber.e("Received isLastAddress %s", isLastAddress );
           initView(type,tvData,country);
           presenter = new JobInProgressSignaturePresenter();
           // isLastAddress is passed on to the presenter and is not used by the fragment itself.
           presenter.setView(this,activity.getSharedPrefManager(),activity.getNetworkService(),isLastAddress);

       }else{
           activity.onBackPressed();
       }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and removes the button listeners, so no bound view may
        // be touched after this point.
        unbinder.unbind();
        presenter.unSubscribe();
    }


    /**
     * type picks the title: a case-insensitive match on ADDRESS_TYPE_PICKUP shows the sender
     * title, and any other value shows the receiver title. Both type and country must be non-null,
     * since equalsIgnoreCase is called on them.
     */
    private void initView(String type, String data, String country) {

        tvBookingNo.setText(data);

        tvTitle.setText(getString(type.equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP) ?
                R.string.title_sender_signature : R.string.title_receiver_signature));

        // For Singapore the second field asks for a phone number instead of keeping the hint from
        // the layout.
        if(country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)){
            inputLayoutNricNumber.setHint(getString(R.string.title_phone_number));
        }

        // The drawing cache must be on, or getDrawingCache in the submit handler has no image of
        // the signature to encode.
        layoutSignature.setDrawingCacheEnabled(true);

        // A touch on the canvas hides the soft keyboard when an EditText holds focus, so the
        // keyboard does not cover the signing area. Returning false leaves the touch to the canvas
        // so it still draws.
        layoutSignature.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(getActivity().getCurrentFocus()!= null && (getActivity().getCurrentFocus() instanceof EditText)) { // if keyboard is showing
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(layoutSignature.getWindowToken(), 0);
                }
                return false;
            }
        });

    }

    @Override
    public void showLoadingDialog() {
        activity.showWait("Loading...");
    }

    @Override
    public void removeLoadingDialog() {
        activity.removeWait();
    }

    @Override
    public void showToast(String message) {
        activity.showToast(message, Toast.LENGTH_LONG);
    }

    /**
     * Forwards both answers to the presenter's callback, then closes the dialog and hides the
     * keyboard.
     */
    @Override
    public void showDialogJobFeedback(final DialogJobFeedback.DialogJobFeedbackCallback callback) {
        Timber.d("showDialogJobFeedback");
        if(dialogJobFeedback == null) {
            dialogJobFeedback = new DialogJobFeedback();
            dialogJobFeedback.showDialog(activity, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogJobFeedback.removeDialog();
                    // Clearing the reference lets the next call open a fresh dialog.
                    dialogJobFeedback = null;
                }
            }, new DialogJobFeedback.DialogJobFeedbackCallback() {
                @Override
                public void onPositive(String feedback, String rating) {
                    callback.onPositive(feedback,rating);
                    dialogJobFeedback.removeDialog();
                    new Utils().hideKeyboard(activity.getCurrentFocus(),activity);
                }

                @Override
                public void onNegative() {
                    callback.onNegative();
                    dialogJobFeedback.removeDialog();
                    new Utils().hideKeyboard(activity.getCurrentFocus(),activity);

                }
            });
        }
    }

    @Override
    public void onSuccess(String name, String nric, String signature, String comment, String rating) {
        Timber.d("onSuccess " + name + " nric " + nric +" signature " + signature);
        // The keys "name", "nric", "signature", "rating" and "comment" must match what the
        // receiving side reads from the bundle.
        final Bundle bundle = new Bundle();
        bundle.putString("name",name);
        bundle.putString("nric",nric);
        bundle.putString("signature",signature);
        bundle.putString("rating",rating);
        bundle.putString("comment",comment);

        resultReceiver.send(0, bundle);
        // The immediate pop removes this fragment synchronously, so the caller's screen shows as
        // soon as the result is sent.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onFailed(String message) {
        // On failure the fragment stays open, so the user can correct the input and submit again.
        activity.showSnack(message, Utils.SnackBarType.FAILED);
    }

    @Override
    public void logout(String message) {
        activity.logout(message);
    }

    @OnClick({R.id.btn_back, R.id.btn_reset, R.id.btn_submit})
    public void onViewClicked(View view) {
        // One handler serves three buttons and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;

            case R.id.btn_reset:
                // Reset empties both text fields and wipes the canvas, leaving the whole form
                // blank.
                etFullName.setText("");
                etNricNumber.setText("");
                layoutSignature.clearCanvas();
                break;

            case R.id.btn_submit:
                // The bitmap is the canvas as drawn at the moment of the tap;
                // Utils.getStringEncodedBitmap turns it into the string sent as the signature.
                Bitmap signatureBitmap = layoutSignature.getDrawingCache();
                String signatureString = Utils.getStringEncodedBitmap(signatureBitmap);

                // The text is passed exactly as typed, with no check for empty fields here.
                presenter.submitSignature(
                        etFullName.getText().toString(),
                        etNricNumber.getText().toString(),
                        signatureString);
                break;
        }
    }


}
