package app.listeners

import android.view.MotionEvent
import android.view.View
import app.ui2.EditTool
import app.ui2.NoteEditorFragment
import app.ui2.PlayerFragment

/**
 * Touch handler picked by kind. Kind 1 (owner NoteEditorFragment): a tap on the score image
 * applies the chosen tool there through SongEditor.applyEdit and redraws the page; while the
 * finger is down the letter of the touched staff line is shown. Kind 2 (owner PlayerFragment):
 * a horizontal swipe on the page image turns to the next or previous page.
 */
open class TouchListener(@JvmField val kind: Int, @JvmField val owner: Any) : View.OnTouchListener {
    private var downX = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return if (kind == 1) {
            editorTouch(owner as NoteEditorFragment, event)
        } else {
            pageSwipe(owner as PlayerFragment, v, event)
        }
    }

    private fun editorTouch(f: NoteEditorFragment, event: MotionEvent): Boolean {
        val editor = f.scoreEditor ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                f.dragStartY = event.y
                f.pickNoteFromY(event.y)
                f.binding.noteNameText.visibility = View.VISIBLE
            }
            MotionEvent.ACTION_MOVE -> f.pickNoteFromY(event.y)
            MotionEvent.ACTION_UP -> {
                f.binding.noteNameText.visibility = View.GONE
                // Tool -1 is the eraser; otherwise the icon chosen in the tool panel (100-161).
                val tool = if (f.editMode == EditTool.Eraser) -1 else f.selectedIcon
                // page is the page shown (1-based), which applyEdit matches to a line.
                editor.applyEdit(event.x, event.y, tool, f.page, f.instrumentIndex)
                f.refreshScore()
            }
            MotionEvent.ACTION_CANCEL -> f.binding.noteNameText.visibility = View.GONE
        }
        return true
    }

    private fun pageSwipe(f: PlayerFragment, v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                // A swipe must cross an eighth of the page width; shorter moves are taps.
                if (Math.abs(dx) > v.width / 8f && f.player != null) {
                    if (dx < 0) {
                        f.nextPage()
                    } else if (!f.playing && f.position > 1) {
                        // As the previous-page button: ignored during playback and on page 1.
                        f.showPage(f.position - 1)
                        f.player!!.drawCursor(-1f)
                    }
                }
            }
        }
        return true
    }
}
