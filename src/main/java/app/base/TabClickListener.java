package app.base;

import androidx.activity.ComponentActivity;

/** androidx.activity.ComponentActivity under the name the code casts its target to (reportFullyDrawn). */
public class TabClickListener extends ComponentActivity {
}
