package C1;

/** kotlin.NoWhenBranchMatchedException under the name the code throws it by. */
public class e_2 extends kotlin.NoWhenBranchMatchedException {
    public e_2() {
        super();
    }
}
