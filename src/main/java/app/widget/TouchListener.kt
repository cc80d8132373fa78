package app.widget

/** The touch handler under the name PlayerFragment uses. */
class TouchListener(kind: Int, owner: Any) : app.listeners.TouchListener(kind, owner)
