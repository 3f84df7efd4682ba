// Stand-in for the support library's AppCompatActivity: the library is served only as AARs,
// whose classes Maven puts on no class path. It is the platform Activity, with nothing added.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
