/*
 * Settings screen: shows its layout and fills the version text view with a fixed label followed by
 * CommonUtils.getVersion().
 */
package net.taldano.edog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.taldano.edog.utils.CommonUtils;

public class SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.textViewVersion)).setText("版本 " + CommonUtils.getVersion());
    }
}
