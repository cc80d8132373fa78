/*
 * Runs a landscape note-editor screen with a score image, a bar of eight tab buttons and a toolbar
 * panel of eight choice buttons. The toolbar panel opens above the tab bar. onCreateView builds
 * the views and listeners once and hands control to refreshUi. Once scorePresenter is set,
 * refreshUi reloads the current song and its mapper and editor, then redraws the page into
 * tabBitmap. Tab state lives in selectedTab, tabIcons and tabButtonIcons: selectTab loads a tab's
 * choices, setTabIcon stores one as that tab's icon, and updateTabIcons repaints the bar. onLeave
 * cancels the tutorial timer, launches SaveRawSongTask on the IO dispatcher and restores portrait
 * mode.
 */
package app.ui2

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import app.animation.BoardView
import app.animation.SwitchedTask as ShowTutorialAction
import app.callbacks.ActionCallback
import app.compat.ColorResolver
import app.core.AppState
import app.core.CountdownTimer
import app.core.SettingsStore as Session
import app.databinding.EditorCanvasBinding
import app.editor.SongEditor
import app.history.SongHolder
import mapping.InstrumentMapper
import app.listeners.TouchListener
import app.ui2.ActionClickListener as EditorButtonListener
import app.ui2.DispatchClickListener as ToolbarButtonListener
import app.resources.AppStrings
import app.resources.TextKey
import app.score.render.SongRenderer
import app.util.IdGenerator
import ir.calmenix.app.R
import ir.calmenix.app.base.InsInfo
import ir.calmenix.app.base.NewSong
import ir.calmenix.app.base.Song
import ir.calmenix.app.models.MSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import score.render.BitmapRenderer
import score.render.SongHistory

class NoteEditorFragment : BaseFragment() {

    /**
     * Panel buttons, one per slot of tabButtonIcons; each click reaches ToolbarButtonListener with
     * its index and group 0.
     */
    lateinit var tabButtons: Array<BoardView?>
    /**
     * Tab-bar buttons; button i always shows tabIcons[i], drawn with 200 when i is selectedTab and
     * with 201 otherwise.
     */
    lateinit var bottomButtons: Array<BoardView?>

    /**
     * Not assigned in this class; refreshUi skips the song reload while it is null, and
     * refreshScore, showPage and pickNoteFromY dereference it with !!, so they need it set first.
     */
    @JvmField var scorePresenter: SongRenderer? = null
    @JvmField var scoreEditor: SongEditor? = null
    @JvmField var instrumentMapper: InstrumentMapper? = null
    @JvmField var noteRenderer: BitmapRenderer? = null

    @JvmField var tabCanvas: Canvas? = null
    @JvmField var bottomCanvas: Canvas? = null
    /**
     * tabBitmap is what scoreImage shows after every drawPage call; it is not assigned here, and
     * while it is null setImageBitmap clears the image.
     */
    @JvmField var tabBitmap: Bitmap? = null
    @JvmField var bottomBitmap: Bitmap? = null

    lateinit var binding: EditorCanvasBinding
    var tutorialTimer: CountdownTimer? = null

    @JvmField var song: Song? = null
    @JvmField var mSong: MSong? = null
    /**
     * Read only by updateTabColors; only Select and Eraser highlight a button.
     */
    @JvmField var editMode: EditTool? = null

    /**
     * Index 0..7 into bottomButtons and tabIcons; selectedIcon mirrors tabIcons[selectedTab] after
     * each updateTabIcons.
     */
    var selectedTab = 0
    var selectedIcon = 0
    /**
     * True while the panel is 50dp high, false while it is 0dp. panelAnimating is set by
     * selectBottomTab and cleared by selectTab.
     */
    var panelExpanded = false
    var panelAnimating = false

    /**
     * Chosen icon id per tab, indexed like bottomButtons.
     */
    lateinit var tabIcons: IntArray
    /**
     * Icon ids of the panel slots for the current tab; 0 marks an empty slot that setTabIcon
     * ignores.
     */
    lateinit var tabButtonIcons: IntArray
    var tabButtonCount = 0
    var bottomButtonCount = 0

