/*
 * Shows a song as rendered score pages with a cursor over them and drives playback around that
 * display. onCreateView inflates the layout once, checks every required view, builds the binding,
 * wires click, touch, layout and seek listeners and then calls refreshUi; later calls reuse the
 * stored root and only call refreshUi. refreshUi reloads the current song from AppState into a new
 * SongHelper and the renderer, draws page 1 and opens a main-thread coroutine scope. onLeave
 * pauses playback and cancels that scope. updateProgress turns a playback time into a cursor
 * drawing and changes the page when the cursor reaches another one.
 */
package app.ui2

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.u_2
import app.binding.PlayerBinding
import app.music.SongHelper
import app.score.render.CursorPosition
import app.score.render.SongRenderer
import app.core.AppUtils as AppState
import app.ui2.PlayerControlListener as PlayerClickListener
import app.ui2.VisualizerLayoutListener as LayoutListener
import app.widget.TouchListener
import ir.calmenix.app.base.Song
import ir.calmenix.app.models.MSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class PlayerFragment : BaseFragment(){
    /**
     * Assigned in onCreateView; refreshUi reads it only after its root null check, so it is set by
     * then.
     */
    lateinit var b: PlayerBinding
    /** The same binding as b, for the Java listeners. */
    @JvmField var binding: PlayerBinding? = null
    /**
     * Both are read from AppState in onCreateView and again in refreshUi when a renderer exists;
     * the !! throws if no current song is set.
     */
    lateinit var song: Song
    lateinit var mSong: MSong
    /**
     * refreshUi skips loading the song while this is null, but showPage, nextPage and
     * updateProgress use it with !!.
     */
    @JvmField var player: SongRenderer? = null
    @JvmField var songPlayer: SongHelper? = null
    var offset = 0f
    lateinit var progressCanvas: Canvas
    lateinit var waveCanvas: Canvas
    /**
     * bitmap is what pageImage shows after each drawPage call, and pBitmap is what cursorImage
     * shows in updateProgress; neither is created here, and reading either before it is set
     * throws.
     */
    lateinit var bitmap: Bitmap
    lateinit var pBitmap: Bitmap
    /**
     * Copied from appHost.scale once, on first view creation; a null scale throws.
     */
    @JvmField var initialVolume = 0f
    @JvmField var startX = 0f
    @JvmField var startY = 0f
    /**
     * 1-based page number: reset to 1 on creation and refresh, raised by nextPage up to
     * player.pageCount and replaced by the cursor's page in updateProgress.
     */
    @JvmField var position = 0
    var menuVisible = false
    var fullScreen = false
    /**
     * While true, nextPage does nothing and onLeave pauses playback.
     */
    @JvmField var playing = false
    var overlayVisible = false
    @JvmField var rendered = false
    /** Set while PlaybackCollector loads the song; play, stop and tempo taps are ignored meanwhile. */
    @JvmField var loading = false
    /**
     * updateLayout sets both back to true on every toggle.
     */
    @JvmField var needsLayout = true
    @JvmField var needsSeek = true
    @JvmField var seekProgress = 0
    /**
     * Replaced by a new scope with its own Job on each refreshUi and cancelled in onLeave.
     */
    @JvmField var subscription: CoroutineScope? = null

    /**
     * Undoes refreshUi: drops the keep-screen-on flag, pauses playback and resets the play button
     * image if playing, then cancels the coroutine scope so its jobs stop.
     */
    override fun onLeave() {
        val window = appHost.activity.window;
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (playing) {
            playing = false
            b.playButton.setImageResource(2131558432)
            songPlayer!!
            SongHelper.pausePlayback()
        }
        subscription?.let { it.cancel() }

    }

    /**
     * Does nothing until onCreateView has stored root; otherwise it locks the activity to portrait
     * and keeps the screen on while this fragment is shown.
     */
    override fun refreshUi() {
        if (root == null) {
            return;
        }
        val session = appHost;
        session.activity.prepareActivity()
        session.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        var window = session.activity.window;
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        subscription = CoroutineScope(Dispatchers.Main + Job())
        // The song is loaded only when a renderer exists, and these calls run in order: set the
        // song, lay out lines, draw page 1, draw the cursor at -1f, then show bitmap.
        player?.let { renderer ->
            mSong = AppState.currentMSong!!

            song = AppState.currentSong!!

            rendered = false
            songPlayer = SongHelper(song)

            position = 1
            renderer.setSong(song)
            renderer.layoutLines()
            renderer.drawPage(position)

            renderer.drawCursor(-1f)
            b.pageImage.setImageBitmap(bitmap)
        }
        b.songName.text = mSong.name
        // post defers the reset until the seek bar's message queue reaches it, after this method
        // returns.
        b.seekBar.post(ProgressResetTask(this,2))
        // canEditSong is true whenever isOwnedByMe is, so the edit button is visible whenever the
        // owner button is.
        if (canEditSong()) {
            b.editButton.visibility = View.VISIBLE
        } else {
            b.editButton.visibility = View.GONE

        }
        if (isOwnedByMe()) {
            b.ownerButton.visibility = View.VISIBLE
        } else {
            b.ownerButton.visibility = View.GONE

        }
        // Menu and overlay always start hidden after a refresh, with their flags kept in step with
        // the views.
        menuVisible = false
        b.menuPanel.visibility = View.GONE
        overlayVisible = false
        b.overlay.visibility = View.GONE

    }

    /**
     * True only when the signed-in user owns the song and hasValidId is false; a missing owner or
     * user throws.
     */
    fun isOwnedByMe(): Boolean {
        return mSong.owner!!.id == appHost.user!!.id && !mSong.hasValidId
    }

    /**
     * Extends isOwnedByMe by one case: an owned song that isRejected. For example, owner matches,
     * hasValidId true and isRejected true gives true, while isRejected false gives false.
     */
    fun canEditSong(): Boolean {
        return (mSong.owner!!.id == appHost.user!!.id && !mSong.hasValidId) || (mSong.owner!!.id == appHost.user!!.id && mSong.isRejected)
    }

    /**
     * The page number is stored before drawing so that nextPage and updateProgress compare against
     * the page actually shown.
     */
    fun showPage(position: Int) {
        this.position = position

        player!!.drawPage(this.position)
        b.pageImage.setImageBitmap(bitmap)
    }

    /**
     * Ignored during playback, where updateProgress picks the page; stops at player.pageCount, so
     * with 5 pages a call at position 5 leaves it on 5.
     */
    fun nextPage() {
        if (!playing) {
            if (position < player!!.pageCount) {
                showPage(position + 1)
                player!!.drawCursor(-1f)
            }
        }
    }

    /**
     * Toggles full screen. Leaving it restores 55dp top and 70dp bottom margins on both images and
     * shows the header, controls and seek bar; entering it zeroes the margins and hides them. The
     * params are changed in place and then reassigned so the views lay out again with the new
     * margins.
     */
    fun updateLayout() {
        needsLayout = true
        needsSeek = true
        val layoutParams = b.pageImage.layoutParams as FrameLayout.LayoutParams
        val layoutParams2 = b.cursorImage.layoutParams as FrameLayout.LayoutParams
        if (fullScreen) {
            fullScreen = false
            layoutParams.topMargin = AppState.dpToPx(55f, requireContext()).toInt()
            layoutParams.bottomMargin = AppState.dpToPx(70f, requireContext()).toInt()
            layoutParams2.topMargin = AppState.dpToPx(55f, requireContext()).toInt()
            layoutParams2.bottomMargin = AppState.dpToPx(70f, requireContext()).toInt()
            b.headerBar.visibility = View.VISIBLE
            b.controlsBar.visibility = View.VISIBLE
            b.seekBar.visibility = View.VISIBLE
        } else {
            fullScreen = true
            layoutParams.topMargin = AppState.dpToPx(0f, requireContext()).toInt()
            layoutParams.bottomMargin = AppState.dpToPx(0f, requireContext()).toInt()
            layoutParams2.topMargin = AppState.dpToPx(0f, requireContext()).toInt()
            layoutParams2.bottomMargin = AppState.dpToPx(0f, requireContext()).toInt()
            b.headerBar.visibility = View.GONE
            b.controlsBar.visibility = View.GONE
            b.seekBar.visibility = View.GONE
        }
        b.pageImage.layoutParams = layoutParams
        b.cursorImage.layoutParams = layoutParams2
        player?.drawCursor(-1f)
    }

    /**
     * Flips menuVisible and the panel together so the flag and the view never disagree.
     */
    fun toggleMenu() {
        if (menuVisible) {
            menuVisible = false
            b.menuPanel.visibility = View.GONE

        } else {
            menuVisible = true
            b.menuPanel.visibility = View.VISIBLE

        }
    }

    /**
     * Builds the view tree only while root is null; later calls keep the existing views and
     * listeners and only refresh.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (root == null) {
            // Inflated without a parent and without attaching.
            val view = layoutInflater.inflate(2131427382, null, false)

            // Fails on the first required view the layout lacks
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // Each lookup is cast to its expected type, and a null result ends in missingView; the
            // four unassigned ImageView lookups are still checked though the binding does not
            // receive them.
            val overlay = u_2.t(view, 2131230961) as FrameLayout? ?: missingView(2131230961)
            u_2.t(view, 2131231016) as ImageView? ?: missingView(2131231016)
            val playButton = u_2.t(view, 2131231017) as ImageView? ?: missingView(2131231017)
            u_2.t(view, 2131231018) as ImageView? ?: missingView(2131231018)
            u_2.t(view, 2131231019) as ImageView? ?: missingView(2131231019)
            u_2.t(view, 2131231020) as ImageView? ?: missingView(2131231020)
            val ownerButton = u_2.t(view, 2131231033) as ImageView? ?: missingView(2131231033)
            val editButton = u_2.t(view, 2131231037) as ImageView? ?: missingView(2131231037)
            val menuButton = u_2.t(view, 2131231041) as ImageView? ?: missingView(2131231041)
            val fullScreenButton = u_2.t(view, 2131231045) as ImageView? ?: missingView(2131231045)
            val cursorImage = u_2.t(view, 2131231050) as ImageView? ?: missingView(2131231050)
            val pageImage = u_2.t(view, 2131231055) as ImageView? ?: missingView(2131231055)
            val previousPageButton = u_2.t(view, 2131231068) as ImageView? ?: missingView(2131231068)
            val nextPageButton = u_2.t(view, 2131231069) as ImageView? ?: missingView(2131231069)
            val decreaseSongButton = u_2.t(view, 2131231083) as LinearLayout? ?: missingView(2131231083)
            val increaseSongButton = u_2.t(view, 2131231084) as LinearLayout? ?: missingView(2131231084)
            val decreaseTuneButton = u_2.t(view, 2131231085) as LinearLayout? ?: missingView(2131231085)
            val increaseTuneButton = u_2.t(view, 2131231086) as LinearLayout? ?: missingView(2131231086)
            val fitSongButton = u_2.t(view, 2131231087) as LinearLayout? ?: missingView(2131231087)
            val controlsBar = u_2.t(view, 2131231088) as LinearLayout? ?: missingView(2131231088)
            val menuPanel = u_2.t(view, 2131231095) as LinearLayout? ?: missingView(2131231095)
            val headerBar = u_2.t(view, 2131231098) as LinearLayout? ?: missingView(2131231098)
            val seekBar = u_2.t(view, 2131231255) as AppCompatSeekBar? ?: missingView(2131231255)
            val songName = u_2.t(view, 2131231453) as TextView? ?: missingView(2131231453)
            // The inflated root itself must be a FrameLayout, or the cast throws.
            val playerRoot = view as FrameLayout
            b = PlayerBinding(playerRoot, overlay, playButton, ownerButton, editButton, menuButton,
                fullScreenButton, cursorImage, pageImage, previousPageButton, nextPageButton,
                decreaseSongButton, increaseSongButton, decreaseTuneButton, increaseTuneButton,
                fitSongButton, controlsBar, menuPanel, headerBar, seekBar, songName)
            binding = b
            // Setting root is what makes later onCreateView calls skip rebuilding.
            root = playerRoot

            // Read here as well, because refreshUi reloads these only when player is non-null.
            mSong = AppState.currentMSong!!
            song = AppState.currentSong!!

            // All controls share PlayerClickListener and are told apart by an integer code from 0
            // to 10 given with this fragment.
            b.decreaseSongButton.setOnClickListener(PlayerClickListener(this, 0))
            b.increaseSongButton.setOnClickListener(PlayerClickListener(this, 6))
            b.decreaseTuneButton.setOnClickListener(PlayerClickListener(this, 7))
            b.increaseTuneButton.setOnClickListener(PlayerClickListener(this, 8))
            b.fitSongButton.setOnClickListener(PlayerClickListener(this, 9))
            playing = false
            rendered = false
            songPlayer = SongHelper(song)
            initialVolume = appHost.scale!!
            position = 1
            fullScreen = false

            // Global layout listeners run after layout passes, when the images have their sizes;
            // codes 0 and 1 tell the two images apart.
            b.pageImage.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 0))

            b.cursorImage.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 1))

            b.pageImage.setOnTouchListener(TouchListener(2,this))

            menuVisible = false

            b.menuButton.setOnClickListener(PlayerClickListener(this, 10))
            b.fullScreenButton.setOnClickListener(PlayerClickListener(this, 1))
            b.previousPageButton.setOnClickListener(PlayerClickListener(this, 2))
            b.nextPageButton.setOnClickListener(PlayerClickListener(this, 3))
            b.editButton.setOnClickListener(PlayerClickListener(this, 4))
            b.ownerButton.setOnClickListener(PlayerClickListener(this, 5))
            b.seekBar.setOnSeekBarChangeListener(SeekBarHandler(this,1))
            // refreshUi runs on both paths, so every call reloads the song and resets the screen
            // settings.
            refreshUi()

        } else {
            refreshUi()
        }
        return root

    }

    companion object {

        /**
         * Static so callers pass the fragment explicitly. The time is scaled to cursor time, the
         * cursor is drawn and shown from pBitmap, and showPage runs only when the cursor's page
         * differs from position. Example: time 165375.0 with tempo 60 gives cursorTime 120.0.
         */
        @JvmStatic
        fun updateProgress(fragment: PlayerFragment, time: Double) {
            // Scales the playback time by the song's tempo to place the cursor
            val cursorTime = time / 82687.5 * fragment.song.tempo
            val cursorPosition: CursorPosition =
                fragment.player!!
                    .drawCursor(
                        cursorTime.toFloat(),
                    )
            val overlayBitmap: Bitmap = fragment.pBitmap
            fragment.b.cursorImage.setImageBitmap(overlayBitmap)
            if (fragment.position != cursorPosition.page) {
                fragment.showPage(cursorPosition.page)
            }
        }

    }}
