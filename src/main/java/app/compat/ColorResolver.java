package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

/** Library statics (ContextCompat, Kotlin's collection, Result and context functions) under the name the code calls them by. */
public final class ColorResolver {
    private ColorResolver() {}

    /** ContextCompat.getColor */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** ContextCompat.getColor */
    public static int resolveColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** Collection<Int>.toIntArray */
    public static int[] toIntArray(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }

    /** CoroutineContext.plus */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** Result.throwOnFailure */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
