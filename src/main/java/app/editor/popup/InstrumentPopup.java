/*
 * Lists instruments for adding a new part and holds static helpers that change the current song.
 * The constructor walks the instrument library by category, skips the Drums category and any name
 * in instrumentNames, and feeds header and instrument rows to a three-column grid.
 * addBarAndInstrument and addStereoPart each push a copy of the song to history and grow its
 * BrInfo by one entry. They then add one or two parts through addInstrumentPart, which appends an
 * instrument and gives every measure group one more measure.
 */
package app.editor.popup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.BoundsMath;
import app.callbacks.ActionCallback;
import app.core.AppUtils;
import app.core.PopupController;
import app.core.SettingsStore;
import app.ui.base.PopupBase;
import app.ui.holder.InstrumentAdapter;
import app.ui.holder.NameIndexPair;
import app.ui.holder.PopupDismissCallback;
import app.util.Intrinsics;

import score.render.SongHistory;

import ir.calmenix.app.base.InsInfo;
import ir.calmenix.app.base.InsLibrary;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.graphic.low.BrInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstrumentPopup extends PopupBase {
    public PopupDismissCallback dismissCallback;

    public final RecyclerView rvInstruments;

    /**
     * Exclusion list: library instruments whose names appear here get no row.
     */
    public final String[] instrumentNames;

    /**
     * Adds one part with the given clef, recorded as a single new BrInfo entry of type 2 and
     * length 1.
     */
    public static void addBarAndInstrument(int clef, String inst) {
        Song song = AppUtils.currentSong;
        Intrinsics.checkNotNull(song);
        // The copy is taken before any change, so the pushed history state holds the song without
        // the new entry and part.
        SongHistory.push(song.getCopy());
        // Example: a song with 3 entries gets a BrInfo of length 4; indices 0 to 2 are copied and
        // index 3 is the new one.
        int length = song.getBrInfo().getNumOfBrs() + 1;
        BrInfo brInfo = new BrInfo(length);
        int index = 0;
        while (index < length - 1) {
            brInfo.getType()[index] = song.getBrInfo().getType()[index];
            brInfo.getLength()[index] = song.getBrInfo().getLength()[index];
            ++index;
        }
        brInfo.getType()[index] = 2;
        brInfo.getLength()[index] = (short) 1;
        song.setBrInfo(brInfo);
        // addInstrumentPart pushes no history itself, so callers must push first, as done above.
        addInstrumentPart(inst, clef, "");
    }

    /**
     * Precondition: every measure group already has at least one measure, because the new
     * measure's length is taken from measure 0's time signature.
     */
    public static void addInstrumentPart(String inst, int clef, String suffix) {
        Song song = AppUtils.currentSong;
        Intrinsics.checkNotNull(song);
        InsInfo insInfo = new InsInfo(BoundsMath.resolveIndex(inst, suffix), inst, clef);
        song.getInstruments().add(insInfo);
        Iterator<MeasureGroup> it = song.getMeasureGroups().iterator();
        while (it.hasNext()) {
            MeasureGroup mGroup = it.next();
            Measure measure = new Measure();
            // The new measure holds one Silent lasting the group's time-signature duration, so
            // each group gains one measure of that length.
            measure.getMusicObjects().add(new Silent((int) mGroup.getMeasures().get(0).getTimeSig().getDuration()));
            mGroup.getMeasures().add(measure);
        }
    }

    /**
     * Adds two parts for one instrument, with clefs 1 and 2 and suffixes R and L, under a single
     * new BrInfo entry of type 1 whose length is not set here.
     */
    public static void addStereoPart(String inst) {
        Song song = AppUtils.currentSong;
        Intrinsics.checkNotNull(song);
        SongHistory.push(song.getCopy());

        int length = song.getBrInfo().getNumOfBrs() + 1;
        BrInfo brInfo = new BrInfo(length);
        int index = 0;
        while (index < length - 1) {
            brInfo.getType()[index] = song.getBrInfo().getType()[index];
            brInfo.getLength()[index] = song.getBrInfo().getLength()[index];
            ++index;
        }

        brInfo.getType()[index] = 1;
        song.setBrInfo(brInfo);
        // The history copy pushed above predates both parts, so neither part is in it.
        addInstrumentPart(inst, 1, " R");
        addInstrumentPart(inst, 2, " L");
    }

    public InstrumentPopup(PopupController popupManager) {
        super(popupManager);
        instrumentNames = (new String[]{"Jazz Guitar", "Overdriven Guitar", "Contrabass",
                "Harp", "Trombone", "Piccolo", "English Horn",
                "Bassoon", "Harmonica", "Soprano Sax", "Baritone Sax",
                "Tubular Bells"});
        Intrinsics.checkParamNotNull("popupManager", popupManager);
        View popupView = popupManager.show(2131427458, this);
        View findViewById = popupView.findViewById(2131231242);
        Intrinsics.checkExprNotNull("findViewById(...)", findViewById);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        rvInstruments = recyclerView;

        InsLibrary library = new InsLibrary();
        final List<NameIndexPair> items = new ArrayList<>();
        // Iterator of ArrayList<Category>.
        Iterator<InsLibrary.Category> categoryIt = library.getCategories().iterator();

        while (categoryIt.hasNext()) {
            InsLibrary.Category category = categoryIt.next();
            // The second value marks the row kind: 0 for a category header and 1 for an
            // instrument.
            if (!Intrinsics.isEqual(category.getTitle(), "Drums")) {
                String title = category.getTitle();
                items.add(new NameIndexPair(title, 0));
                Iterator<String> instIt = category.getContent().iterator();

                while (instIt.hasNext()) {
                    String instrument = instIt.next();
                    String[] names = this.instrumentNames;
                    boolean allOrAny;
                    // A null name is excluded only if the list itself holds a null entry;
                    // otherwise the match uses equals.
                    if (instrument == null) {
                        allOrAny = false;
                        for (String s : names) {
                            if (s == null) {
                                allOrAny = true;
                                break;
                            }
                        }
                    } else {
                        allOrAny = false;
                        for (String s : names) {
                            if (instrument.equals(s)) {
                                allOrAny = true;
                                break;
                            }
                        }
                    }

                    // Instruments listed in instrumentNames are left out.
                    if (!allOrAny) {
                        items.add(new NameIndexPair(instrument, 1));
                    }
                }
            }
        }

        InstrumentAdapter adapter = new InstrumentAdapter(items, 0);
        adapter.callback = new ActionCallback(4, this);

        SettingsStore context = SettingsStore.instance;
        context.getActivity();
        GridLayoutManager layoutManager = new GridLayoutManager(null, 3);

        if (rvInstruments != null) {
            rvInstruments.setAdapter(adapter);
            RecyclerView layoutTarget = rvInstruments;
            if (layoutTarget != null) {
                layoutTarget.setLayoutManager(layoutManager);
            } else {
                Intrinsics.throwUninit("rvInstruments");
                throw null;
            }

        } else {
            Intrinsics.throwUninit("rvInstruments");
            throw null;
        }
    }
}
