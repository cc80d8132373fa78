/*
 * Edits a Song through taps on its rendered score, and through a separate constructor turns a Song
 * into per-instrument playback curves. Each editing method finds its target by matching the line
 * argument against the rows of the SongRenderer's SystemGroups and testing x against that row's
 * start and width arrays. When it edits, it calls pushUndoState and then changes the music-object
 * list of the chosen measure slot. Tools that need two taps keep the first tap in cursor (a
 * NotePosition) or helper (a GroupMark), where group -1 means nothing is pending, and add an
 * opening and closing pair on the second tap. splitSilence and collapseSilences rebuild rests
 * after inserts, deletions and duration changes, and applyEdit maps numeric tool codes onto all of
 * this. The four Object fields change meaning with the constructor, so the editing methods, the
 * curve builder and volumeAt each work only on an instance built by their own constructor.
 */
package app.editor;


import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import callbacks.EditCallback;



import collection.ArrayStack;
import collection.ListUtils;

import compare.KeySelector;

import edit.GroupMark;
import edit.History;
import edit.NotePosition;
import edit.ObjectComparator;
import edit.SongQuery;


import ir.calmenix.app.base.HyperObject;
import ir.calmenix.app.base.Measure;
import ir.calmenix.app.base.MeasureGroup;
import ir.calmenix.app.base.Melody;
import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.MusicRef;
import ir.calmenix.app.base.MusicSpan;
import ir.calmenix.app.base.Note;
import ir.calmenix.app.base.Silent;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;


import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.core.SettingsStore;
import app.core.PopupController;




import app.player.CurveBuilder;


import app.editor.popup.ChordSaveAction;
import app.editor.popup.ChordOptionClickListener;
import app.editor.popup.ChordPopup;
import app.editor.popup.MusicRefPopup;


import app.score.render.SystemGroup;
import app.score.render.GroupMetrics;
import app.score.render.SongRenderer;

import notation.StaffRenderer;


import app.resources.TextKey;
import app.resources.AppStrings;

import app.ui2.BaseFragment;

/**
 * Holds four generic slots whose meaning depends on the constructor used: song editing,
 * fragment bookkeeping, action mode callbacks, playback curves and emoji metadata.
 */
public final class SongEditor {
    /**
     * Holds the Song in the editing and playback constructors, and the FrameLayout in the view
     * constructor. Every editing method and the playback code cast it to Song, so they throw
     * ClassCastException on an instance built from views.
     */
    public final Object song;
    /**
     * In editing mode this is the SongRenderer whose getLines layouts and scale drive every hit
     * test and getDistAt. In playback mode it is an array with one tie CurveBuilder per
     * instrument, and in the view constructor the container ViewGroup. It is final, so its role is
     * fixed when the object is built.
     */
    public final Object drawer;
    /**
     * In editing mode this is a NotePosition holding the first tap of addOttava, addWedge and
     * addSlur. Group -1 means no tap is pending, and those methods set it back to -1 after any
     * second tap, whether the span is added or refused. The playback constructor stores the
     * per-instrument shift curves here instead.
     */
    public Object cursor;
    /**
     * In editing mode this is a GroupMark remembering the first group tapped by addKeyLabels or by
     * tool 154, with group -1 meaning nothing is pending. In playback mode it holds the
     * per-instrument volume curves that volumeAt reads.
     */
    public Object helper;

    /**
     * Only stores the given views in the four slots. The song-based methods below cast these slots
     * to Song, SongRenderer, NotePosition, GroupMark or CurveBuilder arrays, so they cannot run on
     * an instance made here.
     */
    public SongEditor(ViewGroup root, FrameLayout layout, ViewGroup container, View view, CTextView textView) {
        song = layout;
        drawer = container;
        cursor = view;
        helper = textView;
    }

    /** Splits a rest length into plain and dotted rests, sorted. */
    public static ArrayList splitSilence(int duration) {
        // Works greedily from the longest value down. Each step takes at most one plain rest (128,
        // 64, ..., 2) and one dotted rest (96, 48, 24, 12, 6, 3, then 1). Example: 100 skips 128,
        // takes 96 leaving 4, passes over the smaller pairs until plain 4, takes it and ends with
        // rests 96 and 4.
        ArrayList list = new ArrayList<>();
        // The outer loop repeats whole passes because one pass removes at most 444, the sum of
        // every plain and dotted value. Example: 600 leaves 156 after the first pass, and a second
        // pass takes 128, 24 and 4. A zero or negative length still runs one pass, adds nothing
        // and returns an empty list.
        do {
            int plain = 128;
            int dotted = 96;
            do {
                if (duration >= plain) {
                    list.add(new Silent(plain));
                    duration -= plain;
                }
                if (duration >= dotted) {
                    list.add(new Silent(dotted));
                    duration -= dotted;
                }
                // Halving both together keeps each dotted value at three quarters of the current
                // plain one. In the last step integer division turns 3 into 1 while plain becomes
                // 2, so a leftover of 1 can still be taken.
                plain /= 2;
                dotted /= 2;
            } while (plain >= 2);
        } while (duration > 0);
        // Orders the pieces with an ObjectComparator built from KeySelector(8) and flag 0. Callers
        // insert the pieces one by one at a fixed index, which lays them out in the reverse of
        // this order.
        KeySelector selector = new KeySelector(8);
        ListUtils.sortWith(list, new ObjectComparator(selector, 0));
        return list;
    }

    /** Merges neighbouring rests of a measure and splits them again into regular lengths. */
    public void collapseSilences(int groupIndex, int measureIndex) {
        // Rewrites the rests of one measure in place, merging each run of neighbouring rests into
        // one total and splitting it again through splitSilence. Example: note, rest 32, rest 32,
        // note becomes note, rest 64, note.
        Measure measure = (Measure) ((Song) song).getMeasureGroups().get(groupIndex).getMeasures().get(measureIndex);
        // collecting is true while a run of rests is being removed and summed into total. The run
        // is flushed at the next Note or MusicSpan, or at the last object.
        boolean collecting = false;
        int total = 0;
        // The bound is read again on every pass because the loop removes and inserts objects in
        // this same list and adjusts index to match.
        for (int index = 0; index < measure.getMusicObjects().size(); index++) {
            MusicObject object = (MusicObject) measure.getMusicObjects().get(index);
            boolean silent = object instanceof Silent;
            if (silent && !collecting) {
                collecting = true;
            }
            // A Note or MusicSpan ends a run, and so does the last object, so a run that reaches
            // the end of the measure is still rebuilt. Objects of any other kind do not end a run
            // unless they are last.
            if ((object instanceof Note || object instanceof MusicSpan || index == measure.getMusicObjects().size() - 1)
                    && collecting) {
                // When the last object is itself a rest, it has not been summed yet, so it is
                // added and removed here before the split. Otherwise the flushing object stays at
                // index and the rebuilt rests go in front of it.
                if (silent) {
                    total += ((Silent) object).getDuration();
                    measure.getMusicObjects().remove(index);
                }
                // Each piece is inserted at the same index, so the pieces end up before the
                // flushing object in the reverse of the list's order.
                ArrayList list = splitSilence(total);
                int size = list.size();
                for (int k = 0; k < size; k++) {
                    ((ArrayList) measure.getMusicObjects()).add(index, list.get(k));
                }
                // Moves index onto the flushing object, past the new rests, so they are not read
                // as a fresh run; the loop's increment then steps beyond it. In the last-rest case
                // this moves index to the end of the list.
                index += list.size();
                collecting = false;
                total = 0;
            }
            // Adds this rest to the running total and removes it, and index-- makes the loop
            // revisit the same slot, which now holds the next object. After a flush collecting is
            // false, so a last rest already counted above is not counted twice.
            if (silent && collecting) {
                total = ((Silent) object).getDuration() + total;
                measure.getMusicObjects().remove(index);
                index--;
            }
        }
    }

