/*
 * Collects and uploads one document or profile change for the type given in setView. The view
 * feeds in state through setSelectedFiles (the file URI, after which the view is asked to convert
 * the file to Base64), setAttachmentFileStr (the Base64 text) and setSelectedDates (the expiry
 * date). uploadDocument matches docType case-insensitively and builds a request body with the
 * matching setup method. It then sends the body to the driver, vehicle, vendor or profile
 * endpoint. A setup method returns null after showing a snackbar when something is missing, which
 * stops the upload and hides the wait indicator. Requests are held in a CompositeSubscription so
 * unSubscribe can cancel them.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.account;

import android.net.Uri;
import android.text.TextUtils;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.account.document.DocumentUploadResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.DocumentDetailEditContact;
import my.com.wellevia.ken.thelorrypartner.repository.account.DocumentRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;
import my.com.wellevia.ken.thelorrypartner.utils.DocumentHelper;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class DocumentDetailEditPresenter implements DocumentDetailEditContact.Presenter {
  private DocumentDetailEditContact.View view;
  private SharedPrefManagerV sharedPrefManager;
  private DocumentRepository documentRepository;
  private CompositeSubscription subscriptions;
  /**
   * Document type key; it picks both the body builder and the endpoint in uploadDocument.
   */
  private String docType;
  /**
   * Driver or vehicle id as text. The setup methods that use it parse it with Integer.parseInt,
   * which throws for non-numeric text.
   */
  private String id;
  /**
   * documentUri and documentAttachment must both be non-empty for isDocumentAttached to pass.
   */
  private String documentUri = null;
  private String documentAttachment = null;
  /**
   * Expiry date exactly as the view gave it; it is sent without parsing.
   */
  private String selectedDate;

  @Override
  public void setView(DocumentDetailEditContact.View view, SharedPrefManagerV sharedPrefManagerV,
      NetworkServiceV networkServiceV, String docType, String id) {
    Timber.e("setView " + docType + "  id " + id);
    this.view = view;
    sharedPrefManager = sharedPrefManagerV;
    this.documentRepository = new DocumentRepository(networkServiceV);
    this.docType = docType;
    this.id = id;
    subscriptions = new CompositeSubscription();
  }

  private boolean isViewAttached() {
    return view != null;
  }

  /**
   * The Base64 text arrives separately through setAttachmentFileStr; until then documentAttachment
   * keeps its previous value.
   */
  @Override public void setSelectedFiles(String uri) {
    documentUri = uri;
    view.setDocumentName(DocumentHelper.getFileNameFromURI(Uri.parse(documentUri)));
    view.convertFileToBase64(uri);
  }

  @Override public void setAttachmentFileStr(String attachmentBase64) {
    Timber.e("setAttachmentFileStr %s", attachmentBase64);
    documentAttachment = attachmentBase64;
  }

  /**
   * Body for "ic": needs a document number and an attached file, and carries the driver id, the
   * number and the type.
   */
  public DocumentUploadResponseModel setupNRICBody(String documentNumber) {
    if (TextUtils.isEmpty(documentNumber)) {
      if (isViewAttached()) {
        view.showSnackbar("Please fill all the information before submit.",
            Utils.SnackBarType.FAILED);
      }

      return null;
    }

    // isDocumentAttached shows its own snackbar, so no message is added here.
    if (!isDocumentAttached()) {
      return null;
    }

    DocumentUploadResponseModel documentUploadResponseModel = new DocumentUploadResponseModel();
    documentUploadResponseModel.setDriverId(Integer.parseInt(id));
    documentUploadResponseModel.setAttachment(documentAttachment);
    documentUploadResponseModel.setDocumentNumber(documentNumber);
    documentUploadResponseModel.setDocumentType(docType);

    return documentUploadResponseModel;
  }

  /**
   * Body for "license". Its checks and fields match setupGdlBody: the expiry date is checked
   * first, then the attachment.
   */
  public DocumentUploadResponseModel setupLicenseBody() {
    if (TextUtils.isEmpty(selectedDate)) {
      if (isViewAttached()) {
        view.showSnackbar("Please select expiry date.", Utils.SnackBarType.FAILED);
      }

      return null;
    }

    if (!isDocumentAttached()) {
      return null;
    }

    DocumentUploadResponseModel documentUploadResponseModel = new DocumentUploadResponseModel();
    documentUploadResponseModel.setDriverId(Integer.parseInt(id));
    documentUploadResponseModel.setAttachment(documentAttachment);
    documentUploadResponseModel.setDocumentValidityDate(selectedDate);
    documentUploadResponseModel.setDocumentType(docType);

    return documentUploadResponseModel;
  }

  public DocumentUploadResponseModel setupGdlBody() {
    if (TextUtils.isEmpty(selectedDate)) {
      if (isViewAttached()) {
        view.showSnackbar("Please select expiry date.", Utils.SnackBarType.FAILED);
      }

      return null;
    }
    if (!isDocumentAttached()) {
      return null;
    }

    DocumentUploadResponseModel documentUploadResponseModel = new DocumentUploadResponseModel();
    documentUploadResponseModel.setDriverId(Integer.parseInt(id));
    documentUploadResponseModel.setAttachment(documentAttachment);
    documentUploadResponseModel.setDocumentValidityDate(selectedDate);
    documentUploadResponseModel.setDocumentType(docType);

    return documentUploadResponseModel;
  }

  /**
   * Body for "grant", "insurance" and "puspakom", keyed by vehicle id. Only grant skips the date:
   * "insurance" with no date is rejected, while "grant" with no date passes and its body carries
   * no validity date.
   */
  public DocumentUploadResponseModel setupDocumentVehicleBody() {
    if (!docType.equalsIgnoreCase("grant") && TextUtils.isEmpty(selectedDate)) {
      if (isViewAttached()) {
        view.showSnackbar("Please select expiry date.", Utils.SnackBarType.FAILED);
      }

      return null;
    }

    if (!isDocumentAttached()) {
      return null;
    }

    DocumentUploadResponseModel documentUploadResponseModel = new DocumentUploadResponseModel();
    documentUploadResponseModel.setVehicleId(Integer.parseInt(id));
    documentUploadResponseModel.setAttachment(documentAttachment);
    if (!docType.equalsIgnoreCase("grant")) {
      documentUploadResponseModel.setDocumentValidityDate(selectedDate);
    }
    documentUploadResponseModel.setDocumentType(docType);

    return documentUploadResponseModel;
  }

  /**
   * Body for "ssm", with no driver or vehicle id. The checks run date, then number, then
   * attachment, and only the first failure is reported. A form missing all three therefore shows
   * only the expiry-date message.
   */
  private DocumentUploadResponseModel setupDocumentVendorBody(String documentNumber) {
    if (TextUtils.isEmpty(selectedDate)) {
      if (isViewAttached()) {
        view.showSnackbar("Please select expiry date.", Utils.SnackBarType.FAILED);
      }

      return null;
    }

    if (TextUtils.isEmpty(documentNumber)) {
      if (isViewAttached()) {
        view.showSnackbar("Please fill the SSM number.", Utils.SnackBarType.FAILED);
      }

      return null;
    }

    if (!isDocumentAttached()) {
      return null;
    }

    DocumentUploadResponseModel documentUploadResponseModel = new DocumentUploadResponseModel();
    documentUploadResponseModel.setAttachment(documentAttachment);
    documentUploadResponseModel.setDocumentType(docType);
    documentUploadResponseModel.setDocumentNumber(documentNumber);
    documentUploadResponseModel.setDocumentValidityDate(selectedDate);

    return documentUploadResponseModel;
  }

  /**
   * Body for "bankheader": only the attachment is checked, and only it and the type are sent.
   */
  private DocumentUploadResponseModel setupDocumentBankHeaderBody() {
    Timber.d("setupDocumentBankHeader");

    if (!isDocumentAttached()) {
      return null;
    }

    DocumentUploadResponseModel documentUploadResponseModel = new DocumentUploadResponseModel();
    documentUploadResponseModel.setAttachment(documentAttachment);
    documentUploadResponseModel.setDocumentType(docType);

    return documentUploadResponseModel;
  }

  /**
   * Body for "shortname": a name change that needs no attachment or date. It requires a non-empty
   * name no longer than ConstantsV.MAX_USERNAME_LENGTH and is sent with the driver id.
   */
  public DocumentUploadResponseModel setupUpdateProfileBody(String newShortName) {
    if (TextUtils.isEmpty(newShortName)) {
      if (isViewAttached()) {
        view.showSnackbar("Please fill all the information before submit.", Utils.SnackBarType.FAILED);
      }

      return null;
    }


    if (newShortName.length() > ConstantsV.MAX_USERNAME_LENGTH) {
      view.showSnackbar("Short name can't be more than 10.", Utils.SnackBarType.FAILED);

      return null;
    }

    DocumentUploadResponseModel documentUploadResponseModel = new DocumentUploadResponseModel();
    documentUploadResponseModel.setDriverId(Integer.parseInt(id));
    documentUploadResponseModel.setShortName(newShortName);

    return documentUploadResponseModel;
  }

  /**
   * Checks both the picked URI and the Base64 text, so a file that was chosen but not yet
   * converted still counts as missing.
   */
  private boolean isDocumentAttached() {
    boolean isAttached =
        !TextUtils.isEmpty(documentUri) && !TextUtils.isEmpty(documentAttachment) ? true : false;

    if (!isAttached) showErrorNoDocumentAttached();

    return isAttached;
  }

  private void showErrorNoDocumentAttached() {
    view.showSnackbar("Please select a document before submit.", Utils.SnackBarType.FAILED);
  }

  @Override public void uploadDocument(String value) {
    Timber.d("uploadDocument %s", value);
    Timber.d("uploadDocument docType %s", docType);

    // The wait indicator is shown before validation, so every path below must hide it again. The
    // callbacks do so on completion, and the null-body branch does so at once.
    if (isViewAttached()) {
      view.toggleWait(true);
    }

    DocumentUploadResponseModel body = null;

    // The type match ignores case, so "IC" and "ic" build the same body; an unknown type leaves
    // body null.
    if (docType.equalsIgnoreCase("ic")) {
      body = setupNRICBody(value);
    } else if (docType.equalsIgnoreCase("license")) {
      body = setupLicenseBody();
    } else if (docType.equalsIgnoreCase("gdl")) {
      body = setupGdlBody();
    } else if (docType.equalsIgnoreCase("grant") || docType.equalsIgnoreCase("insurance") || docType.equalsIgnoreCase("puspakom")) {
      body = setupDocumentVehicleBody();
    } else if (docType.equalsIgnoreCase("ssm")) {
      body = setupDocumentVendorBody(value);
    } else if (docType.equalsIgnoreCase("bankheader")) {
      body = setupDocumentBankHeaderBody();
    } else if (docType.equalsIgnoreCase("shortname")) {
      body = setupUpdateProfileBody(value);
    }

    if (body != null) {
      // One callback serves all endpoints: unauthorized results log the user out, and any other
      // failure shows its message.
      DocumentRepository.UploadDocumentCallback callback =
          new DocumentRepository.UploadDocumentCallback() {
            @Override public void onSuccess(String message) {
              if (isViewAttached()) {
                view.toggleWait(false);
                view.onSuccess(message);
              }
            }

            @Override public void onFailed(int resCode, String message) {
              if (isViewAttached()) {
                view.toggleWait(false);
                if (resCode == AuthenticationUtils.UNAUTHORIZE_ERRORCODE) {
                  view.logout(message);
                } else {
                  view.showSnackbar(message, Utils.SnackBarType.FAILED);
                }
              }
            }
          };

      // Routing mirrors the builder chain above; "ssm" and "bankheader" share the vendor endpoint.
      if (docType.equalsIgnoreCase("ic") || docType.equalsIgnoreCase("license") || docType.equalsIgnoreCase("gdl")) {
        uploadDocumentDriver(body, callback);
      } else if (docType.equalsIgnoreCase("grant") || docType.equalsIgnoreCase("insurance") || docType.equalsIgnoreCase("puspakom")) {
        uploadDocumentVehicle(body, callback);
      } else if (docType.equalsIgnoreCase("ssm")) {
        uploadDocumentVendor(body, callback);
      } else if (docType.equalsIgnoreCase("bankheader")) {
        uploadDocumentVendor(body, callback);
      } else if (docType.equalsIgnoreCase("shortname")) {
        uploadProfileUpdate(body, callback);
      }
    } else {
      // Reached on any validation failure or unknown type. The builder has already shown its
      // snackbar, if it had one.
      Timber.e("BODY == null");
      if (isViewAttached()) view.toggleWait(false);
    }
  }

  /**
   * Each upload helper keeps its subscription so unSubscribe can cancel it.
   */
  private void uploadDocumentDriver(DocumentUploadResponseModel body,
      DocumentRepository.UploadDocumentCallback callback) {
    Timber.e("uploadDocumentDriver");
    Subscription subscription =
        documentRepository.postDriverDocument(sharedPrefManager.getToken(), body, callback);
    subscriptions.add(subscription);
  }

  private void uploadDocumentVehicle(DocumentUploadResponseModel body,
      DocumentRepository.UploadDocumentCallback callback) {
    Timber.e("uploadDocumentVehicle");
    Subscription subscription =
        documentRepository.postVehicleDocument(sharedPrefManager.getToken(), body, callback);
    subscriptions.add(subscription);
  }

  private void uploadDocumentVendor(DocumentUploadResponseModel body,
      DocumentRepository.UploadDocumentCallback callback) {
    Timber.e("uploadDocumentVendor");
    Subscription subscription =
        documentRepository.postVendorDocument(sharedPrefManager.getToken(), body, callback);
    subscriptions.add(subscription);
  }

  private void uploadProfileUpdate(DocumentUploadResponseModel body, DocumentRepository.UploadDocumentCallback callback) {
    Timber.e("uploadProfileUpdate");
    Subscription subscription = documentRepository.postProfileUpdateInfo(sharedPrefManager.getToken(), body, callback);
    subscriptions.add(subscription);
  }

  @Override public String getSelectedDates() {
    return selectedDate;
  }

  /**
   * Stores the date used by the license, gdl, vehicle and ssm builders. It persists across uploads
   * until it is replaced.
   */
  @Override public void setSelectedDates(String selectedDate) {
    this.selectedDate = selectedDate;
  }

  @Override public void showBankHeaderSample() {
    Timber.d("showBankHeaderSample");

    if (isViewAttached()) {
      view.showBankHeaderSample(R.drawable.bank_header_example);
    }
  }

  /**
   * Detaches the view first so pending callbacks skip their UI work, then cancels in-flight
   * uploads.
   */
  @Override public void unSubscribe() {
    view = null;
    if (subscriptions != null) {
      subscriptions.unsubscribe();
    }
  }
}
