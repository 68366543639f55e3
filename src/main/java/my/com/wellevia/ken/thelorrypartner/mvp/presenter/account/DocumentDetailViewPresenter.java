/*
 * Shows the details of one stored document. setView formats the two date values, derives a file
 * name from the document link, and enables or disables the view button. viewDocument opens the
 * link, or shows a snackbar when there is none. No requests are made, so unSubscribe only detaches
 * the view.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account;

import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.DocumentDetailViewContract;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.DateTimeHelper;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import timber.log.Timber;

public class DocumentDetailViewPresenter implements DocumentDetailViewContract.Presenter {
  private DocumentDetailViewContract.View view;
  private SharedPrefManagerV sharedPrefManager;

  private String documentUri;

  @Override public void setView(DocumentDetailViewContract.View v,
      SharedPrefManagerV sharedPrefManagerV, NetworkServiceV networkServiceV, String firstItemValue,
      String dateItemValue, String documentLink) {
    this.view = v;
    this.sharedPrefManager = sharedPrefManagerV;
    this.documentUri = documentLink;

    // The file name is the text after the last slash, so "docs/2/scan.pdf" gives "scan.pdf". A
    // link with no slash is kept whole because lastIndexOf returns -1, and a null or empty link
    // shows "-".
    String fileName = !TextUtils.isEmpty(documentLink) ? documentLink.substring(documentLink.lastIndexOf('/') + 1) : "-";

    view.setData(DateTimeHelper.getFormattedDate(firstItemValue),
        DateTimeHelper.getFormattedDate(dateItemValue), fileName);

    if (!TextUtils.isEmpty(documentLink)) {
      view.enableViewButton();
    } else {
      view.disableViewButton();
    }
  }

  private boolean isViewAttached() {
    return view != null;
  }

  @Override public void viewDocument() {
    Timber.e("viewDocument");
    if (isViewAttached()) {
      if (!TextUtils.isEmpty(documentUri)) {
        view.viewDocument(documentUri);
      } else {
        view.showSnackbar("Document link is unavailable.", Utils.SnackBarType.FAILED);
      }
    }
  }

  @Override public void unSubscribe() {
    view = null;
  }
}
