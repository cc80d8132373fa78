package outcome;

/** kotlin.ResultKt.throwOnFailure under the name the code calls it by. */
public final class Results {
    private Results() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
