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
import androidx.room.util.TableInfo;

import h0.ForeignKeyMapping;

import j0.a_2;

import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.MeasureGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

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

    /** Index of the named result column; throws when there is none. */
    public static int x(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** Index of the named result column, or -1. */
    public static int j(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.columnIndexOf(statement, name);
    }

    /** Runs one SQL statement that returns no rows. */
    public static void s(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /**
     * Runs block on a connection of db, blocking until it returns, and gives back its result. The
     * block gets the connection as j0.a_2, which is also a sqlite.Connection.
     */
    public static Object J(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction,
                connection -> block.invoke(connection instanceof a_2 ? connection : new a_2(connection)));
    }

    /** Every row of a PRAGMA foreign_key_list statement, ordered by key id and then seq. */
    public static List<ForeignKeyMapping> M(SQLiteStatement statement) {
        int idIndex = SQLiteStatementUtil.columnIndexOf(statement, "id");
        int seqIndex = SQLiteStatementUtil.columnIndexOf(statement, "seq");
        int fromIndex = SQLiteStatementUtil.columnIndexOf(statement, "from");
        int toIndex = SQLiteStatementUtil.columnIndexOf(statement, "to");
        List<ForeignKeyMapping> mappings = new ArrayList<>();
        while (statement.step()) {
            mappings.add(new ForeignKeyMapping((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex),
                    statement.getText(fromIndex), statement.getText(toIndex)));
        }
        Collections.sort(mappings);
        return mappings;
    }

    /**
     * The named index as PRAGMA index_xinfo describes it, or null when that pragma lacks a column
     * this reads.
     */
    public static TableInfo.Index N(SQLiteConnection connection, String name, boolean unique) {
        SQLiteStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = SQLiteStatementUtil.columnIndexOf(statement, "seqno");
            int cidIndex = SQLiteStatementUtil.columnIndexOf(statement, "cid");
            int nameIndex = SQLiteStatementUtil.columnIndexOf(statement, "name");
            int descIndex = SQLiteStatementUtil.columnIndexOf(statement, "desc");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (statement.step()) {
                // A negative cid is the row id, which is not a column of the index.
                if ((int) statement.getLong(cidIndex) < 0) {
                    continue;
                }
                int seqno = (int) statement.getLong(seqnoIndex);
                columns.put(seqno, statement.getText(nameIndex));
                orders.put(seqno, statement.getLong(descIndex) > 0 ? "DESC" : "ASC");
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        } finally {
            statement.close();
        }
    }
}
