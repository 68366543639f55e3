/*
 * Wires an AccountFragment to its inflated layout. The constructor looks up each required view by
 * id, checks its type and stores it into the fragment's fields. Every clickable view gets a
 * listener that routes to the fragment's single onViewClicked(View) handler, which tells the views
 * apart by the View it receives. The binding keeps its own reference to each clickable view so
 * that unbind() can later detach those listeners. The constructor runs once after inflation, and
 * unbind() must run exactly once after that, because a second call throws.
 */
package my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import my.com.wellevia.ken.thelorrypartner.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated. unbind() sets it to null, and that null is also how unbind()
   * detects a repeated call.
   */
  private AccountFragment target;

  /**
   * Each of these View fields holds a view that received a click listener. It is kept only so
   * unbind() can call setOnClickListener(null) on it. The names follow the layout ids rather than
   * the fragment's fields, so layoutBankAccountInfoView backs target.layoutBankAccount.
   */
  private View ivAvatarView;

  private View btnErrorView;

  private View btnCreditView;

  private View btnOptionView;

  private View layoutManageBankCardsView;

  private View ivHelpView;

  private View tvTitleNeedHelpView;

  private View layoutBankAccountInfoView;

  private View layoutTransactionHistoryView;

  private View layoutTransactionHistoryB2BView;

  private View btnVehiclesView;

  private View btnDriversView;

  private View layoutCompanyInformationView;

  private View layoutPartnerInformationView;

  /**
   * source is the root of the inflated fragment layout, and every lookup below searches its
   * subtree. If an id is absent, ButterKnife's findRequiredView throws an IllegalStateException
   * that names the field or method from the description string, so this list and the layout must
   * stay in step.
   */
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // view is reused as a scratch variable for every clickable view, so each block must copy it
    // into its own field before the next lookup overwrites it.
    View view;
    // A view that is both a field and a click source is found untyped first, and castView then
    // checks its type. A mismatch, such as iv_avatar not being a CircleImageView, throws here
    // instead of failing later when the view is used.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener only forwards a click to doClick when debounced clicks are
    // enabled, and it disables them until the main thread runs a re-enable task it posts. A burst
    // of taps therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which does the lookup and the type
    // check in one step. No extra reference is kept, because no listener has to be removed later.
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverCompany = Utils.findRequiredViewAsType(source, R.id.tv_driver_company, "field 'tvDriverCompany'", TextView.class);
    target.tvTitleRatingScore = Utils.findRequiredViewAsType(source, R.id.tv_title_rating_score, "field 'tvTitleRatingScore'", TextView.class);
    target.tvTitleRatingTotal = Utils.findRequiredViewAsType(source, R.id.tv_title_rating_total, "field 'tvTitleRatingTotal'", TextView.class);
    target.tvCreditBalance = Utils.findRequiredViewAsType(source, R.id.tv_credit_balance, "field 'tvCreditBalance'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_driver, "field 'ratingBar'", AppCompatRatingBar.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", MaterialButton.class);
    btnErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_credit, "field 'btnCredit' and method 'onViewClicked'");
    target.btnCredit = Utils.castView(view, R.id.btn_credit, "field 'btnCredit'", RelativeLayout.class);
    btnCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_option, "field 'btnOption' and method 'onViewClicked'");
    target.btnOption = Utils.castView(view, R.id.btn_option, "field 'btnOption'", ImageView.class);
    btnOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_manage_bank_cards, "field 'layoutManageBankCards' and method 'onViewClicked'");
    target.layoutManageBankCards = Utils.castView(view, R.id.layout_manage_bank_cards, "field 'layoutManageBankCards'", ConstraintLayout.class);
    layoutManageBankCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_need_help, "field 'tvTitleNeedHelp' and method 'onViewClicked'");
    target.tvTitleNeedHelp = Utils.castView(view, R.id.tv_title_need_help, "field 'tvTitleNeedHelp'", TextView.class);
    tvTitleNeedHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
    target.layoutCreditBalanced = Utils.findRequiredViewAsType(source, R.id.layout_credit_balanced, "field 'layoutCreditBalanced'", ConstraintLayout.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
    target.layoutCompanyProfile = Utils.findRequiredViewAsType(source, R.id.layout_company_profile, "field 'layoutCompanyProfile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_account_info, "field 'layoutBankAccount' and method 'onViewClicked'");
    target.layoutBankAccount = Utils.castView(view, R.id.layout_bank_account_info, "field 'layoutBankAccount'", ConstraintLayout.class);
    layoutBankAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_transaction_history, "field 'layoutTransactionHistory' and method 'onViewClicked'");
    target.layoutTransactionHistory = Utils.castView(view, R.id.layout_transaction_history, "field 'layoutTransactionHistory'", ConstraintLayout.class);
    layoutTransactionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_transaction_history_b2b, "field 'layoutTransactionHistoryB2B' and method 'onViewClicked'");
    target.layoutTransactionHistoryB2B = Utils.castView(view, R.id.layout_transaction_history_b2b, "field 'layoutTransactionHistoryB2B'", ConstraintLayout.class);
    layoutTransactionHistoryB2BView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgInactive = Utils.findRequiredViewAsType(source, R.id.tv_msg_inactive, "field 'tvMsgInactive'", TextView.class);
    target.tvTitleInactive = Utils.findRequiredViewAsType(source, R.id.tv_title_inactive, "field 'tvTitleInactive'", TextView.class);
    target.layoutInactive = Utils.findRequiredViewAsType(source, R.id.layout_inactive, "field 'layoutInactive'", ConstraintLayout.class);
    target.tvPartnerInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_partner_info_status, "field 'tvPartnerInfoStatus'", TextView.class);
    target.tvCompanyInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_info_status, "field 'tvCompanyInfoStatus'", TextView.class);
    // These four click targets have no matching field on the fragment, so only the listener is
    // attached. Their View reference lives solely in this binding.
    view = Utils.findRequiredView(source, R.id.btn_vehicles, "method 'onViewClicked'");
    btnVehiclesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drivers, "method 'onViewClicked'");
    btnDriversView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_information, "method 'onViewClicked'");
    layoutCompanyInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_partner_information, "method 'onViewClicked'");
    layoutPartnerInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears every view field on the fragment and detaches every
   * listener. After this, any fragment code that touches these fields sees null.
   */
  @Override
  public void unbind() {
    // Copying to a local before the null check lets the method clear this.target first and still
    // finish using the fragment.
    AccountFragment target = this.target;
    // Guards against a second call, which would otherwise find the View fields below already null
    // and fail on setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvDriverName = null;
    target.tvDriverCompany = null;
    target.tvTitleRatingScore = null;
    target.tvTitleRatingTotal = null;
    target.tvCreditBalance = null;
    target.ratingBar = null;
    target.layoutError = null;
    target.tvErrorMsg = null;
    target.btnError = null;
    target.btnCredit = null;
    target.btnOption = null;
    target.layoutManageBankCards = null;
    target.ivHelp = null;
    target.tvTitleNeedHelp = null;
    target.layoutTop = null;
    target.layoutCreditBalanced = null;
    target.layoutButtons = null;
    target.layoutCompanyProfile = null;
    target.layoutBankAccount = null;
    target.layoutTransactionHistory = null;
    target.layoutTransactionHistoryB2B = null;
    target.tvMsgInactive = null;
    target.tvTitleInactive = null;
    target.layoutInactive = null;
    target.tvPartnerInfoStatus = null;
    target.tvCompanyInfoStatus = null;

    // Setting the listener to null drops the anonymous listener, and with it the captured target,
    // so the views no longer reference the fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    btnCreditView.setOnClickListener(null);
    btnCreditView = null;
    btnOptionView.setOnClickListener(null);
    btnOptionView = null;
    layoutManageBankCardsView.setOnClickListener(null);
    layoutManageBankCardsView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    tvTitleNeedHelpView.setOnClickListener(null);
    tvTitleNeedHelpView = null;
    layoutBankAccountInfoView.setOnClickListener(null);
    layoutBankAccountInfoView = null;
    layoutTransactionHistoryView.setOnClickListener(null);
    layoutTransactionHistoryView = null;
    layoutTransactionHistoryB2BView.setOnClickListener(null);
    layoutTransactionHistoryB2BView = null;
    btnVehiclesView.setOnClickListener(null);
    btnVehiclesView = null;
    btnDriversView.setOnClickListener(null);
    btnDriversView = null;
    layoutCompanyInformationView.setOnClickListener(null);
    layoutCompanyInformationView = null;
    layoutPartnerInformationView.setOnClickListener(null);
    layoutPartnerInformationView = null;
  }
}
