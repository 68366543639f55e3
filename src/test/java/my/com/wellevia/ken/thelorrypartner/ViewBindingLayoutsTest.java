/*
 * Checks that each listed ButterKnife target binds against the layout it inflates: for every entry
 * it creates an instance of the class, inflates the named layout in the app theme, then binds and
 * unbinds at once. Failures are collected instead of thrown, so one run reports every broken
 * entry, and the final comparison with "" prints them all in its message.
 */
package my.com.wellevia.ken.thelorrypartner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.ButterKnife;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    /** Each class with a _ViewBinding, under ui., and the layout it inflates. */
    private static final String[] BOUND = {
            "activities.ForgotPasswordActivity activity_forgot_password",
            "activities.IkeaActivity activity_ikea",
            "activities.MainActivityV activity_main_v",
            "activities.SignUpActivity activity_sign_up",
            "activities.login.LoginActivity activity_login_v",
            "fragments.OnboardFragment fragment_onboard",
            "fragments.PhotoRemarksFragment fragment_photo_remarks",
            "fragments.PromotionFragment fragment_promotion",
            "fragments.accounts.AccountFragment fragment_account",
            "fragments.accounts.ChangePasswordFragment fragment_change_password",
            "fragments.accounts.DocumentDetailEditFragment fragment_document_detail_edit",
            "fragments.accounts.DocumentDetailViewFragment fragment_document_detail_view",
            "fragments.accounts.TransactionHistoryB2BFragment fragment_transaction_history",
            "fragments.accounts.TransactionHistoryFragment fragment_transaction_history",
            "fragments.accounts.bankaccinfo.BankAccInfoFragment fragment_bank_acc_info",
            "fragments.accounts.braintree.BankCardEditFragment fragment_bank_card_edit",
            "fragments.accounts.braintree.ManageCardFragment fragment_manage_card",
            "fragments.accounts.company.VehiclesDriversFragment fragment_vehicles_drivers",
            "fragments.accounts.company.driver.DriverDetailsFragment fragment_driver_details",
            "fragments.accounts.company.vehicle.VehicleAddFragment fragment_vehicle_add",
            "fragments.accounts.companyinfo.CompanyInfoDetailFragment fragment_company_info_profile",
            "fragments.accounts.help.HelpComingSoonFragment fragment_help_coming_soon",
            "fragments.accounts.help.HelpFragment fragment_help",
            "fragments.accounts.personalinfo.PersonalInfoDetailFragmentV fragment_driver_details",
            "fragments.accounts.topup.TopupFragment fragment_topup",
            "fragments.accounts.topup.TotalCreditFragment fragment_topup_credit_segment",
            "fragments.dashboard.DashboardFragment fragment_dashboard",
            "fragments.dashboard.JobSummaryListFragment fragment_job_summary_list",
            "fragments.jobs.JobsFragment fragment_jobs",
            "fragments.jobs.jobdetail.AssignedJobFragment fragment_assign_driver",
            "fragments.jobs.jobdetail.assigned.JobAssignedDetailFragment fragment_job_detail",
            "fragments.jobs.jobdetail.available.JobAvailableDetailFragment fragment_job_detail",
            "fragments.jobs.jobdetail.completed.JobCompletedDetailFragment fragment_job_detail",
            "fragments.jobs.jobdetail.inprogress.JobDOFragment fragment_job_do",
            "fragments.jobs.jobdetail.inprogress.JobInProgressDetailFragment fragment_job_detail",
            "fragments.jobs.jobdetail.inprogress.JobInProgressFragment fragment_job_inprogress",
            "fragments.jobs.jobdetail.inprogress.JobInProgressSignatureFragment fragment_signature",
            "fragments.jobs.jobdetail.inprogress.JobReportFragment fragment_job_report",
            "fragments.jobs.joblist.JobListAssignedFragment fragment_jobs_list",
            "fragments.jobs.joblist.JobListAvailableFragment fragment_jobs_list",
            "fragments.jobs.joblist.JobListCompletedFragment fragment_jobs_list",
            "fragments.jobs.joblist.JobListInProgressFragment fragment_jobs_list",
            "fragments.notifications.NotificationDetailFragment fragment_notification_detail",
            "fragments.notifications.NotificationsFragment fragment_notifications",
            "fragments.signup.company.CompanyInformationFragment fragment_company_information",
            "fragments.signup.company.OwnerInformationFragment fragment_owner_information",
            "fragments.signup.individual.PartnerInformationFragment fragment_partner_information",
    };

    @Test
    public void everyBindingFindsItsViewsInItsLayout() {
        // Wraps the application in AppTheme so theme attributes used by the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        StringBuilder failures = new StringBuilder();
        for (String entry : BOUND) {
            // Each entry is a class path under ui. and a layout name separated by one space;
            // several classes share a layout, e.g. the four job-list fragments all use
            // fragment_jobs_list.
            String[] pair = entry.split(" ");
            try {
                // Takes the first declared constructor whatever its visibility, and calls it with
                // one null per parameter, or an empty array for none, so a class whose constructor
                // takes arguments is still created without real values.
                Constructor<?> c = Class.forName("my.com.wellevia.ken.thelorrypartner.ui." + pair[0]).getDeclaredConstructors()[0];
                c.setAccessible(true);
                Object target = c.newInstance(new Object[c.getParameterCount()]);
                View view = LayoutInflater.from(context).inflate(
                        context.getResources().getIdentifier(pair[1], "layout", context.getPackageName()), null);
                // bind locates the class's generated _ViewBinding and looks up its views in the
                // inflated layout, so a missing or wrongly typed view throws here; unbind then
                // drops the references straight away.
                ButterKnife.bind(target, view).unbind();
            } catch (Throwable e) {
                failures.append('\n').append(entry).append(": ").append(e);
            }
        }
        // Empty only when every entry bound; otherwise one line per failing entry with its
        // exception.
        assertEquals("", failures.toString());
    }
}
