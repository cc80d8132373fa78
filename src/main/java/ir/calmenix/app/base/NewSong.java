/*
 * Builds a starting song with tempo 120 and two Piano instrument entries. It also sets a BrInfo
 * made with 1 whose first type entry is 1. Its single measure group holds two C major measures
 * with default time signatures and no hyper objects. The constructor fills the Song through its
 * setters, using the private provide methods.
 */
package ir.calmenix.app.base;

import ir.calmenix.app.graphic.low.BrInfo;

import java.util.ArrayList;

public final class NewSong extends Song {

    public NewSong() {
        setTempo(120);
        setInstruments(provideInstruments());
        setBrInfo(provideBrInfo());
        setMeasureGroups(provideMeasureGroups());
    }

    private ArrayList<InsInfo> provideInstruments() {
        ArrayList<InsInfo> insInfos = new ArrayList<>();
        insInfos.add(new InsInfo("Piano R", "Piano", 1));
        insInfos.add(new InsInfo("Piano L", "Piano", 2));
        return insInfos;
    }

    private BrInfo provideBrInfo() {
        BrInfo brInfo = new BrInfo(1);
        brInfo.getType()[0] = 1;
        return brInfo;
    }

    /**
     * The same Silent object goes into both lists, so the two measures share one instance even
     * though their lists are separate.
     */
    private ArrayList<Measure> getMeasures1() {
        Silent silent = new Silent(128);
        ArrayList<MusicObject> musicObject = new ArrayList<>();
        musicObject.add(silent);
        ArrayList<MusicObject> musicObject2 = new ArrayList<>();
        musicObject2.add(silent);
        ArrayList<Measure> measures = new ArrayList<>();
        measures.add(new Measure(provideKeySig(), provideTimeSig(), musicObject));
        measures.add(new Measure(provideKeySig(), provideTimeSig(), musicObject2));
        return measures;
    }

    private TimeSig provideTimeSig() {
        return new TimeSig();
    }

    /**
     * Each call makes a new key signature, so the two measures never share one.
     */
    private KeySig provideKeySig() {
        return new KeySig(KeySig.KS_C_MAJ);
    }

    private ArrayList<HyperObject> provideHyperObjects1() {
        ArrayList<HyperObject> hyperObjects = new ArrayList<>();
        return hyperObjects;
    }

    private ArrayList<MeasureGroup> provideMeasureGroups() {
        ArrayList<MeasureGroup> measureGroups = new ArrayList<>();
        measureGroups.add(new MeasureGroup(getMeasures1(), provideHyperObjects1()));
        return measureGroups;
    }
}
