/*
 * Connects CompanyInfoDetailFragment to its inflated layout. The constructor looks up each
 * annotated view by id, casts it and stores it in the fragment's fields. It also attaches
 * debounced click listeners that forward btn_ssm and btn_back taps to onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listeners, and it can succeed only once
 * per binding.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.companyinfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.com.wellevia.ken.thelorrypartner.R;

public class CompanyInfoDetailFragment_ViewBinding implements Unbinder {
    private CompanyInfoDetailFragment target;

    /**
     * Kept so unbind can remove the click listeners attached in the constructor.
     */
    private View view7f090076;
    private View view7f0900a9;

    public CompanyInfoDetailFragment_ViewBinding(final CompanyInfoDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type, so the layout and the fragment's fields must stay in step.
        target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyNameSub = Utils.findRequiredViewAsType(source, R.id.tv_company_name_sub, "field 'tvCompanyNameSub'", TextView.class);
        target.tvSsmNumber = Utils.findRequiredViewAsType(source, R.id.tv_ssm_number, "field 'tvSsmNumber'", TextView.class);
        target.tvSsmStatus = Utils.findRequiredViewAsType(source, R.id.tv_ssm_status, "field 'tvSsmStatus'", TextView.class);
        // btn_ssm is looked up once as a plain View so the same reference can both receive the
        // listener and be cast into btnSsm.
        view7f0900a9 = Utils.findRequiredView(source, R.id.btn_ssm, "field 'btnSsm' and method 'onViewClicked'");
        target.btnSsm = Utils.castView(view7f0900a9, R.id.btn_ssm, "field 'btnSsm'", ImageButton.class);
        // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
        // reaches onViewClicked once.
        view7f0900a9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'tvContactNo'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", ImageView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvStreetAddress = Utils.findRequiredViewAsType(source, R.id.tv_street_address, "field 'tvStreetAddress'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'tvPostalCode'", TextView.class);
        // btn_back has no field in the fragment; it is looked up only to carry the click listener.
        view7f090076 = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f090076.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyInfoDetailFragment target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAvatar = null;
        target.tvCompanyName = null;
        target.tvCompanyNameSub = null;
        target.tvSsmNumber = null;
        target.tvSsmStatus = null;
        target.btnSsm = null;
        target.tvContactNo = null;
        target.tvEmail = null;
        target.ivCountryFlag = null;
        target.tvCountry = null;
        target.tvState = null;
        target.tvStreetAddress = null;
        target.tvCity = null;
        target.tvPostalCode = null;

        // Removing the listeners stops the views from holding callbacks into the fragment after
        // unbinding.
        view7f0900a9.setOnClickListener(null);
        view7f0900a9 = null;
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
    }
}
