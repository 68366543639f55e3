/*
 * Shows an edit screen for one account detail, choosing which inputs appear from a document-type
 * string passed in the arguments. onCreateView reads the arguments, builds a
 * DocumentDetailEditPresenter with the host activity's shared preferences and network service, and
 * then lays out the fields for that type. User actions are handed to the presenter: a picked date
 * goes to setSelectedDates, a picked file URI to setSelectedFiles, and submit sends the first
 * field's text to uploadDocument. The presenter answers through the view methods, such as
 * convertFileToBase64, setDocumentName and onSuccess. Nearly every method goes through the
 * activity field that onAttach sets, so the screen expects a MainActivityV host.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.account.DocumentDetailEditPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.DocumentDetailEditContact;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogDateSinglePicker;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogViewImage;
import my.com.wellevia.ken.thelorrypartner.utils.CopyFileAsyncTask;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.DocumentHelper;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class DocumentDetailEditFragment extends Fragment implements DocumentDetailEditContact.View {

    /**
     * Argument keys. Each value is read with an empty-string default, so a missing key behaves the
     * same as an empty value.
     */
    public static String DOCUMENT_TYPE = "dType";
    public static String DEFAULT_VALUE = "dDefaultValue";
    public static String ID = "theId";

    /**
     * Set in onAttach only when the host is a MainActivityV. It supplies snackbars, the wait
     * indicator, navigation, preferences and the network service.
     */
    private MainActivityV activity;
    private Unbinder unbinder;
    private DocumentDetailEditContact.Presenter presenter;
    private View rootView;

    /**
     * Each dialog field is non-null only while its dialog is open. The dismiss callbacks set it
     * back to null, so the null checks stop a second tap from opening a duplicate.
     */
    private DialogDateSinglePicker dialogDateSinglePicker = null;
    private DialogViewImage dialogViewImage = null;
    /**
     * Kept so onDestroy can cancel a copy that is still running.
     */
    private CopyFileAsyncTask asyncTask;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.input_layout_first) TextInputLayout tilFirst;
    @BindView(R.id.et_first) TextInputEditText etFirst;

    @BindView(R.id.tv_document_name) TextView tvDocumentName;

    @BindView(R.id.tv_title_select_date_title) TextView tvTitleSelectDateTitle;
    @BindView(R.id.et_select_date) TextInputEditText etSelectDate;
    @BindView(R.id.input_layout_select_date) TextInputLayout inputLayoutSelectDate;

    @BindView(R.id.layout_upload_document) LinearLayout layoutUploadDocument;
    @BindView(R.id.layout_hint) LinearLayout layoutHint;

    @BindView(R.id.tv_view_sample) TextView tvViewSample;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_document_detail_edit, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Stops the window from resizing or panning when the keyboard opens. This is a window-wide
        // setting on the activity and is not restored here.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String theDocumentType = bundle.getString(DOCUMENT_TYPE, "");
            String theDefaultValue = bundle.getString(DEFAULT_VALUE, "");
            String theId = bundle.getString(ID, "");

            // The presenter is created only for a non-empty type. With an empty type, or with no
            // arguments at all, it stays null and the screen navigates back, showing a message
            // only in the empty-type case.
            if (!TextUtils.isEmpty(theDocumentType)) {
                presenter = new DocumentDetailEditPresenter();
                // The presenter must exist before initView runs, because the listeners set up
                // there call into it.
                presenter.setView(this, activity.getSharedPrefManager(), activity.getNetworkService(), theDocumentType, theId);
                initView(theDocumentType, theDefaultValue);
            } else {
                activity.showSnack("Error on parsing data.", Utils.SnackBarType.FAILED);
                activity.onBackPressed();
            }
        } else {
            activity.onBackPressed();
        }

        // The inflated view is returned even when back navigation has already been requested
        // above.
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every bound view field and removes the click listeners, then stops the
        // presenter's work and cancels any file copy with interruption.
        unbinder.unbind();

        if (presenter != null) {
            presenter.unSubscribe();
        }
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    @Override
    public void onAttach(Context context) {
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
     * Hides the date section first, because only insurance, puspakom and ssm show it again. The
     * type is matched ignoring case. An unknown type keeps the layout defaults and still gets the
     * focus listener at the end.
     */
    private void initView(String documentType, String defaultValue) {
        tvTitleSelectDateTitle.setVisibility(View.GONE);
        inputLayoutSelectDate.setVisibility(View.GONE);

        if (documentType.equalsIgnoreCase("ic")) {
            // Nric
            tvTitle.setText(getResources().getString(R.string.title_update_nric_number));
            tilFirst.setHint(getResources().getString(R.string.title_nric_number));
            tilFirst.setEndIconDrawable(R.drawable.ic_hashtag_black);

            // A dimmed placeholder label. setDocumentName later replaces it with the real file
            // name at full opacity.
            tvDocumentName.setAlpha(0.4f);
            tvDocumentName.setText(getResources().getString(R.string.title_upload_nric));
        }
        else if (documentType.equalsIgnoreCase("license")) {
            // Driving License
            tvTitle.setText(getResources().getString(R.string.title_update_driving_license_details));
            tilFirst.setHint(getResources().getString(R.string.title_update_driving_license_expiry_date));
            tilFirst.setEndIconDrawable(R.drawable.ic_calendar_black);

            // Turning off touch focus, long press and the cursor makes the field impossible to
            // type in, so a tap reaches the click listener that opens the calendar. The field then
            // holds the expiry date, not a typed number.
            etFirst.setFocusableInTouchMode(false);
            etFirst.setLongClickable(false);
            etFirst.setCursorVisible(false);
            etFirst.setOnClickListener(v -> openCalendarView(documentType));

            tvDocumentName.setAlpha(0.4f);
            tvDocumentName.setText(getResources().getString(R.string.title_upload_driving_license));
        }
        else if (documentType.equalsIgnoreCase("gdl")) {
            // Gdl
            tvTitle.setText(getResources().getString(R.string.title_update_gdl_details));
            tilFirst.setHint(getResources().getString(R.string.title_update_gdl_expiry_date));
            tilFirst.setEndIconDrawable(R.drawable.ic_calendar_black);

            etFirst.setFocusableInTouchMode(false);
            etFirst.setLongClickable(false);
            etFirst.setCursorVisible(false);
            etFirst.setOnClickListener(v -> openCalendarView(documentType));

            tvDocumentName.setAlpha(0.4f);
            tvDocumentName.setText(getResources().getString(R.string.title_upload_gdl));
        }
        else if (documentType.equalsIgnoreCase("grant")) {
            // grant
            tvTitle.setText(R.string.title_update_grant);
            // This type has only an upload, so the first field is hidden. Submit still reads its
            // text.
            tilFirst.setVisibility(View.GONE);
            setDocumentUploadField(R.string.title_upload_grant);
        }
        else if (documentType.equalsIgnoreCase("insurance")) {
            // insurance
            tvTitle.setText(R.string.title_update_road_tax_insurance);
            tilFirst.setVisibility(View.GONE);

            // This type shows the separate date section. Its read-only date field opens the same
            // calendar as the license and gdl types.
            tvTitleSelectDateTitle.setVisibility(View.VISIBLE);
            tvTitleSelectDateTitle.setText(R.string.title_road_tax_insurance_expiry);
            inputLayoutSelectDate.setVisibility(View.VISIBLE);
            etSelectDate.setFocusableInTouchMode(false);
            etSelectDate.setLongClickable(false);
            etSelectDate.setCursorVisible(false);
            inputLayoutSelectDate.setHint(getResources().getString(R.string.title_select_date));

            etSelectDate.setOnClickListener(v -> openCalendarView(documentType));

            setDocumentUploadField(R.string.title_upload_road_tax_insurance);
        }
        else if (documentType.equalsIgnoreCase("puspakom")) {
            // puspakom
            tvTitle.setText(R.string.title_update_puspakom_details);
            tilFirst.setVisibility(View.GONE);

            tvTitleSelectDateTitle.setVisibility(View.VISIBLE);
            tvTitleSelectDateTitle.setText(R.string.title_puspakom_inspection_expiry);
            inputLayoutSelectDate.setVisibility(View.VISIBLE);
            etSelectDate.setFocusableInTouchMode(false);
            etSelectDate.setLongClickable(false);
            etSelectDate.setCursorVisible(false);
            inputLayoutSelectDate.setHint(getResources().getString(R.string.title_select_date));

            etSelectDate.setOnClickListener(v -> openCalendarView(documentType));

            setDocumentUploadField(R.string.title_upload_puspakom_document);
        }
        else if (documentType.equalsIgnoreCase("ssm")) {
            // ssm
            tvTitle.setText(R.string.title_update_ssm);
            // ssm uses both inputs: the first field for a typed number and the date section for
            // expiry. openCalendarView therefore writes ssm dates into etSelectDate and not into
            // etFirst.
            tilFirst.setHint(getResources().getString(R.string.title_ssm_number));
            tilFirst.setEndIconDrawable(R.drawable.ic_hashtag_black);

            tvTitleSelectDateTitle.setVisibility(View.VISIBLE);
            tvTitleSelectDateTitle.setText(R.string.title_ssm_expiry_date);
            inputLayoutSelectDate.setVisibility(View.VISIBLE);
            etSelectDate.setFocusableInTouchMode(false);
            etSelectDate.setLongClickable(false);
            etSelectDate.setCursorVisible(false);
            inputLayoutSelectDate.setHint(getResources().getString(R.string.title_select_date));

            etSelectDate.setOnClickListener(v -> openCalendarView(documentType));

            setDocumentUploadField(R.string.title_upload_ssm_document);
        }
        else if (documentType.equalsIgnoreCase("bankheader")) {
            // Bank Header
            tvTitle.setText(R.string.title_upload_bank_header);
            tilFirst.setVisibility(View.GONE);

            setDocumentUploadField(R.string.title_upload_bank_header);
            // Only this type shows the sample link, which leads to presenter.showBankHeaderSample.
            tvViewSample.setVisibility(View.VISIBLE);
        }
        else if (documentType.equalsIgnoreCase("shortname")) {
           tvTitle.setText(getResources().getString(R.string.title_update_short_name));
           tilFirst.setHint(getResources().getString(R.string.hint_short_name));
           tilFirst.setEndIconDrawable(R.drawable.ic_account_et_black);
           // The counter shows length against MAX_USERNAME_LENGTH and turns red past it. It does
           // not block longer input.
           tilFirst.setCounterEnabled(true);
           tilFirst.setCounterMaxLength(ConstantsV.MAX_USERNAME_LENGTH);
            tilFirst.setCounterTextColor(ContextCompat.getColorStateList(activity, R.color.accent_green_v));
            tilFirst.setCounterOverflowTextColor(ContextCompat.getColorStateList(activity, R.color.red_1_v));

           // The default value is used only by this type, to prefill the current short name.
           if (!TextUtils.isEmpty(defaultValue)) {
               etFirst.setText(defaultValue);
           }

           // no document upload for the short name
            layoutUploadDocument.setVisibility(View.GONE);
            layoutHint.setVisibility(View.GONE);
        }

        // Tints the end icon green while the field has focus and gray otherwise. The read-only
        // date variants cannot take focus in touch mode, so their icon normally stays gray.
        etFirst.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tilFirst.setEndIconTintList(ContextCompat.getColorStateList(activity, R.color.accent_green_v));
                } else {
                    tilFirst.setEndIconTintList(ContextCompat.getColorStateList(activity, R.color.gray_5_v));
                }
            }
        });
    }

    /**
     * Shared by the grant, insurance, puspakom, ssm and bankheader branches.
     */
    private void setDocumentUploadField(int textId) {
        tvDocumentName.setAlpha(0.4f);
        tvDocumentName.setText(textId);
    }

    private void openCalendarView(String documentType) {
        Timber.e("openCalendarView");
        // Opens the picker only when none is showing. It is seeded with the presenter's current
        // date, and the dismiss callback clears the field so the picker can open again.
        if (dialogDateSinglePicker == null) {
            dialogDateSinglePicker = new DialogDateSinglePicker();
            dialogDateSinglePicker.showDialog(activity, presenter.getSelectedDates(),
                    dialogInterface -> dialogDateSinglePicker = null, selectedDate -> {
                Timber.e("Selected %s", selectedDate);

                // Both branches keep the date in the same presenter slot. Only the target field
                // differs: the date section for ssm, insurance and puspakom, and the first field
                // for license and gdl.
                if (documentType.equalsIgnoreCase("ssm") || documentType.equalsIgnoreCase("insurance") || documentType.equalsIgnoreCase("puspakom") ) {
                    // ":00" is added only for the display formatter. The presenter receives the
                    // unmodified picker string.
                    etSelectDate.setText(DateTimeHelper.getFormattedDate(selectedDate.concat(":00")));
                    presenter.setSelectedDates(selectedDate);
                }
                else {
                    etFirst.setText(DateTimeHelper.getFormattedDate(selectedDate.concat(":00")));
                    presenter.setSelectedDates(selectedDate);
                }
            });
        }
    }

    @Override
    public void toggleWait(boolean isShow) {
        if (isShow) {
            activity.showWait(null);
        } else {
            activity.removeWait();
        }
    }

    @Override
    public void showSnackbar(String msg, Utils.SnackBarType snackType) {
        activity.showSnack(msg, snackType);
    }

    @Override
    public void setDocumentName(String name) {
        tvDocumentName.setText(name);
        tvDocumentName.setAlpha(1.0f);
    }

    @Override
    public void onSuccess(String msg) {
        showSnackbar(msg, Utils.SnackBarType.SUCCESS);
        activity.onBackPressed();
    }

    @Override
    public void convertFileToBase64(String fileUri) {
        Timber.e("convertFileToBase64 %s", fileUri);

        asyncTask = new CopyFileAsyncTask(Uri.parse(fileUri), activity, new CopyFileAsyncTask.CallBackTask() {
            ProgressDialog progressDialog;

            @Override
            public void onCopyPreExecute() {
                Timber.e("onCopyPreExecute");
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Converting...");
                // A progress dialog covers the copy. Progress percentages are only logged, not
                // shown.
                progressDialog.show();
            }

            @Override
            public void onCopyProgressUpdate(int percent) {
                Timber.e("onCopyProgressUpdate %s", percent);
            }

            @Override
            public void onCopyPostExecute(String result, boolean wasSuccessful, String reason) {
                Timber.e("onCopyPostExecute %s", result);

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // On failure or an empty path, an error snack is shown and the presenter's
                // attachment is left unchanged.
                if (!wasSuccessful || TextUtils.isEmpty(result)) {
                    Timber.e("onCopyPostExecute failed %s", reason);
                    showSnackbar("Error on converting file.", Utils.SnackBarType.FAILED);
                    return;
                }

                String resultBase64 = DocumentHelper.convertDocToBase64(new File(result));
                presenter.setAttachmentFileStr(resultBase64);
            }
        });
        asyncTask.execute();
    }

    @Override
    public void showBankHeaderSample(int resId) {
        Timber.d("showBankHeaderSample");
        Bitmap theImage = BitmapFactory.decodeResource(getResources(), resId);
        if (dialogViewImage == null) {
            dialogViewImage = DialogViewImage.newInstance(theImage, null, new DialogViewImage.DialogViewImageDismissCallback() {
                @Override
                public void onDismiss() {
                    dialogViewImage = null;
                }
            });
            dialogViewImage.show(activity.getSupportFragmentManager(), DialogViewImage.class.getSimpleName());
        }
    }

    @Override
    public void logout(String msg) {
        activity.logout(msg);
    }

    @OnClick({R.id.btn_back, R.id.layout_document_name, R.id.tv_view_sample, R.id.btn_upload_document, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.tv_view_sample:
                presenter.showBankHeaderSample();
                break;
            case R.id.layout_document_name:
            case R.id.btn_upload_document:
                // The wait indicator stays up while the picker is open. onActivityResult removes
                // it on every result.
                toggleWait(true);
                DocumentHelper.getPdfImageIntent(this);
                break;
            case R.id.btn_submit:
                // Always sends the first field's text, whether it holds a number, a formatted date
                // or a short name, depending on the type.
                presenter.uploadDocument(etFirst.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        // Only an OK result with request code 1 passes the selected URI to the presenter. Any
        // other result just hides the wait indicator.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Pick Image
            Timber.e("RESULT OK && RESULTCODE PDF_IMAGES");
            toggleWait(false);
            presenter.setSelectedFiles(String.valueOf(data.getData()));
        } else {
            Timber.e("RESULT NOT OK || WRONG RESULT CODE");
            toggleWait(false);
        }
    }
}
