package Y1;

/** kotlinx.coroutines.CoroutineScope under the name the code casts a scope to. */
public interface u_2 extends kotlinx.coroutines.CoroutineScope {
}
