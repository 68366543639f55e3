/*
 * Runs the forgot-password and overview repositories against a MockWebServer through a real
 * Retrofit service with Gson and RxJava adapters, and checks what reaches their callbacks. Each
 * helper queues one response, starts the call with a fresh Result and waits on it. Result records
 * the model or the failure code and message, and whether it was called on the main looper. The
 * tests cover success, a refusal inside a 200 response, an HTTP error body, the full and minimal
 * overview shapes, and a status given as the string true.
 */
package my.com.wellevia.ken.thelorrypartner.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.forgotpassword.ForgotPasswordDataRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.forgotpassword.ForgotPasswordRequestModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.overview.OverviewReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.response.DefaultResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.DashboardContract;
import my.com.wellevia.ken.thelorrypartner.repository.forgotpassword.ForgotPasswordRepository;
import my.com.wellevia.ken.thelorrypartner.repository.overview.OverviewRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class RepositoryRulesTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * One recorder for both callback interfaces; end stores whichever outcome arrives, with code 0
     * and a null message on success and a null model on failure.
     */
    private static class Result implements ForgotPasswordRepository.ForgotPassworCallback, DashboardContract.OverviewDetailsCallback {
        Object model;
        int code;
        String msg;
        boolean done, onMain;

        public void onSuccess(DefaultResponseModel m) { end(m, 0, null); }
        public void onSuccess(OverviewReturnResponseModel m) { end(m, 0, null); }
        public void onFailed(int c, String s) { end(null, c, s); }

        void end(Object m, int c, String s) {
            model = m; code = c; msg = s; done = true;
            // Checked by await, which fails if the callback ran on any thread other than the main
            // one.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        Result await() throws InterruptedException {
            // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds, so
            // callbacks posted to the main thread get to run; the loop stops early once end has
            // run.
            for (int i = 0; !done && i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("callback on main thread", done && onMain);
            return this;
        }
    }

    private NetworkServiceV service() {
        return new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(NetworkServiceV.class);
    }

    private Result forgot(int code, String body) throws Exception {
        // Single quotes in the test JSON become double quotes so bodies can be written inline in
        // Java strings.
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body.replace('\'', '"')));
        ForgotPasswordRequestModel request = new ForgotPasswordRequestModel();
        ForgotPasswordDataRequestModel data = new ForgotPasswordDataRequestModel();
        data.setEmail("a@b.my");
        request.setData(data);
        Result r = new Result();
        new ForgotPasswordRepository(service()).forgotPassword(request, r);
        return r.await();
    }

    private Result overview(String returnJson) throws Exception {
        server.enqueue(new MockResponse().setBody(returnJson.replace('\'', '"')));
        Result r = new Result();
        new OverviewRepository(service()).getOverviewDetail("tok", r);
        // takeRequest blocks until the call reaches the server, and the token passed to the
        // repository must arrive as the token header.
        assertEquals("tok", server.takeRequest().getHeader("token"));
        return r.await();
    }

    @Test
    public void successServerRefusalAndHttpErrorReachTheCallback() throws Exception {
        Result ok = forgot(200, "{'status':true,'msg':'Sent'}");
        assertEquals("Sent", ((DefaultResponseModel) ok.model).getMsg());
        // The first call's request is still queued on the server, and its JSON body must carry the
        // email set in forgot.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"email\":\"a@b.my\""));

        // status false in a 200 response is a refusal: the callback gets RESPONSE_CODE_FAILED and
        // the server's msg.
        Result refused = forgot(200, "{'status':false,'msg':'Email not found'}");
        assertEquals(ConstantsV.RESPONSE_CODE_FAILED, refused.code);
        assertEquals("Email not found", refused.msg);

        // An HTTP 422 error passes its status code on, with msg read from the error body.
        Result error = forgot(422, "{'status':false,'msg':'Too many tries'}");
        assertEquals(422, error.code);
        assertEquals("Too many tries", error.msg);
    }

    @Test
    public void overviewReadsFullAndMinimalForms() throws Exception {
        OverviewReturnResponseModel full = (OverviewReturnResponseModel) overview("{'status':true,'msg':'','return':{"
                + "'main_screen':{'user_name':'Ali','credit':'10.00'},"
                + "'ikea_queue':{'queue_location':'Tebrau','queue_name':'Q1','queue_no':3},"
                + "'ikea_selected_vehicle':{'id':'7','plate_number':'WXY1','lorry_size':'2'},"
                + "'whats_next':{'costId':'55','addressArray':[{'type':'dropoff','street':'Jalan 1'}],'version':'2'},"
                + "'t4b_incentive':{'from':'2021-01-01 00:00:00','to':'2021-01-31 23:59:59','total_completed_jobs':12},"
                + "'pickup_zone':{'state_name':'Bangkok'}}}").model;
        assertEquals("Ali", full.getMainScreen().getUserName());
        assertEquals("Q1", full.getIkeaQueue().getQueueName());
        assertEquals(3, full.getIkeaQueue().getQueueNo());
        assertEquals("2", full.getIkeaSelectedVehicle().getLorrySize());
        assertEquals("55", full.getWhatsNext().getCostId());
        assertEquals("Jalan 1", full.getWhatsNext().getAddressArray().get(0).getStreet());
        // Booking type is absent from the JSON and reads back as an empty string, not null.
        assertEquals("", full.getWhatsNext().getBookingType());
        assertEquals("2021-01-01 00:00:00", full.getT4BIncentiveModel().getFrom());
        assertEquals(12, full.getT4BIncentiveModel().getTotalCompletedJobs());
        assertEquals("Bangkok", full.getPickupZone().getStateName());

        OverviewReturnResponseModel min = (OverviewReturnResponseModel) overview("{'status':true,'msg':'','return':{"
                + "'main_screen':{'user_name':'Ali'},'ikea_queue':false,'ikea_selected_vehicle':null,"
                + "'t4b_incentive':null,'pickup_zone':null}}").model;
        // ikea_queue given as false still yields a queue object with an empty name and number 0,
        // whereas sections given as null or left out read as null.
        assertEquals("", min.getIkeaQueue().getQueueName());
        assertEquals(0, min.getIkeaQueue().getQueueNo());
        assertNull(min.getIkeaSelectedVehicle());
        assertNull(min.getWhatsNext());
        assertNull(min.getT4BIncentiveModel());
        assertNull(min.getPickupZone());
    }

    @Test
    public void overviewRefusesStatusThatIsNotAJsonTrue() throws Exception {
        // status holds the string true rather than the JSON literal, and the repository treats it
        // as a refusal.
        Result r = overview("{'status':'true','msg':'Account suspended','return':{}}");
        assertNull(r.model);
        assertEquals(ConstantsV.RESPONSE_CODE_FAILED, r.code);
        assertTrue(r.msg.contains("Account suspended"));
    }
}
