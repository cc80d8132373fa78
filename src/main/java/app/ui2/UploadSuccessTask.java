/*
 * Handles a successful song upload for EditSongFragment. It stops the upload button's loading
 * state and parses request.response with Gson into an MSong. It then sets the fragment's mSong
 * status to 1, shows that status through setStatus, and finally starts SongSaveJob with the song
 * and the fragment.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import app.databinding.EditSongBinding;
import app.network.ApiRequest;

import ir.calmenix.app.models.MSong;

public final class UploadSuccessTask implements O1.a_2 {

    public UploadSuccessTask(EditSongFragment owner, Gson gson, ApiRequest request) {
        this.owner = owner;
        this.gson = gson;
        this.request = request;
    }


    public final EditSongFragment owner;

    public final Gson gson;

    public final ApiRequest request;

    @Override
    public final Object a() {
        EditSongFragment owner = this.owner;
        EditSongBinding binding = owner.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        binding.uploadButton.setLoading(false);
        MSong ms = gson.fromJson(request.response, MSong.class);
        MSong mSong = owner.mSong;
        Intrinsics.checkNotNull(mSong);
        // The status is set on the model first, so setStatus receives the updated value, 1.
        mSong.setStatus(1);
        MSong mSong2 = owner.mSong;
        Intrinsics.checkNotNull(mSong2);
        owner.setStatus(mSong2.getStatus());
        MSong mSong3 = owner.mSong;
        Intrinsics.checkNotNull(mSong3);
        // Launches a coroutine on the IO dispatcher for the uploaded song.
        Y1.w_2.i(Y1.w_2.a(f2.d_2.c), null, new SongSaveJob(mSong3, owner), 3);
        return Unit.INSTANCE;
    }
}
