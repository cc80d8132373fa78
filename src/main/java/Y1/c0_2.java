package Y1;

import java.util.concurrent.CancellationException;

/** The part of kotlinx.coroutines.Job the code calls, under the name it types a job with: Q is cancel. */
public interface c0_2 {
    void Q(CancellationException cause);
}
