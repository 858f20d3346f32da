/*
 * On a button tap, reads the two fields, rejects empty input with a toast before any request, and
 * posts the form to login.json. ResultCallback screens out HTTP errors, failed requests and a
 * false result. Only on success does onResult store the user's uid, name and email with
 * Utils.setUser and start a fresh MainhomeActivity.
 */
package com.prilano.settings2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.services.MyServices;
import com.prilano.services.ResultCallback;
import com.prilano.services.model.Result;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.utils.Utils;

import java.util.Map;

/**
 * Signs the user in with the e-book API, then brings the home back signed in.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        EditText editUsername = findViewById(R.id.editUsername);
        EditText editPassword = findViewById(R.id.editPassword);
        findViewById(R.id.buttonLogin).setOnClickListener(v -> {
            // Only the username is trimmed; the password is sent exactly as typed, so spaces in it
            // count.
            String username = editUsername.getText().toString().trim();
            String password = editPassword.getText().toString();
            if (username.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "กรุณากรอกชื่อผู้ใช้และรหัสผ่าน", Toast.LENGTH_SHORT).show();
                return;
            }
            // The full endpoint URL is built here because MyServices takes it through @Url.
            MyServices.create().login(MyServices.BASE_URL + "login.json", username, password)
                    .enqueue(new ResultCallback<Result<Map<String, String>>>(this, "ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง") {
                        @Override
                        protected void onResult(Result<Map<String, String>> body) {
                            Map<String, String> user = body.getOutput();
                            // Each value is null if the answer's output lacks that key.
                            Utils.setUser(user.get("uid"), user.get("name"), user.get("email"));
                            startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                                    .putExtra("KEY_BUNDLE_URL", "mobile/")
                                    .putExtra("KEY_BUNDLE_NUMBER", 0));
                            // Finishing removes the login screen, so Back does not return to it.
                            finish();
                        }
                    });
        });
    }
}
