package results;

/** kotlin.ResultKt.throwOnFailure under the name the code calls it by. */
public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
