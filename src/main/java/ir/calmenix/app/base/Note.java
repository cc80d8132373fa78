/*
 * Models a note as a duration, a list of Melody entries, and one Articulation, Ornament and Chord;
 * getCopy builds a separate note by copying every part.
 */
package ir.calmenix.app.base;

import java.util.ArrayList;

public final class Note extends MusicObject {

    private int duration;
    private ArrayList<Melody> melody;
    private Articulation articulation;
    private Ornament ornament;
    private Chord chord;

    /**
     * The default note has duration 32, no melody entries, and a fresh default object for each of
     * the three parts.
     */
    public Note() {
        duration = 32;
        melody = new ArrayList<>();
        articulation = new Articulation();
        ornament = new Ornament();
        chord = new Chord();
    }

    /**
     * Keeps the given list and objects themselves, so a caller that edits them afterwards also
     * edits this note.
     */
    public Note(int duration,
                ArrayList<Melody> melody,
                Articulation articulation,
                Ornament ornament,
                Chord chord)
    {
        this.duration = duration;
        this.melody = melody;
        this.articulation = articulation;
        this.ornament = ornament;
        this.chord = chord;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ArrayList<Melody> getMelody() {
        return melody;
    }

    public void setMelody(ArrayList<Melody> melody) {
        this.melody = melody;
    }

    public Articulation getArticulation() {
        return articulation;
    }

    public void setArticulation(Articulation articulation) {
        this.articulation = articulation;
    }

    public Ornament getOrnament() {
        return ornament;
    }

    public void setOrnament(Ornament ornament) {
        this.ornament = ornament;
    }

    public Chord getChord() {
        return chord;
    }

    public void setChord(Chord chord) {
        this.chord = chord;
    }

    /**
     * Copies the Melody entries one by one into a new list in the same order, and copies the three
     * parts through their own getCopy; any null field or entry throws NullPointerException.
     */
    public Note getCopy() {

        ArrayList<Melody> melodies = new ArrayList<>();
        for (Melody melody: this.melody) {
            melodies.add(melody.getCopy());
        }

        return new Note(duration, melodies, articulation.getCopy(), ornament.getCopy(), chord.getCopy());
    }
}
