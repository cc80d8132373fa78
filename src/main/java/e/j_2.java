package e;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity under the name the code extends. */
public class j_2 extends AppCompatActivity {
}
