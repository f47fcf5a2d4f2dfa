package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Superclass of the splash screen and the paywalls.
 */
public class BaseActivity extends AppCompatActivity {
}
