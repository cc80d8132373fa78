package app.editor.popup

import app.data.db.DatabaseHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After the delete-song popup is confirmed: removes the song from this device's database (on the
 * IO scope SongPopup starts it in), then shows the library again on the main thread.
 */
class LoadSongCoroutine(
    private val popup: SongPopup,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseHolder.database.songDao().delete(this.popup.song)
        withContext(Dispatchers.Main) {
            RefreshActivityCoroutine(this@LoadSongCoroutine.popup, null).invokeSuspend(Unit)
        }
    }
}