    /**
     * Two-tap tool for spans of the given type (5 or 6 from tools 148 and 149) in one measure
     * slot. The first tap on a note only records it in cursor. The second adds an opening span
     * before the earlier note and a closing span after the later one, across measure groups if
     * needed.
     */
    public void addOttava(float x, int line, int measureIndex, int type) {
        // The code indexes this list with the same groupIndex as the song's measure groups, so it
        // needs one SystemGroup per group, in the same order.
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                // A SystemGroup's rows are numbered from its firstPage. Only the row where
                // firstPage + row equals the line argument is searched, and every other row and
                // group is skipped.
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    // noteCounts[0], positions[0] and widths[0] give the number of laid-out
                    // objects and the x start and width of each. index walks them in step with the
                    // music objects of the measure at measureIndex.
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        // Stops scanning this row when the layout lists more objects than the
                        // measure holds (the get throws) or the object is null.
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        // Hit test: x must lie strictly between start and start + width. For
                        // example, start 120 and width 40 accept x above 120 and below 160. Only a
                        // Note can anchor the span.
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Note) {
                                // No first tap is pending, so this note and the centre of its box
                                // (start + width / 2) are remembered, and the method waits for the
                                // second tap.
                                if (((NotePosition) cursor).group == -1) {
                                    float center = widths[index] / 2 + starts[index];
                                    cursor = new NotePosition(center, groupIndex, index, line);
                                    return;
                                }
                                // earlier and later put the pending note and this one in song
                                // order, so the two ends can be tapped in either order.
                                SongQuery query = new SongQuery(song, 1);
                                NotePosition target = new NotePosition(groupIndex, index);
                                NotePosition start = SongQuery.earlier((NotePosition) cursor, target);
                                NotePosition end = SongQuery.later((NotePosition) cursor, target);
                                ArrayList spans = query.spansBetween(start.group, start.index, end.group, end.index,
                                        measureIndex);
                                // An existing span of type 5 or 6 between the two notes refuses
                                // the new one. The pending tap is cleared so the next tap starts
                                // over.
                                int spanCount = spans.size();
                                for (int k = 0; k < spanCount; k++) {
                                    if (((MusicSpan) spans.get(k)).getType() == 5
                                            || ((MusicSpan) spans.get(k)).getType() == 6) {
                                        ((NotePosition) cursor).group = -1;
                                        return;
                                    }
                                }
                                // The snapshot is taken only once the edit is certain, so a
                                // refused tap leaves the undo history unchanged.
                                pushUndoState();
                                // Opening (101) and closing (102) halves of one span. deleteNote
                                // and the playback constructor pair spans by equal type and these
                                // two getMode codes.
                                MusicSpan span = new MusicSpan(type, 101, 0, 200);
                                MusicSpan span1 = new MusicSpan(type, 102, 0, 200);
                                MeasureGroup startGroup = song.getMeasureGroups().get(start.group);
                                MeasureGroup endGroup = song.getMeasureGroups().get(end.group);
                                // Inserting the opening span first shifts the start measure by
                                // one. In the same measure the closing span therefore goes at
                                // end.index + 2: with notes at 2 and 5, the opening at 2 moves the
                                // end note to 6 and the closing span lands at 7. In another
                                // measure the end note has not moved, so end.index + 1 puts the
                                // closing span right after it.
                                end.index = start.group == end.group ? end.index + 2 : end.index + 1;
                                ((Measure) startGroup.getMeasures().get(measureIndex)).getMusicObjects().add(start.index, span);
                                ((Measure) endGroup.getMeasures().get(measureIndex)).getMusicObjects().add(end.index, span1);
                                ((NotePosition) cursor).group = -1;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets an accidental code (from tools 114 to 120) on the tapped note. A single-pitch note
     * takes it whatever y is. In a chord only the Melody whose getDist equals getDistAt(y)
     * changes, and nothing changes if no pitch sits on that step.
     */
    public void setAccidental(float x, float y, int line, int measureIndex, int accidental) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Note) {
                                // The snapshot is pushed as soon as a note is hit, even when no
                                // chord pitch matches y.
                                pushUndoState();
                                Note note = (Note) object;
                                // A note with an empty melody list also takes this branch; the
                                // loop finds nothing to change.
                                if (note.getMelody().size() != 1) {
                                    int melodyCount = note.getMelody().size();
                                    for (int k = 0; k < melodyCount; k++) {
                                        if (((Melody) note.getMelody().get(k)).getDist() == getDistAt(y)) {
                                            ((Melody) note.getMelody().get(k)).setAccidental(accidental);
                                            ((Melody) note.getMelody().get(k)).setAccDist(0.0F);
                                            break;
                                        }
                                    }
                                    // Skips the single-pitch update below and moves on to the next
                                    // object.
                                    continue;
                                }
                                ((Melody) note.getMelody().get(0)).setAccidental(accidental);
                                ((Melody) note.getMelody().get(0)).setAccDist(0.0F);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the articulation type (1 to 4 from tools 122 to 125) on the tapped note, ignoring rests
     * and spans. The scan does not stop after a hit, so every note whose box contains x is
     * changed, each after its own snapshot.
     */
    public void setArticulation(float x, int line, int measureIndex, int type) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Note) {
                                pushUndoState();
                                ((Note) object).getArticulation().setType(type);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lengthens the tapped note by half its value, taking that time from what follows it in the
     * same measure. Durations that are multiples of 3 are treated as already dotted and left
     * alone. Example: a 32 note becomes 48 by taking 16 from the next rest or note.
     */
    public void extendNoteDuration(int line, int measureIndex, float x) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int[] counts = layout.noteCounts;
                    int count = counts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Note) {
                                Note note = (Note) object;
                                if (note.getDuration() % 3 == 0) {
                                    return;
                                }
                                // half is the amount added to the note; for a 32 note it is 16.
                                int half = note.getDuration() / 2;
                                int total = counts[0];
                                // Walks forward up to the layout's object count. Only the first
                                // rest or note found decides the outcome; spans and other objects
                                // in between are passed over.
                                for (int next = index + 1; next < total; next++) {
                                    MusicObject following = (MusicObject) ((Measure) group.getMeasures().get(measureIndex))
                                            .getMusicObjects().get(next);
                                    if (following instanceof Silent) {
                                        Silent silent = (Silent) following;
                                        // A rest of exactly half is absorbed whole: it is removed,
                                        // and a note of 32 becomes 48.
                                        if (silent.getDuration() == half) {
                                            pushUndoState();
                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().remove(next);
                                            note.setDuration(note.getDuration() + half);
                                            return;
                                        }
                                        // A longer rest gives up half. Example: rest 64 with half
                                        // 16 leaves 48, which is rebuilt with splitSilence in
                                        // place of the old rest; collapseSilences then merges it
                                        // with any neighbouring rests.
                                        if (silent.getDuration() > half) {
                                            pushUndoState();
                                            ArrayList list = splitSilence(silent.getDuration() - half);
                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().remove(next);
                                            int listSize = list.size();
                                            for (int k = 0; k < listSize; k++) {
                                                ((ArrayList) ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects())
                                                        .add(next, list.get(k));
                                            }
                                            note.setDuration(note.getDuration() + half);
                                            collapseSilences(groupIndex, measureIndex);
                                        }
                                        // A rest shorter than half ends the attempt with no change
                                        // and no snapshot.
                                        return;
                                    }
                                    if (following instanceof Note) {
                                        Note followingNote = (Note) following;
                                        // The following note must keep a plain or dotted value.
                                        // remaining is de-dotted (times 2 / 3) when divisible by
                                        // 3, and must then be a power of two from 2 to 128.
                                        // Example: with half 16, a next note of 64 leaves 48,
                                        // which becomes 32 and is accepted, so that note becomes a
                                        // dotted 48. A next note of 16 leaves 0 and is refused.
                                        int remaining = followingNote.getDuration() - half;
                                        if (remaining % 3 == 0) {
                                            remaining = remaining * 2 / 3;
                                        }
                                        if (remaining != 128 && remaining != 64 && remaining != 32 && remaining != 16
                                                && remaining != 8 && remaining != 4 && remaining != 2) {
                                            return;
                                        }
                                        pushUndoState();
                                        followingNote.setDuration(followingNote.getDuration() - half);
                                        note.setDuration(note.getDuration() + half);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Two-tap tool that works like addOttava, but the span is type 4 and both halves carry the
     * wedge code dynType (209 or 210 from tools 136 and 137). Any type 4 span that spansBetween
     * reports between the two notes blocks the new one.
     */
    public void addWedge(float x, int line, int measureIndex, int dynType) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Note) {
                                if (((NotePosition) cursor).group == -1) {
                                    float center = widths[index] / 2 + starts[index];
                                    cursor = new NotePosition(center, groupIndex, index, line);
                                    return;
                                }
                                SongQuery query = new SongQuery(song, 1);
                                NotePosition target = new NotePosition(groupIndex, index);
                                NotePosition start = SongQuery.earlier((NotePosition) cursor, target);
                                NotePosition end = SongQuery.later((NotePosition) cursor, target);
                                ArrayList spans = query.spansBetween(start.group, start.index, end.group, end.index,
                                        measureIndex);
                                int spanCount = spans.size();
                                for (int k = 0; k < spanCount; k++) {
                                    if (((MusicSpan) spans.get(k)).getType() == 4) {
                                        ((NotePosition) cursor).group = -1;
                                        return;
                                    }
                                }
                                pushUndoState();
                                // The playback constructor reads dynType from the opening half to
                                // decide whether the volume ramps toward a louder target (209) or
                                // a quieter one (210).
                                MusicSpan span = new MusicSpan(4, 101, 0, dynType);
                                MusicSpan span1 = new MusicSpan(4, 102, 0, dynType);
                                MeasureGroup startGroup = song.getMeasureGroups().get(start.group);
                                MeasureGroup endGroup = song.getMeasureGroups().get(end.group);
                                // Same index shift as in addOttava: + 2 inside one measure, + 1
                                // across measures.
                                end.index = start.group == end.group ? end.index + 2 : end.index + 1;
                                ((Measure) startGroup.getMeasures().get(measureIndex)).getMusicObjects().add(start.index, span);
                                ((Measure) endGroup.getMeasures().get(measureIndex)).getMusicObjects().add(end.index, span1);
                                ((NotePosition) cursor).group = -1;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /** First tap marks the start group, second tap adds a pair of lettered marks (type 7). */
    public void addKeyLabels(float x, int line) {
        // Group-level two-tap tool. A hit is tested against the whole row, not single objects, and
        // the pair is stored as HyperObjects on measure groups rather than as spans inside a
        // measure.
        SongRenderer songDrawer = (SongRenderer) this.drawer;
        ArrayList groupLayouts = songDrawer.getLines();
        Objects.requireNonNull(groupLayouts);
        float scale = songDrawer.scale;
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    // left and right start at the extreme float values (-3.4028235E38F is
                    // -Float.MAX_VALUE), so the first laid-out object sets both. A row with no
                    // laid-out objects keeps them crossed and can never be hit.
                    float left = Float.MAX_VALUE;
                    float right = -3.4028235E38F;
                    for (int index = 0; index < count; index++) {
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        // The row's hit box is the union of all object boxes, widened by 30 ×
                        // scale on each side. Example: scale 2, starts 100 and 200, widths 20 and
                        // 30 give left 40 and right 290. Starts equal to -1 are left out of the
                        // bounds.
                        float margin = 30.0F * scale;
                        float start = starts[index] - margin;
                        float[] widths = layout.widths[0];
                        Objects.requireNonNull(widths);
                        float end = starts[index] + widths[index] + margin;
                        if (starts[index] != -1.0F && start < left) {
                            left = start;
                        }
                        if (starts[index] != -1.0F && end > right) {
                            right = end;
                        }
                    }
                    if (x > left && x < right) {
                        GroupMark mark = (GroupMark) helper;
                        int markedGroup = mark.group;
                        // First tap: stores the group index, the line and the row's left edge in a
                        // new GroupMark and waits.
                        if (markedGroup == -1) {
                            helper = new GroupMark(groupIndex, line, left);
                            return;
                        }
                        // The end must be a later group; tapping the same or an earlier group
                        // cancels the pending mark.
                        if (groupIndex <= markedGroup) {
                            mark.group = -1;
                            return;
                        }
                        SongQuery query = new SongQuery(song, 0);
                        ArrayList hyperObjects = query.hyperObjectsBetween(((GroupMark) helper).group, groupIndex);
                        int hyperCount = hyperObjects.size();
                        // A type 7 object already between the two groups cancels the tap.
                        for (int k = 0; k < hyperCount; k++) {
                            if (((HyperObject) hyperObjects.get(k)).getType() == 7) {
                                ((GroupMark) helper).group = -1;
                                return;
                            }
                        }
                        pushUndoState();
                        HyperObject object = new HyperObject();
                        object.setType(7);
                        // The start mark takes the first of A, C, E, G, I, K, M that no type 7
                        // start mark (position 101) in the song already uses. Each time the
                        // current letter is found, the next one is tried and the scan restarts at
                        // group 0 (searchGroup = -1 before continue). Once all seven are taken,
                        // the letter is null.
                        String[] startLetters = {"A", "C", "E", "G", "I", "K", "M"};
                        String letter = startLetters[0];
                        Song querySong = query.song;
                        int groupTotal = querySong.getMeasureGroups().size();
                        int used = 0;
                        startSearch: for (int searchGroup = 0; searchGroup < groupTotal; searchGroup++) {
                            MeasureGroup group = querySong.getMeasureGroups().get(searchGroup);
                            int groupHyperCount = group.getHyperObjects().size();
                            for (int k = 0; k < groupHyperCount; k++) {
                                HyperObject existing = (HyperObject) group.getHyperObjects().get(k);
                                if (existing.getType() == 7 && existing.getPosition() == 101
                                        && Objects.equals(existing.getLetter(), letter)) {
                                    if (++used == 7) {
                                        letter = null;
                                        break startSearch;
                                    }
                                    letter = startLetters[used];
                                    searchGroup = -1;
                                    continue startSearch;
                                }
                            }
                        }
                        object.setLetter(letter);
                        object.setPosition(101);
                        HyperObject object1 = new HyperObject();
                        object1.setType(7);
                        // End letters come from B, D, F, H, J, L, N in the same way, but only
                        // existing end marks (position 102) are checked, so the two letter sets
                        // are searched independently.
                        String[] endLetters = {"B", "D", "F", "H", "J", "L", "N"};
                        String endLetter = endLetters[0];
                        int groupTotal1 = querySong.getMeasureGroups().size();
                        int usedEnd = 0;
                        endSearch: for (int searchGroup = 0; searchGroup < groupTotal1; searchGroup++) {
                            MeasureGroup group = querySong.getMeasureGroups().get(searchGroup);
                            int groupHyperCount = group.getHyperObjects().size();
                            for (int k = 0; k < groupHyperCount; k++) {
                                HyperObject existing = (HyperObject) group.getHyperObjects().get(k);
                                if (existing.getType() == 7 && existing.getPosition() == 102
                                        && Objects.equals(existing.getLetter(), endLetter)) {
                                    if (++usedEnd == 7) {
                                        endLetter = null;
                                        break endSearch;
                                    }
                                    endLetter = endLetters[usedEnd];
                                    searchGroup = -1;
                                    continue endSearch;
                                }
                            }
                        }
                        object1.setLetter(endLetter);
                        object1.setPosition(102);
                        // all seven letters in use
                        if (object.getLetter() == null) {
                            ((GroupMark) helper).group = -1;
                            return;
                        }
                        // The start object goes on the first tapped group and the end object on
                        // this one, and then the pending mark is cleared.
                        MeasureGroup startGroup = song.getMeasureGroups().get(((GroupMark) helper).group);
                        MeasureGroup endGroup = song.getMeasureGroups().get(groupIndex);
                        startGroup.getHyperObjects().add(object);
                        endGroup.getHyperObjects().add(object1);
                        ((GroupMark) helper).group = -1;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Places a note of noteDuration (128 down to 2 from tools 100 to 106) at the tapped object. On
     * a note of the same plain value it adds a pitch at getDistAt(y) to the chord. On an equal
     * rest it replaces the rest. On a longer rest the note takes the front and rests fill the
     * remainder. A shorter rest or a note of another value is left unchanged.
     */
    public void insertNote(float x, float y, int line, int measureIndex, int noteDuration) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index]) {
                                if (object instanceof Note) {
                                    Note note = (Note) object;
                                    int duration = note.getDuration();
                                    // De-dotting lets a dotted note take chord pitches from the
                                    // tool of its base value: 48 becomes 32.
                                    if (duration % 3 == 0) {
                                        duration = duration * 2 / 3;
                                    }
                                    if (noteDuration == duration) {
                                        pushUndoState();
                                        note.getMelody().add(new Melody(getDistAt(y), 0, 0.0F));
                                        ArrayList<Melody> melody = note.getMelody();
                                        KeySelector selector = new KeySelector(9);
                                        // Re-sorts the chord's pitches with an ObjectComparator
                                        // from KeySelector(9) and flag 1 after the new pitch is
                                        // appended.
                                        ListUtils.sortWith(melody, new ObjectComparator(selector, 1));
                                    }
                                } else if (object instanceof Silent) {
                                    Silent silent = (Silent) object;
                                    if (noteDuration == silent.getDuration()) {
                                        pushUndoState();
                                        Note note = new Note();
                                        note.setDuration(noteDuration);
                                        note.getMelody().add(new Melody(getDistAt(y), 0, 0.0F));
                                        ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().remove(index);
                                        ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().add(index, note);
                                    } else if (noteDuration < silent.getDuration()) {
                                        pushUndoState();
                                        Note note = new Note();
                                        note.setDuration(noteDuration);
                                        note.getMelody().add(new Melody(getDistAt(y), 0, 0.0F));
                                        ArrayList list = splitSilence(silent.getDuration() - noteDuration);
                                        ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().remove(index);
                                        int listSize = list.size();
                                        for (int k = 0; k < listSize; k++) {
                                            ((ArrayList) ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects())
                                                    .add(index, list.get(k));
                                        }
                                        ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().add(index, note);
                                        collapseSilences(groupIndex, measureIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets ornament type and count on the tapped note. Tools 126 to 129 give types 1, 2, 3 and 6
     * with count 0; tools 130 to 135 give types 4 and 5 with counts 1 to 3.
     */
    public void setOrnament(float x, int line, int measureIndex, int type, int num) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Note) {
                                pushUndoState();
                                Note note = (Note) object;
                                note.getOrnament().setType(type);
                                note.getOrnament().setNum(num);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts a single dynamic mark (a type 4 span with code 100 and dynType 201 to 208) directly
     * before the tapped note. It does nothing if SongQuery reports a span with dynType 209 or 210
     * at that note.
     */
    public void addDynamic(float x, int line, int measureIndex, int dynType) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Note) {
                                ArrayList spans = new SongQuery(song, 1).spansAt(groupIndex, index, measureIndex);
                                int spanCount = spans.size();
                                for (int k = 0; k < spanCount; k++) {
                                    if (((MusicSpan) spans.get(k)).getDynType() == 209
                                            || ((MusicSpan) spans.get(k)).getDynType() == 210) {
                                        return;
                                    }
                                }
                                pushUndoState();
                                // Code 100 is the single-mark form. deleteNote removes it together
                                // with the note after it, and the playback constructor turns it
                                // into a volume point.
                                MusicSpan span = new MusicSpan(4, 100);
                                span.setDynType(dynType);
                                ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().add(index, span);
                                // The new mark now sits at index and the note at index + 1, so the
                                // walk starts at index - 1, just before the mark. Example: note A,
                                // mark 201, note B with B tapped: the new mark goes in at 2, the
                                // old mark at 1 is removed, and the walk stops at A, leaving A,
                                // new mark, B.
                                index--;
                                // drop older dynamic marks directly before the note
                                for (; -1 < index; index--) {
                                    MusicObject previous = (MusicObject) ((Measure) group.getMeasures().get(measureIndex))
                                            .getMusicObjects().get(index);
                                    // Stops at the previous note, so only marks placed since that
                                    // note are touched. With no earlier note the loop runs out at
                                    // -1 and the method returns below.
                                    if (previous instanceof Note) {
                                        return;
                                    }
                                    if (previous instanceof MusicSpan) {
                                        MusicSpan previousSpan = (MusicSpan) previous;
                                        // Only codes 201 to 208 are removed; other spans in
                                        // between stay. Removing at index is fine here because the
                                        // next step reads index - 1, which did not move.
                                        if (previousSpan.getDynType() == 201 || previousSpan.getDynType() == 202
                                                || previousSpan.getDynType() == 203 || previousSpan.getDynType() == 204
                                                || previousSpan.getDynType() == 205 || previousSpan.getDynType() == 206
                                                || previousSpan.getDynType() == 207 || previousSpan.getDynType() == 208) {
                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().remove(index);
                                        }
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the tapped rest into a rest of the chosen length (128 down to 2 from tools 107 to
     * 113) followed by rests covering the remainder. Example: rest 64 with length 16 gives 16 then
     * 48. Equal or shorter rests, and notes, are left alone, and no collapseSilences pass follows.
     */
    public void insertSilence(float x, int line, int measureIndex, int duration) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Silent) {
                                Silent silent = (Silent) object;
                                if (duration < silent.getDuration()) {
                                    pushUndoState();
                                    Silent inserted = new Silent(duration);
                                    ArrayList list = splitSilence(silent.getDuration() - duration);
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().remove(index);
                                    int listSize = list.size();
                                    for (int k = 0; k < listSize; k++) {
                                        ((ArrayList) ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects())
                                                .add(index, list.get(k));
                                    }
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().add(index, inserted);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Adds a tie (two equal notes) or a slur between the marked note and the tapped one. */
    public void addSlur(int line, int measureIndex, float x) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index] && object instanceof Note) {
                                // First tap stores the note and the centre of its box, as in
                                // addOttava.
                                if (((NotePosition) cursor).group == -1) {
                                    float center = widths[index] / 2 + starts[index];
                                    cursor = new NotePosition(center, groupIndex, index, line);
                                    return;
                                }
                                SongQuery query = new SongQuery(song, 1);
                                NotePosition target = new NotePosition(groupIndex, index);
                                NotePosition start = SongQuery.earlier((NotePosition) cursor, target);
                                NotePosition end = SongQuery.later((NotePosition) cursor, target);
                                int startGroupIndex = start.group;
                                int startIndex = start.index;
                                int endGroupIndex = end.group;
                                int endIndex = end.index;
                                ArrayList spans = query.spansBetween(startGroupIndex, startIndex, endGroupIndex, endIndex,
                                        measureIndex);
                                int spanCount = spans.size();
                                // Types 1 and 2, the two kinds this method creates, block any new
                                // one between the same notes.
                                for (int k = 0; k < spanCount; k++) {
                                    if (((MusicSpan) spans.get(k)).getType() == 2
                                            || ((MusicSpan) spans.get(k)).getType() == 1) {
                                        ((NotePosition) cursor).group = -1;
                                        return;
                                    }
                                }
                                pushUndoState();
                                // note ends up holding the first note met in the range; this empty
                                // Note is replaced before any comparison is made.
                                Note note = new Note();
                                int type;
                                decide: {
                                    // Chooses type 1 when the range from start to end (inclusive)
                                    // holds at most two notes, and a second note has the same
                                    // pitch count with equal getDist and getAccidental at each
                                    // position. A third note, or a second note that differs, jumps
                                    // to type 2. Example: C, C gives 1; C, D gives 2; C, C, C
                                    // gives 2; the same note tapped twice gives 1.
                                    if (startGroupIndex <= endGroupIndex) {
                                        int noteCount = 0;
                                        int searchGroup = startGroupIndex;
                                        while (true) {
                                            Measure measure = (Measure) query.song.getMeasureGroups().get(searchGroup)
                                                    .getMeasures().get(measureIndex);
                                            int objectCount = measure.getMusicObjects().size();
                                            // In the first group the scan starts at the start
                                            // note, and in the last group it stops after the end
                                            // note (endIndex + 1). Groups in between are scanned
                                            // whole.
                                            int k = searchGroup == startGroupIndex ? startIndex : 0;
                                            if (searchGroup == endGroupIndex) {
                                                objectCount = endIndex + 1;
                                            }
                                            objects: for (; k < objectCount; k++) {
                                                MusicObject candidate = (MusicObject) measure.getMusicObjects().get(k);
                                                if (candidate instanceof Note) {
                                                    if (++noteCount != 1) {
                                                        if (noteCount == 2) {
                                                            Note other = (Note) candidate;
                                                            if (note.getMelody().size() == other.getMelody().size()) {
                                                                int melodyCount = note.getMelody().size();
                                                                int m = 0;
                                                                while (true) {
                                                                    if (m >= melodyCount) {
                                                                        // Every pitch matched, so the scan goes on, because
                                                                        // a later third note would still force type 2.
                                                                        continue objects;
                                                                    }
                                                                    if (((Melody) note.getMelody().get(m)).getDist()
                                                                            != ((Melody) other.getMelody().get(m)).getDist()
                                                                            || ((Melody) note.getMelody().get(m))
                                                                            .getAccidental()
                                                                            != ((Melody) other.getMelody().get(m))
                                                                            .getAccidental()) {
                                                                        break;
                                                                    }
                                                                    m++;
                                                                }
                                                            }
                                                        } else if (noteCount <= 2) {
                                                            continue;
                                                        }
                                                        // Reached for a second note that differs from the
                                                        // first, or for any third note.
                                                        type = 2;
                                                        break decide;
                                                    }
                                                    note = (Note) candidate;
                                                }
                                            }
                                            if (searchGroup == endGroupIndex) {
                                                break;
                                            }
                                            searchGroup++;
                                        }
                                    }
                                    // Reached when the scan ends without choosing 2, including a
                                    // range that holds only one note.
                                    type = 1;
                                }
                                MusicSpan span = new MusicSpan(type, 101);
                                MusicSpan span1 = new MusicSpan(type, 102);
                                MeasureGroup startGroup = song.getMeasureGroups().get(start.group);
                                MeasureGroup endGroup = song.getMeasureGroups().get(end.group);
                                // Same insertion offsets as in addOttava, so the closing span
                                // lands right after the end note.
                                end.index = start.group == end.group ? end.index + 2 : end.index + 1;
                                ((Measure) startGroup.getMeasures().get(measureIndex)).getMusicObjects().add(start.index, span);
                                ((Measure) endGroup.getMeasures().get(measureIndex)).getMusicObjects().add(end.index, span1);
                                ((NotePosition) cursor).group = -1;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes a full copy of the song onto History. Callers invoke it before they first change the
     * song's lists, so the pushed copy is the state before the edit.
     */
    public void pushUndoState() {
        ArrayStack stack = History.stack;
        History.push(((Song) song).getCopy());
    }

    /** Applies the selected tool at the tapped position; -1 deletes. */
    public void applyEdit(float x, float y, int tool, int line, int measureIndex) {
        // -1 goes to deleteNote, 154 and 155 are handled in the else branches at the end, and
        // every other code goes through the switch; codes not listed there do nothing. Cases that
        // call a method return right away, while the inline blocks leave the switch through break
        // tools and reach the final return.
        if (tool != -1) {
            Song song = (Song) this.song;
            SongRenderer songDrawer = (SongRenderer) this.drawer;
            if (tool != 154) {
                if (tool != 155) {
                    // Only the popup tools (152 and 161) use this settings instance, reaching the
                    // current fragment's PopupController through its activity.
                    SettingsStore app = SettingsStore.instance;
                    tools: switch (tool) {
                        // Note tools 100 to 106 map to durations 128, 64, 32, 16, 8, 4 and 2, and
                        // rest tools 107 to 113 repeat the same series.
                        case 100:
                            insertNote(x, y, line, measureIndex, 128);
                            return;
                        case 101:
                            insertNote(x, y, line, measureIndex, 64);
                            return;
                        case 102:
                            insertNote(x, y, line, measureIndex, 32);
                            return;
                        case 103:
                            insertNote(x, y, line, measureIndex, 16);
                            return;
                        case 104:
                            insertNote(x, y, line, measureIndex, 8);
                            return;
                        case 105:
                            insertNote(x, y, line, measureIndex, 4);
                            return;
                        case 106:
                            insertNote(x, y, line, measureIndex, 2);
                            return;
                        case 107:
                            insertSilence(x, line, measureIndex, 128);
                            return;
                        case 108:
                            insertSilence(x, line, measureIndex, 64);
                            return;
                        case 109:
                            insertSilence(x, line, measureIndex, 32);
                            return;
                        case 110:
                            insertSilence(x, line, measureIndex, 16);
                            return;
                        case 111:
                            insertSilence(x, line, measureIndex, 8);
                            return;
                        case 112:
                            insertSilence(x, line, measureIndex, 4);
                            return;
                        case 113:
                            insertSilence(x, line, measureIndex, 2);
                            return;
                        // Tools 114 to 120 pass accidental codes 2, 3, 1, 4, 5, 7 and 6, in that
                        // order.
                        case 114:
                            setAccidental(x, y, line, measureIndex, 2);
                            return;
                        case 115:
                            setAccidental(x, y, line, measureIndex, 3);
                            return;
                        case 116:
                            setAccidental(x, y, line, measureIndex, 1);
                            return;
                        case 117:
                            setAccidental(x, y, line, measureIndex, 4);
                            return;
                        case 118:
                            setAccidental(x, y, line, measureIndex, 5);
                            return;
                        case 119:
                            setAccidental(x, y, line, measureIndex, 7);
                            return;
                        case 120:
                            setAccidental(x, y, line, measureIndex, 6);
                            return;
                        case 121:
                            extendNoteDuration(line, measureIndex, x);
                            return;
                        case 122:
                            setArticulation(x, line, measureIndex, 1);
                            return;
                        case 123:
                            setArticulation(x, line, measureIndex, 2);
                            return;
                        case 124:
                            setArticulation(x, line, measureIndex, 3);
                            return;
                        case 125:
                            setArticulation(x, line, measureIndex, 4);
                            return;
                        case 126:
                            setOrnament(x, line, measureIndex, 1, 0);
                            return;
                        case 127:
                            setOrnament(x, line, measureIndex, 2, 0);
                            return;
                        case 128:
                            setOrnament(x, line, measureIndex, 3, 0);
                            return;
                        case 129:
                            setOrnament(x, line, measureIndex, 6, 0);
                            return;
                        case 130:
                            setOrnament(x, line, measureIndex, 4, 1);
                            return;
                        case 131:
                            setOrnament(x, line, measureIndex, 4, 2);
                            return;
                        case 132:
                            setOrnament(x, line, measureIndex, 4, 3);
                            return;
                        case 133:
                            setOrnament(x, line, measureIndex, 5, 1);
                            return;
                        case 134:
                            setOrnament(x, line, measureIndex, 5, 2);
                            return;
                        case 135:
                            setOrnament(x, line, measureIndex, 5, 3);
                            return;
                        // Wedge codes 209 and 210 and dynamic codes 201 to 208 are the same values
                        // the playback constructor turns into volume levels.
                        case 136:
                            addWedge(x, line, measureIndex, 209);
                            return;
                        case 137:
                            addWedge(x, line, measureIndex, 210);
                            return;
                        case 138:
                            addDynamic(x, line, measureIndex, 201);
                            return;
                        case 139:
                            addDynamic(x, line, measureIndex, 202);
                            return;
                        case 140:
                            addDynamic(x, line, measureIndex, 203);
                            return;
                        case 141:
                            addDynamic(x, line, measureIndex, 204);
                            return;
                        case 142:
                            addDynamic(x, line, measureIndex, 205);
                            return;
                        case 143:
                            addDynamic(x, line, measureIndex, 206);
                            return;
                        case 144:
                            addDynamic(x, line, measureIndex, 207);
                            return;
                        case 145:
                            addDynamic(x, line, measureIndex, 208);
                            return;
                        case 146:
                            addSlur(line, measureIndex, x);
                            return;
                        case 147:
                            {
                                // turns the tapped note or rest into a triplet of half-length rests
                                ArrayList groupLayouts = songDrawer.getLines();
                                Objects.requireNonNull(groupLayouts);
                                int size = song.getMeasureGroups().size();
                                for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                                    SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                                    MeasureGroup group = song.getMeasureGroups().get(groupIndex);
                                    ArrayList lines = groupLayout.groups;
                                    Objects.requireNonNull(lines);
                                    int lineCount = lines.size();
                                    for (int row = 0; row < lineCount; row++) {
                                        if (groupLayout.firstPage + row == line) {
                                            GroupMetrics layout = (GroupMetrics) lines.get(row);
                                            int count = layout.noteCounts[0];
                                            for (int index = 0; index < count; index++) {
                                                MusicObject object;
                                                try {
                                                    object = (MusicObject) Objects.requireNonNull(
                                                            ((Measure) group.getMeasures().get(measureIndex))
                                                                    .getMusicObjects().get(index));
                                                } catch (Exception e) {
                                                    break;
                                                }
                                                float[] starts = layout.positions[0];
                                                Objects.requireNonNull(starts);
                                                if (x > starts[index]) {
                                                    float[] widths = layout.widths[0];
                                                    Objects.requireNonNull(widths);
                                                    if (x < starts[index] + widths[index]) {
                                                        if (object instanceof Silent) {
                                                            Silent silent = (Silent) object;
                                                            // Values below 4 are refused, so each of the three
                                                            // new rests is at least 2 long. break tools leaves
                                                            // the switch with no snapshot.
                                                            if (silent.getDuration() < 4) {
                                                                break tools;
                                                            }
                                                            pushUndoState();
                                                            // Example: a 32 rest becomes opening span, three
                                                            // rests of 16, closing span. With a tuplet number of
                                                            // 3 the playback constructor scales each 16 by 2/3,
                                                            // so the three together still last about 32.
                                                            int half = silent.getDuration() / 2;
                                                            Silent part = new Silent(half);
                                                            MusicSpan span = new MusicSpan(3, 101, 3, 200);
                                                            MusicSpan span1 = new MusicSpan(3, 102, 3, 200);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .remove(index);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, span1);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, part);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, part);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, part);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, span);
                                                            break tools;
                                                        }
                                                        // A tapped note is replaced the same way; its
                                                        // pitches are dropped and only rests remain inside
                                                        // the span.
                                                        if (object instanceof Note) {
                                                            Note note = (Note) object;
                                                            if (note.getDuration() < 4) {
                                                                break tools;
                                                            }
                                                            pushUndoState();
                                                            int half = note.getDuration() / 2;
                                                            Silent part = new Silent(half);
                                                            MusicSpan span = new MusicSpan(3, 101, 3, 200);
                                                            MusicSpan span1 = new MusicSpan(3, 102, 3, 200);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .remove(index);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, span1);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, part);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, part);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, part);
                                                            ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects()
                                                                    .add(index, span);
                                                            break tools;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when nothing was hit, and leaves the switch to the final
                                // return.
                                break;
                            }
                        case 148:
                            addOttava(x, line, measureIndex, 5);
                            return;
                        case 149:
                            addOttava(x, line, measureIndex, 6);
                            return;
                        // Adds HyperObjects (2, 101) to the tapped group, (2, 102) to the group
                        // where the enclosing type 1 pair ends, and (3, 101) to the group after
                        // that end. Type 1 is the pair that tool 154 adds.
                        case 150:
                            {
                                ArrayList groupLayouts = songDrawer.getLines();
                                Objects.requireNonNull(groupLayouts);
                                float scale = songDrawer.scale;
                                int size = song.getMeasureGroups().size();
                                for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                                    SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                                    ArrayList lines = groupLayout.groups;
                                    Objects.requireNonNull(lines);
                                    int lineCount = lines.size();
                                    for (int row = 0; row < lineCount; row++) {
                                        if (groupLayout.firstPage + row == line) {
                                            GroupMetrics layout = (GroupMetrics) lines.get(row);
                                            int count = layout.noteCounts[0];
                                            float left = Float.MAX_VALUE;
                                            float right = -3.4028235E38F;
                                            for (int index = 0; index < count; index++) {
                                                float[] starts = layout.positions[0];
                                                Objects.requireNonNull(starts);
                                                float margin = 30.0F * scale;
                                                float start = starts[index] - margin;
                                                float[] widths = layout.widths[0];
                                                Objects.requireNonNull(widths);
                                                float end = starts[index] + widths[index] + margin;
                                                if (starts[index] != -1.0F && start < left) {
                                                    left = start;
                                                }
                                                if (starts[index] != -1.0F && end > right) {
                                                    right = end;
                                                }
                                            }
                                            // Group hit uses the same widened row box as
                                            // addKeyLabels.
                                            if (x > left && x < right) {
                                                SongQuery query = new SongQuery(song, 0);
                                                // Either lookup returning -1 ends the tap with no
                                                // change.
                                                if (query.findStart(groupIndex, 1) == -1) {
                                                    break tools;
                                                }
                                                int endGroupIndex = query.findEnd(groupIndex, 1);
                                                if (endGroupIndex == -1) {
                                                    break tools;
                                                }
                                                int groupCount = song.getMeasureGroups().size();
                                                int nextGroupIndex = endGroupIndex + 1;
                                                // The end group must not be the last one, because
                                                // the third object goes on the group after it.
                                                if (groupCount <= nextGroupIndex) {
                                                    break tools;
                                                }
                                                // The snapshot and all three additions happen only
                                                // after every check has passed.
                                                pushUndoState();
                                                HyperObject object = new HyperObject(2, 101);
                                                HyperObject object1 = new HyperObject(2, 102);
                                                HyperObject object2 = new HyperObject(3, 101);
                                                MeasureGroup group = song.getMeasureGroups().get(groupIndex);
                                                MeasureGroup group1 = song.getMeasureGroups().get(endGroupIndex);
                                                MeasureGroup group2 = song.getMeasureGroups().get(nextGroupIndex);
                                                group.getHyperObjects().add(object);
                                                group1.getHyperObjects().add(object1);
                                                group2.getHyperObjects().add(object2);
                                                return;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        case 151:
                            addKeyLabels(x, line);
                            return;
                        case 152:
                            {
                                ArrayList groupLayouts = songDrawer.getLines();
                                Objects.requireNonNull(groupLayouts);
                                int size = song.getMeasureGroups().size();
                                for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                                    SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                                    MeasureGroup group = song.getMeasureGroups().get(groupIndex);
                                    ArrayList lines = groupLayout.groups;
                                    Objects.requireNonNull(lines);
                                    int lineCount = lines.size();
                                    for (int row = 0; row < lineCount; row++) {
                                        if (groupLayout.firstPage + row == line) {
                                            GroupMetrics layout = (GroupMetrics) lines.get(row);
                                            int count = layout.noteCounts[0];
                                            for (int index = 0; index < count; index++) {
                                                MusicObject object;
                                                try {
                                                    object = (MusicObject) Objects.requireNonNull(
                                                            ((Measure) group.getMeasures().get(measureIndex))
                                                                    .getMusicObjects().get(index));
                                                } catch (Exception e) {
                                                    break;
                                                }
                                                float[] starts = layout.positions[0];
                                                Objects.requireNonNull(starts);
                                                if (x > starts[index]) {
                                                    float[] widths = layout.widths[0];
                                                    Objects.requireNonNull(widths);
                                                    if (x < starts[index] + widths[index]
                                                            && (object instanceof Silent || object instanceof Note)) {
                                                        // Opens the MusicRef popup for the tapped note or
                                                        // rest on the busyGuard PopupController of the
                                                        // fragment on top of the activity's fragment stack;
                                                        // that fragment must be a BaseFragment for the cast.
                                                        // Its onSelect EditCallback (mode 3) gets this
                                                        // editor and the tapped group, so any change happens
                                                        // later through that callback and not here.
                                                        PopupController popupManager = ((BaseFragment) app.getActivity()
                                                                .getFragmentStack().current).busyGuard;
                                                        new MusicRefPopup(popupManager).onSelect = new EditCallback(this, 3, group);
                                                        popupManager.setVisible(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        default:
                            switch (tool) {
                                // Replaces the whole tapped measure with a single MusicRef of type
                                // 1, which deleteNote later turns back into one rest lasting the
                                // time signature's duration. A tap in the first group (groupIndex
                                // 0) is refused.
                                case 158:
                                    {
                                        ArrayList groupLayouts = songDrawer.getLines();
                                        Objects.requireNonNull(groupLayouts);
                                        int size = song.getMeasureGroups().size();
                                        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                                            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                                            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
                                            ArrayList lines = groupLayout.groups;
                                            Objects.requireNonNull(lines);
                                            int lineCount = lines.size();
                                            for (int row = 0; row < lineCount; row++) {
                                                if (groupLayout.firstPage + row == line) {
                                                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                                                    int count = layout.noteCounts[0];
                                                    for (int index = 0; index < count; index++) {
                                                        MusicObject object;
                                                        try {
                                                            object = (MusicObject) Objects.requireNonNull(
                                                                    ((Measure) group.getMeasures().get(measureIndex))
                                                                            .getMusicObjects().get(index));
                                                        } catch (Exception e) {
                                                            break;
                                                        }
                                                        float[] starts = layout.positions[0];
                                                        Objects.requireNonNull(starts);
                                                        if (x > starts[index]) {
                                                            float[] widths = layout.widths[0];
                                                            Objects.requireNonNull(widths);
                                                            if (x < starts[index] + widths[index] && (object instanceof Silent
                                                                    || object instanceof Note)) {
                                                                if (groupIndex == 0) {
                                                                    break tools;
                                                                }
                                                                pushUndoState();
                                                                MusicRef ref = new MusicRef(1);
                                                                ((Measure) group.getMeasures().get(measureIndex))
                                                                        .getMusicObjects().clear();
                                                                ((Measure) group.getMeasures().get(measureIndex))
                                                                        .getMusicObjects().add(ref);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                case 159:
                                    {
                                        // inserts an empty group after the tapped one
                                        ArrayList groupLayouts = songDrawer.getLines();
                                        Objects.requireNonNull(groupLayouts);
                                        float scale = songDrawer.scale;
                                        int size = song.getMeasureGroups().size();
                                        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                                            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                                            ArrayList lines = groupLayout.groups;
                                            Objects.requireNonNull(lines);
                                            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
                                            int lineCount = lines.size();
                                            for (int row = 0; row < lineCount; row++) {
                                                if (groupLayout.firstPage + row == line) {
                                                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                                                    int count = layout.noteCounts[0];
                                                    float left = Float.MAX_VALUE;
                                                    float right = -3.4028235E38F;
                                                    for (int index = 0; index < count; index++) {
                                                        float[] starts = layout.positions[0];
                                                        Objects.requireNonNull(starts);
                                                        float margin = 30.0F * scale;
                                                        float start = starts[index] - margin;
                                                        float[] widths = layout.widths[0];
                                                        Objects.requireNonNull(widths);
                                                        float end = starts[index] + widths[index] + margin;
                                                        if (starts[index] != -1.0F && start < left) {
                                                            left = start;
                                                        }
                                                        if (starts[index] != -1.0F && end > right) {
                                                            right = end;
                                                        }
                                                    }
                                                    if (x > left && x < right) {
                                                        pushUndoState();
                                                        // Each new measure copies the key and time
                                                        // signatures of the tapped group's measure in the
                                                        // same slot and holds one rest that fills the time
                                                        // signature's duration. The new group therefore has
                                                        // as many measures as the tapped one.
                                                        MeasureGroup newGroup = new MeasureGroup();
                                                        int measureCount = group.getMeasures().size();
                                                        for (int k = 0; k < measureCount; k++) {
                                                            Measure measure = new Measure();
                                                            measure.setKeySig(((Measure) group.getMeasures().get(k))
                                                                    .getKeySig());
                                                            measure.setTimeSig(((Measure) group.getMeasures().get(k))
                                                                    .getTimeSig());
                                                            int duration = (int) measure.getTimeSig().getDuration();
                                                            Silent silent = new Silent(duration);
                                                            measure.getMusicObjects().add(silent);
                                                            newGroup.getMeasures().add(measure);
                                                        }
                                                        ArrayList<MeasureGroup> measureGroups = song.getMeasureGroups();
                                                        // Incrementing first puts the new group right after
                                                        // the tapped one: tapping group 2 inserts at 3.
                                                        groupIndex++;
                                                        measureGroups.add(groupIndex, newGroup);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                case 160:
                                    {
                                        // deletes the tapped group together with the marks paired to it
                                        ArrayList groupLayouts = songDrawer.getLines();
                                        Objects.requireNonNull(groupLayouts);
                                        float scale = songDrawer.scale;
                                        int size = song.getMeasureGroups().size();
                                        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                                            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                                            ArrayList lines = groupLayout.groups;
                                            Objects.requireNonNull(lines);
                                            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
                                            int lineCount = lines.size();
                                            for (int row = 0; row < lineCount; row++) {
                                                if (groupLayout.firstPage + row == line) {
                                                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                                                    int count = layout.noteCounts[0];
                                                    float left = Float.MAX_VALUE;
                                                    float right = -3.4028235E38F;
                                                    for (int index = 0; index < count; index++) {
                                                        float[] starts = layout.positions[0];
                                                        Objects.requireNonNull(starts);
                                                        float margin = 30.0F * scale;
                                                        float start = starts[index] - margin;
                                                        float[] widths = layout.widths[0];
                                                        Objects.requireNonNull(widths);
                                                        float end = starts[index] + widths[index] + margin;
                                                        if (starts[index] != -1.0F && start < left) {
                                                            left = start;
                                                        }
                                                        if (starts[index] != -1.0F && end > right) {
                                                            right = end;
                                                        }
                                                    }
                                                    if (x > left && x < right) {
                                                        pushUndoState();
                                                        SongQuery query = new SongQuery(song, 0);
                                                        MeasureGroup current = song.getMeasureGroups().get(groupIndex);
                                                        // Walks the tapped group's HyperObjects. Position
                                                        // 100 entries are simply removed. Entries at 101 and
                                                        // 102 are removed together with a partner in the
                                                        // group that findEnd or findStart returns. k-- keeps
                                                        // the loop on the slot that has just moved down.
                                                        for (int k = 0; k < current.getHyperObjects().size(); k++) {
                                                            HyperObject object = (HyperObject) current.getHyperObjects().get(k);
                                                            if (object.getPosition() == 100) {
                                                                current.getHyperObjects().remove(k);
                                                                k--;
                                                            } else if (object.getPosition() == 101) {
                                                                // If findEnd finds no group, or that group holds no
                                                                // object of the same type, this start entry is kept,
                                                                // though the whole group is removed below anyway.
                                                                int endGroupIndex = query.findEnd(groupIndex, object.getType());
                                                                if (endGroupIndex != -1) {
                                                                    MeasureGroup other = song.getMeasureGroups()
                                                                            .get(endGroupIndex);
                                                                    int otherCount = other.getHyperObjects().size();
                                                                    for (int m = 0; m < otherCount; m++) {
                                                                        // The partner is matched by type only, not by
                                                                        // position, so the first object of that type in the
                                                                        // other group is the one removed.
                                                                        if (((HyperObject) other.getHyperObjects().get(m))
                                                                                .getType() == object.getType()) {
                                                                            current.getHyperObjects().remove(k);
                                                                            k--;
                                                                            other.getHyperObjects().remove(m);
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            } else if (object.getPosition() == 102) {
                                                                int startGroupIndex = query.findStart(groupIndex,
                                                                        object.getType());
                                                                if (startGroupIndex != -1) {
                                                                    MeasureGroup other = song.getMeasureGroups()
                                                                            .get(startGroupIndex);
                                                                    int otherCount = other.getHyperObjects().size();
                                                                    for (int m = 0; m < otherCount; m++) {
                                                                        if (((HyperObject) other.getHyperObjects().get(m))
                                                                                .getType() == object.getType()) {
                                                                            current.getHyperObjects().remove(k);
                                                                            k--;
                                                                            other.getHyperObjects().remove(m);
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The group is removed last, so groupIndex still
                                                        // names it while its entries and their partners are
                                                        // being cleaned up.
                                                        song.getMeasureGroups().remove(groupIndex);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                case 161:
                                    {
                                        // opens the chord popup for the tapped note or rest
                                        ArrayList groupLayouts = songDrawer.getLines();
                                        Objects.requireNonNull(groupLayouts);
                                        int size = song.getMeasureGroups().size();
                                        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                                            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                                            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
                                            ArrayList lines = groupLayout.groups;
                                            Objects.requireNonNull(lines);
                                            int lineCount = lines.size();
                                            for (int row = 0; row < lineCount; row++) {
                                                if (groupLayout.firstPage + row == line) {
                                                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                                                    int count = layout.noteCounts[0];
                                                    for (int index = 0; index < count; index++) {
                                                        MusicObject object;
                                                        try {
                                                            object = (MusicObject) Objects.requireNonNull(
                                                                    ((Measure) group.getMeasures().get(measureIndex))
                                                                            .getMusicObjects().get(index));
                                                        } catch (Exception e) {
                                                            break;
                                                        }
                                                        float[] starts = layout.positions[0];
                                                        Objects.requireNonNull(starts);
                                                        if (x > starts[index]) {
                                                            float[] widths = layout.widths[0];
                                                            Objects.requireNonNull(widths);
                                                            if (x < starts[index] + widths[index] && (object instanceof Note
                                                                    || object instanceof Silent)) {
                                                                PopupController popupManager = ((BaseFragment) app.getActivity()
                                                                        .getFragmentStack().current).busyGuard;
                                                                ChordPopup popup = new ChordPopup(popupManager);
                                                                // The chord starts as root C with empty accidental,
                                                                // quality, extension and alteration; updateChordText
                                                                // below shows this starting text.
                                                                popup.root = "C";
                                                                popup.accidental = "";
                                                                popup.quality = "";
                                                                popup.extension = "";
                                                                popup.alteration = "";
                                                                // Shows the popup layout through the PopupController
                                                                // and looks its views up by the integer ids given to
                                                                // findViewById. Each option view gets a
                                                                // ChordOptionClickListener with its own option
                                                                // number from 0 to 17.
                                                                View view = popupManager.show(2131427457, popup);
                                                                popup.tvChord = (TextView) view.findViewById(2131231383);
                                                                ((TextView) view.findViewById(2131231373))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 0));
                                                                ((TextView) view.findViewById(2131231379))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 1));
                                                                ((TextView) view.findViewById(2131231381))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 2));
                                                                ((TextView) view.findViewById(2131231389))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 3));
                                                                ((TextView) view.findViewById(2131231395))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 4));
                                                                ((TextView) view.findViewById(2131231398))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 5));
                                                                ((TextView) view.findViewById(2131231407))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 6));
                                                                ((TextView) view.findViewById(2131231399))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 7));
                                                                ((TextView) view.findViewById(2131231438))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 8));
                                                                ((TextView) view.findViewById(2131231420))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 10));
                                                                ((TextView) view.findViewById(2131231371))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 9));
                                                                ((TextView) view.findViewById(2131231372))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 11));
                                                                ((TextView) view.findViewById(2131231417))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 12));
                                                                ((TextView) view.findViewById(2131231394))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 13));
                                                                ((TextView) view.findViewById(2131231377))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 14));
                                                                ((TextView) view.findViewById(2131231443))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 15));
                                                                ((TextView) view.findViewById(2131231444))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 16));
                                                                ((TextView) view.findViewById(2131231375))
                                                                        .setOnClickListener(new ChordOptionClickListener(popup, 17));
                                                                (popup.abSave = (ActionButton) view.findViewById(2131230752))
                                                                        .onClick = new ChordSaveAction(popup, 2);
                                                                (popup.abCancel = (ActionButton) view.findViewById(2131230735))
                                                                        .onClick = new ChordSaveAction(popup, 0);
                                                                (popup.abClear = (ActionButton) view.findViewById(2131230736))
                                                                        .onClick = new ChordSaveAction(popup, 1);
                                                                // Save, Cancel and Clear get ChordSaveAction codes
                                                                // 2, 0 and 1 above, and here their labels from
                                                                // AppStrings.
                                                                ActionButton abSave = popup.abSave;
                                                                abSave.setText(AppStrings.getString(TextKey.Save));
                                                                ActionButton abCancel = popup.abCancel;
                                                                abCancel.setText(AppStrings.getString(TextKey.Cancel));
                                                                ActionButton abClear = popup.abClear;
                                                                abClear.setText(AppStrings.getString(TextKey.Clear));
                                                                popup.updateChordText();
                                                                // onConfirm hands this editor and the tapped object
                                                                // to EditCallback with mode 2. Nothing is changed or
                                                                // snapshotted here; any chord change goes through
                                                                // that callback.
                                                                popup.onConfirm = new EditCallback(this, 2, object);
                                                                popupManager.setVisible(true);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                // Any other code leaves the song unchanged.
                                default:
                                    break;
                            }
                            break;
                    }
                } else {
                    // adds the closing mark (type 4) to the last group
                    ArrayList groupLayouts = songDrawer.getLines();
                    Objects.requireNonNull(groupLayouts);
                    float scale = songDrawer.scale;
                    int size = song.getMeasureGroups().size();
                    for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                        SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                        ArrayList lines = groupLayout.groups;
                        Objects.requireNonNull(lines);
                        int lineCount = lines.size();
                        for (int row = 0; row < lineCount; row++) {
                            if (groupLayout.firstPage + row == line) {
                                GroupMetrics layout = (GroupMetrics) lines.get(row);
                                int count = layout.noteCounts[0];
                                float left = Float.MAX_VALUE;
                                float right = -3.4028235E38F;
                                for (int index = 0; index < count; index++) {
                                    float[] starts = layout.positions[0];
                                    Objects.requireNonNull(starts);
                                    float margin = 30.0F * scale;
                                    float start = starts[index] - margin;
                                    float[] widths = layout.widths[0];
                                    Objects.requireNonNull(widths);
                                    float end = starts[index] + widths[index] + margin;
                                    if (starts[index] != -1.0F && start < left) {
                                        left = start;
                                    }
                                    if (starts[index] != -1.0F && end > right) {
                                        right = end;
                                    }
                                }
                                if (x > left && x < right) {
                                    // Only the last group accepts the mark, and a tap on any other
                                    // group returns with no change. Nothing checks for an existing
                                    // mark, so each accepted tap adds another.
                                    if (groupIndex != song.getMeasureGroups().size() - 1) {
                                        return;
                                    }
                                    pushUndoState();
                                    HyperObject object = new HyperObject();
                                    object.setType(4);
                                    object.setPosition(102);
                                    song.getMeasureGroups().get(groupIndex).getHyperObjects().add(object);
                                    return;
                                }
                            }
                        }
                    }
                }
            } else {
                // repeat marks: first tap marks the start group, second tap the end group
                ArrayList groupLayouts = songDrawer.getLines();
                Objects.requireNonNull(groupLayouts);
                float scale = songDrawer.scale;
                int size = song.getMeasureGroups().size();
                for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                    SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
                    ArrayList lines = groupLayout.groups;
                    Objects.requireNonNull(lines);
                    int lineCount = lines.size();
                    for (int row = 0; row < lineCount; row++) {
                        if (groupLayout.firstPage + row == line) {
                            GroupMetrics layout = (GroupMetrics) lines.get(row);
                            int count = layout.noteCounts[0];
                            float left = Float.MAX_VALUE;
                            float right = -3.4028235E38F;
                            for (int index = 0; index < count; index++) {
                                float[] starts = layout.positions[0];
                                Objects.requireNonNull(starts);
                                float margin = 30.0F * scale;
                                float start = starts[index] - margin;
                                float[] widths = layout.widths[0];
                                Objects.requireNonNull(widths);
                                float end = starts[index] + widths[index] + margin;
                                if (starts[index] != -1.0F && start < left) {
                                    left = start;
                                }
                                if (starts[index] != -1.0F && end > right) {
                                    right = end;
                                }
                            }
                            if (x > left && x < right) {
                                GroupMark mark = (GroupMark) helper;
                                int markedGroup = mark.group;
                                if (markedGroup == -1) {
                                    helper = new GroupMark(groupIndex, line, left);
                                    return;
                                }
                                // Unlike addKeyLabels, the same group may be tapped twice, which
                                // puts both ends of the pair on one group; only an earlier group
                                // cancels.
                                if (groupIndex < markedGroup) {
                                    mark.group = -1;
                                    return;
                                }
                                ArrayList hyperObjects = new SongQuery(song, 0)
                                        .hyperObjectsBetween(((GroupMark) helper).group, groupIndex);
                                int hyperCount = hyperObjects.size();
                                // Any type 1 HyperObject between the two groups blocks the new
                                // pair and clears the pending mark.
                                for (int k = 0; k < hyperCount; k++) {
                                    if (((HyperObject) hyperObjects.get(k)).getType() == 1) {
                                        ((GroupMark) helper).group = -1;
                                        return;
                                    }
                                }
                                pushUndoState();
                                HyperObject object = new HyperObject();
                                object.setType(1);
                                object.setPosition(101);
                                HyperObject object1 = new HyperObject();
                                object1.setType(1);
                                object1.setPosition(102);
                                // Type 1 at 101 goes on the first tapped group and at 102 on this
                                // one. Tool 150 and group deletion (tool 160) find such pairs
                                // through findStart and findEnd.
                                MeasureGroup startGroup = song.getMeasureGroups().get(((GroupMark) helper).group);
                                MeasureGroup endGroup = song.getMeasureGroups().get(groupIndex);
                                startGroup.getHyperObjects().add(object);
                                endGroup.getHyperObjects().add(object1);
                                ((GroupMark) helper).group = -1;
                                return;
                            }
                        }
                    }
                }
            }
            // Every tool path that has not returned earlier ends here.
            return;
        }
        deleteNote(line, measureIndex, x);
    }

    /** Replaces the tapped note with a rest and removes spans that started or ended at it. */
    public void deleteNote(int line, int measureIndex, float x) {
        ArrayList groupLayouts = ((SongRenderer) drawer).getLines();
        Objects.requireNonNull(groupLayouts);
        Song song = (Song) this.song;
        int size = song.getMeasureGroups().size();
        for (int groupIndex = 0; groupIndex < size; groupIndex++) {
            SystemGroup groupLayout = (SystemGroup) groupLayouts.get(groupIndex);
            MeasureGroup group = song.getMeasureGroups().get(groupIndex);
            ArrayList lines = groupLayout.groups;
            Objects.requireNonNull(lines);
            int lineCount = lines.size();
            for (int row = 0; row < lineCount; row++) {
                if (groupLayout.firstPage + row == line) {
                    GroupMetrics layout = (GroupMetrics) lines.get(row);
                    int count = layout.noteCounts[0];
                    for (int index = 0; index < count; index++) {
                        MusicObject object;
                        try {
                            object = (MusicObject) Objects.requireNonNull(
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().get(index));
                        } catch (Exception e) {
                            break;
                        }
                        float[] starts = layout.positions[0];
                        Objects.requireNonNull(starts);
                        if (x > starts[index]) {
                            float[] widths = layout.widths[0];
                            Objects.requireNonNull(widths);
                            if (x < starts[index] + widths[index]) {
                                if (object instanceof Note) {
                                    pushUndoState();
                                    Note note = (Note) object;
                                    // The rest keeps the note's full duration, so the measure's
                                    // length is unchanged before the span cleanup.
                                    Silent silent = new Silent(note.getDuration());
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().remove(index);
                                    ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().add(index, silent);
                                    Measure measure = (Measure) song.getMeasureGroups().get(groupIndex).getMeasures()
                                            .get(measureIndex);
                                    // The labelled blocks order the cleanup. A single mark (mode
                                    // 100) just before the note is removed and ends it. An opening
                                    // span just before the note is paired forward, and if a
                                    // partner is found the closing check is skipped. Otherwise a
                                    // closing span just after the note is paired backward.
                                    spans: {
                                        neighbours: {
                                            if (index > 0) {
                                                MusicObject previous = (MusicObject) measure.getMusicObjects().get(index - 1);
                                                if (previous instanceof MusicSpan) {
                                                    MusicSpan span = (MusicSpan) previous;
                                                    // Mode 100 is the single dynamic mark that
                                                    // addDynamic places right before a note, so it is
                                                    // removed along with the note.
                                                    if (span.getMode() == 100) {
                                                        measure.getMusicObjects().remove(previous);
                                                        break spans;
                                                    }
                                                    if (span.getMode() == 101) {
                                                        int groupCount = song.getMeasureGroups().size();
                                                        // Searches forward from the object after the new
                                                        // rest, then from the start of each later group in
                                                        // the same slot. The first mode 102 span of the same
                                                        // type is taken as the partner.
                                                        for (int searchGroup = groupIndex; searchGroup < groupCount;
                                                                searchGroup++) {
                                                            Measure other = (Measure) song.getMeasureGroups()
                                                                    .get(searchGroup).getMeasures().get(measureIndex);
                                                            int objectCount = other.getMusicObjects().size();
                                                            for (int k = searchGroup == groupIndex ? index + 1 : 0;
                                                                    k < objectCount; k++) {
                                                                MusicObject candidate = (MusicObject) other
                                                                        .getMusicObjects().get(k);
                                                                if (candidate instanceof MusicSpan) {
                                                                    MusicSpan closing = (MusicSpan) candidate;
                                                                    if (span.getType() == closing.getType()
                                                                            && closing.getMode() == 102) {
                                                                        // For a type 3 span the rest that replaced the note
                                                                        // is removed too. Example: opening, note 16, rest
                                                                        // 16, rest 16, closing, with the note deleted, loses
                                                                        // that rest and both spans, leaving rest 16, rest
                                                                        // 16, which collapseSilences merges into one rest of
                                                                        // 32.
                                                                        if (span.getType() == 3) {
                                                                            measure.getMusicObjects().remove(index);
                                                                        }
                                                                        measure.getMusicObjects().remove(previous);
                                                                        other.getMusicObjects().remove(candidate);
                                                                        break neighbours;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached only when no single mark or paired opening
                                            // span was handled above; it looks at the object right
                                            // after the new rest.
                                            if (index < measure.getMusicObjects().size() - 1) {
                                                MusicObject following = (MusicObject) measure.getMusicObjects()
                                                        .get(index + 1);
                                                if (following instanceof MusicSpan) {
                                                    MusicSpan span = (MusicSpan) following;
                                                    if (span.getMode() == 102) {
                                                        // Searches backward from the object before the new
                                                        // rest, then through earlier groups from each
                                                        // group's last object, for the nearest mode 101 span
                                                        // of the same type.
                                                        backwards: for (int searchGroup = groupIndex; -1 < searchGroup;
                                                                searchGroup--) {
                                                            Measure other = (Measure) song.getMeasureGroups()
                                                                    .get(searchGroup).getMeasures().get(measureIndex);
                                                            for (int k = searchGroup == groupIndex ? index - 1
                                                                    : other.getMusicObjects().size() - 1; -1 < k; k--) {
                                                                MusicObject candidate = (MusicObject) other
                                                                        .getMusicObjects().get(k);
                                                                if (candidate instanceof MusicSpan) {
                                                                    MusicSpan opening = (MusicSpan) candidate;
                                                                    if (span.getType() == opening.getType()
                                                                            && opening.getMode() == 101) {
                                                                        if (span.getType() == 3) {
                                                                            measure.getMusicObjects().remove(index);
                                                                        }
                                                                        measure.getMusicObjects().remove(following);
                                                                        other.getMusicObjects().remove(candidate);
                                                                        break backwards;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Runs after every note deletion, whether or not spans were
                                    // removed. Example: rest 32, deleted note 32, rest 64 becomes
                                    // one rest of 128.
                                    collapseSilences(groupIndex, measureIndex);
                                } else if (object instanceof MusicRef) {
                                    pushUndoState();
                                    // A tapped MusicRef becomes one rest lasting the time
                                    // signature's duration. Type 1 swaps only this measure's
                                    // object. Type 2 swaps the object at the same index in every
                                    // measure of the group, all sharing one Silent instance.
                                    int duration = (int) ((Measure) group.getMeasures().get(measureIndex)).getTimeSig()
                                            .getDuration();
                                    Silent silent = new Silent(duration);
                                    MusicRef ref = (MusicRef) object;
                                    if (ref.getType() == 1) {
                                        ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().remove(index);
                                        ((Measure) group.getMeasures().get(measureIndex)).getMusicObjects().add(index, silent);
                                    } else if (ref.getType() == 2) {
                                        ArrayList<Measure> measures = group.getMeasures();
                                        int measureCount = measures.size();
                                        int k = 0;
                                        while (k < measureCount) {
                                            Measure measure = measures.get(k);
                                            k++;
                                            measure.getMusicObjects().remove(index);
                                            measure.getMusicObjects().add(index, silent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Staff step (line or space) under the vertical position. */
    public int getDistAt(float y) {
        SongRenderer songDrawer = (SongRenderer) this.drawer;
        float scale = songDrawer.scale;
        StaffRenderer staff = songDrawer.getSpacingCalc();
        Objects.requireNonNull(staff);
        // Measures y from the middle of the page in steps of 10 × scale, then subtracts 1. Example
        // with scale 1 and pageHeight 200: y 135 gives floor(3.5) - 1 = 2, y 100 gives -1, and y
        // 95 gives floor(-0.5) - 1 = -2. Works only on an editing instance, where drawer is a
        // SongRenderer.
        return (int) Math.floor((double) (y - staff.pageHeight / 2) / (10 * scale)) - 1;
    }

    /** Volume factor of an instrument at the given playback position. */
    public float volumeAt(float position, int instrument) {
        // Reads the volume curves kept in helper, so it works only on an instance from the
        // playback constructor, which also calls it while those curves are still being filled.
        CurveBuilder curve = ((CurveBuilder[]) helper)[instrument];
        Objects.requireNonNull(curve);
        ArrayList positions = curve.times;
        int size = positions.size();
        float value = 1.0F;
        // Step lookup: returns the value of the last point whose time is not after position, or
        // 1.0 before the first point. Example: times 0, 64, 128 with values 1.0, 0.5, 1.2 give 0.5
        // at 100 and 1.2 at 128. The loop stops at the first later point, so it relies on times
        // being in ascending order, as the forward walk below adds them.
        for (int i = 0; i < size && position >= ((Number) positions.get(i)).floatValue(); i++) {
            value = ((Number) curve.values.get(i)).floatValue();
        }
        return value;
    }

    /** Builds per-instrument tie, octave-shift and volume curves for playback. */
    public SongEditor(Song song) {
        this.song = song;
        Objects.requireNonNull(song);
        int size = song.getInstruments().size();
        // Three parallel arrays with one curve per instrument: tie curves in drawer, shift curves
        // in cursor and volume curves in helper.
        this.drawer = new CurveBuilder[size];
        cursor = new CurveBuilder[size];
        helper = new CurveBuilder[size];
        // objectIndex is shared by the walk and reset to 0 after every measure and instrument. The
        // wedge searches start just after it.
        int objectIndex = 0;
        for (int instrument = 0; instrument < size; instrument++) {
            CurveBuilder[] ties = (CurveBuilder[]) this.drawer;
            CurveBuilder tie = new CurveBuilder();
            tie.times = new ArrayList<>();
            tie.values = new ArrayList<>();
            ties[instrument] = tie;
            CurveBuilder[] shifts = (CurveBuilder[]) cursor;
            CurveBuilder shift = new CurveBuilder();
            shift.times = new ArrayList<>();
            shift.values = new ArrayList<>();
            shifts[instrument] = shift;
            CurveBuilder[] volumes = (CurveBuilder[]) helper;
            CurveBuilder volume = new CurveBuilder();
            volume.times = new ArrayList<>();
            volume.values = new ArrayList<>();
            volumes[instrument] = volume;
        }
        Song current = (Song) this.song;
        Objects.requireNonNull(current);
        int instrumentCount = current.getInstruments().size();
        int instrument = 0;
        while (instrument < instrumentCount) {
            CurveBuilder[] shifts = (CurveBuilder[]) cursor;
            CurveBuilder shift = shifts[instrument];
            Objects.requireNonNull(shift);
            // Each instrument's shift curve starts at 0 and its volume curve at 1.0 from time 0,
            // so volumeAt always finds a base point.
            shift.addIntPoint(0.0F, 0);
            CurveBuilder[] volumes = (CurveBuilder[]) helper;
            CurveBuilder volume = volumes[instrument];
            Objects.requireNonNull(volume);
            volume.addFloatPoint(0.0F, 1.0F);
            int groupCount = current.getMeasureGroups().size();
            int groupIndex = 0;
            // offset is the start time of the current group, summed from each measure's
            // time-signature duration rather than from its contents; position is the time within
            // the current measure.
            double offset = 0.0;
            // These states are declared inside the instrument loop, so an open tie, tuplet or ramp
            // never carries into the next instrument.
            boolean inTie = false;
            int tieLength = 0;
            boolean inHairpin = false;
            int notesPassed = 0;
            int hairpinNotes = 0;
            float startVolume = 1.0F;
            float endVolume = 1.0F;
            float tupletFactor = 1.0F;
            while (groupIndex < groupCount) {
                // The measure at index instrument in each group is this instrument's part, so
                // measure slots and instruments share one index.
                Measure measure = (Measure) current.getMeasureGroups().get(groupIndex).getMeasures().get(instrument);
                float duration = measure.getTimeSig().getDuration();
                int objectCount = measure.getMusicObjects().size();
                double position = 0.0;
                while (objectIndex < objectCount) {
                    MusicObject object = (MusicObject) measure.getMusicObjects().get(objectIndex);
                    if (object instanceof MusicSpan) {
                        MusicSpan span = (MusicSpan) object;
                        // Type 1 spans only switch inTie and reset tieLength; types 3 to 6 are
                        // handled in the else branch.
                        if (span.getType() == 1) {
                            if (span.getMode() == 101) {
                                tieLength = 0;
                                inTie = true;
                            } else if (span.getMode() == 102) {
                                tieLength = 0;
                                inTie = false;
                            }
                        } else {
                            int type = span.getType();
                            // value starts at 0.75. That is the factor for tuplet numbers 2, 4 and
                            // 8, and, in the wedge search below, the level for dynType 204, whose
                            // case leaves value untouched.
                            float value = 0.75F;
                            if (type == 3) {
                                if (span.getMode() == 101) {
                                    // The factor scales each note and rest duration until the
                                    // closing span: 3, 6 or 9 give 2/3, 5 gives 0.8, 7 gives 4/7,
                                    // and unlisted numbers give 1.0. Example: three 16 rests at
                                    // 2/3 move position on by about 32 in all.
                                    switch (span.getTupletNum()) {
                                        case 2:
                                        case 4:
                                        case 8:
                                            break;
                                        case 3:
                                        case 6:
                                        case 9:
                                            value = 0.6666667F;
                                            break;
                                        case 5:
                                            value = 0.8F;
                                            break;
                                        case 7:
                                            value = 0.5714286F;
                                            break;
                                        default:
                                            value = 1.0F;
                                            break;
                                    }
                                    tupletFactor = value;
                                } else if (span.getMode() == 102) {
                                    tupletFactor = 1.0F;
                                }
                            } else if (span.getType() == 5) {
                                // Type 5 sets the shift curve to 1 and type 6 to -1 from the
                                // opening span's time, and either closing span sets it back to 0.
                                if (span.getMode() == 101) {
                                    CurveBuilder curve = shifts[instrument];
                                    Objects.requireNonNull(curve);
                                    curve.addIntPoint((float) (position + offset), 1);
                                } else if (span.getMode() == 102) {
                                    CurveBuilder curve = shifts[instrument];
                                    Objects.requireNonNull(curve);
                                    curve.addIntPoint((float) (position + offset), 0);
                                }
                            } else if (span.getType() == 6) {
                                if (span.getMode() == 101) {
                                    CurveBuilder curve = shifts[instrument];
                                    Objects.requireNonNull(curve);
                                    curve.addIntPoint((float) (position + offset), -1);
                                } else if (span.getMode() == 102) {
                                    CurveBuilder curve = shifts[instrument];
                                    Objects.requireNonNull(curve);
                                    curve.addIntPoint((float) (position + offset), 0);
                                }
                            } else if (span.getType() == 4) {
                                // A single mark (mode 100) adds a volume point at its time: 201
                                // gives 0.1, 202 gives 0.25, 203 gives 0.5, 204 gives 0.75, 206
                                // gives 1.2, 207 gives 1.4, 208 gives 1.5, and anything else, 205
                                // included, gives 1.0.
                                if (span.getMode() == 100) {
                                    CurveBuilder curve = volumes[instrument];
                                    Objects.requireNonNull(curve);
                                    float at = (float) (position + offset);
                                    float level;
                                    switch (span.getDynType()) {
                                        case 201:
                                            level = 0.1F;
                                            break;
                                        case 202:
                                            level = 0.25F;
                                            break;
                                        case 203:
                                            level = 0.5F;
                                            break;
                                        case 204:
                                            level = 0.75F;
                                            break;
                                        case 206:
                                            level = 1.2F;
                                            break;
                                        case 207:
                                            level = 1.4F;
                                            break;
                                        case 208:
                                            level = 1.5F;
                                            break;
                                        default:
                                            level = 1.0F;
                                            break;
                                    }
                                    curve.addFloatPoint(at, level);
                                } else if (span.getMode() == 101) {
                                    // Opening of a wedge: the ramp starts from the volume already
                                    // in force at this time, read with volumeAt from the curve
                                    // being built.
                                    startVolume = volumeAt((float) (position + offset), instrument);
                                    // find the dynamic mark that follows the hairpin
                                    int groupTotal = current.getMeasureGroups().size();
                                    int searchGroup = groupIndex;
                                    // The target level comes from the first single mark (type 4,
                                    // mode 100) after the wedge opening, in this measure or any
                                    // later group of this instrument. With none left, value
                                    // becomes 0, which disables the ramp below.
                                    findTarget: while (true) {
                                        if (searchGroup >= groupTotal) {
                                            value = 0.0F;
                                            break;
                                        }
                                        Measure searched = (Measure) current.getMeasureGroups().get(searchGroup)
                                                .getMeasures().get(instrument);
                                        // In the wedge's own group the search starts just after
                                        // the opening span; in later groups it starts at the first
                                        // object.
                                        int searchIndex = objectIndex + 1;
                                        if (searchGroup > groupIndex) {
                                            searchIndex = 0;
                                        }
                                        int searchedCount = searched.getMusicObjects().size();
                                        for (; searchIndex < searchedCount; searchIndex++) {
                                            MusicObject candidate = (MusicObject) searched.getMusicObjects().get(searchIndex);
                                            if (candidate instanceof MusicSpan) {
                                                MusicSpan mark = (MusicSpan) candidate;
                                                if (mark.getType() == 4 && mark.getMode() == 100) {
                                                    switch (mark.getDynType()) {
                                                        case 201:
                                                            value = 0.1F;
                                                            break;
                                                        case 202:
                                                            value = 0.25F;
                                                            break;
                                                        case 203:
                                                            value = 0.5F;
                                                            break;
                                                        case 204:
                                                            break;
                                                        case 206:
                                                            value = 1.2F;
                                                            break;
                                                        case 207:
                                                            value = 1.4F;
                                                            break;
                                                        case 208:
                                                            value = 1.5F;
                                                            break;
                                                        default:
                                                            value = 1.0F;
                                                            break;
                                                    }
                                                    break findTarget;
                                                }
                                            }
                                        }
                                        searchGroup++;
                                    }
                                    // count the notes covered by the hairpin
                                    int groupTotal1 = current.getMeasureGroups().size();
                                    // Counts the notes between the opening and the first closing
                                    // wedge span (type 4, mode 102). If no closing span is found,
                                    // the count is set to 0, which also disables the ramp.
                                    int countGroup = groupIndex;
                                    hairpinNotes = 0;
                                    countNotes: while (true) {
                                        if (countGroup >= groupTotal1) {
                                            hairpinNotes = 0;
                                            break;
                                        }
                                        Measure searched = (Measure) current.getMeasureGroups().get(countGroup)
                                                .getMeasures().get(instrument);
                                        int searchIndex = objectIndex + 1;
                                        if (countGroup > groupIndex) {
                                            searchIndex = 0;
                                        }
                                        int searchedCount = searched.getMusicObjects().size();
                                        for (; searchIndex < searchedCount; searchIndex++) {
                                            MusicObject candidate = (MusicObject) searched.getMusicObjects().get(searchIndex);
                                            if (candidate instanceof Note) {
                                                hairpinNotes++;
                                            }
                                            if (candidate instanceof MusicSpan) {
                                                MusicSpan mark = (MusicSpan) candidate;
                                                if (mark.getType() == 4 && mark.getMode() == 102) {
                                                    break countNotes;
                                                }
                                            }
                                        }
                                        countGroup++;
                                    }
                                    // The ramp turns on only when a target and notes were found
                                    // and the target lies in the right direction: 209 needs a
                                    // louder target and 210 a quieter one. Otherwise only
                                    // endVolume is set, and the level changes when the target mark
                                    // adds its own point. Example: start 0.5, dynType 209 and
                                    // target 1.0 start a ramp; target 0.25 does not.
                                    if (value == 0.0F || hairpinNotes == 0 || (!(value > startVolume) || span.getDynType() != 209)
                                            && (!(value < startVolume) || span.getDynType() != 210)) {
                                        endVolume = value;
                                    } else {
                                        endVolume = value;
                                        inHairpin = true;
                                        notesPassed = 0;
                                    }
                                } else if (span.getMode() == 102) {
                                    // Closing the wedge stops the ramp; the points already added
                                    // stay in the curve.
                                    inHairpin = false;
                                }
                            }
                        }
                    }
                    // The opening span sets tieLength to 0 and each object raises it by 1
                    // afterwards, so the first object after the opening is skipped and each later
                    // object before the closing span gets a FALSE entry at its start time.
                    // Example: opening, N1, N2, closing gives one entry at N2's start, because the
                    // closing span clears inTie before this check.
                    if (inTie && tieLength > 1) {
                        CurveBuilder tie = ((CurveBuilder[]) this.drawer)[instrument];
                        Objects.requireNonNull(tie);
                        tie.times.add(Float.valueOf((float) (position + offset)));
                        tie.values.add(Boolean.FALSE);
                    }
                    // Each note inside the wedge raises notesPassed, and every object from the
                    // first such note on adds a point at start + notesPassed / hairpinNotes × (end
                    // - start). Example: start 0.5, end 1.0 and four notes give 0.625, 0.75, 0.875
                    // and 1.0 at the notes' start times.
                    if (inHairpin && object instanceof Note) {
                        notesPassed++;
                    }
                    if (inHairpin && notesPassed > 0) {
                        CurveBuilder curve = volumes[instrument];
                        Objects.requireNonNull(curve);
                        curve.addFloatPoint((float) (position + offset),
                                (float) notesPassed / hairpinNotes * (endVolume - startVolume) + startVolume);
                    }
                    // Only notes and rests take time, scaled by the current tuplet factor; spans
                    // and other objects add 0.
                    position = (double) (object instanceof Note ? ((Note) object).getDuration()
                            : object instanceof Silent ? ((Silent) object).getDuration() : 0) * tupletFactor + position;
                    objectIndex++;
                    // tieLength counts objects, not notes, so spans and rests inside a tie count
                    // too.
                    tieLength = inTie ? tieLength + 1 : tieLength;
                }
                // The next group starts after this measure's nominal time-signature length,
                // whatever its objects add up to.
                offset += (double) duration;
                groupIndex++;
                objectIndex = 0;
            }
            instrument++;
            objectIndex = 0;
        }
    }

    /**
     * Editing instance: the renderer supplies layouts and scale for hit tests. cursor and helper
     * start as a NotePosition and a GroupMark with group -1, so neither kind of two-tap tool has a
     * first tap pending.
     */
    public SongEditor(Song song, SongRenderer songDrawer) {
        this.song = song;
        this.drawer = songDrawer;
        NotePosition position = new NotePosition();
        position.group = -1;
        position.index = 0;
        position.line = 0;
        position.x = 0.0F;
        cursor = position;
        GroupMark mark = new GroupMark();
        mark.group = -1;
        mark.line = 0;
        mark.x = 0.0F;
        helper = mark;
    }

}
