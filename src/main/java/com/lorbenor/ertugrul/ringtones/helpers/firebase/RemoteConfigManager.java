package com.lorbenor.ertugrul.ringtones.helpers.firebase;

import ab.l_2;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.lorbenor.ertugrul.ringtones.R;

import config.RemoteConfigValues;

import d3.e_2;

import g1.x_2;

import g7.a0_2;

import ia.b_2;
import ia.c_2;

import ja.d_2;
import ja.g_2;
import ja.j_2;

import java.io.IOException;
import java.util.HashMap;

import l6.p_2;

import n7.n_2;

import network.NetworkChecker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import t5.h_2;

import y2.f_2;

/*
Bu sınıf, Firebase Remote Config 'i yapılandırmak ve almak için kullanılır.
checkRemoteConfig işlevi, Remote Config değerlerini Firebase sunucusundan almak
için kullanılır ve onComplete işlevini çağırır.
onFetchSuccess işlevi, cevabın başarılı olduğu durumda çağrılır.
*/
public final class RemoteConfigManager {

    public final NetworkChecker networkChecker;

    public final String logTag = "TAG_REMOTE_CONFIG";

    public RemoteConfigManager(NetworkChecker networkChecker) {
        super();
        this.networkChecker = networkChecker;
    }

    /**
     * Fetches only when the network is available. Otherwise onComplete gets false at once and
     * RemoteConfigValues keep their current values.
     */
    public final void checkRemoteConfig(l_2 onComplete) {
        if (networkChecker.isNetworkAvailable()) {
            b_2 remoteConfig = f_2.m();

            RemoteConfiguration$checkRemoteConfig$configSettings$1 init = RemoteConfiguration$checkRemoteConfig$configSettings$1.v;

            c_2 builder = new c_2();
            builder.a = g_2.i;

            // Runs after the builder default is set, so anything init sets wins over that default.
            init.h(builder);

            x_2 settings = new x_2(0);
            settings.a = 60L;
            settings.b = builder.a;

            a0_2.c(new e_2(remoteConfig, 4, settings), remoteConfig.c);

            // Read the default values from the bundled XML resource
            Context context = remoteConfig.a;
            // Filled from each complete entry in the XML. It stays empty if resources are missing
            // or parsing fails, and the steps below still run with an empty map.
            HashMap defaults = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    int resourceId = R.xml.remote_config_defaults;
                    XmlPullParser parser = resources.getXml(resourceId);
                    String text = null;
                    String key = null;
                    String value = null;
                    // Streaming parse: text holds the name of the open tag, so a TEXT event knows
                    // whether it belongs to key or value.
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        if (event == XmlPullParser.START_TAG) {
                            text = parser.getName();
                        } else if (event == XmlPullParser.END_TAG) {
                            // On a closing entry tag, only a pair with both key and value is
                            // stored. Both are reset either way, so a half-filled entry never
                            // carries into the next one. A repeated key keeps the later value.
                            if (parser.getName().equals("entry")) {
                                if (key == null || value == null) {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                } else {
                                    defaults.put(key, value);
                                }
                                key = null;
                                value = null;
                            }
                            // Clearing text after every end tag keeps whitespace between tags from
                            // being read as a key or value.
                            text = null;
                        } else if (event == XmlPullParser.TEXT && text != null) {
                            switch (text) {
                                case "key":
                                    key = parser.getText();
                                    break;
                                case "value":
                                    value = parser.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // Entries stored before the error stay in defaults.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }

            // The labelled block lets the JSON failure skip applying defaults without leaving the
            // method, so the fetch below still runs.
            setDefaults:
            {
                d_2 defaultsContainer;
                try {
                    p_2 defaultsBuilder = d_2.c();
                    defaultsBuilder.v = new JSONObject(defaults);
                    defaultsContainer = defaultsBuilder.a();
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    a0_2.f(null);
                    break setDefaults;
                }
                remoteConfig.f.e(defaultsContainer).k(com.google.firebase.concurrent.a_2.a(), new m9.a_2(4));
            }

            b_2 firebaseRemoteConfig = f_2.m();
            g_2 fetchConfig = firebaseRemoteConfig.g;

            j_2 configSettings = fetchConfig.g;
            long defaultMinimumFetchIntervalInSeconds = g_2.i;
            // Uses the stored minimum fetch interval, or g_2.i when none is saved.
            long minimumFetchIntervalInSeconds = configSettings.a.getLong("minimum_fetch_interval_in_seconds", defaultMinimumFetchIntervalInSeconds);
            // Copied so that adding the fetch-type header leaves fetchConfig.h unchanged.
            HashMap customHeaders = new HashMap<>(fetchConfig.h);
            String firebaseRemoteConfigFetchTypeHeaderName = "X-Firebase-RC-Fetch-Type";
            String customHeaderValue = "BASE/1";
            customHeaders.put(firebaseRemoteConfigFetchTypeHeaderName, customHeaderValue);

            n_2 fetch = fetchConfig.e.b()
                    .f(fetchConfig.c, new h_2(fetchConfig, minimumFetchIntervalInSeconds, customHeaders))
                    .k(com.google.firebase.concurrent.a_2.a(), new m9.a_2(5));
            // Continues on firebaseRemoteConfig's executor; the last listener is given this
            // manager and onComplete.
            fetch.k(firebaseRemoteConfig.c, new ia.a_2(firebaseRemoteConfig))
                    .l(new l1.c_2(this, 0, onComplete));
        } else {
            Log.d(logTag, "checkRemoteConfig: Internet Not Found!");
            onComplete.h(false);
        }
    }

    /**
     * Copies three remote values into RemoteConfigValues, then reports true. The int cast
     * truncates any value outside int range.
     */
    public final void onFetchSuccess(l_2 onComplete) {
        b_2 remoteConfig = f_2.m();
        RemoteConfigValues.interSetting = (int) f_2.j(remoteConfig, "interSetting").a();
        RemoteConfigValues.nativeLanguage = (int) f_2.j(remoteConfig, "nativeLanguage").a();
        RemoteConfigValues.bannerMain = (int) f_2.j(remoteConfig, "bannerMain").a();
        Log.d(logTag, "checkRemoteConfig: Fetched Successfully");
        onComplete.h(true);
    }

}
