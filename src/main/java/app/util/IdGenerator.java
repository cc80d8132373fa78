package app.util;

import kotlin.random.Random;

/** Kotlin's default Random under the name the code reads it by. */
public final class IdGenerator {
    private IdGenerator() {}

    public static final Random instance = Random.Default;
}
