/*
 * Builds the rows for the library list on a background coroutine and passes them to
 * ShopAdapterCoroutine on the main thread. The host's libraryItems and user must be set first.
 * Rows keep this order: each library item that has songs, then an "Offline songs" entry if the
 * current user owns any downloads, then a marker row that is always added. For example, three
 * items with one empty, plus two downloads of which one is the user's, give four rows: two items,
 * offline songs with one song, and the marker.
 */
package app.ui2

import app.ui.holder.LibraryItemHolder
import app.data.db.DatabaseHolder
import ir.calmenix.app.models.LibraryItem
import ir.calmenix.app.models.MSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryLoader(
    private val host: LibraryFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The form the library response launches it with; the continuation is the launcher's. */
    constructor(host: LibraryFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope) {
        val holders = ArrayList<LibraryItemHolder>()

        for (item in host.appHost.libraryItems!! as ArrayList<LibraryItem>) {
            // An item whose songs list is null throws here, because it is not skipped.
            val nonEmpty = item.songs!!.isNotEmpty()
            if (nonEmpty) {
                val holder = LibraryItemHolder()
                holder.item = item
                holders.add(holder)
            }
        }

        val userOfflineSongs = LibraryItem()
        val offlineSongs = ArrayList<MSong>()

        // Offline songs
        val songDao = DatabaseHolder.database.songDao()
        val allDownloads = songDao.getAllDownloads()
        for (song in allDownloads) {
            // Downloads from other accounts stored on the device are filtered out by comparing
            // owner IDs; a download with no owner throws.
            val songOwnerId = song.owner!!.id
            val myId = host.appHost.user!!.id
            if (songOwnerId == myId) {
                offlineSongs.add(song)
            }
        }

        userOfflineSongs.name = "Offline songs"
        userOfflineSongs.persianName = "ترانه های آفلاین"
        userOfflineSongs.type = 1
        userOfflineSongs.songs = offlineSongs

        val userSongsNonEmpty = userOfflineSongs.songs!!.isNotEmpty()
        if (userSongsNonEmpty) {
            val holder = LibraryItemHolder()
            holder.item = userOfflineSongs
            holders.add(holder)
        }

        // Marker item
        val marker = LibraryItem()
        // The marker is added even when nothing else is, so the list handed on is never empty.
        marker.type = 4
        val holder = LibraryItemHolder()
        holder.item = marker
        holders.add(holder)

        // The holders are handed to ShopAdapterCoroutine on the main thread.
        withContext(Dispatchers.Main, ShopAdapterCoroutine(holders, host, null) as suspend CoroutineScope.() -> Unit)
    }
}
