/*
 * A Callback1 whose invoke does one of several unrelated jobs, chosen by kind. Kinds 0, 2 and 4
 * take a Throwable, run the billing connection's disposer and then fire AppUtils.onDisconnected.
 * Kind 3 does the same disposal for a PurchaseResult and hands its payload to
 * AppUtils.errorCallback. Kind 1 wires those instances and two TransactionMethodFinder tasks into
 * a PurchaseBuilder. Kinds 7 and 8 work on a j0.c_2 statement, and every other kind queries MSong
 * rows from a j0.a_2 connection and builds a list of songs. The only shared state is the static
 * billing and callback fields in AppUtils, each of which is skipped when null.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.u_2;

import com.google.gson.Gson;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.User;
import ir.calmenix.app.room.Converters$jsonToInstruments$1;
import ir.calmenix.app.room.Converters$jsonToTags$1;

import app.compat.ColorResolver;
import functions.Callback1;
import functions.Task;
import purchase.BillingConnection;
import purchase.PurchaseBuilder;
import result.PurchaseResult;

import java.util.ArrayList;
import java.util.List;

public final class SongLoader implements Callback1 {
    /**
     * Set once by either constructor; it picks the branch in invoke.
     */
    public final int kind;

    public SongLoader(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                // The failure path disposes the billing connection before notifying
                // onDisconnected; each step is skipped when its static field is unset.
                Throwable p2 = (Throwable) p;
                Intrinsics.checkNotNullParameter(p2, "it");
                BillingConnection billingConnection = AppUtils.billingConnection;
                if (billingConnection != null) {
                    billingConnection.disposer.run();
                }
                O1.a_2 task = AppUtils.onDisconnected;
                if (task != null) {
                    task.a();
                }
                return Unit.INSTANCE;
            case 1:
                PurchaseBuilder purchaseBuilder = (PurchaseBuilder) p;
                Intrinsics.checkNotNullParameter(purchaseBuilder, "$this$purchaseProduct");
                // onStart and onFinish are TransactionMethodFinder kinds 0 and 1. Error and cancel
                // route to kinds 2 and 4, which both end in onDisconnected, and success routes to
                // kind 3.
                purchaseBuilder.onStart = new TransactionMethodFinder(0);
                purchaseBuilder.onError = new SongLoader(2);
                purchaseBuilder.onSuccess = new SongLoader(3);
                purchaseBuilder.onFinish = new TransactionMethodFinder(1);
                purchaseBuilder.onCancel = new SongLoader(4);
                return Unit.INSTANCE;
            case 2:
                Throwable p3 = (Throwable) p;
                Intrinsics.checkNotNullParameter(p3, "it");
                BillingConnection billingConnection2 = AppUtils.billingConnection;
                if (billingConnection2 != null) {
                    billingConnection2.disposer.run();
                }
                O1.a_2 task2 = AppUtils.onDisconnected;
                if (task2 != null) {
                    task2.a();
                }
                return Unit.INSTANCE;
            case 3:
                PurchaseResult purchaseResult = (PurchaseResult) p;
                Intrinsics.checkNotNullParameter(purchaseResult, "it");
                BillingConnection billingConnection3 = AppUtils.billingConnection;
                if (billingConnection3 != null) {
                    billingConnection3.disposer.run();
                }
                // The payload goes to whatever callback AppUtils.errorCallback holds, after the
                // connection is disposed.
                O1.l_2 callback1 = AppUtils.errorCallback;
                if (callback1 != null) {
                    callback1.invoke(purchaseResult.payload);
                }
                return Unit.INSTANCE;
            case 4:
                Throwable p4 = (Throwable) p;
                Intrinsics.checkNotNullParameter(p4, "it");
                BillingConnection billingConnection4 = AppUtils.billingConnection;
                if (billingConnection4 != null) {
                    billingConnection4.disposer.run();
                }
                O1.a_2 task3 = AppUtils.onDisconnected;
                if (task3 != null) {
                    task3.a();
                }
                return Unit.INSTANCE;
            case 7:
                // Returns the Boolean from a single call to a0 on the given statement.
                j0.c_2 stmt = (j0.c_2) p;
                Intrinsics.checkNotNullParameter(stmt, "it");
                return Boolean.valueOf(stmt.a0());
            case 8:
                j0.c_2 stmt2 = (j0.c_2) p;
                Intrinsics.checkNotNullParameter(stmt2, "statement");
                // Collects the int value of v(0) each time a0 returns true, then turns the list
                // into an int array. If the first a0 returns false, the array is empty.
                ArrayList<Integer> list = new ArrayList<>();
                while (stmt2.a0()) {
                    list.add((int) stmt2.v(0));
                }
                return ColorResolver.toIntArray(list);
            default:
                j0.a_2 connection2 = (j0.a_2) p;
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                // Only songs whose hasValidId column is 0 are selected.
                String sql = "SELECT * FROM MSong WHERE hasValidId = 0";
                j0.c_2 prepare = connection2.r0(sql);
                try {
                    // Each column name is passed to u_2.x once, before the loop, and the results
                    // are reused as arguments for every row.
                    int originalLabel = u_2.x(prepare, "id");
                    int firstOfCurrent0 = u_2.x(prepare, "name");
                    int firstNonWhitespace = u_2.x(prepare, "persianName");
                    int i = u_2.x(prepare, "price");
                    int label = u_2.x(prepare, "score");
                    int i2 = u_2.x(prepare, "scoreCount");
                    int i3 = u_2.x(prepare, "userRating");
                    int closure = u_2.x(prepare, "isBookmarked");
                    int index2 = u_2.x(prepare, "difficulty");
                    int $argument = u_2.x(prepare, "status");
                    int indexOf = u_2.x(prepare, "owner");
                    int collection = u_2.x(prepare, "tags");
                    int text = u_2.x(prepare, "instruments");
                    int v = u_2.x(prepare, "hasValidId");
                    int length = u_2.x(prepare, "isBought");
                    int offset = u_2.x(prepare, "raw");
                    // Reused for the owner, tags and instruments text; each is set again before it
                    // is read, so one row's value never carries into the next field.
                    String str = null;
                    ArrayList list2 = new ArrayList();
                    while (prepare.a0()) {
                        MSong mProject = new MSong();
                        mProject.setId((int) prepare.v(originalLabel));
                        // When S returns true for the column the name is set to null; otherwise it
                        // is set to the text from s. The same pattern applies to persianName and
                        // raw.
                        if (prepare.S(firstOfCurrent0)) {
                            mProject.setName(null);
                        } else {
                            mProject.setName(prepare.s(firstOfCurrent0));
                        }
                        if (prepare.S(firstNonWhitespace)) {
                            mProject.setPersianName(null);
                        } else {
                            mProject.setPersianName(prepare.s(firstNonWhitespace));
                        }
                        mProject.setPrice((int) prepare.v(i));
                        mProject.setScore((float) prepare.h0(label));
                        mProject.setScoreCount((int) prepare.v(i2));
                        mProject.setUserRating((int) prepare.v(i3));
                        // Integer flags become booleans by comparing with zero, so 0 gives false
                        // and both 1 and 2 give true.
                        mProject.setBookmarked(((int) prepare.v(closure)) != 0);
                        mProject.setDifficulty((int) prepare.v(index2));
                        mProject.setStatus((int) prepare.v($argument));
                        if (prepare.S(indexOf)) {
                            str = null;
                        } else {
                            str = prepare.s(indexOf);
                        }
                        if (str == null) {
                            mProject.setOwner(null);
                        } else {
                            // The owner text is parsed as JSON into a User. If Gson yields null,
                            // for example for empty text, the not-null check throws instead of
                            // storing null.
                            Object owner = new Gson().fromJson(str, User.class);
                            Intrinsics.checkNotNullExpressionValue(owner, "fromJson(...)");
                            mProject.setOwner((User) owner);
                        }
                        if (prepare.S(collection)) {
                            str = null;
                        } else {
                            str = prepare.s(collection);
                        }
                        if (str == null) {
                            mProject.setTags(null);
                        } else {
                            // Tags and instruments use type tokens from the Converters classes, so
                            // Gson builds generic lists rather than raw objects.
                            Object tags = new Gson().fromJson(str, new Converters$jsonToTags$1().getType());
                            Intrinsics.checkNotNullExpressionValue(tags, "fromJson(...)");
                            mProject.setTags((List) tags);
                        }
                        if (prepare.S(text)) {
                            str = null;
                        } else {
                            str = prepare.s(text);
                        }
                        if (str == null) {
                            mProject.setInstruments(null);
                        } else {
                            Object instruments = new Gson().fromJson(str, new Converters$jsonToInstruments$1().getType());
                            Intrinsics.checkNotNullExpressionValue(instruments, "fromJson(...)");
                            mProject.setInstruments((List) instruments);
                        }
                        mProject.setHasValidId(((int) prepare.v(v)) != 0);
                        mProject.setBought(((int) prepare.v(length)) != 0);
                        if (prepare.S(offset)) {
                            mProject.setRaw(null);
                        } else {
                            mProject.setRaw(prepare.s(offset));
                        }
                        list2.add(mProject);
                    }
                    // If no row matches, an empty list is returned.
                    return list2;
                } finally {
                    // The statement is closed even when a JSON parse or a check throws partway
                    // through the rows.
                    prepare.close();
                }
        }
    }

    /**
     * The second argument is ignored; only the kind is kept.
     */
    public SongLoader(int i, Object title) {
        this.kind = i;
    }
}
