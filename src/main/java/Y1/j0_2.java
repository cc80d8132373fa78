package Y1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** kotlinx.coroutines' Job() (JobImpl, with its parent) under the name the code creates it by. */
public class j0_2 extends JobImpl {
    public j0_2(Job parent) {
        super(parent);
    }
}
