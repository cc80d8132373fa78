package timing;

/** The same rules as app.rhythm.TimeSignatureHelper, under the name the player screen uses. */
public class TimeSignatureHelper extends app.rhythm.TimeSignatureHelper {
}
