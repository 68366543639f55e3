/*
 * Turns any Throwable from a Retrofit/RxJava call into values the repositories can report: a
 * numeric response code, a DefaultResponseModel carrying a message, and a string resource id. An
 * HTTP error keeps its status code and has its error body parsed with Gson. An IOException maps to
 * the no-internet code. Anything else maps to the generic failed code, and any parsing problem
 * falls back to the default error string. The wrapped throwable is fixed at construction and also
 * drives equals and hashCode.
 */
package my.com.wellevia.ken.thelorrypartner.repository;

import com.google.gson.Gson;

import java.io.IOException;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.utils.AuthenticationUtils;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class NetworkError extends Throwable {

    private static final String ERROR_MESSAGE_HEADER = "Error-Message";
    /**
     * Android string resource ids, not text; they must be resolved through Resources before they
     * are shown.
     */
    public  static final int NETWORK_ERROR_MESSAGE = R.string.msg_error_no_connection;
    public  static final int DEFAULT_ERROR_MESSAGE = R.string.msg_error_default;

    private final Throwable error;

    /**
     * Passing the error to super makes it the cause as well. Each construction prints its stack
     * trace, so repositories that build two instances print it twice more.
     */
    public NetworkError(Throwable error) {
        super(error);
        error.printStackTrace();
        this.error = error;
    }

    @Override
    public String getMessage() {
        return error.getMessage();
    }

    /**
     * True only when the error is the adapter's HttpException and its status equals
     * AuthenticationUtils.UNAUTHORIZE_ERRORCODE. Any other error type gives false.
     */
    public boolean isAuthFailure() {
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            return exception.code() == AuthenticationUtils.UNAUTHORIZE_ERRORCODE;
        }
        return false;
    }

    /**
     * False for errors that are not the adapter's HttpException, even though such errors carry no
     * response at all.
     */
    public boolean isResponseNull() {
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            return exception.response() == null;
        }
        return false;
    }

    /**
     * Example: a 404 HttpException gives 404. A SocketTimeoutException, which is an IOException,
     * gives RESPONSE_CODE_NO_INTERNET. A parse or runtime error gives RESPONSE_CODE_FAILED.
     */
    public int getResponseCode() {
        error.printStackTrace();
        if (error instanceof retrofit2.HttpException) {
            retrofit2.HttpException exception = (retrofit2.HttpException) error;
            return exception.code();
        } else if (error instanceof IOException) {
            return ConstantsV.RESPONSE_CODE_NO_INTERNET;
        } else {
            return ConstantsV.RESPONSE_CODE_FAILED;
        }
    }

    /**
     * Returns a non-null model on every path. If the body cannot be read, is empty, or the error
     * is not an HTTP error (the cast fails), a model is built with status false and
     * msg_error_default.
     */
    public DefaultResponseModel getDefaultResponse() {
        DefaultResponseModel networkResponse = null;
        try {
            networkResponse = getDefaultResponseFromError();
        } catch (Exception e) {
            e.printStackTrace();
            networkResponse = new DefaultResponseModel();
            String errorMsg = App.getApp().getResources().getString(R.string.msg_error_default);
            networkResponse.setMsg(errorMsg);
            networkResponse.setStatus(false);
        }
        return networkResponse;
    }

    /**
     * Reading errorBody() consumes the stream, so it can be read only once per response.
     */
    private DefaultResponseModel getDefaultResponseFromError() throws IOException, ClassCastException, NullPointerException {
        retrofit2.HttpException retrofitError = (retrofit2.HttpException) error;
        String errorJson = retrofitError.response().errorBody().string();
        Gson gson = new Gson();
        DefaultResponseModel networkResponse = gson.fromJson(errorJson, DefaultResponseModel.class);
        // Gson returns null for an empty body, so an empty body is turned into an exception here
        // and takes the fallback path in getDefaultResponse.
        if (networkResponse == null) {
            throw new NullPointerException("Empty error body");
        }
        return networkResponse;
    }

    /**
     * Picks msg_error_no_connection only for IOException; every other error, HTTP ones included,
     * gets msg_error_default.
     */
    public int getAppErrorMessageResources() {
        boolean isInternetError = (error instanceof IOException);
        return isInternetError ? R.string.msg_error_no_connection : R.string.msg_error_default;
    }

    /**
     * Parses the error body into the app's Response model and returns its status field. Any
     * failure, including a null body or unparsable JSON, yields null.
     */
    protected String getJsonStringFromResponse(Response<?> response) {
        try {
            String errorBody = response.errorBody().string();
            Gson gson = new Gson();
            my.com.wellevia.ken.thelorrypartner.mvp.model.Response errorResponse =
                    gson.fromJson(errorBody, my.com.wellevia.ken.thelorrypartner.mvp.model.Response.class);
            return errorResponse.status;
        } catch (Exception ex) {
            return null;
        }
    }

    public Throwable getError() {
        return error;
    }

    /**
     * Two instances are equal when their wrapped errors are equal, or when both are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NetworkError that = (NetworkError) o;

        if (error != null ? !error.equals(that.error) : that.error != null) return false;

        return true;
    }

    /**
     * Uses the same wrapped error as equals, so equal instances share a hash code.
     */
    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }
}
