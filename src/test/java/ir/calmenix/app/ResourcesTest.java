/*
 * Under Robolectric with a plain Application, checks that the app's string resources load and that
 * the manifest label resolves to the same string. It also checks that the app's R and the
 * AppCompat library's R give colorPrimary the same id.
 */
package ir.calmenix.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource package that aapt links is the one the app reads under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Calmenix", context.getString(R.string.app_name));
        assertEquals(context.getString(R.string.app_name),
                context.getString(context.getApplicationInfo().labelRes));
        assertEquals(R.attr.colorPrimary, androidx.appcompat.R.attr.colorPrimary);
    }
}
