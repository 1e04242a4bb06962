/*
 * The submit helper fills in a name and password and presses the button. Each test then polls for
 * the outcome, because the login requests finish asynchronously.
 */
package com.norretro.menmenbao.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.norretro.menmenbao.Backend;
import com.norretro.menmenbao.R;
import com.norretro.menmenbao.constant.Url;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start without a stored user: the login form.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public Backend backend = new Backend(null);

    private LoginActivity submit() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name)).setText("demo");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void formLogsInWithAFreshTokenAndOpensMain() throws Exception {
        // All three paths the login is expected to use get answers, and the user info carries the
        // member key M1.
        backend.answer("/app/AppLogin/getToken", "{'token':'T1'}");
        backend.answer("/app/AppLogin/login", "{'userinfo':{'membersPkno':'M1','loginName':'demo'}}");
        backend.answer(Url.BIND_CLIENTID, "{}");
        LoginActivity login = submit();
        // This is a one-element array because the lambda below can assign to an element but not to
        // a local variable.
        Intent[] main = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first one found while
        // polling is kept rather than requested again.
        Backend.await(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
    }

    @Test
    public void failedLoginStaysAndTellsWhy() throws Exception {
        // No path is answered here, so the login cannot succeed, and the toast shows that the
        // failure was handled.
        LoginActivity login = submit();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
