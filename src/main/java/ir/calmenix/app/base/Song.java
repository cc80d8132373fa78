/*
 * Holds a song's tempo, its instrument list, its BrInfo and its list of measure groups; the
 * default is tempo 120, empty lists and a BrInfo built with 1. Getters return the live lists, so a
 * caller that adds to them changes the song itself. getCopy builds a deeper copy by calling
 * getCopy on each instrument, on each measure group and on the BrInfo.
 */
package ir.calmenix.app.base;

import ir.calmenix.app.graphic.low.BrInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Defines general song kinds
 */
public class Song {

   public Song() {
      this.tempo = 120;
      this.instruments = new ArrayList<>();
      this.brInfo = new BrInfo(1);
      this.measureGroups = new ArrayList<>();
   }

   public final BrInfo getBrInfo() {
      return this.brInfo;
   }

   /**
    * Each new list is filled by walking its source list front to back, so the copy keeps the
    * original order, and an empty list yields an empty copy.
    */
   public final Song getCopy() {
      ArrayList<InsInfo> instruments = new ArrayList<>();
      Iterator<InsInfo> insIterator = this.instruments.iterator();

      while(insIterator.hasNext()) {
         InsInfo ins = insIterator.next();
         instruments.add(ins.getCopy());
      }

      ArrayList<MeasureGroup> measureGroups = new ArrayList<>();
      Iterator<MeasureGroup> it = this.measureGroups.iterator();

      while(it.hasNext()) {
         MeasureGroup mg = it.next();
         measureGroups.add(mg.getCopy());
      }

      return new Song(this.tempo, instruments, this.brInfo.getCopy(), measureGroups);
   }

   public final ArrayList<InsInfo> getInstruments() {
      return this.instruments;
   }

   public final ArrayList<MeasureGroup> getMeasureGroups() {
      return this.measureGroups;
   }

   public final int getTempo() {
      return this.tempo;
   }

   public final void setBrInfo(BrInfo brInfo) {
      this.brInfo = brInfo;
   }

   public final void setInstruments(ArrayList<InsInfo> instruments) {
      this.instruments = instruments;
   }

   public final void setMeasureGroups(ArrayList<MeasureGroup> measureGroups) {
      this.measureGroups = measureGroups;
   }

   public final void setTempo(int tempo) {
      this.tempo = tempo;
   }

   /**
    * Stores the given references as they are, so the caller's lists become this song's own lists.
    */
   public Song(int tempo, ArrayList<InsInfo> instruments, BrInfo brInfo, ArrayList<MeasureGroup> measureGroups) {
      this.tempo = tempo;
      this.instruments = instruments;
      this.brInfo = brInfo;
      this.measureGroups = measureGroups;
   }

   private int tempo;
   private ArrayList<InsInfo> instruments;
   private BrInfo brInfo;
   private ArrayList<MeasureGroup> measureGroups;
}
