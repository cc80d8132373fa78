/*
 * Groups the metronome screen's views in public, mutable fields with no constructor. Every field
 * is null until the filler assigns it, and code that reads a field earlier gets null. The controls
 * come in pairs: next/previous for rhythm and time signature, and up/down in fine and coarse steps
 * for tempo.
 */
package app.core;

import android.widget.FrameLayout;
import android.widget.ImageView;
import ir.calmenix.app.views.CTextView;

/**
 * View binding of layout/fragment_metronome, written by hand. MetronomeFragment fills the fields
 * one by one after its lookups.
 */
public final class MetronomeBinding {

    public FrameLayout dial;
    public FrameLayout playButton;
    public ImageView pauseIcon;
    public ImageView playIcon;
    public ImageView rhythmNextButton;
    public ImageView rhythmPrevButton;
    public ImageView tempoUpFineButton;
    public ImageView tempoDownFineButton;
    public ImageView tempoUpCoarseButton;
    public ImageView tempoDownCoarseButton;
    public ImageView timeSigNextButton;
    public ImageView timeSigPrevButton;
    public CTextView timeSigText;
    public CTextView rhythmText;
    public CTextView rhythmLabel;
    public CTextView tempoText;
    public CTextView tempoLabel;
    public CTextView timeSignatureLabel;
}
