/*
 * Runs one of two ConfirmPopup tasks, picked by kind. Kind 0 hides the popup, and any other kind
 * removes a tag from AppUtils.currentMSong, invokes the popup's onYes callback and then hides it.
 * The tag to remove is the popup's song field cast to Tag.
 */
package app.editor.popup;

import app.core.AppUtils;
import app.core.PopupController;
import app.ui.holder.TagPopupDismissCallback;
import task.Task;

import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.Tag;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TagRemoveAction implements Task {
    public final int kind;
    public final ConfirmPopup owner;

    public TagRemoveAction(ConfirmPopup confirmPopup, int kind) {
        this.kind = kind;
        this.owner = confirmPopup;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                ((PopupController) this.owner.controller).setVisible(false);
                return Unit.INSTANCE;
            default:
                ConfirmPopup confirmPopup = this.owner;
                MSong currentMSong = AppUtils.currentMSong;
                Intrinsics.checkNotNull(currentMSong);
                // Builds a new list rather than removing in place, keeping every tag not equal to
                // the target. All equal entries go, so [a, b, a] minus a leaves [b].
                ArrayList remainingTags = new ArrayList();
                Iterable tags = currentMSong.getTags();
                Intrinsics.checkNotNull(tags);
                Iterator iterator = tags.iterator();
                while (iterator.hasNext()) {
                    Tag tag = (Tag) iterator.next();
                    if (!Intrinsics.areEqual((Tag) confirmPopup.song, tag)) {
                        remainingTags.add(tag);
                    }
                }
                currentMSong.setTags(remainingTags);
                // onYes is cast to TagPopupDismissCallback and skipped if null; it runs after
                // setTags, so it sees the shortened list.
                TagPopupDismissCallback tagPopupDismissCallback = (TagPopupDismissCallback) confirmPopup.onYes;
                if (tagPopupDismissCallback != null) {
                    tagPopupDismissCallback.invoke();
                }
                ((PopupController) confirmPopup.controller).setVisible(false);
                return Unit.INSTANCE;
        }
    }
}
