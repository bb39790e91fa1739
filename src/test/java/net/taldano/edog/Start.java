/*
 * Boots the app inside Robolectric and prints what its first screen shows. It starts the local API
 * server first, then builds the main activity through its whole setup lifecycle and drains the
 * main looper so that work posted during setup has run. It then prints the visible texts of the
 * window's view tree, the latest toast and any dialog still showing. Last, it draws the decor view
 * with native graphics into a PNG and stops the server.
 */
package net.taldano.edog;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/** The app's start on its host here, Robolectric: run by the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs everything posted to the main looper so far, so callbacks queued during setup have
        // run before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen texts:");
        printTexts(activity.getWindow().getDecorView());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog gives null when no dialog was ever made, and a dismissed dialog is
        // skipped.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or opening the stream fails.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved as " + png.getAbsolutePath());
        ApiServer.stop();
    }

    /**
     * Walks the tree depth first and prints each visible TextView, which includes buttons. Only
     * the TextView's own visibility is checked, so text inside a hidden group is still printed.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
