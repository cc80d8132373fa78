package Y1;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A kotlinx.coroutines.Job, seen through the names the code types it with (jobs.PlaybackJob). */
public final class i0_2 implements jobs.PlaybackJob {
    public final Job job;

    public i0_2(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
