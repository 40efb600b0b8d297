/*
 * Routes the toolbar's up arrow through one overridable hook; onUpPressed's boolean is returned
 * from onSupportNavigateUp, so true tells the framework the up event was handled.
 */
package common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. The toolbar's up arrow ends in onUpPressed, whose base behaviour is going
 * back; a screen may override it (the exam asks before leaving).
 */
public class BaseActivity extends AppCompatActivity {

    public boolean onUpPressed() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        return onUpPressed();
    }
}
