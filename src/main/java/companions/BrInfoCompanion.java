package companions;

/** The empty companion object of ir.calmenix.app.graphic.low.BrInfo. */
public final class BrInfoCompanion {
}
