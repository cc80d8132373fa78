package B0;

/**
 * Outcome of a schema check, message first: null and true when the schema matches, else the
 * expected and found tables and false.
 */
public final class d_2 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public d_2(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
