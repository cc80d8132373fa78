/*
 * Adapts a list of picker entries into chip rows. Each row inflates the same item_chip layout. The
 * family, fixed at construction, picks both the holder class that wraps the view and how the entry
 * is cast and shown when bound. Families 0 and 1 show a text label and hide the icon, while
 * families 2 and 3 show either the label or the image, chosen by the entry's mode. Tag names
 * follow the current app language.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.SettingsStore;
import app.resources.AppLanguage;
import app.resources.AppStrings;

import ir.calmenix.app.R;
import ir.calmenix.app.models.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Chip lists of the instrument picker and the edit-song screen. family 0: NameIndexPair rows,
 * 1: TagItem2 rows, 2: InstrumentChoice chips, 3: TagChoice chips. A tap hands the entry to
 * callback (ClickListener kinds 0-3).
 */
public class ConnectionConfig extends b0.B_2 {
    /**
     * A passed ArrayList is kept as it is, so later changes the caller makes to it are seen by
     * this adapter; any other List is copied once.
     */
    public final ArrayList entries;
    /**
     * Any value other than 0, 1 or 2 is handled as family 3 in both switches.
     */
    public final int family;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public Object callback;
    public final SettingsStore settings = SettingsStore.instance;

    public ConnectionConfig(List list, int i) {
        this.entries = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
        this.family = i;
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chip, parent, false);
        switch (this.family) {
            case 0:
                return new FrameViewHolder(this, view);
            case 1:
                return new FrameLabelViewHolder(this, view);
            case 2:
                return new ImageViewHolder(this, view);
            default:
                return new ImageTagViewHolder(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry's class must match the family, or the cast in its branch throws
        // ClassCastException.
        Object entry = this.entries.get(position);
        switch (this.family) {
            case 0:
                FrameViewHolder frameHolder = (FrameViewHolder) holder;
                frameHolder.label.setText(((NameIndexPair) entry).name);
                // Rows in families 0 and 1 are text only, so the shared layout's icon is hidden.
                holder.itemView.findViewById(R.id.icon).setVisibility(View.GONE);
                return;
            case 1:
                FrameLabelViewHolder labelHolder = (FrameLabelViewHolder) holder;
                labelHolder.label.setText(tagName(((TagItem2) entry).tag));
                holder.itemView.findViewById(R.id.icon).setVisibility(View.GONE);
                return;
            case 2:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                InstrumentChoice choice = (InstrumentChoice) entry;
                // mode 1 is the "add" slot: the plus icon alone; mode 0 shows the name alone.
                imageHolder.label.setText(choice.mode == 1 ? "" : choice.name);
                imageHolder.label.setVisibility(choice.mode == 1 ? View.GONE : View.VISIBLE);
                imageHolder.image.setVisibility(choice.mode == 1 ? View.VISIBLE : View.GONE);
                return;
            // Reached for family 3 and any other family value; onCreateViewHolder made this holder
            // in its own default branch, so the cast matches.
            default:
                ImageTagViewHolder tagHolder = (ImageTagViewHolder) holder;
                TagChoice tagChoice = (TagChoice) entry;
                tagHolder.label.setText(tagChoice.mode == 1 ? "" : tagName(tagChoice.tag));
                tagHolder.label.setVisibility(tagChoice.mode == 1 ? View.GONE : View.VISIBLE);
                tagHolder.image.setVisibility(tagChoice.mode == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * English picks getName(), and every other language picks getPersianName(); for example, with
     * AppStrings.language set to English a tag chip shows the tag's English name.
     */
    private static String tagName(Tag tag) {
        return AppStrings.language == AppLanguage.English ? tag.getName() : tag.getPersianName();
    }
}
