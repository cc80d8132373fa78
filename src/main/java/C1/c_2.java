package C1;

/** kotlin.Lazy under the name the code uses. */
public interface c_2 extends kotlin.Lazy<Object> {
}
