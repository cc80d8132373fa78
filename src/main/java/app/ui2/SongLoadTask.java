/*
 * Prepares a song preview off the main thread for a SongDetailFragment. doInBackground parses the
 * song's raw JSON, stores a new SongHelper in fragment.player, loads its instrument samples and
 * renders the song. onPostExecute runs only if the fragment is still added. It sets needsRefresh,
 * puts a marker at the sample count on the synth's AudioTrack with a kind 0
 * PlaybackPositionListener so the preview ends there, starts playback and shows the buy state.
 */
package app.ui2;

import android.media.AudioTrack;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.calmenix.app.base.MusicObject;
import ir.calmenix.app.base.Song;
import ir.calmenix.app.models.MSong;

import adapters.MusicObjectAdapter;
import app.music.SongHelper;
import app.player.SampleBuffer;
import util.Checks;

public final class SongLoadTask extends AsyncTask {
    public final SongDetailFragment fragment;

    public SongLoadTask(SongDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // params must be a non-null String[]; SongActionClickListener passes an empty one.
        Checks.requireParameter("params", (String[]) params);
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(MusicObject.class, new MusicObjectAdapter());
        Gson gson = builder.create();
        Checks.requireExpression("create(...)", gson);
        SongDetailFragment fragment = this.fragment;
        MSong song = fragment.song;
        if (song == null) {
            Checks.throwUninitialized("mSong");
            throw null;
        }
        Song sharedSong = gson.fromJson(song.getRaw(), Song.class);
        Checks.requireNonNull(sharedSong);
        (fragment.player = new SongHelper(sharedSong)).loadInstrumentSamples();
        SongHelper player = fragment.player;
        Checks.requireNonNull(player);
        player.renderSong();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        SongDetailFragment myFrag = fragment;
        // A detached fragment gets no UI updates or playback, though the rendered player stays in
        // fragment.player.
        if (!myFrag.isAdded()) {
            return;
        }
        myFrag.updateActionButtons();
        myFrag.needsRefresh = true;
        Checks.requireNonNull(myFrag.player);
        SampleBuffer sBuf = SongHelper.synth;
        Checks.requireNonNull(sBuf);
        AudioTrack sampleTrack = sBuf.track;
        Checks.requireNonNull(sampleTrack);
        Checks.requireNonNull(myFrag.player);
        // The marker and listener are set before playback starts so the end of the song is caught.
        sampleTrack.setNotificationMarkerPosition(SongHelper.getSampleCount());
        sampleTrack.setPlaybackPositionUpdateListener(new PlaybackPositionListener(0, myFrag));
        Checks.requireNonNull(myFrag.player);
        SongHelper.startPlayback();
        myFrag.showBuyState();
    }
}
