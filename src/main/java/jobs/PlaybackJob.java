package jobs;

import java.util.concurrent.CancellationException;

/** The part of kotlinx.coroutines.Job the code calls, under the name it types a job with. */
public interface PlaybackJob {
    void cancel(CancellationException cause);
}
