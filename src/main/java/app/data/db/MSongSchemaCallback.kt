package app.data.db

import B0.d_2
import androidx.emoji2.text.g_2
import androidx.fragment.app.u_2
import h0.e_2
import h0.f
import h0.h_2
import ir.calmenix.app.room.AppDatabase_Impl
import j0.a_2
import kotlin.concurrent.withLock

class MSongSchemaCallback(val database: AppDatabase_Impl) : g_2("d5afa075390b76f1a859f71d71a74942", 2, "52b5be125c8ca652082ee11ab63c72c7") {
    override fun a(connection: a_2) {
        u_2.s(connection, "CREATE TABLE IF NOT EXISTS `MSong` (`id` INTEGER NOT NULL, `name` TEXT, `persianName` TEXT, `price` INTEGER NOT NULL, `score` REAL NOT NULL, `scoreCount` INTEGER NOT NULL, `userRating` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `status` INTEGER NOT NULL, `owner` TEXT, `tags` TEXT, `instruments` TEXT, `hasValidId` INTEGER NOT NULL, `isBought` INTEGER NOT NULL, `raw` TEXT, PRIMARY KEY(`id`))")
        u_2.s(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42, so running this step again overwrites
        // the stored hash instead of failing on the primary key.
        u_2.s(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5afa075390b76f1a859f71d71a74942')")
    }

    override fun c(connection: a_2) {
        u_2.s(connection, "DROP TABLE IF EXISTS `MSong`")
    }

    override fun u(connection: a_2) {
        // Uses the trigger cleanup defined at the bottom of this file.
        dropFtsSyncTriggers(connection)
    }

    override fun t(connection: a_2) {
    }

    override fun s(connection: a_2) {
        database.initInvalidationTracker(connection)
    }

    override fun r(connection: a_2) {}

    override fun v(connection: a_2): d_2 {
        val _columnsMSong: MutableMap<String, e_2> = mutableMapOf()
        // Only id has primary-key position 1; every other column has 0. The NOT NULL flags mirror
        // the CREATE statement above, so changing one means changing the other.
        _columnsMSong.put("id", e_2("id", "INTEGER", true, 1, null, 1))
        _columnsMSong.put("name", e_2("name", "TEXT", false, 0, null, 1))
        _columnsMSong.put("persianName", e_2("persianName", "TEXT", false, 0, null, 1))
        _columnsMSong.put("price", e_2("price", "INTEGER", true, 0, null, 1))
        _columnsMSong.put("score", e_2("score", "REAL", true, 0, null, 1))
        _columnsMSong.put("scoreCount", e_2("scoreCount", "INTEGER", true, 0, null, 1))
        _columnsMSong.put("userRating", e_2("userRating", "INTEGER", true, 0, null, 1))
        _columnsMSong.put("isBookmarked", e_2("isBookmarked", "INTEGER", true, 0, null, 1))
        _columnsMSong.put("difficulty", e_2("difficulty", "INTEGER", true, 0, null, 1))
        _columnsMSong.put("status", e_2("status", "INTEGER", true, 0, null, 1))
        _columnsMSong.put("owner", e_2("owner", "TEXT", false, 0, null, 1))
        _columnsMSong.put("tags", e_2("tags", "TEXT", false, 0, null, 1))
        _columnsMSong.put("instruments", e_2("instruments", "TEXT", false, 0, null, 1))
        _columnsMSong.put("hasValidId", e_2("hasValidId", "INTEGER", true, 0, null, 1))
        _columnsMSong.put("isBought", e_2("isBought", "INTEGER", true, 0, null, 1))
        _columnsMSong.put("raw", e_2("raw", "TEXT", false, 0, null, 1))
        val _foreignKeysMSong: MutableSet<f> = mutableSetOf()
        // Both sets stay empty because MSong declares no foreign keys or indices.
        val _indicesMSong: MutableSet<h0.g_2> = mutableSetOf()
        val _infoMSong: h_2 = h_2("MSong", _columnsMSong, _foreignKeysMSong, _indicesMSong)
        val _existingColumns: Map<String, e_2> = connection.r0("PRAGMA table_info(`MSong`)").use { _stmt ->
            if (!_stmt.a0()) {
                return@use emptyMap()
            }
            val _nameIndex = u_2.j(_stmt, "name")
            val _typeIndex = u_2.j(_stmt, "type")
            val _notNullIndex = u_2.j(_stmt, "notnull")
            val _pkIndex = u_2.j(_stmt, "pk")
            val _defaultValueIndex = u_2.j(_stmt, "dflt_value")
            buildMap {
                // A do-while is used because the a0 check above has already moved to the first
                // row, which must not be skipped.
                do {
                    val _name = _stmt.s(_nameIndex)
                    val _type = _stmt.s(_typeIndex)
                    // In SQLite, notnull is 1 or 0, and pk is 0 for non-key columns and the
                    // 1-based key position otherwise, so id reads back as 1.
                    val _notNull = _stmt.v(_notNullIndex) != 0L
                    val _primaryKeyPosition = _stmt.v(_pkIndex).toInt()
                    // A NULL default is kept as null rather than read as text.
                    val _defaultValue = if (_stmt.S(_defaultValueIndex)) null else _stmt.s(_defaultValueIndex)
                    put(_name, e_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2))
                } while (_stmt.a0())
            }
        }
        val _existingForeignKeys: Set<f> = connection.r0("PRAGMA foreign_key_list(`MSong`)").use { _stmt ->
            val _idIndex = u_2.j(_stmt, "id")
            val _seqIndex = u_2.j(_stmt, "seq")
            val _tableIndex = u_2.j(_stmt, "table")
            val _onDeleteIndex = u_2.j(_stmt, "on_delete")
            val _onUpdateIndex = u_2.j(_stmt, "on_update")
            val _mappings = u_2.M(_stmt)
            // Resets the statement so the loop below starts from the first row.
            _stmt.reset()
            buildSet {
                while (_stmt.a0()) {
                    // foreign_key_list returns one row per column of a key, numbered by seq, and
                    // only the seq 0 row creates an entry. For example, a two-column key with id 3
                    // yields one f whose column lists come from every mapping with id 3.
                    if (_stmt.v(_seqIndex) != 0L) {
                        continue
                    }
                    val _id = _stmt.v(_idIndex).toInt()
                    val _fromColumns = mutableListOf<String>()
                    val _toColumns = mutableListOf<String>()
                    for (_mapping in _mappings.filter { it.a == _id }) {
                        _fromColumns.add(_mapping.c)
                        _toColumns.add(_mapping.d)
                    }
                    add(f(_stmt.s(_tableIndex), _stmt.s(_onDeleteIndex), _stmt.s(_onUpdateIndex), _fromColumns, _toColumns))
                }
            }
        }
        val _existingIndices: Set<h0.g_2>? = connection.r0("PRAGMA index_list(`MSong`)").use { _stmt ->
            val _nameIndex = u_2.j(_stmt, "name")
            val _originIndex = u_2.j(_stmt, "origin")
            val _uniqueIndex = u_2.j(_stmt, "unique")
            if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                return@use null
            }
            buildSet {
                while (_stmt.a0()) {
                    // Only indices created by CREATE INDEX statements are compared.
                    if ("c" != _stmt.s(_originIndex)) {
                        continue
                    }
                    // If u_2.N gives null for any index, the whole set becomes null.
                    val _index = u_2.N(connection, _stmt.s(_nameIndex), _stmt.v(_uniqueIndex) == 1L) ?: return@use null
                    add(_index)
                }
            }
        }
        val _existingMSong: h_2 = h_2("MSong", _existingColumns, _existingForeignKeys, _existingIndices)
        // The mismatch message prints the expected layout followed by the found layout.
        if (!_infoMSong.equals(_existingMSong)) {
            return d_2("MSong(ir.calmenix.app.models.MSong).\n Expected:\n" + _infoMSong + "\n Found:\n" + _existingMSong, false)
        }
        return d_2(null, true)
    }
}

/**
 * Drops every trigger whose name starts with room_fts_content_sync_. Names are collected and the
 * query closed before any DROP runs, so sqlite_master is not altered while it is being read.
 */
private fun dropFtsSyncTriggers(connection: a_2) {
    val existingTriggers = mutableListOf<String>()
    connection.r0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
        while (_stmt.a0()) {
            existingTriggers.add(_stmt.s(0))
        }
    }
    // Drop all FTS syncing triggers.
    for (_triggerName in existingTriggers) {
        if (_triggerName.startsWith("room_fts_content_sync_")) {
            u_2.s(connection, "DROP TRIGGER IF EXISTS $_triggerName")
        }
    }
}
