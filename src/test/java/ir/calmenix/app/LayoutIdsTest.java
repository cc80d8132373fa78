/*
 * Reads each layout listed in LAYOUTS as raw XML, collecting the class and android:id of every
 * start tag, and compares them with the expected class for each id. The layout numbered 003e also
 * takes the named ids in SONG_DETAIL. Root classes are checked where the table gives one, and
 * layouts from 0081 on must hold flContent with a numeric tag. When every tag's class loads, the
 * layout is also inflated and each expected id must find a view of the expected class. A few
 * colour and drawable numbers must resolve as well.
 */
package ir.calmenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ir.calmenix.app.activities.MainActivity;
import org.robolectric.Robolectric;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every layout the code inflates by number holds, under each number the code looks up, a view of
 * the class the code casts it to. Layouts whose view classes are all on the class path are also
 * inflated, and the views found by those numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutIdsTest {

    /**
     * Attribute lookups below use this namespace, so an id or tag attribute written without the
     * android prefix is not seen.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Maps the short codes in LAYOUTS and SONG_DETAIL to fully qualified class names. These names
     * are compared with className() output, so project views must appear fully qualified in the
     * XML. A code missing here maps to null.
     */
    private static final Map<String, String> CLASSES = new HashMap<>();

    static {
        CLASSES.put("AB", "ir.calmenix.app.views.ActionButton");
        CLASSES.put("CTV", "ir.calmenix.app.views.CTextView");
        CLASSES.put("CET", "ir.calmenix.app.views.CEditText");
        CLASSES.put("CRB", "ir.calmenix.app.views.CRadioButton");
        CLASSES.put("TI", "ir.calmenix.app.views.TextInput");
        CLASSES.put("LD", "ir.calmenix.app.views.Loader");
        CLASSES.put("RB", "ir.calmenix.app.views.RatingBar");
        CLASSES.put("BB", "ir.calmenix.app.views.BottomBar");
        CLASSES.put("FL", "android.widget.FrameLayout");
        CLASSES.put("LL", "android.widget.LinearLayout");
        CLASSES.put("IV", "android.widget.ImageView");
        CLASSES.put("TV", "android.widget.TextView");
        CLASSES.put("PB", "android.widget.ProgressBar");
        CLASSES.put("RV", "androidx.recyclerview.widget.RecyclerView");
        CLASSES.put("SB", "androidx.appcompat.widget.AppCompatSeekBar");
        CLASSES.put("CB", "androidx.appcompat.widget.AppCompatCheckBox");
    }

    /** layout, root class (or "-"), then view ids (low 16 bits of 0x7f08xxxx) with their class. */
    private static final String[] LAYOUTS = {
        "001c -",
        "001d - 00eb:FL 00f2:FL 00f6:FL 02eb:BB",
        "002e FL 029a:CTV 02dd:CTV",
        "0031 FL 001e:AB 0275:TI 02a5:CTV",
        "0032 FL 01ea:PB 020d:RV",
        "0034 FL 0014:AB 0274:TI 0275:TI 02a5:CTV 02ac:CTV 02c9:CTV",
        "0035 FL 00ee:FL 00f5:FL 0148:IV 0149:IV 014d:IV 014e:IV 0152:IV 0153:IV 0154:IV 0155:IV 0156:IV 0157:IV"
            + " 02ad:CTV 02cb:CTV 02cc:CTV 02d7:CTV 02d8:CTV 02dc:CTV",
        "0036 FL 00f1:FL 0128:IV 0129:IV 012a:IV 012b:IV 012c:IV 0139:IV 013d:IV 0141:IV 0145:IV 014a:IV 014f:IV"
            + " 015c:IV 015d:IV 016b:LL 016c:LL 016d:LL 016e:LL 016f:LL 0170:LL 0177:LL 017a:LL 0217:SB 02dd:TV",
        "0038 FL 0012:AB 00d3:CET 00ec:FL 00ed:FL 00fc:FL 0131:IV 013d:IV 0173:LL 0174:LL 0175:LL 0178:LL 01ea:PB"
            + " 0292:TV 029b:CTV 02a5:CTV 02a8:CTV 02a9:CTV 02aa:CTV 02ab:CTV 02b1:CTV 02b2:CTV 02be:CTV 02d0:CTV"
            + " 02d1:CTV 02d2:CTV 02e3:CTV",
        "0039 FL 001e:AB 0273:TI 0274:TI 02a5:CTV",
        "003a FL 001a:AB 0085:CB 00d8:CET 00d9:CET 00ef:FL 00f9:FL 01f8:CRB 01fc:CRB 01fd:CRB 020a:RV 020f:RV"
            + " 0216:SB 02a1:CTV 02a5:CTV 02b4:CTV 02b5:CTV 02c4:CTV 02c6:CTV 02d2:CTV 02d6:CTV 02d7:CTV 02d9:CTV 02db:CTV",
        "003b FL 00da:CET 00f1:FL 020c:RV 020e:RV 02c1:CTV",
        "003e FL",
        "003f LL 017c:LD 020e:RV 02dd:CTV",
        "0042 LL 017c:LD 0210:RV 02dd:CTV",
        "0043 FL 000e:AB 001d:AB 0273:TI 02a5:CTV",
        "0044 FL 0026:AB 00d4:CET 00d5:CET 00d6:CET 0290:CTV 02a5:CTV 02b3:CTV 02e3:CTV",
        "0081 - 0297:TV 028d:TV 0293:TV 0295:TV 029d:TV 02a3:TV 02a6:TV 02af:TV 02a7:TV 02ce:TV 028b:TV 02bc:TV"
            + " 028c:TV 02b9:TV 02a2:TV 0291:TV 02d3:TV 02d4:TV 028f:TV 0020:AB 000f:AB 0010:AB",
        "0082 - 020a:RV",
        "0083 - 014c:IV 0146:IV 02c7:TV 0020:AB 000f:AB",
        "0085 - 02dd:TV 0027:AB 0017:AB",
        "0086 - 02dd:TV 0027:AB 0017:AB",
        "008a - 02dd:TV 0027:AB 0017:AB",
        "008b - 02b3:TV 0018:AB",
        "008d - 02dd:TV 0027:AB 0017:AB",
        "008f - 02d8:TV 0155:IV 0153:IV 0154:IV 0152:IV 02d7:TV 02cc:TV 014e:IV 014d:IV 02cb:TV 0020:AB 000f:AB",
    };

    /** Song detail looks its views up by name in a layout it inflates by number. */
    private static final Object[] SONG_DETAIL = {
        R.id.send_button, "AB", R.id.back_layout, "FL", R.id.instruments_section, "FL", R.id.share_layout, "FL",
        R.id.purchase_layout, "FL", R.id.free_layout, "FL", R.id.tags_section, "FL", R.id.add_bookmark, "IV",
        R.id.remove_bookmark, "IV", R.id.buy_icon, "IV", R.id.free_icon, "IV", R.id.owned_icon, "IV",
        R.id.play_button, "IV", R.id.loading_loader, "LD", R.id.content_loader, "LD", R.id.rating_bar, "RB",
        R.id.instruments_list, "RV", R.id.tags_list, "RV", R.id.title_initial, "TV", R.id.difficulty_text, "CTV",
        R.id.instruments_title, "CTV", R.id.title_text, "CTV", R.id.owner_text, "CTV", R.id.buy_button, "CTV",
        R.id.free_button, "CTV", R.id.score_text, "CTV", R.id.status_text, "CTV", R.id.tags_title, "CTV",
        R.id.rating_title, "CTV",
    };

    @Test
    public void numberedLayoutsHoldTheViewsTheCodeLooksUp() throws Exception {
        // The project's views read fonts and settings through the running MainActivity.
        Context context = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each spec is split on single spaces: parts[0] holds the layout's hex digits, parts[1]
        // the root code or "-", and the rest are id:code pairs. For example "0032 FL 01ea:PB
        // 020d:RV" gives layout 0x7f0b0032 with ids 0x7f0801ea and 0x7f08020d.
        for (String spec : LAYOUTS) {
            String[] parts = spec.split(" ");
            int layout = 0x7f0b0000 | Integer.parseInt(parts[0], 16);
            Map<Integer, String> expected = new HashMap<>();
            for (int i = 2; i < parts.length; i++) {
                String[] pair = parts[i].split(":");
                // A later pair with the same id would replace an earlier one, and an unknown code
                // gives null, which only matches an id the XML lacks.
                expected.put(0x7f080000 | Integer.parseInt(pair[0], 16), CLASSES.get(pair[1]));
            }
            // The R.id values for song detail are already full ids, so they are added as they are,
            // without the OR.
            if (layout == 0x7f0b003e) {
                for (int i = 0; i < SONG_DETAIL.length; i += 2) {
                    expected.put((Integer) SONG_DETAIL[i], CLASSES.get((String) SONG_DETAIL[i + 1]));
                }
            }
            // getResourceEntryName throws Resources.NotFoundException when no resource has the
            // number, so a missing layout fails here before any parsing.
            String name = context.getResources().getResourceEntryName(layout);
            List<String> tags = new ArrayList<>();
            Map<Integer, String> found = new HashMap<>();
            boolean popupContent = false;
            XmlResourceParser parser = context.getResources().getLayout(layout);
            // Only start tags count, and they are added in document order, so tags.get(0) is the
            // root element.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = className(parser.getName());
                tags.add(tag);
                // Resource ids are never 0, so the default of 0 marks a tag with no android:id.
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                if (id != 0) {
                    // If an id repeats, the class of its last tag wins.
                    found.put(id, tag);
                }
                if (id == R.id.flContent) {
                    // LoadingView reads the tag as the height in dp
                    Integer.parseInt(parser.getAttributeValue(ANDROID, "tag"));
                    popupContent = true;
                }
            }
            // Layouts marked "-" skip the root check and are judged by their ids alone.
            if (!parts[1].equals("-")) {
                assertEquals(name + " root", CLASSES.get(parts[1]), tags.get(0));
            }
            // Each layout numbered 0081 or above must contain flContent somewhere in its tree.
            if (layout >= 0x7f0b0081) {
                assertTrue(name + " has no flContent", popupContent);
            }
            // An expected id absent from the XML gives null from found, so the message names both
            // the layout and the id entry.
            for (Map.Entry<Integer, String> e : expected.entrySet()) {
                String idName = context.getResources().getResourceEntryName(e.getKey());
                assertEquals(name + " " + idName, e.getValue(), found.get(e.getKey()));
            }
            // Inflation is only tried when every tag names a loadable class, so a layout with an
            // unknown class is checked by its XML alone.
            if (allLoadable(tags)) {
                // With a null parent, the inflated root is returned itself and the root tag's
                // layout parameters are not applied.
                View root = LayoutInflater.from(context).inflate(layout, null);
                for (Map.Entry<Integer, String> e : expected.entrySet()) {
                    View view = root.findViewById(e.getKey());
                    assertNotNull(name, view);
                    // isInstance also accepts subclasses, unlike the exact class-name match made
                    // against the XML above.
                    assertTrue(name, Class.forName(e.getValue()).isInstance(view));
                }
            }
        }
        // the numbered colours, badges and play/pause icons the code sets
        for (int color : new int[] {0x7f050031, 0x7f050032, 0x7f05030c, 0x7f05030d}) {
            // getColor throws Resources.NotFoundException for an unknown number, so the call by
            // itself is the whole check.
            context.getResources().getColor(color, null);
        }
        // An unknown number throws from getDrawable, and the assertion also rejects a null result.
        for (int drawable : new int[] {0x7f070094, 0x7f070095, 0x7f0700fc, 0x7f0d001f, 0x7f0d0020}) {
            assertNotNull(context.getDrawable(drawable));
        }
    }

    /**
     * Tags with a dot are kept as written. The bare name View becomes android.view.View, and any
     * other bare name gets the android.widget prefix, so FrameLayout becomes
     * android.widget.FrameLayout. A non-view tag such as include gets the same prefix, then fails
     * to load in allLoadable.
     */
    private static String className(String tag) {
        if (tag.indexOf('.') >= 0) {
            return tag;
        }
        return tag.equals("View") ? "android.view.View" : "android.widget." + tag;
    }

    /**
     * Returns false at the first name Class.forName cannot find; an empty list gives true.
     */
    private static boolean allLoadable(List<String> tags) {
        for (String tag : tags) {
            try {
                Class.forName(tag);
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        return true;
    }
}
