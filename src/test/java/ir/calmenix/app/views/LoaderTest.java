package ir.calmenix.app.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The loader's animator pulses its three circles on one sine wave, each shifted by its index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoaderTest {

    @Test
    public void aQuarterTurnScalesEachCircleByItsOwnPhase() {
        Loader loader = new Loader(RuntimeEnvironment.getApplication(), null);
        // 250 ms of the 1 s turn: the animated value is pi/2.
        loader.animator.setCurrentPlayTime(250L);
        float[] expected = {0.7f, (float) Math.cos(1) / 5f + 0.5f, (float) Math.cos(2) / 5f + 0.5f};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], loader.circles.get(i).getScaleX(), 1e-4f);
            assertEquals(expected[i], loader.circles.get(i).getScaleY(), 1e-4f);
        }
    }
}
