/*
 * Shows a full-screen job offer built from a JSON string passed in the intent extras under "data".
 * A presenter built from that JSON and the injected services pushes the job back through
 * setDataToView. That method fills in the job details, picks which price rows the user group may
 * see, and starts a countdown that plays a notification sound and closes the screen when time runs
 * out. Accepting stops the timer and sound and asks the presenter to post the acceptance.
 */
package my.com.wellevia.ken.thelorrypartner.ui.activities;

import android.content.DialogInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.presenter.IkeaPresenter;
import my.com.wellevia.ken.thelorrypartner.mvp.view.activities.IkeaContract;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogLoading;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;
import my.com.wellevia.ken.thelorrypartner.utils.VehicleUtils;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class IkeaActivity extends AppCompatActivity implements IkeaContract.View {

    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.tv_timeout)
    TextView tvTimeout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_items)
    TextView tvItems;

    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.iv_vehicle_type)
    ImageView ivVehicleType;

    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;

    @BindView(R.id.tv_title_customer_charge)
    TextView tvTitleCustomerCharge;
    @BindView(R.id.tv_customer_charge)
    TextView tvCustomerCharge;
    @BindView(R.id.tv_title_tlo_fee)
    TextView tvTitleTloFee;
    @BindView(R.id.tv_tlo_fee)
    TextView tvTloFee;
    @BindView(R.id.tv_title_you_earn)
    TextView tvTitleEarn;
    @BindView(R.id.tv_currency_earn)
    TextView tvCurrencyEarn;
    @BindView(R.id.tv_earn)
    TextView tvEarn;

    @BindView(R.id.layout_payment_type)
    CardView layoutPaymentType;
    @BindView(R.id.layout_price)
    ConstraintLayout layoutPrice;

    /**
     * Both injected fields are set in onCreate and are only passed on to the presenter.
     */
    @Inject
    NetworkServiceV networkService;

    @Inject
    SharedPrefManagerV sharedPreferencesManager;

    /**
     * Stays null when the extras are missing or the JSON fails to parse; the activity then
     * finishes, and onDestroy checks for null.
     */
    private IkeaContract.Presenter presenter;
    /**
     * Created lazily, either by setDataToView or by the first setRingtone call that finds it null.
     */
    private Ringtone ringtone;
    private CountDownTimer timer;
    private DialogLoading loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ikea);
        ButterKnife.bind(this);

        Timber.d("onCreate");

        ((App)getApplicationContext()).getApplicationComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Timber.d("Bundle != null");

            try {
                // A malformed string raises JSONException, which closes the screen instead of
                // showing a half-filled offer.
                JSONObject jsonObject = new JSONObject(bundle.getString("data"));
                Timber.d("Bundle %s", jsonObject.toString());

                presenter = new IkeaPresenter();
                presenter.setView(this, sharedPreferencesManager, networkService, jsonObject);
            } catch (JSONException error) {
                error.printStackTrace();
                finish();
            }
        } else {
            Timber.e("Bundle == null");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from firing after the activity is destroyed.
        stopCountdown();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void toggleWait(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading();
                loadingDialog.showDialog(this, null, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        loadingDialog = null;
                    }
                });
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.removeDialog();
            }
        }
    }

    @Override
    public void setDataToView(JSONObject jsonObject, String country, int userGroup) {
        // The ringtone is prepared before the countdown starts, so the first tick can play it.
        initRingtone();
        tvPlaceName.setText(jsonObject.optString("job_location", "IKEA"));
        // A missing datetime falls back to "0" before formatting.
        tvDatetime.setText(DateTimeHelper.getFormattedDateAndTimeNL(jsonObject.optString("datetime", "0"), "", false));
        // The address shown is the second element of the address array, at index 1.
        tvAddress.setText(jsonObject.optJSONArray("address").optJSONObject(1).optString("addressDetail", "No Address"));
        // The distance string is shown as received with "km" appended, so "12.5" becomes "12.5km".
        tvDistance.setText(jsonObject.optString("distance", "0").concat("km"));
        tvItems.setText(String.valueOf(jsonObject.optInt("itemsCount", 0)));

        // When vehicle_id is absent or empty, the vehicle name and icon are hidden but keep their
        // space, because INVISIBLE keeps their layout.
        if (!TextUtils.isEmpty(jsonObject.optString("vehicle_id"))) {
            // vehicle_id arrives as a string and is parsed to the int the vehicle helpers take;
            // both helpers are passed true as their second argument.
            tvVehicleType.setText(VehicleUtils.getVehicleName(Integer.parseInt(jsonObject.optString("vehicle_id", " ")), true, "", ""));
            ivVehicleType.setImageDrawable(getResources().getDrawable(VehicleUtils.getVehicleIconRes(Integer.parseInt(jsonObject.optString("vehicle_id", " ")), true)));
        } else {
            tvVehicleType.setVisibility(View.INVISIBLE);
            ivVehicleType.setVisibility(View.INVISIBLE);
        }

        // set payment type, price
        String paymentType = jsonObject.optString("payment_type", "...");

        // The "cod" code is replaced by a display label, and any value is then upper-cased, so
        // "cod" shows as "CA$H" and "online" as "ONLINE".
        if (paymentType.equalsIgnoreCase("cod")){
            paymentType = "ca$h";
        }
        tvPaymentType.setText(paymentType.toUpperCase());

        // Each price title carries the currency code for the country the presenter passes in.
        tvTitleCustomerCharge.setText(String.format(getResources().getString(R.string.title_customer_charge), Utils.getCurrencyCode(country)));
        tvCustomerCharge.setText(jsonObject.optString("job_price", " "));

        tvTitleTloFee.setText(getResources().getString(R.string.tv_title_tlo_fee).concat(" ").concat(Utils.getCurrencyCode(country)));
        tvTloFee.setText(jsonObject.optString("fee", " "));

        tvCurrencyEarn.setText(Utils.getCurrencyCode(country));
        tvEarn.setText(jsonObject.optString("price_with_gst", " "));

        // layoutPrice is not touched in this branch, so it keeps the visibility the layout gives
        // it.
        if (userGroup == ConstantsV.USERGROUP_MANAGER){
            // show every price and fee for manager
            tvTitleCustomerCharge.setVisibility(View.VISIBLE);
            tvCustomerCharge.setVisibility(View.VISIBLE);
            tvTitleTloFee.setVisibility(View.VISIBLE);
            tvTloFee.setVisibility(View.VISIBLE);
            tvTitleEarn.setVisibility(View.VISIBLE);
            tvEarn.setVisibility(View.VISIBLE);
            tvCurrencyEarn.setVisibility(View.VISIBLE);

        }else {
            // The check uses the relabelled value, so "cod" falls into the customer-charge branch.
            // A missing payment_type defaults to "...", which is not empty, so the empty branch is
            // taken only when the server sends an empty string.
            if (!TextUtils.isEmpty(paymentType)) {
                if (paymentType.equalsIgnoreCase("online")) {
                    // hide price
                    layoutPrice.setVisibility(View.GONE);
                } else {
                    // show only customer charge and its title
                    layoutPrice.setVisibility(View.VISIBLE);
                    tvTitleCustomerCharge.setVisibility(View.VISIBLE);
                    tvCustomerCharge.setVisibility(View.VISIBLE);
                    tvTitleTloFee.setVisibility(View.GONE);
                    tvTloFee.setVisibility(View.GONE);
                    tvTitleEarn.setVisibility(View.GONE);
                    tvEarn.setVisibility(View.GONE);
                    tvCurrencyEarn.setVisibility(View.GONE);
                }
            } else {
                layoutPrice.setVisibility(View.GONE);
            }
        }

        // Placeholder text until the first tick replaces it with the seconds left.
        tvTimeout.setText("00:00:00");
        // expiry is in seconds and defaults to 60 when absent.
        startCountdown(jsonObject.optInt("expiry", 60));
    }

    private void startCountdown(int time) {
        // Seconds are converted to milliseconds for the timer: 60 becomes 60000 ms, ticking every
        // 1000 ms.
        long millisInFuture = TimeUnit.SECONDS.toMillis(time);
        long countDownInterval = 1000;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                // keep the ringtone playing while the offer is open
                setRingtone(true);

                // Integer division truncates, so 59400 ms left shows as 59.
                long seconds = l/1000;
                tvTimeout.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                // Expiry stops the sound and closes the offer without calling the presenter.
                setRingtone(false);
                finish();
            }
        }.start();
    }

    /**
     * Any failure while looking up the default notification sound is caught and leaves ringtone
     * null, so setRingtone retries later.
     */
    private void initRingtone(){
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            ringtone = RingtoneManager.getRingtone(App.getApp(), notification);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void stopCountdown(){
        if (timer!=null){
            timer.cancel();
        }
    }

    /**
     * With a ringtone, true plays it and false stops it. Without one, it tries once to create it
     * and recurses only if that worked, so the recursion is at most one level deep. If the lookup
     * fails, the call does nothing.
     */
    private void setRingtone(boolean set){
        if (ringtone!=null) {
            if (set) {
                ringtone.play();
            } else {
                ringtone.stop();
            }
        }else {
            initRingtone();
            if (ringtone != null) {
                setRingtone(set);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)){
            Utils.getToast(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String msg) {
        // Shows the message, if there is one, then closes the offer.
        showToast(msg);
        finish();
    }

    @Override
    public void logout(String msg) {
        new AuthenticationUtils(this).logout(msg);
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back only finishes the activity; the timer is then cancelled in onDestroy.
                finish();
                break;
            case R.id.btn_submit:
                // The timer is cancelled before posting, so it cannot close the screen or restart
                // the sound while the acceptance request is pending.
                stopCountdown();
                setRingtone(false);
                presenter.postAcceptJob();
                break;
        }
    }
}
