/*
 * Connects the fragment's annotated view fields and its click handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required id in the source view
 * and casts it to the field's type. It attaches debouncing click listeners to the reset, back and
 * submit buttons, all of which call onViewClicked. Three view fields keep those buttons so unbind
 * can detach their listeners. unbind nulls target first, throws if called again, and then clears
 * every bound field on the fragment.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.jobs.jobdetail.inprogress;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.custom.SignatureCanvas;

public class JobInProgressSignatureFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private JobInProgressSignatureFragment target;

    /**
     * Holds the reset button so unbind can remove its listener.
     */
    private View view7f0900a1;

    /**
     * Holds the back button, which has no field on the fragment, so unbind can remove its
     * listener.
     */
    private View view7f090076;

    /**
     * Holds the submit button so unbind can remove its listener.
     */
    private View view7f0900ab;

    public JobInProgressSignatureFragment_ViewBinding(final JobInProgressSignatureFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type. A layout that drops one of these views therefore fails here, not later
        // with a null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_receiver_signature, "field 'tvTitle'", TextView.class);
        target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", TextView.class);
        target.layoutSignature = Utils.findRequiredViewAsType(source, R.id.layout_signature, "field 'layoutSignature'", SignatureCanvas.class);
        // The reset button is both a bound field and a click target, so it is looked up once, then
        // cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", FloatingActionButton.class);
        view7f0900a1 = view;
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous one, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", TextInputEditText.class);
        target.inputLayoutFullName = Utils.findRequiredViewAsType(source, R.id.input_layout_full_name, "field 'inputLayoutFullName'", TextInputLayout.class);
        target.etNricNumber = Utils.findRequiredViewAsType(source, R.id.et_nric_number, "field 'etNricNumber'", TextInputEditText.class);
        target.inputLayoutNricNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_nric_number, "field 'inputLayoutNricNumber'", TextInputLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f090076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view7f0900ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        JobInProgressSignatureFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old view hierarchy be released while the fragment object
        // itself lives on.
        target.tvTitle = null;
        target.tvBookingNo = null;
        target.layoutSignature = null;
        target.btnReset = null;
        target.etFullName = null;
        target.inputLayoutFullName = null;
        target.etNricNumber = null;
        target.inputLayoutNricNumber = null;
        target.scrollView = null;

        // Removing the listeners stops the buttons from holding on to the fragment through their
        // click callbacks.
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f0900ab.setOnClickListener(null);
        view7f0900ab = null;
    }
}