    /**
     * One dp divided by 1.7, in pixels: at density 2 this is about 1.18, so a note step in
     * pickNoteFromY is about 11.8 px.
     */
    @JvmField var staffLineSpacing = 0f
    /**
     * Page passed to drawPage; starts at 1 and is kept so a later refresh redraws the same page.
     */
    @JvmField var page = 0
    @JvmField var instrumentIndex = 0
    var dragStartY = 0f
    /**
     * Guards the one-time default icon setup in refreshUi.
     */
    var initialized = false
    var keyListener: PagerKeyListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // root survives later calls, so views, buttons and listeners are built only on the first
        // call; every call ends in refreshUi.
        if (null == root) {
            binding = EditorCanvasBinding.inflate(layoutInflater)
            root = binding.root
            initSong()
            keyListener = PagerKeyListener(this)

            // The seven notation buttons share one listener class and are told apart by index 0 to
            // 6.
            binding.notaionRestButton.setOnClickListener(EditorButtonListener(this, 0))
            binding.notationBarButton.setOnClickListener(EditorButtonListener(this, 1))
            binding.notationDuration.alpha = 0.5f
            binding.notationDuration.setOnClickListener(EditorButtonListener(this, 2))
            binding.notationDot.setOnClickListener(EditorButtonListener(this, 3))
            binding.notationRestLong.setOnClickListener(EditorButtonListener(this, 4))
            binding.notationRestShort.setOnClickListener(EditorButtonListener(this, 5))
            binding.notationExtraButton.setOnClickListener(EditorButtonListener(this, 6))

            // Registered on SongHistory's static field, so history size changes call back into
            // this fragment.
            SongHistory.sizeListener = ActionCallback(1, this)

            tabButtonCount = 8
            tabButtons = arrayOfNulls(8)
            tabButtonIcons = IntArray(8)
            for (i in 0 until 8) {
                tabButtons[i] = BoardView(requireContext())
                // Third argument 0 marks panel buttons; bottom-bar buttons use 1.
                tabButtons[i]!!.setOnClickListener(ToolbarButtonListener(this, i, 0))
                binding.toolBar.addView(tabButtons[i])
            }
            // The panel starts collapsed to 0dp until a tab is selected.
            shrinkPanel()

            bottomButtonCount = 8
            selectedTab = 0
            // Matches tabIcons[0], the icon of the initially selected tab 0.
            selectedIcon = 102
            bottomButtons = arrayOfNulls(8)
            tabIcons = intArrayOf(
                102,
                109,
                114,
                126,
                130,
                141,
                146,
                159
            )
            for (i in 0 until 8) {
                bottomButtons[i] = BoardView(requireContext())
                bottomButtons[i]!!.setOnClickListener(ToolbarButtonListener(this, i, 1))
                bottomButtons[i]!!.drawShape(tabIcons[i], 201)
                binding.bottomBar.addView(bottomButtons[i])
            }
            // Every bar button was drawn unselected (201); tab 0 is redrawn with 200 because
            // selectedTab is 0.
            bottomButtons[0]!!.drawShape(tabIcons[0], 200)

            val displayMetrics = requireContext().resources.displayMetrics
            staffLineSpacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                displayMetrics
            ) / 1.7f
            page = 1
            instrumentIndex = 0
            instrumentMapper = InstrumentMapper(song!!, 21)

