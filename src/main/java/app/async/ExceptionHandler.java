package app.async;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** kotlinx.coroutines' Job() (JobImpl, with its parent) under the name the code creates it by. */
public class ExceptionHandler extends JobImpl {
    public ExceptionHandler(Job parent) {
        super(parent);
    }
}
