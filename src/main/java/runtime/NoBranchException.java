package runtime;

/** kotlin.NoWhenBranchMatchedException under the name the code throws it by. */
public class NoBranchException extends kotlin.NoWhenBranchMatchedException {
    public NoBranchException() {
        super();
    }
}
