/*
 * Binds a list into RecyclerView rows, where the constructor's viewType picks one of eleven row
 * families (0 to 9 plus a fallback) for the whole adapter. In families 3 and 5, each item's own
 * type field also picks the row layout, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on those numbers. onCreateViewHolder inflates a layout and wraps it
 * in a holder class. onBindViewHolder then casts both that holder and items[position] to the
 * classes its family expects, fills text by AppStrings.language and sets edge margins from the
 * position. Library and shop shelf rows build a new nested MultiTypeAdapter of family 1 or 6 on
 * every bind.
 */
package app.ui.holder

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppUtils
import app.core.SettingsStore
import app.resources.AppLanguage
import app.resources.AppStrings
import app.resources.TextKey
import ir.calmenix.app.R
import java.util.Calendar

/**
 * items is read directly for every count, cast and margin check, so any change to it must be
 * followed by a notify call such as notifyItemsChanged. viewType is fixed for the adapter's life
 * and picks the row family in all three overridden callbacks. Every element of items must be of
 * the class that family casts to, or binding throws ClassCastException.
 */
open class MultiTypeAdapter(
    @JvmField val items: ArrayList<Any>,
    @JvmField val viewType: Int
) : b0.B_2() {
    /**
     * Captured once at construction. Its activity supplies the display metrics for every
     * dp-to-pixel conversion and, in family 9, the assets the fonts are loaded from.
     */
    @JvmField val host = SettingsStore.instance
    /**
     * Requests a full rebind of all rows, for use after items has been changed in place.
     */
    fun notifyItemsChanged() = notifyDataSetChanged()
    /**
     * Every branch, including the fallback, returns items.size, so the count never depends on
     * viewType. An empty list gives zero rows and no bind calls.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            4 -> items.size
            5 -> items.size
            6 -> items.size
            7 -> items.size
            8 -> items.size
            9 -> items.size
            else -> items.size
        }
    }
    /**
     * Only families 3 and 5 report per-item types, read from the wrapped item's type field. That
     * value reaches onCreateViewHolder as itemType and comes back in onBindViewHolder as
     * holder.itemViewType. A null type throws NullPointerException through !!, and the other
     * families defer to the superclass.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // Library values 1 to 4 pick the album, shelf, playlist and action holders. Any other
            // value leads to an EmptyViewHolder.
            3 -> (items[position] as LibraryItemHolder).item.type!!
            // Shop values 1 to 3 pick the shelf, single-item and tools holders. Other values also
            // lead to an EmptyViewHolder.
            5 -> (items[position] as ShopListItem).item.type!!
            else -> super.getItemViewType(position)
        }
    }
    /**
     * A mismatch between viewType, the list contents and the holder class made in
     * onCreateViewHolder throws ClassCastException here. Holders are recycled, so every branch
     * that adjusts margins assigns them on both the edge path and the ordinary path rather than
     * relying on layout defaults.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // NewSong labels both the library action button and the first entry of the shop tools row.
        val key = TextKey.NewSong
        val fa = AppLanguage.Persian
        val en = AppLanguage.English
        val host = this.host
        when (viewType) {
            0 -> {
                holder as FontViewHolder
                // Family 0 rows show only the name of the instrument wrapped in each
                // InstrumentItem.
                val item = items[position] as InstrumentItem
                val instrument = item.instrument
                holder.label.text = instrument.name
                val container = holder.frame
                val params = container.layoutParams as RecyclerView.LayoutParams
                // Converts 25dp to pixels with the screen density and truncates, so at density 2.0
                // this gives 50 px.
                val px20dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25f,
                    host.activity.resources.displayMetrics
                ).toInt()
                // Kotlin tests these branches in order, so with a single item, position 0 matches
                // first and gets only the start margin. The first row is inset at its start and
                // the last at its end. Every other row has both margins reset to zero, so a
                // recycled view drops a margin left over from an earlier position.
                when (position) {
                    0 -> {
                        params.marginStart = px20dp
                        params.marginEnd = 0
                    }

                    items.size - 1 -> {
                        params.marginStart = 0
                        params.marginEnd = px20dp
                    }

                    else -> {
                        params.marginStart = 0
                        params.marginEnd = 0
                    }
                }
                // Reassigning the params object makes the view request a new layout; changing its
                // fields alone does not.
                container.layoutParams = params
            }

            // Song carousel row. Items must be SongHolder, which is what the library album and
            // shelf rows wrap their songs in before nesting this family.
            1 -> {
                holder as SongViewHolder
                val item = items[position] as SongHolder
                val song = item.song
                // Shows only the first character of name. A null name throws through !!, and an
                // empty one throws StringIndexOutOfBoundsException.
                val first = song.name!!.substring(0, 1)
                holder.titleView.text = first
                holder.subtitleView.text = song.difficultyStr
                // roundScore is turned into a string and passed through AppUtils.toPersianDigits
                // for the score slot.
                holder.durationView.text = AppUtils.toPersianDigits(song.roundScore.toString())
                // Only English and Persian set the text. For any other AppLanguage value,
                // extraView keeps whatever an earlier bind left in it.
                when (AppStrings.language) {
                    en -> {
                        holder.extraView.text = song.name
                    }

                    fa -> {
                        holder.extraView.text = song.persianName
                    }
                    else -> {}
                }
                val container = holder.container
                val params = container.layoutParams as RecyclerView.LayoutParams
                // Same edge-inset scheme as family 0 but with 10dp, so at density 3.0 the first
                // row starts 30 px in.
                val px20dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    host.activity.resources.displayMetrics
                ).toInt()
                when (position) {
                    0 -> {
                        params.marginStart = px20dp
                        params.marginEnd = 0
                    }

                    items.size - 1 -> {
                        params.marginStart = 0
                        params.marginEnd = px20dp
                    }

                    else -> {
                        params.marginStart = 0
                        params.marginEnd = 0
                    }
                }
                container.layoutParams = params
            }

            // Same fields as family 1 but with a TitleViewHolder and SongItem2 items. There is no
            // margin handling, so spacing comes only from the inflated layout.
            2 -> {
                holder as TitleViewHolder
                val item = items[position] as SongItem2
                val song = item.song
                // The same null and empty name preconditions as family 1 apply.
                val first = song.name!!.substring(0, 1)
                holder.titleView.text = first
                holder.subtitleView.text = song.difficultyStr
                holder.durationView.text = AppUtils.toPersianDigits(song.roundScore.toString())
                when (AppStrings.language) {
                    en -> {
                        holder.extraView.text = song.name
                    }

                    fa -> {
                        holder.extraView.text = song.persianName
                    }
                    else -> {}
                }
            }

            // Library screen. The row class comes from holder.itemViewType, which getItemViewType
            // took from this item's type.
            3 -> {
                val listItem = items[position] as LibraryItemHolder
                val playlist = listItem.item
                // Album, shelf and playlist rows share one inflated layout and differ only in
                // holder class and in which nested family they feed.
                when (holder.itemViewType) {
                    1 -> {
                        holder as AlbumViewHolder
                        when (AppStrings.language) {
                            en -> {
                                holder.titleView.text = playlist.name
                            }

                            fa -> {
                                holder.titleView.text = playlist.persianName
                            }
                            else -> {}
                        }
                        holder.moreButton.text = AppStrings.getString(TextKey.More)
                        // A fresh list and nested adapter are built on every bind, so scrolling
                        // back to a row rebuilds its inner list from playlist.songs. A null songs
                        // list throws through !!.
                        val buffer1 = ArrayList<Any>()
                        playlist.songs!!.forEach {
                            buffer1.add(SongHolder(it))
                        }
                        // Family 1 casts each element to SongHolder, which matches the wrapping
                        // just above.
                        holder.listView.adapter = MultiTypeAdapter(buffer1, 1)
                    }

                    2 -> {
                        holder as ShelfViewHolder
                        when (AppStrings.language) {
                            en -> {
                                holder.titleView.text = playlist.name
                            }

                            fa -> {
                                holder.titleView.text = playlist.persianName
                            }
                            else -> {}
                        }
                        holder.moreButton.text = AppStrings.getString(TextKey.More)
                        val buffer1 = ArrayList<Any>()
                        playlist.songs!!.forEach {
                            buffer1.add(SongHolder(it))
                        }
                        holder.listView.adapter = MultiTypeAdapter(buffer1, 1)
                    }

                    3 -> {
                        holder as PlaylistViewHolder
                        when (AppStrings.language) {
                            en -> {
                                holder.titleView.text = playlist.name
                            }

                            fa -> {
                                holder.titleView.text = playlist.persianName
                            }
                            else -> {}
                        }
                        holder.moreButton.text = AppStrings.getString(TextKey.More)
                        // Playlist rows use family 6, so each song is wrapped in PricedSongItem
                        // to match that branch's cast.
                        val buffer1 = ArrayList<Any>()
                        playlist.songs!!.forEach {
                            buffer1.add(PricedSongItem(it))
                        }
                        holder.listView.adapter = MultiTypeAdapter(buffer1, 6)
                    }

                    // Action row. Its button text comes from the NewSong key read at the top of
                    // the method.
                    4 -> {
                        holder as ActionViewHolder
                        holder.actionButton.setText(AppStrings.getString(key))
                    }
                }

                // Only action rows get a bottom margin: 10dp when the action is the last item, and
                // zero otherwise so a recycled view does not keep it.
                if (holder.itemViewType == 4) {
                    holder as ActionViewHolder
                    val container = holder.container
                    val params = container.layoutParams as RecyclerView.LayoutParams
                    val px20dp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                    if (position == items.size - 1) params.bottomMargin = px20dp
                    else params.bottomMargin = 0
                    container.layoutParams = params
                }
            }

            // Search results. Items are SearchResultItem, and the language also picks the
            // placeholder background resource alongside the title.
            4 -> {
                holder as SkeletonViewHolder
                val item = items[position] as SearchResultItem
                val searchItem = item.item
                when (AppStrings.language) {
                    en -> {
                        holder.titleView.text = searchItem.name
                        holder.placeholderContainer
                            .setBackgroundResource(R.drawable.bg_placeholder)
                    }

                    fa -> {
                        holder.titleView.text = searchItem.persianName
                        holder.placeholderContainer
                            .setBackgroundResource(R.drawable.bg_placeholder2)
                    }
                    else -> {}
                }
                // Both visibility states are set so that a recycled holder never keeps the
                // skeleton showing for an unselected item.
                if ((items[position] as SearchResultItem).selected) {
                    holder.skeletonLayout.visibility = View.VISIBLE
                } else {
                    holder.skeletonLayout.visibility = View.GONE
                }
                val container = holder.container
                val params = container.layoutParams as RecyclerView.LayoutParams
                // The first two positions get 24dp on top, the last two get 24dp at the bottom,
                // and every other row gets 12dp on both. The first test wins. With three items,
                // position 1 counts as a leading row (24 top, 12 bottom) even though it is also
                // second to last. With two items, neither row gets the larger bottom margin.
                if (position == 0 || position == 1) {
                    params.topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                    params.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                } else if (position == items.size - 1 || position == items.size - 2) {
                    params.topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                    params.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                } else {
                    params.topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                    params.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                }

                // Even positions get 24dp at the start and 12dp at the end; odd positions get the
                // reverse. So positions 0, 2 and 4 share one inset pattern, and 1, 3 and 5 share
                // the other.
                if (position % 2 == 0) {
                    params.marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                    params.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                } else {
                    params.marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                    params.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                }
                container.layoutParams = params
            }

            // Shop screen. As in family 3, the row class comes from holder.itemViewType.
            5 -> {
                val listItem = items[position] as ShopListItem
                val item = listItem.item
                when (holder.itemViewType) {
                    1 -> {
                        holder as ShopShelfViewHolder
                        when (AppStrings.language) {
                            en -> {
                                holder.titleView.text = item.name
                            }

                            fa -> {
                                holder.titleView.text = item.persianName
                            }
                            else -> {}
                        }
                        holder.moreButton.text = AppStrings.getString(TextKey.More)
                        // Shop shelves wrap songs as PricedSongItem and nest family 6, the same
                        // pairing the library playlist rows use. Songs are rebuilt on each bind,
                        // and a null list throws.
                        val buffer1 = ArrayList<Any>()
                        item.songs!!.forEach {
                            buffer1.add(PricedSongItem(it))
                        }
                        holder.listView.adapter = MultiTypeAdapter(buffer1, 6)
                    }

                    2 -> {
                        holder as ShopItemViewHolder
                        // A single shop item shows only the first song of its list, so songs must
                        // be non-null and non-empty or this throws.
                        val song = item.songs!![0]
                        holder.scoreView.text = AppUtils.toPersianDigits(song.roundScore.toString())
                        holder.nameView.text = song.name
                        holder.ownerView.text = song.owner!!.name
                        holder.priceView.text = AppUtils.formatPriceOrFree(song.price)
                        holder.difficultyView.text = song.difficultyStr
                        // The sample image changes every two positions and repeats every six.
                        // Positions 0 and 1 use the first image, 2 and 3 the second, 4 and 5 the
                        // third, and position 6 starts over with the first.
                        val index = (position / 2) % 3
                        val imageRes = when (index) {
                            0 -> R.drawable.shop_sample_image_1
                            1 -> R.drawable.shop_sample_image_2
                            2 -> R.drawable.shop_sample_image_3
                            else -> -1
                        }
                        holder.imageView.setImageResource(imageRes)
                    }

                    3 -> {
                        holder as ToolsViewHolder
                        // The tools row has three fixed labels, and the first reuses the NewSong
                        // key.
                        holder.newSongView.text = AppStrings.getString(key)
                        holder.tutorialView.text = AppStrings.getString(TextKey.TutorialVideo)
                        holder.metronomeView.text = AppStrings.getString(TextKey.Metronome)
                    }
                }

                // Only single shop items get a bottom margin: 20dp when last, and zero otherwise.
                if (holder.itemViewType == 2) {
                    holder as ShopItemViewHolder
                    val container = holder.container
                    val params = container.layoutParams as RecyclerView.LayoutParams
                    val px20dp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        host.activity.resources.displayMetrics
                    ).toInt()
                    if (position == items.size - 1) params.bottomMargin = px20dp
                    else params.bottomMargin = 0
                    container.layoutParams = params
                }
            }

            // Priced song carousel nested inside library playlist rows and shop shelf rows. Items
            // must be PricedSongItem.
            6 -> {
                holder as SongPriceViewHolder
                val item = items[position] as PricedSongItem
                val song = item.song
                // Same first-character rule as family 1: a null or empty name throws.
                holder.initialView.text = song.name!!.substring(0, 1)
                holder.difficultyView.text = song.difficultyStr
                holder.scoreView.text = AppUtils.toPersianDigits(song.roundScore.toString())
                when (AppStrings.language) {
                    en -> {
                        holder.titleView.text = song.name
                    }

                    fa -> {
                        holder.titleView.text = song.persianName
                    }
                    else -> {}
                }
                holder.priceView.text = AppUtils.formatPriceOrFree(song.price)
                val container = holder.container
                val params = container.layoutParams as RecyclerView.LayoutParams
                // Horizontal insets follow the family 0 scheme but with 10dp.
                val px20dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    host.activity.resources.displayMetrics
                ).toInt()
                when (position) {
                    0 -> {
                        params.marginStart = px20dp
                        params.marginEnd = 0
                    }

                    items.size - 1 -> {
                        params.marginStart = 0
                        params.marginEnd = px20dp
                    }

                    else -> {
                        params.marginStart = 0
                        params.marginEnd = 0
                    }
                }
                container.layoutParams = params
            }

            // Tag chips show name or persianName by language and use the same 25dp edge insets as
            // family 0.
            7 -> {
                holder as TagViewHolder
                val item = items[position] as TagItem
                val tag = item.tag
                when (AppStrings.language) {
                    en -> {
                        holder.label.text = tag.name
                    }

                    fa -> {
                        holder.label.text = tag.persianName
                    }
                    else -> {}
                }

                val container = holder.frame
                val params = container.layoutParams as RecyclerView.LayoutParams
                val px20dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25f,
                    host.activity.resources.displayMetrics
                ).toInt()
                when (position) {
                    0 -> {
                        params.marginStart = px20dp
                        params.marginEnd = 0
                    }

                    items.size - 1 -> {
                        params.marginStart = 0
                        params.marginEnd = px20dp
                    }

                    else -> {
                        params.marginStart = 0
                        params.marginEnd = 0
                    }
                }
                container.layoutParams = params
            }

            // User rows. Items must be ProfileRefreshListener, whose user supplies the name.
            8 -> {
                holder as UserViewHolder
                val item = items[position] as ProfileRefreshListener
                val user = item.user
                // take(1) returns an empty string for an empty name instead of throwing, unlike
                // the substring calls in the song families. A null name still throws through !!.
                holder.initialView.text = user.name!!.take(1)
                holder.nameView.text = user.name
                val container = holder.container
                val params = container.layoutParams as RecyclerView.LayoutParams
                val px20dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    host.activity.resources.displayMetrics
                ).toInt()
                if (position == items.size - 1) params.bottomMargin = px20dp
                else params.bottomMargin = 0
                container.layoutParams = params
            }

            // Song rows whose side label shows either the first instrument or, when instruments is
            // null, the formatted price.
            9 -> {
                holder as InstrumentSongViewHolder
                val item = items[position] as SongItem
                val song = item.song
                holder.initialView.text = song.name!!.substring(0, 1)
                holder.difficultyView.text = song.difficultyStr
                holder.roundScoreView.text = AppUtils.toPersianDigits(song.roundScore.toString())
                when (AppStrings.language) {
                    en -> {
                        holder.titleView.text = song.name
                    }

                    fa -> {
                        holder.titleView.text = song.persianName
                    }
                    else -> {}
                }

                // Both typefaces are loaded from assets on every bind, before it is known which
                // one this row needs.
                val poppinsReg = Typeface.createFromAsset(
                    host.activity.getAssets(),
                    "fonts/Poppins-Regular.ttf"
                )

                val yekanReg = Typeface.createFromAsset(
                    host.activity.getAssets(),
                    "fonts/Yekan Bakh-Regular.ttf"
                )

                val instrumentList = song.instruments

                // With no instrument list, the label's font follows the language: Poppins for
                // English, Yekan Bakh for Persian, and unchanged otherwise. With a list, the text
                // is always set in Poppins. An empty, non-null list throws at index 0.
                if (instrumentList == null) {
                    when (AppStrings.language) {
                        en -> {
                            holder.instrumentView.typeface = poppinsReg
                        }

                        fa -> {
                            holder.instrumentView.typeface = yekanReg
                        }
                        else -> {}
                    }
                    holder.instrumentView.text = AppUtils.formatPriceOrFree(song.price)
                } else {
                    holder.instrumentView.typeface = poppinsReg
                    holder.instrumentView.text = instrumentList[0].name
                }
                val container = holder.container
                val params = container.layoutParams as RecyclerView.LayoutParams
                val px20dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    host.activity.resources.displayMetrics
                ).toInt()
                // The last row gets 20dp below it, and every other row gets zero.
                if (position == items.size - 1) params.bottomMargin = px20dp
                else params.bottomMargin = 0
                container.layoutParams = params
            }

            else -> {
                // Fallback family for any viewType outside 0 to 9. It shows withdrawal records
                // with a converted date, a status, an amount and labelled account fields.
                holder as WithdrawViewHolder
                val item = items[position] as Transaction
                val withdraw = item.withdraw
                // Calendar.getInstance uses the device's default time zone, so the calendar day
                // depends on that zone.
                val calendar = Calendar.getInstance()
                // withdraw.timestamp is treated as seconds and scaled to milliseconds.
                calendar.timeInMillis = withdraw.timestamp * 1000
                var year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based. monthIndex indexes daysBeforeMonth directly, and
                // month is the one-based value used in the month > 2 test.
                val monthIndex = calendar.get(Calendar.MONTH)
                val month = monthIndex + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                // Gregorian to Persian (Jalali) date conversion
                val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
                // The year is shifted by one of two offsets, with a matching base added back into
                // the result. The 1600 threshold picks which pair applies.
                val baseYear: Int
                if (year > 1600) {
                    year -= 1600
                    baseYear = 979
                } else {
                    year -= 621
                    baseYear = 0
                }
                // For months after the second, the /4, /100 and /400 terms below use the following
                // year.
                val leapYear = if (month > 2) year + 1 else year
                // days counts whole years times 365, plus the /4, /100 and /400 corrections, minus
                // 80, plus the table entry for this month and the day of month.
                var days = (leapYear + 3) / 4 + year * 365 - (leapYear + 99) / 100 +
                    (leapYear + 399) / 400 - 80 + day + daysBeforeMonth[monthIndex]
                // The count is taken apart in nested blocks: each 12053 days adds 33 years, each
                // remaining 1461 days adds 4, and single 365-day years come last.
                var jalaliYear = days / 12053 * 33 + baseYear
                days %= 12053
                jalaliYear += days / 1461 * 4
                days %= 1461
                // A remainder of 365 or less stays in the current year. Above that, one day is
                // removed before dividing. For example, 400 becomes 399, which adds 399 / 365 = 1
                // year and leaves 399 % 365 = 34 days.
                if (days > 365) {
                    jalaliYear += (days - 1) / 365
                    days = (days - 1) % 365
                }
                // The first 186 days fill six 31-day months, and the rest fill 30-day months.
                // Continuing the example, 34 days gives month 34 / 31 + 1 = 2 and day 34 % 31 + 1
                // = 4. Likewise 185 gives 6/31, 186 gives 7/1, and 365 gives month 179 / 30 + 7 =
                // 12 and day 179 % 30 + 1 = 30.
                val jalaliMonth = if (days < 186) days / 31 + 1 else (days - 186) / 30 + 7
                val jalaliDay = (if (days < 186) days % 31 else (days - 186) % 30) + 1
                // The date is written as year/month/day without zero padding, so a single-digit
                // month or day shows as one digit.
                holder.dateView.text = "$jalaliYear/$jalaliMonth/$jalaliDay"

                // Status 0 shows as pending, 1 as paid, and any other value, including negatives,
                // as rejected.
                holder.statusView.text = when (withdraw.status) {
                    0 -> AppStrings.getString(TextKey.Pending)
                    1 -> AppStrings.getString(TextKey.Paid)
                    else -> AppStrings.getString(TextKey.Rejected)
                }
                holder.amountView.text = AppUtils.formatPriceToman(withdraw.amount)
                // Each account field is prefixed with its localized label and a colon. If a field
                // is null, Kotlin string concatenation appends the text null.
                holder.fullNameView.text = AppStrings.getString(TextKey.FullName) + ": " + withdraw.fullName
                holder.cardNumberView.text = AppStrings.getString(TextKey.CardNumber) + ": " + withdraw.cardNumber
                holder.ibanView.text = AppStrings.getString(TextKey.IBAN) + ": " + withdraw.iban
                holder.tokenView.text = AppStrings.getString(TextKey.Token) + ": " + withdraw.token

                val container = holder.container
                val params = container.layoutParams as RecyclerView.LayoutParams
                val px20dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    host.activity.resources.displayMetrics
                ).toInt()
                // The last record gets 20dp below it, and every other record gets zero.
                if (position == items.size - 1) params.bottomMargin = px20dp
                else params.bottomMargin = 0
                container.layoutParams = params
            }
        }
    }
    /**
     * The layout is chosen by the adapter-wide viewType. itemType is consulted only for families 3
     * and 5, where it is the item's type from getItemViewType. Inflating with attachToRoot false
     * lets RecyclerView attach the view itself while the parent still supplies the layout params
     * that the bind step casts to RecyclerView.LayoutParams.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_font, parent, false)
                FontViewHolder(this, view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false)
                SongViewHolder(this, view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_song2, parent, false)
                TitleViewHolder(this, view)
            }

            // Types 1, 2 and 3 inflate the same library layout. Only the holder class differs, and
            // that decides the bind path.
            3 -> {
                when (itemType) {
                    1 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_library, parent, false)
                        AlbumViewHolder(this, view)
                    }

                    2 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_library, parent, false)
                        ShelfViewHolder(this, view)
                    }

                    3 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_library, parent, false)
                        PlaylistViewHolder(this, view)
                    }

                    4 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_action, parent, false)
                        ActionViewHolder(this, view)
                    }

                    else -> {
                        // Unknown library types get a bare, empty View. onBindViewHolder matches
                        // none of its holder cases for it, so nothing is bound.
                        val view = View(parent.context)
                        EmptyViewHolder(view)
                    }
                }
            }

            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_skeleton, parent, false)
                SkeletonViewHolder(this, view)
            }

            5 -> {
                when (itemType) {
                    1 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shopshelf, parent, false)
                        ShopShelfViewHolder(this, view)
                    }

                    2 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop, parent, false)
                        ShopItemViewHolder(this, view)
                    }

                    3 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_actionlist, parent, false)
                        ToolsViewHolder(this, view)
                    }

                    else -> {
                        // Unknown shop types likewise get an empty View that the bind step leaves
                        // untouched.
                        val view = View(parent.context)
                        EmptyViewHolder(view)
                    }
                }
            }

            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_songprice, parent, false)
                SongPriceViewHolder(this, view)
            }

            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false)
                TagViewHolder(this, view)
            }

            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user, parent, false)
                UserViewHolder(this, view)
            }

            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_psong, parent, false)
                InstrumentSongViewHolder(this, view)
            }

            else -> {
                // Any viewType outside 0 to 9 inflates the withdrawal layout, matching the
                // fallback in onBindViewHolder. This holder is created without a reference to the
                // adapter.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_withdraw, parent, false)
                WithdrawViewHolder(view)
            }
        }
    }
}