            binding.scoreImage.isFocusable = true
            binding.scoreImage.isFocusableInTouchMode = true
            binding.scoreImage.requestFocus()
            binding.scoreImage.setOnKeyListener(keyListener)
            // Index 0 and 1 distinguish the score image's layout callback from the overlay's.
            binding.scoreImage.viewTreeObserver.addOnGlobalLayoutListener(LayoutCaptureListener(this, 0))
            // The score image takes focus so hardware keys reach keyListener; touches go to
            // TouchListener.
            binding.scoreImage.setOnTouchListener(TouchListener(1, this))
            binding.overlayImage.viewTreeObserver.addOnGlobalLayoutListener(LayoutCaptureListener(this, 1))
        }
        refreshUi()
        return root
    }

    override fun refreshUi() {
        // Before the first onCreateView there is no view to update.
        if (null == root) {
            return
        }
        // Hidden system UI and landscape are reapplied on every refresh and undone in onLeave.
        appHost.activity.hideSystemUi()
        appHost.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val typeface = Typeface.createFromAsset(
            appHost.activity.assets,
            "fonts/Poppins-Regular.ttf"
        )
        binding.noteNameText.typeface = typeface
        binding.noteNameText.visibility = View.GONE
        // On refreshes before scorePresenter is set this block is skipped; afterwards each refresh
        // re-reads AppState and rebuilds the mapper and editor around the new song.
        if (null != scorePresenter) {
            initSong()
            // Keeps the index in range if the song now has fewer instruments: with 3 instruments,
            // index 5 becomes 2.
            if (instrumentIndex >= song!!.instruments.size) {
                instrumentIndex = song!!.instruments.size - 1
            }
            instrumentMapper =
                InstrumentMapper(song!!, 21)
            scoreEditor = SongEditor(song!!, scorePresenter!!)
            scorePresenter!!.setSong(instrumentMapper!!.instrumentAt(instrumentIndex))
            scorePresenter!!.layoutLines()
            scorePresenter!!.drawPage(page)
            binding.scoreImage.setImageBitmap(tabBitmap)
        }
        // Unless the tutorial was already shown, a CountdownTimer built with 1000 runs
        // ShowTutorialAction(4, this) when it finishes.
        if (appHost.isTutorialShown) {
            binding.tutorialView.visibility = View.GONE
        } else {
            tutorialTimer = CountdownTimer(
                1000,
                ShowTutorialAction(4, this),
            )
            tutorialTimer!!.start()
        }
        // Each selectTab(t) loads tab t's slots, and the following setTabIcon(k) copies slot k
        // into tabIcons[t]. For example, selectTab(1) loads 107 to 113 and setTabIcon(2) stores
        // 109. The sequence ends on tab 0 with icon 102. The last setTabIcon shrinks the panel, so
        // it ends collapsed.
        if (!initialized) {
            initialized = true
            // pick the default icon of every tab once
            selectTab(1)
            setTabIcon(2)
            selectTab(2)
            setTabIcon(0)
            selectTab(3)
            setTabIcon(4)
            selectTab(4)
            setTabIcon(0)
            selectTab(5)
            setTabIcon(3)
            selectTab(6)
            setTabIcon(0)
            selectTab(7)
            setTabIcon(2)
            selectTab(0)
            setTabIcon(2)
        }
        // mSong is non-null here because initSong ran in onCreateView.
        binding.songNameText.text = mSong!!.name
    }

    override fun onLeave() {
        // A tutorial still pending would show on a screen that has been left.
        tutorialTimer?.cancel()
        // The new scope has no parent job, so leaving or destroying the fragment does not cancel
        // this task.
        CoroutineScope(Dispatchers.IO).launch { SaveRawSongTask(this@NoteEditorFragment, null).invokeSuspend(Unit) }
        appHost.activity.showSystemUi()
        appHost.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun handleBack() {
        // A visible tutorial consumes the back press by closing itself.
        if (binding.tutorialView.visibility == View.VISIBLE) {
            binding.tutorialView.visibility = View.GONE
        } else {
            super.handleBack()
        }
    }

    /**
     * Same redraw as in refreshUi but without reloading the song; scorePresenter and
     * instrumentMapper must be set.
     */
    fun refreshScore() {
        scorePresenter!!.setSong(instrumentMapper!!.instrumentAt(instrumentIndex))
        scorePresenter!!.layoutLines()
        scorePresenter!!.drawPage(page)
        binding.scoreImage.setImageBitmap(tabBitmap)
    }

    fun selectBottomTab() {
        // Collapses the panel and draws the current tab's bar button unselected without changing
        // selectedTab.
        panelAnimating = true
        shrinkPanel()
        bottomButtons[selectedTab]!!.drawShape(tabIcons[selectedTab], 201)
    }

    fun shrinkPanel() {
        panelExpanded = false
        // The cast requires toolBar's parent to be a LinearLayout.
        val layoutParams = binding.toolBar.layoutParams as LinearLayout.LayoutParams
        val displayMetrics = requireContext().resources.displayMetrics
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f,
            displayMetrics
        ).toInt()
        binding.toolBar.layoutParams = layoutParams
    }

    fun expandPanel() {
        panelExpanded = true
        val layoutParams = binding.toolBar.layoutParams as LinearLayout.LayoutParams
        val displayMetrics = requireContext().resources.displayMetrics
        // 50dp becomes 100 px at density 2.
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            displayMetrics
        ).toInt()
        binding.toolBar.layoutParams = layoutParams
    }

    /**
     * Maps a touch y to a note letter. Steps are staffLineSpacing * 10 apart after removing half
     * the page height: with staffLineSpacing 1.2 and pageHeight 20, y = 70 gives floor(60 / 12) = 5,
     * which is "D" for clefs other than 2 and 3.
     */
    fun pickNoteFromY(y: Float) {
        // spacing must be non-null, or this throws.
        val spacing = scorePresenter!!.spacing!!
        var i2: Int =
            Math.floor(((y - spacing.pageHeight / 2).toDouble()) / (staffLineSpacing * 10)).toInt()
        // shift the step index according to the instrument's clef
        when ((song!!.instruments[instrumentIndex] as InsInfo).clef) {
            // Clef 2 moves the step two places toward B, and clef 3 moves it one place toward C.
            2 -> {
                i2 -= 2
            }

            3 -> i2++
        }
        // Kotlin's % keeps the sign of the dividend, so adding 7 and taking % 7 again wraps into
        // 0..6. For example, -2 gives -2 % 7 = -2, then 5, which is "D", and 9 gives 2, which is
        // "G".
        if (i2 < 0 || i2 > 6) {
            i2 = ((i2 % 7) + 7) % 7
        }

        val noteName = when (i2) {
            0 -> "B"
            1 -> "A"
            2 -> "G"
            3 -> "F"
            4 -> "E"
            5 -> "D"
            6 -> "C"
            else -> ""
        }

        binding.noteNameText.text = noteName
    }

    fun selectTab(tab: Int) {
        // Both notation buttons go back to the standard color, which clears any editMode highlight
        // until updateTabColors runs.
        panelAnimating = false
        val color = ColorResolver.resolveColor(Session.instance.activity, R.color.editor_button_standard)
        binding.notaionRestButton.setBackgroundColor(color)
        binding.notationBarButton.setBackgroundColor(color)
        // Tapping the current tab toggles the panel; any other tab always expands it.
        if (selectedTab == tab) {
            if (panelExpanded) {
                shrinkPanel()
            } else {
                expandPanel()
            }
        } else {
            expandPanel()
        }
        // Set before updateTabIcons so the new tab is the one drawn with 200.
        selectedTab = tab
        updateTabIcons()

        // Each tab's block contains that tab's initial tabIcons value, for example 126 for tab 3
        // and 159 for tab 7; trailing zeros are empty slots.
        when (selectedTab) {
            0 -> {
                tabButtonIcons[0] = 100
                tabButtonIcons[1] = 101
                tabButtonIcons[2] = 102
                tabButtonIcons[3] = 103
                tabButtonIcons[4] = 104
                tabButtonIcons[5] = 105
                tabButtonIcons[6] = 106
                tabButtonIcons[7] = 0
            }

            1 -> {
                tabButtonIcons[0] = 107
                tabButtonIcons[1] = 108
                tabButtonIcons[2] = 109
                tabButtonIcons[3] = 110
                tabButtonIcons[4] = 111
                tabButtonIcons[5] = 112
                tabButtonIcons[6] = 113
                tabButtonIcons[7] = 0
            }

            2 -> {
                tabButtonIcons[0] = 114
                tabButtonIcons[1] = 115
                tabButtonIcons[2] = 116
                tabButtonIcons[3] = 117
                tabButtonIcons[4] = 118
                tabButtonIcons[5] = 119
                tabButtonIcons[6] = 120
                tabButtonIcons[7] = 121
            }

            3 -> {
                tabButtonIcons[0] = 122
                tabButtonIcons[1] = 123
                tabButtonIcons[2] = 124
                tabButtonIcons[3] = 125
                tabButtonIcons[4] = 126
                tabButtonIcons[5] = 127
                tabButtonIcons[6] = 128
                tabButtonIcons[7] = 129
            }

            4 -> {
                tabButtonIcons[0] = 130
                tabButtonIcons[1] = 131
                tabButtonIcons[2] = 132
                tabButtonIcons[3] = 133
                tabButtonIcons[4] = 134
                tabButtonIcons[5] = 135
                tabButtonIcons[6] = 136
                tabButtonIcons[7] = 137
            }

            5 -> {
                tabButtonIcons[0] = 138
                tabButtonIcons[1] = 139
                tabButtonIcons[2] = 140
                tabButtonIcons[3] = 141
                tabButtonIcons[4] = 142
                tabButtonIcons[5] = 143
                tabButtonIcons[6] = 144
                tabButtonIcons[7] = 145
            }

            6 -> {
                tabButtonIcons[0] = 146
                tabButtonIcons[1] = 147
                tabButtonIcons[2] = 148
                tabButtonIcons[3] = 149
                tabButtonIcons[4] = 150
                tabButtonIcons[5] = 151
                tabButtonIcons[6] = 152
                tabButtonIcons[7] = 161
            }

            7 -> {
                tabButtonIcons[0] = 154
                tabButtonIcons[1] = 158
                tabButtonIcons[2] = 159
                tabButtonIcons[3] = 160
                tabButtonIcons[4] = 155
                tabButtonIcons[5] = 0
                tabButtonIcons[6] = 0
                tabButtonIcons[7] = 0
            }
        }

        // tabButtonCount is 8, the length of both tabButtons and tabButtonIcons.
        for (i in 0 until tabButtonCount) {
            tabButtons[i]!!.drawShape(tabButtonIcons[i], 200)
        }
    }

    fun setTabIcon(index: Int) {
        // index must be 0..7. An empty slot leaves everything unchanged; otherwise the choice
        // becomes the tab's icon, the bar is repainted and the panel collapses.
        val icon = tabButtonIcons[index]
        if (icon != 0) {
            tabIcons[selectedTab] = icon
            updateTabIcons()
            shrinkPanel()
        }
    }

    fun updateTabIcons() {
        for (i in 0 until bottomButtonCount) {
            if (selectedTab == i) {
                bottomButtons[i]!!.drawShape(tabIcons[i], 200)
            } else {
                bottomButtons[i]!!.drawShape(tabIcons[i], 201)
            }
        }
        // Keeping selectedIcon in sync here covers both tab switches and icon choices.
        selectedIcon = tabIcons[selectedTab]
    }

    fun showPage(page: Int) {
        // Stored so refreshUi and refreshScore later redraw this same page.
        this.page = page
        scorePresenter!!.drawPage(page)
        binding.scoreImage.setImageBitmap(tabBitmap)
    }

    fun showTutorial() {
        // Collapsed first so the panel does not remain open behind the tutorial, which always
        // restarts at step 1.
        shrinkPanel()
        val tutorialView = binding.tutorialView
        tutorialView.step = 1
        tutorialView.visibility = View.VISIBLE
        tutorialView.abNext.setText(AppStrings.getString(TextKey.Next))
        tutorialView.abPrev.setText(AppStrings.getString(TextKey.Previous))
        tutorialView.abStop.setText(AppStrings.getString(TextKey.Stop))
        tutorialView.showStep(tutorialView.step)
    }

    fun updateTabColors() {
        // Colors are resolved through Session.instance.activity rather than this fragment's
        // context.
        val color2 =
            ColorResolver.resolveColor(Session.instance.activity, R.color.editor_button_selected)
        val color = ColorResolver.resolveColor(Session.instance.activity, R.color.editor_button_standard)
        // Both buttons are reset first, so at most one stays highlighted. With no mode set (null)
        // both stay in the standard color.
        binding.notaionRestButton.setBackgroundColor(color)
        binding.notationBarButton.setBackgroundColor(color)
        when (editMode) {
            EditTool.Select -> binding.notaionRestButton.setBackgroundColor(color2)
            EditTool.Eraser -> binding.notationBarButton.setBackgroundColor(color2)
            else -> {}
        }
    }

    fun initSong() {
        // After this method song and mSong are both non-null; if either stored value is missing,
        // both are replaced by new ones.
        mSong = AppState.currentMSong
        song = AppState.currentSong
        if (null == mSong || null == song) {
            song = NewSong()
            mSong = MSong()
            // The new record gets a generated id, with hasValidId set to false below.
            mSong!!.setId((IdGenerator.instance.nextDouble() * 2000000000).toInt())
            mSong!!.setName("New Song")
            mSong!!.setPersianName("ترانه جدید")
            mSong!!.setOwner(appHost.user)
            mSong!!.setTags(ArrayList())
            mSong!!.setHasValidId(false)
            // SongHistory gets a fresh holder together with the new song.
            SongHistory.holder = SongHolder()
            // This touches binding, so initSong must not run before the layout is inflated.
            binding.notationDuration.alpha = 0.5f
        }
    }
}
