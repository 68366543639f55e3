/*
 * Helper methods for Android screens: showing short drop-down or toast messages, managing the soft
 * keyboard, and mapping country values to currency codes, support numbers, flags and display
 * names. They also encode and decode bitmaps as Base64 JPEG text and launch dial, SMS, WhatsApp
 * and Play Store intents. Other methods save a downloaded response body as a PDF and open it, and
 * build account-status messages. Instance methods keep no fields, so callers create a new Utils()
 * each time. Several methods chain together: whatsappIntent checks appInstalledOrNot and falls
 * back to messageIntent, downloadResponseBody builds its file through createFile, and the message
 * and text helpers feed getSupportNumber's number into callIntent.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.nks.dropdownwarninglibrary.DropDownWarning;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Groups static and instance helpers; since no fields exist, a fresh instance behaves the same as
 * any other.
 */
public class Utils {

    /**
     * Any type other than SUCCESS or FAILED, including INFO or null, gets the light gray
     * background; the warning is anchored to viewGroup and is dismissed by a tap or by the timer
     * below, whichever comes first.
     */
    public void getSnackBar(Context context, SnackBarType type, ViewGroup viewGroup, String msg ){

        int color;
        if( type == SnackBarType.SUCCESS){
            color = ContextCompat.getColor(context, R.color.accent_green_v);
        } else if( type == SnackBarType.FAILED){
            color = ContextCompat.getColor(context, R.color.red_1_v);
        } else{
            color = ContextCompat.getColor(context, R.color.light_gray_2_v);
        }

        DropDownWarning dropDownWarning = new DropDownWarning.Builder(context, viewGroup)
                .interpolatorIn(new AnticipateOvershootInterpolator())
                .interpolatorOut(new DecelerateInterpolator())
                .animationLength(10) // The length of the animation in milliseconds. This will determine how fast the element slides in/out.
                .textHeight(150) // The height of the context window
                .message(msg) // The str to display in the warning window.
                .foregroundColor(ContextCompat.getColor(context, R.color.white_v)) // The color for the message
                .backgroundColor(color)  // The color for the window
                .build();
        dropDownWarning.show(); // Make sure you call show() !
        // Tapping hides the warning early; the delayed hide below is still posted and runs
        // afterwards anyway.
        dropDownWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownWarning.hide();
            }
        });
        // A Handler built with no arguments binds to the calling thread's Looper, so this method
        // must run on a thread that has one, normally the main thread; the warning stays up for
        // 2600 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dropDownWarning.hide();
            }
        },2600);
    }

    /**
     * Only builds the Toast; the caller must call show() for it to appear.
     */
    public static Toast getToast(Context context, String msg, int length){
         return Toast.makeText(context, msg, length);
    }

    /**
     * Does nothing for a null view; the view's window token tells the input method which window to
     * close the keyboard for.
     */
    public void hideKeyboard(View view, Activity activity){
        //hide keyboard
        if(view!=null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * ADJUST_PAN makes the window shift so the focused field stays visible instead of resizing the
     * layout.
     */
    public void setSoftKeyboardPushView(AppCompatActivity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Infers keyboard visibility from changes in the content view's height on each layout pass;
     * every call adds another listener that stays on the view tree observer.
     */
    public void getKeyboardVisibility(AppCompatActivity activity, KeyboardVisibilityListener listener) {

        final View contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0, so the first layout pass only records a height and reports nothing.
            private int mPreviousHeight;

            @Override
            public void onGlobalLayout() {
                int newHeight = contentView.getHeight();
                // Example: heights 1800 then 1100 report visible (true), then 1800 again reports
                // hidden (false); an unchanged height reports nothing.
                if (mPreviousHeight != 0) {
                    if (mPreviousHeight > newHeight) {
                        listener.onKeyboardVisibilityChanged(true);
                    } else if (mPreviousHeight < newHeight) {
                        listener.onKeyboardVisibilityChanged(false);
                    }
                }
                mPreviousHeight = newHeight;
            }
        });
    }

    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean keyboardVisible);
    }

    // CURRENCY VALUE
    public static String getCurrencyCode(String country) {

        // Malaysian currency is the default for any country that matches none of the branches;
        // country is compared case-insensitively with the short codes and must not be null.
        String currency = ConstantsV.CURRENCY_MY;

        if (country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)){
            currency = ConstantsV.CURRENCY_ID;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)){
            currency = ConstantsV.CURRENCY_TH;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
            currency = ConstantsV.CURRENCY_SG;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
            currency = ConstantsV.CURRENCY_MY;
        }

        return currency;
    }

    /**
     * Compresses at JPEG quality 100, which drops any transparency; Base64.DEFAULT wraps the
     * output into lines, so the string contains newline characters.
     */
    public static String getStringEncodedBitmap(Bitmap bitmap){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);

        return encoded;
    }

    /**
     * Reverses getStringEncodedBitmap; Base64.decode throws IllegalArgumentException on malformed
     * input, and decodeByteArray returns null when the bytes are not an image.
     */
    public static Bitmap getStringDecodedBitmap(String encodedStr){
        byte[] encodeByte = Base64.decode(encodedStr, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

        return bitmap;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so it places no call by itself;
     * a null or empty number shows a toast instead.
     */
    public void callIntent(Context context, String phoneNumber) {

        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(callIntent);
        } else {
            Toast.makeText(context, "Number is not available.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the SMS app addressed to the number with an empty body; it is reached only as
     * whatsappIntent's fallback.
     */
    private void messageIntent(Context context, String phoneNumber) {

        if (!TextUtils.isEmpty(phoneNumber)) {

            String smsToUri = "smsto:" + phoneNumber;
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(smsToUri));
            intent.putExtra("sms_body", "");

            context.startActivity(intent);
        } else {
            Toast.makeText(context, "Number is not available.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a local number into the international digit form for the given country, then opens the
     * WhatsApp send link; the installation check comes first, so a missing app never reaches the
     * number handling.
     */
    public void whatsappIntent(final Context context, String phoneNumber, String country) {

        try {
            boolean isAppInstalled = appInstalledOrNot(context, "com.whatsapp");
            if (isAppInstalled) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Lower-casing matters little here because every comparison below already
                    // ignores case.
                    country = country.trim().toLowerCase();
                    // Keeps digits only, e.g. "+60 12-345 6789" becomes "60123456789", so a number
                    // already carrying a country code starts with that code's digits.
                    phoneNumber = phoneNumber.trim().replaceAll("[\\D]",""); //remove special characters
                    // Throws StringIndexOutOfBoundsException when no digits remain (e.g. input
                    // "+-"), which the catch below turns into a toast and the SMS fallback.
                    String oldNumber = phoneNumber.substring(0,1); //get the first number

                    // Malaysia: "0123456789" gets "6" and becomes "60123456789"; "123456789" gets
                    // "60"; a number already starting with "6" is left as is.
                    if (country.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)) {
                        if (oldNumber.equalsIgnoreCase("0")) {
                            phoneNumber = "6" + phoneNumber;
                        } else if (oldNumber.equalsIgnoreCase("1")) {
                            phoneNumber = "60" + phoneNumber;
                        }
                    } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
                        // Indonesia: "8123" becomes "628123", and "08123" drops its 0 and becomes
                        // "628123".
                        if (oldNumber.equalsIgnoreCase("8")) {
                            phoneNumber = "62" + phoneNumber;
                        } else if (oldNumber.equalsIgnoreCase("0")) {
                            phoneNumber = "62" + phoneNumber.substring(1);
                        }
                    } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)) {
                        // Thailand: a leading 6, 8 or 9 gets "66" prepended; a leading 0 is
                        // replaced by "66".
                        if (oldNumber.equalsIgnoreCase("6") || oldNumber.equalsIgnoreCase("8") || oldNumber.equalsIgnoreCase("9")) {
                            phoneNumber = "66" + phoneNumber;
                        } else if (oldNumber.equalsIgnoreCase("0")) {
                            phoneNumber = "66" + phoneNumber.substring(1);
                        }
                    } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)){
                        // Singapore: only numbers starting with 8 or 9 get "65"; anything else is
                        // sent unchanged.
                        if (oldNumber.equalsIgnoreCase("8") || oldNumber.equalsIgnoreCase("9")) {
                            phoneNumber = "65" + phoneNumber;
                        }
                    }

                    // A country matching no branch sends the stripped digits unchanged.
                    String url = "https://api.whatsapp.com/send?phone=" + phoneNumber;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);

                } else {
                    Toast.makeText(context, "Number is not available.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Whatsapp is not installed on the phone.", Toast.LENGTH_LONG ).show();
            }
        } catch (StringIndexOutOfBoundsException e){
            e.printStackTrace();
            Toast.makeText(context, "Failed to open whatsapp with this number.", Toast.LENGTH_LONG ).show();
            messageIntent(context, phoneNumber);
        }

    }

    /**
     * Takes a package name, not a URI; the lookup succeeds only for an installed package, and
     * NameNotFoundException means false.
     */
    public boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean appInstalled;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
            e.printStackTrace();
        }
        return appInstalled;
    }

    /**
     * Tries the ConstantsV.playStoreIdUri link first; if no activity can handle it, the
     * ConstantsV.playStoreUri link is used, and that second start is not wrapped in a try.
     */
    public void openPlaystore(Context context) {
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantsV.playStoreIdUri + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantsV.playStoreUri + appPackageName)));
        }
    }

    /**
     * A null or empty value does nothing at all, with no toast; the clip label is an empty string.
     */
    public static void copyToClipboard(Context context, String value){
        if(!TextUtils.isEmpty(value)) {
            Timber.d("copyToClipboard %s", value);
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("", value);
            clipboard.setPrimaryClip(clip);

            getToast(context,  "Text Copied", Toast.LENGTH_LONG) .show();
        }
    }

    /**
     * Maps the enum to an app-specific external folder and suffix, then creates an empty file on
     * disk right away; createTempFile adds random characters, giving prefix + yyyyMMdd_HHmmss +
     * "_" + random + suffix.
     */
    public static File createFile(Context context, FILE_EXTENSION fileExtension, String fileNamePrefix) throws IOException {
        String extension = "", fileType = "";

        if (fileExtension.equals(FILE_EXTENSION.PDF)) {
            extension = Environment.DIRECTORY_DOWNLOADS;
            fileType = ".pdf";
        } else if (fileExtension.equals(FILE_EXTENSION.JPG)) {
            extension = Environment.DIRECTORY_PICTURES;
            fileType = ".jpg";
        }

        // Create a file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = fileNamePrefix + timeStamp + "_";
        // getExternalFilesDir can return null when external storage is unavailable, and
        // createTempFile then falls back to the system temporary directory.
        File storageDir = context.getExternalFilesDir(extension);
        File image = File.createTempFile(
                imageFileName,
                fileType,
                storageDir
        );
        return image;
    }

    /**
     * Streams the body into a new PDF file, then offers it to a PDF viewer; it returns false on
     * any IOException, including failures to create the file.
     */
    public static boolean downloadResponseBody(Context context, ResponseBody body, String fileName){
        Timber.e("downloadResponseBody");

        File pdfFile;
        try {
            pdfFile = createFile(context, FILE_EXTENSION.PDF, fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // A 4096-byte buffer is reused for every chunk, so only the first read bytes of
                // each chunk are valid.
                byte[] fileReader = new byte[4096];

                // OkHttp returns -1 when the length is unknown; the value is only used in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(pdfFile);


                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 only at the end of the stream, which ends the copy loop.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Timber.e("file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // The authority is package name plus ".fileprovider"; FileProvider throws
                // IllegalArgumentException unless a provider with that authority covers the file's
                // folder.
                Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext()
                                .getPackageName() + ".fileprovider",
                        pdfFile);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The read-grant flag lets the viewing app open the content URI without storage
                // permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(photoURI, "application/pdf");

                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Utils.getToast(context,  "No suitable application able to open pdf.", Toast.LENGTH_LONG) .show();
                }


                // Returns true once the file is written, even when no viewer was found and only
                // the toast appeared.
                return true;
            } catch (IOException e) {
                e.printStackTrace();

                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

            return false;
        }

    }

    /**
     * Null or empty yields false; otherwise the whole string must match Android's EMAIL_ADDRESS
     * pattern.
     */
    public boolean isValidEmail(String email){
        if(TextUtils.isEmpty(email)) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Converts a full English country name to its short code; unmatched names return an empty
     * string, and null throws.
     */
    public static String getShortCountry(String value){

        if (value.equalsIgnoreCase("Indonesia")){
            return  ConstantsV.COUNTRY_INDONESIA;
        } else if (value.equalsIgnoreCase("Singapore")){
            return  ConstantsV.COUNTRY_SINGAPORE;
        } else if (value.equalsIgnoreCase("Thailand")){
            return  ConstantsV.COUNTRY_THAILAND;
        } else if (value.equalsIgnoreCase("Malaysia")){
            return  ConstantsV.COUNTRY_MALAYSIA;
        } else {
            return "";
        }
    }

    /**
     * Reverse of getShortCountry; unmatched codes return an empty string.
     */
    public static String getLongCountry(String value){

        if (value.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)){
            return "Indonesia";
        } else if (value.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)){
            return "Singapore";
        } else if (value.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)){
            return "Thailand";
        } else if (value.equalsIgnoreCase(ConstantsV.COUNTRY_MALAYSIA)){
            return "Malaysia";
        } else {
            return "";
        }
    }

    /**
     * Uses the country value directly as the topic name; the returned Task is ignored, so failures
     * go unreported here.
     */
    public void registerFcmTopic(String country){
        FirebaseMessaging.getInstance().subscribeToTopic(country);
    }

    /**
     * Renders HTML into the TextView, bolds the first occurrence of supportNumber (green too when
     * withColor is set), and makes the whole view dial that number when tapped.
     */
    public void getFormattedInactiveText(Context context, String str, TextView textView, String supportNumber, boolean withColor){

        SpannableString text;
        // The flags overload of fromHtml exists only from API 24, so older versions use the
        // single-argument form.
        if(Build.VERSION.SDK_INT >= 24){
            text = new SpannableString(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        }else {
            text = new SpannableString(Html.fromHtml(str));
        }

        // Searches the rendered text, so tags do not shift the index: "<b>Call</b> 123" renders as
        // "Call 123", giving start 5 and end 8; supportNumber must occur there, since -1 makes
        // setSpan throw.
        int startIndex = text.toString().indexOf(supportNumber);

        int endIndex = startIndex + supportNumber.length();

        if(withColor) {
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.accent_green_v)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callIntent(context, supportNumber);
            }
        });

    }

    /**
     * Any country other than Indonesia, Thailand or Singapore, including unknown values, gets the
     * Malaysian number; country must not be null.
     */
    public String getSupportNumber(String country){
        Timber.d("getSupportNumber %s", country);
        String number;
        if (country.equalsIgnoreCase(ConstantsV.COUNTRY_INDONESIA)) {
            number = ConstantsV.CALL_SUPPORT_NUMBER_ID;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_THAILAND)) {
            number = ConstantsV.CALL_SUPPORT_NUMBER_TH;
        } else if (country.equalsIgnoreCase(ConstantsV.COUNTRY_SINGAPORE)) {
            number = ConstantsV.CALL_SUPPORT_NUMBER_SG;
        } else {
            number = ConstantsV.CALL_SUPPORT_NUMBER_MY;
        }

        return number;
    }

    /**
     * Returns a map with the keys "title", "msg" and "supportNumber"; when neither flag is set,
     * title and msg stay empty strings.
     */
    public Map<String, String> getMessageForPendingAndInactived(String country, boolean isPending, boolean isSuspended, boolean hasVehicle){
        Timber.d("getMessageForPendingAndInactived");

        Map<String, String> map;
        String title = "";
        String msg = "";

        // getSupportNumber is an instance method, hence the new Utils().
        String supportNumber = new Utils().getSupportNumber(country);
        // Removes every "+", e.g. "+123" becomes "123", and that form is inserted into the
        // messages below.
        supportNumber = supportNumber.replace("+", "");

        if (isPending){

            if(hasVehicle){
                title = App.getApp().getString(R.string.title_pending_account_with_vehicle);
                msg = App.getApp().getString(R.string.msg_pending_account_with_vehicle, supportNumber);
            } else {
                title = App.getApp().getString(R.string.title_pending_account_no_vehicle);
                msg = App.getApp().getString(R.string.msg_pending_account_no_vehicle, supportNumber);
            }
        }

        // Checked after the pending branch, so a suspended account's texts replace any pending
        // texts.
        if (isSuspended){
            title = App.getApp().getString(R.string.title_your_account_suspended);
            msg = App.getApp().getString(R.string.msg_suspended_account, supportNumber);
        }

        map = new HashMap<>();
        map.put("title",title);
        map.put("msg", msg);
        map.put("supportNumber", supportNumber);

        return map;
    }

    /**
     * Matches full English names rather than short codes; any other value, including Malaysia,
     * returns the Malaysian flag.
     */
    public static Drawable getCountryFlag(Context context, String country){

        if (country.equalsIgnoreCase("Indonesia")){
            return ContextCompat.getDrawable(context, R.drawable.ic_flag_id);
        } else if (country.equalsIgnoreCase("Singapore")){
            return ContextCompat.getDrawable(context, R.drawable.ic_flag_sg);
        } else if (country.equalsIgnoreCase("Thailand")){
            return ContextCompat.getDrawable(context, R.drawable.ic_flag_th);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.ic_flag_my);
        }
    }

    /**
     * Returns "-" as a display placeholder for null or empty values.
     */
    public static String stringNullEmptyChecker(String value){
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Used only to choose the background color in getSnackBar.
     */
    public enum SnackBarType{
        SUCCESS,FAILED,INFO
    }

    /**
     * PDF maps to the Downloads folder with ".pdf" and JPG to the Pictures folder with ".jpg" in
     * createFile.
     */
    public enum FILE_EXTENSION {
        PDF,
        JPG
    }

    /**
     * Reads the application's current configuration; only UI_MODE_NIGHT_YES counts as night, so an
     * undefined mode returns false.
     */
    public static boolean checkNightModeStatus(){
        int nightModeFlags =
                App.getApp().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }
}
