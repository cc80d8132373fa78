package androidx.fragment.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.MeasureGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers the code reaches under this name: the score's bar rules (barline, volta and
 * letter of a measure group), the view binding lookup, and the Room schema utilities.
 */
public final class u_2 {
    private u_2() {
    }

    // ---- score rules ----

    /**
     * Barline after group g: 0 plain, 1 start-repeat (next group opens a repeat), 2 end-repeat
     * (g closes one), 3 both, 4 final thin+thick line after the last group.
     */
    public static int w(MeasureGroup g, MeasureGroup next) {
        boolean end = has(g, HyperObject.TYPE_REPEAT, HyperObject.POS_END);
        boolean start = next != null && has(next, HyperObject.TYPE_REPEAT, HyperObject.POS_START);
        if (end && start) {
            return 3;
        }
        if (end) {
            return 2;
        }
        if (start) {
            return 1;
        }
        return next == null ? 4 : 0;
    }

    /**
     * Volta ending of group g: 1 first ending opens here, 2 it closes here, 3 it opens and closes
     * here, 4 second ending opens here, 0 none.
     */
    public static int B(MeasureGroup g) {
        boolean open = has(g, HyperObject.TYPE_VOLTA1, HyperObject.POS_START);
        boolean close = has(g, HyperObject.TYPE_VOLTA1, HyperObject.POS_END);
        if (open && close) {
            return 3;
        }
        if (open) {
            return 1;
        }
        if (close) {
            return 2;
        }
        return has(g, HyperObject.TYPE_VOLTA2, HyperObject.POS_START) ? 4 : 0;
    }

    /** Letter of the group's first letter mark (hyper type 7), or "". */
    public static String z(MeasureGroup g) {
        for (HyperObject h : g.getHyperObjects()) {
            if (h.getType() == 7) {
                return h.getLetter();
            }
        }
        return "";
    }

    private static boolean has(MeasureGroup g, int type, int position) {
        for (HyperObject h : g.getHyperObjects()) {
            if (h.getType() == type && h.getPosition() == position) {
                return true;
            }
        }
        return false;
    }

    // ---- view binding ----

    /** The first view with this id below the root's children, or null. */
    public static View t(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    // ---- store ----

    /** Whether the Cafe Bazaar store app is installed. */
    public static boolean W(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- Room ----

    public static void s(Object connection, String sql) {
        SQLite.execSQL((SQLiteConnection) connection, sql);
    }

    public static int j(Object statement, String name) {
        return SQLiteStatementUtil.getColumnIndex((SQLiteStatement) statement, name);
    }

    public static int x(Object statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow((SQLiteStatement) statement, name);
    }

    @SuppressWarnings("unchecked")
    public static Object J(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return DBUtil.performBlocking((RoomDatabase) database, readOnly, inTransaction,
                (Function1<? super SQLiteConnection, ?>) block);
    }

    /** One row of PRAGMA foreign_key_list: a = id, b = seq, c = from column, d = to column. */
    public static final class ForeignKeyRow implements Comparable<ForeignKeyRow> {
        public final int a;
        public final int b;
        public final String c;
        public final String d;

        public ForeignKeyRow(int id, int seq, String from, String to) {
            this.a = id;
            this.b = seq;
            this.c = from;
            this.d = to;
        }

        @Override
        public int compareTo(ForeignKeyRow other) {
            int byId = Integer.compare(a, other.a);
            return byId != 0 ? byId : Integer.compare(b, other.b);
        }
    }

    /** Reads every row of a PRAGMA foreign_key_list statement, sorted by id and seq. */
    public static List<ForeignKeyRow> M(Object statement) {
        SQLiteStatement stmt = (SQLiteStatement) statement;
        int idIndex = j(stmt, "id");
        int seqIndex = j(stmt, "seq");
        int fromIndex = j(stmt, "from");
        int toIndex = j(stmt, "to");
        List<ForeignKeyRow> rows = new ArrayList<>();
        while (stmt.step()) {
            rows.add(new ForeignKeyRow((int) stmt.getLong(idIndex), (int) stmt.getLong(seqIndex),
                    stmt.getText(fromIndex), stmt.getText(toIndex)));
        }
        Collections.sort(rows);
        return rows;
    }

    /** Reads one index through PRAGMA index_xinfo, or null when it has no key columns. */
    public static h0.g_2 N(Object connection, String name, boolean unique) {
        SQLiteStatement stmt = ((SQLiteConnection) connection).prepare("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = j(stmt, "seqno");
            int cidIndex = j(stmt, "cid");
            int nameIndex = j(stmt, "name");
            int descIndex = j(stmt, "desc");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            List<long[]> keys = new ArrayList<>();
            List<String> names = new ArrayList<>();
            while (stmt.step()) {
                // cid < 0 is the rowid; only key columns are read
                if ((int) stmt.getLong(cidIndex) < 0) {
                    continue;
                }
                keys.add(new long[]{stmt.getLong(seqnoIndex), names.size(), stmt.getLong(descIndex)});
                names.add(stmt.getText(nameIndex));
            }
            Collections.sort(keys, (p, q) -> Long.compare(p[0], q[0]));
            List<String> columns = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            for (long[] key : keys) {
                columns.add(names.get((int) key[1]));
                orders.add(key[2] > 0 ? "DESC" : "ASC");
            }
            return new h0.g_2(name, unique, columns, orders);
        } finally {
            stmt.close();
        }
    }
}
