/*
 * Lists the two editing tools that ActionClickListener stores in NoteEditorFragment.editMode.
 */
package app.ui2;

public enum EditTool {
    Select,
    Eraser
}
