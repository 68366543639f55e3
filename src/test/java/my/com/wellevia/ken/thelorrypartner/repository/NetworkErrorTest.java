/*
 * Checks how NetworkError maps failures: an HTTP error keeps its status code but falls back to the
 * default message when its body cannot be read as the app's response. An IOException is treated as
 * no internet, with its own message resource, while its default response still carries the default
 * message.
 */
package my.com.wellevia.ken.thelorrypartner.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import my.com.wellevia.ken.thelorrypartner.App;
import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.R;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {

    /**
     * Wraps a Retrofit error response with the given code and JSON-typed body in an HttpException,
     * as a failed call would produce.
     */
    private static NetworkError httpError(int code, String body) {
        return new NetworkError(new HttpException(Response.error(code,
                ResponseBody.create(MediaType.get("application/json"), body))));
    }

    @Test
    public void unauthorisedAndUnreadableBodyFallBackToDefaultMessage() {
        NetworkError error = httpError(401, "<html>Unauthorized</html>");
        assertEquals(401, error.getResponseCode());
        assertEquals(R.string.msg_error_default, error.getAppErrorMessageResources());
        assertEquals(App.getApp().getString(R.string.msg_error_default), error.getDefaultResponse().getMsg());
        // An empty 500 body falls back the same way as the HTML 401 body.
        assertEquals(App.getApp().getString(R.string.msg_error_default), httpError(500, "").getDefaultResponse().getMsg());
    }

    @Test
    public void networkFailureIsNoInternet() {
        NetworkError error = new NetworkError(new IOException("unreachable"));
        assertEquals(ConstantsV.RESPONSE_CODE_NO_INTERNET, error.getResponseCode());
        assertEquals(R.string.msg_error_no_connection, error.getAppErrorMessageResources());
        assertEquals(App.getApp().getString(R.string.msg_error_default), error.getDefaultResponse().getMsg());
    }
}
