package com.welbetec.jen.wordwar;

import com.aonaware.services.DictService;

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
        // the word meaning comes from the word service stand-in on this machine
        int port = DictService.start(0).getAddress().getPort();
        System.setProperty("wordwar.dict.url", "http://127.0.0.1:" + port + "/DictService/DictService.asmx/");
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
                    if (!driver.press(line.trim().substring(6))) {
                        System.out.println("no dialog button " + line.trim().substring(6));
                    }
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
}
