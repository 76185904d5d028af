package com.welbetec.jen.wordwar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The run command (see README): starts MainActivity on the test host and applies the user's
 * commands from the file named by -Dcommands (the script ./run fills it): tap X Y, drag X1 Y1 X2 Y2
 * ..., back, frames N (50 ms of game time each, with a little real time for the game's timers),
 * press TEXT (an Android dialog's button), dump. The screen is printed after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {
    @Test
    public void run() throws Exception {
        GameDriver driver = new GameDriver();
        driver.frames(60);
        System.out.println(driver.dump());
        String file = System.getProperty("commands");
        BufferedReader in = new BufferedReader(file.isEmpty() ? new StringReader("") : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "tap":
                    driver.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "drag":
                    float[] xy = new float[w.length - 1];
                    for (int i = 1; i < w.length; i++) {
                        xy[i - 1] = Float.parseFloat(w[i]);
                    }
                    driver.drag(xy);
                    break;
                case "back":
                    driver.back();
                    break;
                case "frames":
                    driver.waitUntil(() -> false, Integer.parseInt(w[1]));
                    break;
                case "press":
                    press(driver, line.trim().substring(6));
                    break;
                case "dump":
                    break;
                default:
                    System.out.println("unknown command: " + w[0]);
                    continue;
            }
            driver.frames(2);
            System.out.println(driver.dump());
        }
    }

    private static void press(GameDriver driver, String text) {
        if (driver.dialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) driver.dialog();
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button != null && button.getText().toString().equalsIgnoreCase(text)) {
                    button.performClick();
                    return;
                }
            }
        }
        if (driver.dialog() == null || !click(driver.dialog().getWindow().getDecorView(), text)) {
            System.out.println("no dialog button " + text);
        }
    }

    private static boolean click(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
