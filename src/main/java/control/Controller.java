package control;

import app.music.SongHelper;
import app.ui2.PlayerFragment;

import ir.calmenix.app.base.Rhythm;

/**
 * Applies the tempo/rhythm popup's choice. kind 1: the target is the PlayerFragment; the song
 * takes the tempo, its player the rhythm, and the audio is rendered again before the next start.
 */
public class Controller {
    public final int kind;
    public final Object target;

    public Controller(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void applySettings(int tempo, Rhythm rhythm) {
        if (kind == 1) {
            PlayerFragment player = (PlayerFragment) target;
            player.getSong().setTempo(tempo);
            SongHelper songPlayer = player.songPlayer;
            songPlayer.helper = rhythm;
            player.rendered = false;
        }
    }
}
