/*
 * Handles filing a report on a job address. setView fixes the job id, address id and coordinates.
 * The presenter loads the report types into the view's list or dialog, takes the chosen item
 * through setSelectedReport, and uploads photos one at a time, then the report with comments. The
 * two callbacks split network results into success with a model or failure with a code and
 * message.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.jobs;

import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.PhotosModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportItemModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.report.reportlist.ReportListResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;

public interface JobReportContact {
    interface PostReportCallback {
        void onSuccess(DefaultResponseModel response);
        void onFailed(int code, String msg);
    }

    interface GetReportListCallback {
        void onSuccess(ReportListResponseModel response);
        void onFailed(int code, String msg);
    }

    interface View {
        void addPhotosToView(PhotosModel photo);
        void showReportListDialog(List<ReportItemModel> reportList);
        void assignList(List<ReportItemModel> reportList);
        void toggleLoadingDialog(boolean show);
        void showToast(String message);
        void logout(String message);
        void onSuccess(String message);
    }

    interface Presenter {
        void setView(JobReportContact.View mView, SharedPrefManagerV mSharedPrefManager, NetworkServiceV mNetworkService,
                     String jobId, String addressId, String lat, String lng);
        void uploadReport(List<PhotosModel> photoList, String comments);
        void uploadImage(PhotosModel photo);
        void setupList();
        void setSelectedReport(ReportItemModel model);
        void unSubscribe();
    }
}
