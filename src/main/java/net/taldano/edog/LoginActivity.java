/*
 * Login screen: a click signs the user in anonymously with AGConnectAuth and closes the screen
 * once that succeeds.
 */
package net.taldano.edog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.huawei.agconnect.auth.AGConnectAuth;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    public void onBtnLoginClick(View view) {
        // No failure listener is added, so a failed sign-in leaves the screen open.
        AGConnectAuth.getInstance().signInAnonymously().addOnSuccessListener(result -> finish());
    }
}
