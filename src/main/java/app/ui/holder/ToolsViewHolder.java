/*
 * Finds the shop's three tool labels and registers the holder itself as their click listener, so a
 * single onClick tells them apart by identity. It keeps the adapter so a tap can reach the host's
 * configs and activity when the click happens.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.animation.SwitchedTask;
import app.ui2.MetronomeFragment;



import ir.calmenix.app.R;

/**
 * Tools row of the shop (family 5, type 3): new song (SwitchedTask 9: the note editor with no
 * current song), the tutorial video (the configs' TUTORIAL_VIDEO_URL in the browser) and the
 * metronome.
 */
public final class ToolsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Kept for onClick, which reaches the host's configs and activity through it on every tap
     * instead of storing them.
     */
    public final MultiTypeAdapter adapter;
    public final TextView newSongView;
    public final TextView tutorialView;
    public final TextView metronomeView;

    public ToolsViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        View findViewById = view.findViewById(R.id.new_song_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.newSongView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tutorial_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.tutorialView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.metronome_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.metronomeView = (TextView) findViewById3;
        this.newSongView.setOnClickListener(this);
        this.tutorialView.setOnClickListener(this);
        this.metronomeView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Views are compared by reference. Any view other than the first two labels opens the
        // metronome; in this holder that means metronomeView.
        if (view == this.newSongView) {
            new SwitchedTask(9, this.adapter).a();
        } else if (view == this.tutorialView) {
            // The URL is read from the constants on every tap, not once at construction. If no app
            // handles the ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
            String url = this.adapter.host.configs.getConstants().getTUTORIAL_VIDEO_URL();
            this.adapter.host.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            this.adapter.host.getActivity().openFragment(new MetronomeFragment());
        }
    }
}
