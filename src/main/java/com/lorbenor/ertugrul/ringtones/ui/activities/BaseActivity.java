/*
 * Base for activities that inflate a view binding of type B from a layout id and apply a saved
 * language before the context is attached. The binding and the DI component are both lazy.
 * attachBaseContext forces the DI component to read the language preference, and onCreate forces
 * the binding and sets its root as the content view.
 */
package com.lorbenor.ertugrul.ringtones.ui.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lorbenor.ertugrul.ringtones.MainApplication;
import com.lorbenor.ertugrul.ringtones.databinding.BindingsKt;

import di.DiComponent;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {

    private final Lazy<B> binding;
    public final Lazy<DiComponent> diComponent;

    @SuppressWarnings("unchecked")
    public BaseActivity(int layoutResId) {
        // Lazy so that getLayoutInflater is not called during construction. The cast to B is
        // unchecked, so a layout whose binding is not a B fails only where the binding is used as
        // a B.
        binding = LazyKt.lazy(() -> (B) BindingsKt.inflateBinding(getLayoutInflater(), layoutResId, null));
        diComponent = LazyKt.lazy(() -> MainApplication.appComponent);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // This runs before onCreate, so MainApplication.appComponent must already be set. A
        // missing or null saved code falls back to "en".
        String languageCode = getDiComponent().preferences().sharedPreferences.getString("selectedLanguageCode", "en");
        if (languageCode == null) {
            languageCode = "en";
        }
        if (newBase != null) {
            // On API 24 and above, a new context built from the updated configuration is attached.
            // Older versions update the given context's Resources in place and attach that same
            // context.
            if (Build.VERSION.SDK_INT >= 24) {
                Locale locale = new Locale(languageCode);
                // Changes the JVM-wide default locale, so formatting elsewhere in the process
                // follows the selected language too.
                Locale.setDefault(locale);
                Configuration configuration = newBase.getResources().getConfiguration();
                configuration.setLocale(locale);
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
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
    }

    public final B getBinding() {
        return binding.getValue();
    }

    public final DiComponent getDiComponent() {
        return diComponent.getValue();
    }
}
