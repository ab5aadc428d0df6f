package com.cynebex.crm.start;

import android.content.Context;

import com.cynebex.crm.MainApplication;

import app.config.ApiConfig;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The application as the start runs it: MainApplication itself, with the API host pointed at the
 * sign-in service's stand-in (start.baseUrl), launched on a device that may already hold the
 * privacy consent (-Dstart.consent=true) and a signed-in role (-Dstart.role=file.json, a
 * UserRoleInfo JSON as UserRoleCache stores it).
 */
public class StartApplication extends MainApplication {

    @Override
    public void onCreate() {
        ApiConfig.baseUrl = System.getProperty("start.baseUrl", ApiConfig.baseUrl);
        if (Boolean.getBoolean("start.consent")) {
            getSharedPreferences("splash_dialog", Context.MODE_PRIVATE).edit().putBoolean("has_agree", true).commit();
        }
        String role = System.getProperty("start.role", "");
        if (!role.isEmpty()) {
            try {
                getSharedPreferences("USER_ROLE_INFO_CACHE", Context.MODE_PRIVATE).edit()
                        .putString("USER_ROLE_INFO", new String(Files.readAllBytes(Paths.get(role)), StandardCharsets.UTF_8)).commit();
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("cannot read start.role " + role, e);
            }
        }
        super.onCreate();
    }
}
