/*
 * Reads an incoming link, records in AppUtils which content the link points to, then opens
 * MainActivity and closes itself.
 */
package ir.calmenix.app.activities;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppUtils;
import app.core.ContentType;


import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public final class DeepLinkActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427356);

        try {

            Intent appLinkIntent = getIntent();
            Intrinsics.checkNotNull(appLinkIntent);
            Uri data = appLinkIntent.getData();
            Intrinsics.checkNotNull(data);
            // An empty path makes get(0) throw, and a "song" link without a second segment makes
            // get(1) throw before label is set; the catch below absorbs both cases.
            List<String> path = data.getPathSegments();
            // The first path segment selects what content to open
            if(Intrinsics.areEqual(path.get(0), "song")) {
                AppUtils.label = path.get(1);
                AppUtils.contentType = ContentType.Song;

            }
            else if(Intrinsics.areEqual(path.get(0), "profile")) {
                // A profile link sets only the content type, so label keeps whatever value it
                // already had.
                AppUtils.contentType = ContentType.Profile;

            }

        }
        catch (Exception e) {
            // Failures here, including the checkNotNull throws for a missing intent or data, are
            // only logged, so onResume still starts MainActivity with AppUtils left unchanged.
            e.printStackTrace();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Hands the link over to MainActivity and closes, so back does not land here again.
        Intent myIntent = new Intent(this, MainActivity.class);
        startActivity(myIntent);
        finish();
    }
}
