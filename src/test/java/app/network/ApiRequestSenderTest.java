/*
 * Runs ApiRequestSender, and the api.ApiRequest and network.ApiRequest types that send accepts in
 * its place, against a ServerStandIn seeded from stubs/server/seed.json. It checks which callback
 * runs, that the callback runs on the main thread, and what reply lands in userId and statusCode.
 * Each test starts the server on a free port and writes its url to the "Settings" preferences
 * under "server" before any request; the server is stopped afterwards. Most tests first call
 * token(), and every later request carries the token it returns. send sets the payload and both
 * callbacks, sends, and polls until a callback has recorded an event.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.SettingsStore;
import app.db.JsonRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.calmenix.app.activities.MainActivity;
import ir.calmenix.app.models.User;
import ir.calmenix.app.models.Withdraw;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ServerStandIn;

/** The app's request class against the server stand-in (stubs/server) on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestSenderTest {
    private ServerStandIn server;
    /** What ran: "ok" or "fail", and whether it ran on the main thread. */
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // A new server is built from the seed file for every test.
        server = ServerStandIn.fromFile("stubs/server/seed.json").start(0);
        // the app's own context, as MainActivity gives it (attached, not started)
        SettingsStore.instance.activity = Robolectric.buildActivity(MainActivity.class).get();
        // commit writes synchronously, so the url is stored before the first request; mode 0 is
        // MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
                .putString("server", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * fields are name/value pairs read two at a time, so each name must be a String, and an odd
     * count throws ArrayIndexOutOfBoundsException when the last value is read.
     */
    private static JsonRequest body(String function, Object... fields) throws Exception {
        JsonRequest request = new JsonRequest(2);
        JSONObject json = (JSONObject) request.body;
        json.put("function", function);
        for (int i = 0; i < fields.length; i += 2) {
            json.put((String) fields[i], fields[i + 1]);
        }
        return request;
    }

    /** Sends with success and failure callbacks and idles the main looper until one has run. */
    private ApiRequestSender send(ApiRequestSender sender, JsonRequest request) {
        // Clearing first leaves events holding only this request's callbacks.
        events.clear();
        sender.payload = request;
        // Both callbacks are Kotlin functions returning Unit, which record supplies.
        sender.firstCallback = () -> record("ok");
        sender.secondCallback = () -> record("fail");
        sender.sendPayload();
        awaitEvent();
        return sender;
    }

    private Unit record(String what) {
        // Each event is tagged "@main" or "@other" by comparing the current Looper with the main
        // one, so tests check the thread as well as the outcome.
        events.add(what + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        return Unit.INSTANCE;
    }

    private void awaitEvent() {
        // Polls for up to 10 s: idling the main looper runs callbacks posted to it, and the 5 ms
        // sleep gives the request time between idles; if no event was recorded by then, the test
        // fails.
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertFalse("no callback ran", events.isEmpty());
    }

    private String token() throws Exception {
        ApiRequestSender sender = send(new ApiRequestSender(),
                body("token", "uniqueId", "device-1", "crash", "null"));
        assertEquals(List.of("ok@main"), events);
        // The reply arrives in sender.userId as a JSON object whose "configs" entry is itself a
        // JSON string, so it is parsed a second time before version.android.minCode is read.
        JSONObject reply = new JSONObject(sender.userId);
        assertEquals(1, new JSONObject(reply.getString("configs"))
                .getJSONObject("version").getJSONObject("android").getInt("minCode"));
        return reply.getString("token");
    }

    @Test
    public void signUpVerifyAndLogInReachTheSuccessCallbackWithTheUser() throws Exception {
        String token = token();

        send(new ApiRequestSender(), body("signUpV3", "token", token, "phone", "09121111111",
                "name", "nima", "password", "secret12", "refCode", ""));
        assertEquals(List.of("ok@main"), events);

        // lastCode returns the code the server issued for this phone at sign-up; null means none
        // was issued.
        String code = server.lastCode("09121111111");
        assertNotNull(code);
        ApiRequestSender activate = send(new api.ApiRequest(), body("activateV2", "token", token,
                "phone", "09121111111", "code", code, "refCode", ""));
        assertEquals(List.of("ok@main"), events);
        // The activation reply in userId parses as a User with the sign-up name and zero credit.
        User user = new Gson().fromJson(activate.userId, User.class);
        assertEquals("nima", user.getName());
        assertEquals(0, user.getCredit());

        ApiRequestSender login = send(new network.ApiRequest(), body("login", "token", token,
                "phone", "09121111111", "password", "secret12"));
        assertEquals(List.of("ok@main"), events);
        // Logging in through network.ApiRequest returns the same user id, and on success
        // statusCode holds ServerStandIn.OK.
        assertEquals(user.getId(), new Gson().fromJson(login.userId, User.class).getId());
        assertEquals(Integer.valueOf(ServerStandIn.OK), login.statusCode);
    }

    @Test
    public void anErrorCodeReachesTheFailureCallbackWithStatusCode() throws Exception {
        String token = token();
        ApiRequestSender login = send(new ApiRequestSender(), body("login", "token", token,
                "phone", "09120000001", "password", "wrong"));
        // A wrong password reaches only the failure callback, still on the main thread, and the
        // server's code 105 lands in statusCode.
        assertEquals(List.of("fail@main"), events);
        assertEquals(Integer.valueOf(105), login.statusCode);

        // An activation code the server never issued also fails.
        send(new ApiRequestSender(), body("activateV2", "token", token,
                "phone", "09120000001", "code", "00000", "refCode", ""));
        assertEquals(List.of("fail@main"), events);
    }

    @Test
    public void noServerRunsTheFailureCallbackWithoutStatus() throws Exception {
        // With the server stopped there is no response, so the failure callback runs and
        // statusCode stays null; the request body has no function at all.
        server.stop();
        ApiRequestSender sender = send(new ApiRequestSender(), new JsonRequest(2));
        assertEquals(List.of("fail@main"), events);
        assertNull(sender.statusCode);
        // Restarted so the @After stop finds a running server.
        server = server.start(0);
    }

    @Test
    public void theOtherNamesSendThroughTheirOwnFields() throws Exception {
        String token = token();
        // A seeded account logs in first; send clears events each time, so only the
        // withdrawRequest outcome is checked.
        send(new ApiRequestSender(), body("login", "token", token,
                "phone", "09120000001", "password", "sara1234"));
        send(new ApiRequestSender(), body("withdrawRequest", "token", token,
                "fullName", "Sara Ahmadi", "cardNumber", "6037990000000000", "iban", "IR000000000000000000000000"));
        assertEquals(List.of("ok@main"), events);

        // as WithdrawsFragment builds it: network.ApiRequest with body, onResponse and send()
        events.clear();
        // This path sets body to a JsonRequestBuilder and sets only onResponse, then calls send();
        // the reply still lands in userId.
        network.ApiRequest request = new network.ApiRequest();
        requests.JsonRequestBuilder builder = new requests.JsonRequestBuilder(2);
        ((JSONObject) builder.json).put("function", "withdrawList").put("token", token).put("page", 1);
        request.body = builder;
        request.onResponse = () -> record("ok");
        request.send();
        awaitEvent();
        assertEquals(List.of("ok@main"), events);
        // The TypeToken keeps the element type for Gson, which a plain ArrayList.class would lose.
        ArrayList<Withdraw> list = new Gson().fromJson(request.userId, new TypeToken<ArrayList<Withdraw>>() { }.getType());
        assertEquals(1, list.size());
        assertEquals(120000, list.get(0).getAmount());
        assertEquals(0, list.get(0).getStatus());
    }
}
