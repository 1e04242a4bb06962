/*
 * Runs the app end to end under Robolectric against a BackendServer serving files from
 * stubs/server/data. It logs in through LoginActivity, follows the Intent that login starts into
 * MainActivity, waits for the home screen's weather and banner, and prints what they show.
 * Backend.await drives the main looper between checks, and the server is stopped in finally even
 * when a wait times out.
 */
package com.norretro.menmenbao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.norretro.menmenbao.ui.activity.LoginActivity;
import com.norretro.menmenbao.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubs.server.BackendServer;

/**
 * The app's start here (README): the backend stand-in with its data, LoginActivity under Robolectric, a login
 * with the sample account, then what Home shows. Not part of the test suite: run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory the test is run from.
        BackendServer server = new BackendServer(Paths.get("stubs/server/data"));
        server.start();
        try {
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            ((EditText) login.findViewById(R.id.login_name)).setText("demo");
            ((EditText) login.findViewById(R.id.login_password)).setText("123456");
            login.findViewById(R.id.login_btn).performClick();
            // A one-element array lets the lambda store the Intent it finds, since a lambda can
            // only capture effectively final locals.
            Intent[] started = new Intent[1];
            Backend.await(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);

            MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
            TextView temperature = main.findViewById(R.id.weather_temperature);
            ViewPager banner = main.findViewById(R.id.id_viewpager_banner);
            // Both fill in after the screen is set up, and banner.getAdapter().getCount() below
            // needs a non-null adapter.
            Backend.await(() -> temperature.length() > 0 && banner.getAdapter() != null);
            System.out.println("Home: " + text(main, R.id.main_title_name) + " " + text(main, R.id.main_title_houseNo)
                    + ", weather " + text(main, R.id.weather_humidity) + " " + text(main, R.id.weather_status)
                    + " " + temperature.getText() + " " + text(main, R.id.weather_wind)
                    + ", banner pages " + banner.getAdapter().getCount());
        } finally {
            server.stop();
        }
    }

    private static CharSequence text(MainActivity main, int id) {
        return main.<TextView>findViewById(id).getText();
    }
}
