/*
 * Lets the driver pick one job address from a radio group, limited by whether the caller wants a
 * pickup, a dropoff or either. showDialog sorts the given list in place by sequence and builds one
 * radio button per address whose view id is the parsed address id. Completed addresses are
 * disabled and struck through, addresses of the wrong type are disabled, and an estimated time is
 * appended in smaller italic grey. On Select, addressChecking validates the checked id; if it
 * passes, the dialog closes and the id goes to onPositive, otherwise a toast explains why. The
 * inflating helpers read the dialog field, so showDialog must create it first.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.jobs.jobdetail.Address;
import my.com.wellevia.ken.thelorrypartner.utils.JobUtils;

import timber.log.Timber;

public class DialogSelectAddress {

	private Dialog dialog;

	/**
	 * Compared with showDialog's status argument; any value other than 0 or 1 is handled like the
	 * neutral case.
	 */
	public static int STATUS_PICKUP = 0;
	public static int STATUS_DROPOFF = 1;
	public static int STATUS_NEUTRAL = 2;

	public void showDialog(Context context, int status, final List<Address> listAddresses, DialogInterface.OnDismissListener onDismissListener, final DialogSelectAddressCallback callback) {
		Timber.e("showDialog %s", new Gson().toJson(listAddresses));

		// The context must be an Activity; a finishing activity gets no dialog.
		boolean isFinishing = ((Activity) context).isFinishing();
		if (isFinishing) return;

		dialog = new Dialog(context, R.style.AppDialog);
		dialog.setContentView(R.layout.dialog_select_address);
		dialog.setOnDismissListener(onDismissListener);
		dialog.show();

		final JobUtils jobUtils = new JobUtils();
		// Sort addresses list
		Collections.sort(listAddresses, new Comparator<Address>() {
			@Override
			public int compare(Address o1, Address o2) {
				return o1.getSequence().compareToIgnoreCase(o2.getSequence());
			}
		});

		TextView tvTitle = dialog.findViewById(R.id.tv_title);
		final RadioGroup radioGroup = dialog.findViewById(R.id.rg_location);
		MaterialButton btnSelect = dialog.findViewById(R.id.btn_select);

		Resources resources = context.getResources();
		String seletorLocation = "";
		if (status == STATUS_PICKUP){
			seletorLocation = resources.getString(R.string.title_pickup);
		} else if (status == STATUS_DROPOFF) {
			seletorLocation = resources.getString(R.string.title_dropoff);
		} else {
			// The neutral title joins both labels with " or ".
			seletorLocation = resources.getString(R.string.title_pickup).concat(" or ").concat(resources.getString(R.string.title_dropoff));
		}

		tvTitle.setText(resources.getString(R.string.title_select_your_location, seletorLocation));

		RadioButton radioButton = null;
		// Direction
		radioGroup.setOrientation(LinearLayout.VERTICAL);

		// A completed address is disabled and struck through whatever its type. Otherwise pickup
		// mode enables only pickup addresses, dropoff mode enables only dropoff addresses, and the
		// neutral mode enables every address, using the pickup layout for the pickup type and the
		// dropoff layout for any other type. Disabled addresses that are not completed get no
		// strike-through.
		for (Address address: listAddresses){
			if (address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_COMPLETED)){
				radioButton = createNewDisableRadioButton(context, true);
			} else {
				if (status == STATUS_PICKUP){
					if (address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)){
						radioButton = createNewPickupRadioButton();
					} else {
						radioButton = createNewDisableRadioButton(context, false);
					}
				} else if (status == STATUS_DROPOFF){
					if (address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF)){
						radioButton = createNewDropoffRadioButton();
					} else {
						radioButton = createNewDisableRadioButton(context, false);
					}
				} else {
					if (address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP)){
						radioButton = createNewPickupRadioButton();
					} else {
						radioButton = createNewDropoffRadioButton();
					}
				}

			}

			// Using the address id as the view id lets the click handler read the chosen address
			// straight from getCheckedRadioButtonId; a non-numeric id throws NumberFormatException
			// here.
			int id = Integer.parseInt(address.getId());
			radioButton.setId(id);
			String text = jobUtils.populateAddress(address);
			// The estimated time is shown only on enabled buttons.
			if(!TextUtils.isEmpty(address.getEstimatedTime()) && radioButton.isEnabled()){
				// The spans start where the address text ends. For example, with a 10-character
				// address and the time "10:30", the combined text is 16 characters long and the
				// spans cover indexes 10 to 16, which is the newline plus the time.
				int startOfLetter = text.length();
				String address1   = text;
				String address2    = address.getEstimatedTime();
				String concat      = address1.concat("\n").concat(address2);
				int    endOfLetter = concat.length();
				Spannable spannable = new SpannableString(concat);

				spannable.setSpan(new RelativeSizeSpan(.8F), startOfLetter, endOfLetter, 0);
				spannable.setSpan(new StyleSpan(Typeface.ITALIC), startOfLetter, endOfLetter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_1_v)), startOfLetter, endOfLetter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				radioButton.setText(spannable);
			} else {
				radioButton.setText(jobUtils.populateAddress(address));
			}

			// Each button gets its own wrap-content params with a 20-pixel bottom margin to space
			// the rows.
			RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			rp.setMargins(0, 0, 0, 20);
			radioButton.setLayoutParams(rp);
			radioGroup.addView(radioButton);
		}

		btnSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int selectedId = radioGroup.getCheckedRadioButtonId();
				Timber.e("CHECK RADIO ID is %s", selectedId);
				// getCheckedRadioButtonId returns -1 when nothing is checked.
				if (selectedId != -1){
					boolean pass = addressChecking(listAddresses, selectedId);
					if (pass){
						removeDialog();
						// Callback and pass to master
						callback.onPositive(selectedId);
					} else {
						Toast.makeText(context, "Please completed all the pickup address, before completed the last dropoff address.", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(context, "Please select an address!", Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	/**
	 * Gathers outstanding pickups (neither completed nor failed) into listPending and outstanding
	 * dropoffs into listCompleted, and finds the address whose id matches the selection. A pickup
	 * choice always passes. A dropoff choice fails only when it is the single outstanding dropoff
	 * while any pickup is still outstanding. For example, two open pickups and one open dropoff
	 * means selecting that dropoff returns false, while two open dropoffs would return true.
	 */
	private boolean addressChecking(List<Address> listAddresses, int selectedId){
		List<Address> listPending = new ArrayList<>();
		List<Address> listCompleted = new ArrayList<>();
		Address selectedAddress = new Address();

		for (Address address: listAddresses){
			if (address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_PICKUP) && !address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_COMPLETED) && !address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_FAILED)){
				listPending.add(address);
			}
			if (address.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF) && !address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_COMPLETED) && !address.getStatus().equalsIgnoreCase(ConstantsV.ADDRESS_STATUS_FAILED)){
				listCompleted.add(address);
			}
			if (selectedId == Integer.parseInt(address.getId())){
				selectedAddress = address;
			}
		}

		if(selectedAddress.getType().equalsIgnoreCase(ConstantsV.ADDRESS_TYPE_DROPOFF)){
			Timber.e("Pending Dropoff address size " + listCompleted.size()
					+ " Pending Pickup address size " + listPending.size());
			if(listCompleted.size() == 1 && listPending.size() != 0){
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * Built in code rather than inflated, so it uses the default radio button look. isPaint adds
	 * the strike-through flag on top of the existing paint flags.
	 */
	private RadioButton createNewDisableRadioButton(Context context, boolean isPaint) {
		RadioButton rb = new RadioButton(context);
		if (isPaint){
			rb.setPaintFlags(rb.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}

		rb.setEnabled(false);
		return rb;
	}

	private RadioButton createNewPickupRadioButton() {
		// Inflates through the dialog's inflater with no parent, so it needs the dialog field to
		// be set already.
		RadioButton radioButton = (RadioButton) dialog.getLayoutInflater().inflate(R.layout.radiobutton_select_address_pickup, null);
		radioButton.setEnabled(true);
		return radioButton;
	}

	private RadioButton createNewDropoffRadioButton() {
		RadioButton radioButton = (RadioButton) dialog.getLayoutInflater().inflate(R.layout.radiobutton_select_address_dropoff, null);
		radioButton.setEnabled(true);
		return radioButton;
	}

	/**
	 * Closes the dialog only if one exists and is showing, so repeated calls do nothing.
	 */
	public void removeDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public interface DialogSelectAddressCallback {
		void onPositive(int id);
	}

}
