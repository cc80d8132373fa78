package tasks;

/** kotlin.jvm.functions.Function0 under the name the code uses; a() is its invoke. */
public interface Task extends O1.a_2 {
}
