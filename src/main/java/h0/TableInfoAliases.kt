package h0

import androidx.room.util.TableInfo

// Room's table description under the names the schema check uses.
typealias h_2 = TableInfo
typealias e_2 = TableInfo.Column
typealias f = TableInfo.ForeignKey
typealias g_2 = TableInfo.Index
