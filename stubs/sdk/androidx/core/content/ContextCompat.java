// Stand-in for androidx.core (not served on Maven Central): hands on to the framework.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // There is no null check here, unlike androidx, which throws on a null permission.
        return context.checkSelfPermission(permission);
    }
}
