/*
 * Static helpers and process-wide state that screens read and write directly. The validators
 * return null for valid input or a localized error message, and the price helpers group digits
 * with commas and localize them. connectBillingService builds the in-app billing client and picks
 * its transport: it first tries to bind to the store app's billing service, falls back to a
 * broadcast handshake when that fails, and then publishes the callback in billingConnection.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.fragment.app.u_2;

import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.cafebazaar.poolakey.receiver.BillingReceiver;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.models.MSong;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.cert.CertificateException;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public abstract class AppUtils {
    public static O1.a_2 onConnected;
    public static O1.a_2 onDisconnected;
    public static C0.g_2 billingClient;
    public static c1.d_2 billingConnection;
    public static O1.l_2 errorCallback;
    public static String searchTerm;
    public static final Store source = Store.Website;
    public static String queryText;
    public static Song currentSong;
    public static MSong currentMSong;
    public static ContentType contentType = ContentType.Null;
    public static String label = "";
    public static String nowPlayingTitle;
    public static Integer pendingCount;
    public static List pendingItems;
    /** The user whose follower or following list is opened next (set by the profile screen). */
    public static int targetUserId;
    /**
     * Indexed by digit value, so toPersianDigits maps '3' to element 3.
     */
    public static final String[] persianDigits = {"\u06f0", "\u06f1", "\u06f2", "\u06f3", "\u06f4", "\u06f5", "\u06f6", "\u06f7",
            "\u06f8", "\u06f9"};

    /**
     * Accepts exactly 16 ASCII digits with no spaces or dashes, e.g. 1234567812345678; anything
     * else returns the localized invalid-card text.
     */
    public static String validateCardNumber(String str) {
        Pattern compile = Pattern.compile("^\\d{16}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return compile.matcher(str).matches() ? null : AppStrings.getString(TextKey.InvalidCardNumber);
    }

    /** The withdrawal list's name for formatPriceToman. */
    public static String formatAmount(int i) {
        return formatPriceToman(i);
    }

    /**
     * Groups digits by thousands by slicing the decimal string from the right, e.g. 1234567
     * becomes 1,234,567 and 25000 becomes 25,000, while values below 1000 stay ungrouped. The
     * result is converted to Persian digits when that language is active and followed by a space
     * and the localized Toman label.
     */
    public static String formatPriceToman(int i) {
        String stringValue = String.valueOf(i);
        if (i >= 1000000) {
            int length = stringValue.length();
            String substring = stringValue.substring(0, length - 6);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = stringValue.substring(length - 6, length - 3);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            String substring3 = stringValue.substring(length - 3, length);
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            stringValue = substring + "," + substring2 + "," + substring3;
        } else if (i >= 1000) {
            int length2 = stringValue.length();
            String substring4 = stringValue.substring(0, length2 - 3);
            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
            String substring5 = stringValue.substring(length2 - 3, length2);
            Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
            stringValue = substring4 + "," + substring5;
        }
        return toPersianDigits(stringValue) + " " + AppStrings.getString(TextKey.Toman);
    }

    public static float dpToPx(float f, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times display density, e.g.
        // 16 at density 2.75 gives 44.0 pixels.
        return TypedValue.applyDimension(1, f, displayMetrics);
    }

    public static float intDpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        return TypedValue.applyDimension(1, dp, displayMetrics);
    }

    public static int screenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        return displayMetrics.widthPixels;
    }

    public static String toPersianDigits(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        // Outside Persian the input is returned unchanged. Only ASCII 0-9 are replaced, so commas,
        // spaces and letters pass through, e.g. 1,500 keeps its comma and has each of its four
        // digits swapped.
        if (AppStrings.language != AppLanguage.Persian) {
            return str;
        }
        String str2 = "";
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if ('0' <= charAt && charAt < ':') {
                str2 = str2 + persianDigits[Integer.parseInt(String.valueOf(charAt))];
            } else {
                str2 = str2 + charAt;
            }
        }
        return str2;
    }

    public static String validateIban(String str) {
        // Requires the literal uppercase IR followed by exactly 24 digits, 26 characters in total.
        Pattern compile = Pattern.compile("^IR\\d{24}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return compile.matcher(str).matches() ? null : AppStrings.getString(TextKey.InvalidIBAN);
    }

    public static String validatePhone(String str) {
        Intrinsics.checkNotNullParameter(str, "phone");
        // matches() needs the whole string to fit: an optional leading 0, a 9 and nine more
        // digits, e.g. 09121234567 or 9121234567; a +98 prefix fails.
        Pattern compile = Pattern.compile("0?9\\d{9}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return compile.matcher(str).matches() ? null : AppStrings.getString(TextKey.InvalidPhone);
    }

    public static String formatPriceOrFree(int i) {
        // Zero shows the localized Free label instead of a price.
        return i == 0 ? AppStrings.getString(TextKey.Free) : formatPriceToman(i);
    }

    /**
     * Builds the billing client for the given context and tries two transports in order: binding
     * to the store app's billing service, then a broadcast handshake. Errors on either path go to
     * the callback's b_2 handler instead of being thrown. Only a missing callback raises
     * IllegalArgumentException.
     */
    public static void connectBillingService(Context context, int i) throws PackageManager.NameNotFoundException, CertificateException {
        d1.b securityStore = new d1.b();
        d1.a_2 securityCheck = new d1.a_2(securityStore);
        W0.d_2 connection = (W0.d_2) (billingClient = new C0.g_2(context, securityCheck)).b_2;
        connection.getClass();
        W0.c_2 stopConnection = new W0.c_2(0, connection, W0.d_2.class, "stopConnection", "stopConnection()V", 0, 0);
        c1.d_2 callback = new c1.d_2(stopConnection);
        BillingListener billingListener = new BillingListener(context, i, 0);
        callback.a = new c1.c_2(callback, billingListener);
        BillingEvents billingEvents = new BillingEvents(0);
        callback.b_2 = new W0.a_2(callback, billingEvents, 1);
        ConnectionConfig connectionConfig = new ConnectionConfig(0);
        callback.c = new Y0.a_2(callback, connectionConfig);
        // Must be set before the transport steps below, which read connection.a and throw
        // IllegalArgumentException when it is null.
        connection.a = callback;
        Context serviceContext = connection.d;
        j1.b productData = connection.j;
        j1.a_2 productCache = connection.f;
        d1.a_2 cacheWrapper = connection.e;
        Q0.e_2 serviceParams = connection.g;
        Q0.e_2 subscriptionParams = connection.h;
        Q0.e_2 inAppParams = connection.i;
        W0.c_2 disconnect = new W0.c_2(0, connection, W0.d_2.class, "disconnect", "disconnect()V", 0, 1);
        X0.e_2 serviceConnection = new X0.e_2(serviceContext, productData, productCache, cacheWrapper, serviceParams, subscriptionParams, inAppParams, disconnect);
        d1.a_2 receiverCacheWrapper = connection.e;
        Q0.e_2 receiverParams = connection.g;
        X0.c_2 receiverConnection = new X0.c_2();
        // Defaults to the broadcast transport and is replaced only when the bind succeeds.
        X0.a_2 selectedConnection = receiverConnection;
        Context bindContext = connection.d;
        c1.d_2 serviceCallback = connection.a;
        if (serviceCallback == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Weak references keep the service connection from holding the callback or context alive.
        serviceConnection.c = new WeakReference<>(serviceCallback);
        serviceConnection.d = new WeakReference<>(bindContext);
        // Explicit intent naming the store package and its billing service class, so only that
        // service can be bound.
        Intent intent = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND");
        intent.setPackage("com.farsitel.bazaar");
        intent.setClassName("com.farsitel.bazaar", "com.farsitel.bazaar.inappbilling.service.InAppBillingService");
        Collection services = serviceContext.getPackageManager().queryIntentServices(intent, 0);
        Intrinsics.checkNotNullExpressionValue(services, "context.packageManager.q\u2026IntentServices(intent, 0)");
        boolean empty = services.isEmpty();
        PackageInfo info = null;
        // Leaving the labeled block with break keeps the intent for binding. Falling through
        // reports error f1.a_2(0) and clears the intent, so no bind is attempted.
        query: {
            if (empty) {
                // Disabled components still count as an available billing service
                if (Build.VERSION.SDK_INT >= 24) {
                    Collection disabledServices = serviceContext.getPackageManager().queryIntentServices(intent, 512);
                    Intrinsics.checkNotNullExpressionValue(disabledServices, "context.packageManager\n \u2026ATCH_DISABLED_COMPONENTS)");
                    if (!disabledServices.isEmpty()) {
                        break query;
                    }
                }
                ((O1.l_2) serviceCallback.b_2).invoke(new f1.a_2(0));
                intent = null;
            }
        }
        boolean bindService;
        if (intent != null) {
            // When u_2.W returns false for the context, the same error is reported and the bind is
            // skipped.
            if (!u_2.W(bindContext)) {
                ((O1.l_2) serviceCallback.b_2).invoke(new f1.a_2(0));
                intent = null;
            }
            if (intent != null) {
                try {
                    // A SecurityException is passed to the
                    // error handler and treated as a failed bind.
                    bindService = bindContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                } catch (SecurityException securityException) {
                    ((O1.l_2) serviceCallback.b_2).invoke(securityException);
                    bindService = false;
                }
            } else {
                bindService = false;
            }
        } else {
            bindService = false;
        }
        // bindService returns true when the system accepts the bind request; the service
        // connection then becomes the transport.
        if (bindService) {
            selectedConnection = serviceConnection;
        } else {
            // Fall back to the broadcast based connection
            Context receiverContext = connection.d;
            c1.d_2 receiverCallback = connection.a;
            if (receiverCallback == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            receiverConnection.a = new WeakReference<>(receiverCallback);
            receiverConnection.b = new WeakReference<>(receiverContext);
            if (u_2.W(receiverContext)) {
                try {
                    // Any failure reading the store app's package info, such as the app not being
                    // installed, leaves info null and the version at 0.
                    info = receiverContext.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
                } catch (Exception ignored) {
                    // package info stays null when it cannot be read
                }
                long versionCode;
                if (info != null) {
                    // getLongVersionCode exists from API 28; older releases read the int
                    // versionCode field.
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = info.getLongVersionCode();
                    } else {
                        versionCode = info.versionCode;
                    }
                } else {
                    versionCode = 0L;
                }
                // Three outcomes by store version: above 801301 the broadcast handshake starts, a
                // lower known version reports error f1.a_2(1), and 0 (unreadable) reports nothing.
                if (versionCode > 801301) {
                    X0.b receiver = receiverConnection.c = new X0.b(receiverConnection);
                    // The receiver is added to the shared BillingReceiver.b collection while
                    // holding the BillingReceiver.a lock.
                    synchronized (BillingReceiver.a) {
                        BillingReceiver.b.add(receiver);
                    }
                    // The handshake intent from receiverConnection.c() gets the billingSupport
                    // action. It is broadcast only if the context is still reachable through its
                    // weak reference.
                    Intent supportIntent = receiverConnection.c();
                    supportIntent.setAction("com.farsitel.bazaar.billingSupport");
                    Reference contextReference = receiverConnection.b;
                    if (contextReference != null) {
                        Context broadcastContext = (Context) contextReference.get();
                        if (broadcastContext != null) {
                            broadcastContext.sendBroadcast(supportIntent);
                        }
                    }
                } else if (versionCode > 0L) {
                    ((O1.l_2) receiverCallback.b_2).invoke(new f1.a_2(1));
                }
            }
        }
        // The connection keeps whichever transport was chosen, even when neither path could
        // connect.
        connection.c = selectedConnection;
        c1.d_2 connectedCallback = connection.a;
        if (connectedCallback == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Set on every path that gets this far, including those that reported an error.
        AppUtils.billingConnection = connectedCallback;
    }

    public static String validateUsername(String str) {
        Intrinsics.checkNotNullParameter(str, "username");
        // Accepts 3 to 30 ASCII letters, digits or underscores, checked against the result of
        // W1.l_2.H0(str, " ", ""). Any other character, such as a dot or a Persian letter, returns
        // the localized invalid-username text.
        Pattern compile = Pattern.compile("[a-zA-Z_0-9]{3,30}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return compile.matcher(W1.l_2.H0(str, " ", "")).matches() ? null : AppStrings.getString(TextKey.InvalidUsername);
    }
}
