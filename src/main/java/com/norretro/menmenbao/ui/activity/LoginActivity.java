/*
 * Logs a member in through two chained requests. A click first asks HttpRequestToken for a token;
 * its success, type 1, starts HttpRequestLogin with the typed name, password and that token, and
 * the login's success, type 0, opens MainActivity and closes this screen. A member already stored
 * by UserInfo skips the form entirely.
 */
package com.norretro.menmenbao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.norretro.menmenbao.R;
import com.norretro.menmenbao.http.HttpRequestLogin;
import com.norretro.menmenbao.http.HttpRequestToken;
import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.Toaster;
import com.norretro.menmenbao.utils.UserInfo;

/**
 * 登录:先取 token 再登录,已登录过的用户直接进入首页
 */
public class LoginActivity extends Activity implements HttpResultCallBack, View.OnClickListener {
    private EditText mLoginName;
    private EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView means the views are never created for a member already
        // known.
        if (UserInfo.getInstance().getUser() != null) {
            toMain();
            return;
        }
        setContentView(R.layout.activity_login);
        mLoginName = findViewById(R.id.login_name);
        mPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new HttpRequestToken(this, this).requestStart();
    }

    @Override
    public void onSuccess(int type, Object obj) {
        if (type == 1) {
            new HttpRequestLogin(this, this).requestStart(mLoginName.getText().toString(),
                    mPassword.getText().toString(), false, (String) obj);
        } else if (type == 0) {
            toMain();
        }
    }

    @Override
    public void onFail(int type, Object erroMsg) {
        // A failure at either step only shows the error text, leaving the form in place for
        // another try.
        Toaster.showShort(this, String.valueOf(erroMsg));
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
