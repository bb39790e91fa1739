/*
 * Pay screen that only shows its layout; ServerTest expects unpaid users to be sent here.
 */
package net.taldano.edog;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }
}
