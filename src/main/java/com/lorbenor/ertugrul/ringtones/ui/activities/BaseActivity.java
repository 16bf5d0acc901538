package com.lorbenor.ertugrul.ringtones.ui.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import di.DiComponent;

import g.i_2;
import g.j_2;
import g.k_2;

import java.util.Locale;

import sa.c_2;

import x0.f_2;

public abstract class BaseActivity extends k_2 {

    public final c_2 binding;
    public final c_2 diComponent;

    public BaseActivity(int layoutResId) {
        y.b.c("androidx:appcompat", new i_2(this));
        j(new j_2(this));
        binding = kotlin.a_2.b(new BaseActivity$binding$2(this, layoutResId));
        diComponent = kotlin.a_2.b(BaseActivity$diComponent$2.v);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The language must be applied here rather than in onCreate, because the base context is
        // attached first. A missing or null preference falls back to "en".
        String languageCode = getDiComponent().getSharedPreferenceUtils().preferences.getString("selectedLanguageCode", "en");
        if (languageCode == null) {
            languageCode = "en";
        }
        if (newBase != null) {
            // API 24 and later get a new configuration context; older versions update the existing
            // resources in place.
            if (Build.VERSION.SDK_INT >= 24) {
                Locale locale = new Locale(languageCode);
                // Changes the default locale for the whole process, not just this activity.
                Locale.setDefault(locale);
                Configuration configuration = newBase.getResources().getConfiguration();
                configuration.setLocale(locale);
                // Layout direction follows the locale, so right-to-left languages mirror the
                // layout.
                configuration.setLayoutDirection(locale);
                newBase = newBase.createConfigurationContext(configuration);
            } else {
                Locale locale = new Locale(languageCode);
                Locale.setDefault(locale);
                Resources resources = newBase.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                configuration.setLayoutDirection(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        // Always called; when newBase is null it is passed on unchanged.
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().c);
    }

    public final f_2 getBinding() {
        return (f_2) binding.getValue();
    }

    public final DiComponent getDiComponent() {
        return (DiComponent) diComponent.getValue();
    }
}
