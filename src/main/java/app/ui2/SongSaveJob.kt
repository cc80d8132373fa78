/*
 * Stores the song in the local database if it has no valid ID yet, then runs UploadSongAction for
 * the edit fragment on the main thread, so the upload step always comes after the save.
 */
package app.ui2

import app.data.db.DatabaseHolder
import ir.calmenix.app.models.MSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongSaveJob(
    private val song: MSong,
    private val repository: EditSongFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!this.song.hasValidId) {
            val songDao = DatabaseHolder.database.songDao()
            songDao.save(this.song)
        }
        withContext(Dispatchers.Main) { UploadSongAction(repository, null).invokeSuspend(Unit) }
    }
}
