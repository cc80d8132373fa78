package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.SettingsStore;
import app.db.JsonRequest;

import ir.calmenix.app.R;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request to the app's server. The body is a JsonRequest of kind 2 whose JSONObject names the
 * server function in "function". sendPayload() posts it off the main thread to the address in
 * R.string.server_url (or the "server" key of the "Settings" preferences when set). The server
 * answers {"status": int, "data": String}: status 100 runs the success callback, any other status
 * the failure callback, both on the main thread, after the reply text is put in userId (and
 * response) and the status in statusCode. A failed connection leaves statusCode null and runs the
 * failure callback.
 *
 * Callers name the same members differently; the aliases are read in this order: body holder
 * payload, request, body, params; success callback firstCallback, callback, onResponse,
 * successCallback; failure callback secondCallback, errorCallback.
 */
public class ApiRequestSender {
    public static final int STATUS_OK = 100;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "api-request");
        thread.setDaemon(true);
        return thread;
    });

    public JsonRequest payload;
    public JsonRequest request;
    public JsonRequest body;
    public JsonRequest params;

    public Function0 firstCallback;
    public Function0 callback;
    public Function0 onResponse;
    public Function0 successCallback;
    public Function0 secondCallback;
    public Function0 errorCallback;

    /** The reply's data text. */
    public String userId;
    public String response;
    public Integer statusCode;

    public final void send() {
        sendPayload();
    }

    public final void sendPayload() {
        JsonRequest holder = first(payload, request, body, params);
        JSONObject json = holder == null ? new JSONObject() : (JSONObject) holder.body;
        String text = json.toString();
        String address = serverUrl();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Integer status = null;
            String data = null;
            try {
                JSONObject reply = new JSONObject(post(address, text));
                status = reply.getInt("status");
                data = reply.isNull("data") ? null : reply.getString("data");
            } catch (Exception e) {
                // no reply: statusCode stays null and the failure callback runs
            }
            Integer finalStatus = status;
            String finalData = data;
            main.post(() -> deliver(finalStatus, finalData));
        });
    }

    private void deliver(Integer status, String data) {
        userId = data;
        response = data;
        statusCode = status;
        Function0 next = status != null && status == STATUS_OK
                ? first(firstCallback, callback, onResponse, successCallback)
                : first(secondCallback, errorCallback);
        if (next != null) {
            next.invoke();
        }
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** The server address: the "server" key of the "Settings" preferences, else R.string.server_url. */
    public static String serverUrl() {
        Context context = SettingsStore.instance.getActivity();
        String address = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("server", null);
        return address != null ? address : context.getString(R.string.server_url);
    }

    private static String post(String address, String text) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
