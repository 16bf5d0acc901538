/*
 * Loads Remote Config values into static fields of RemoteConfigValues and reports through a
 * callback whether that happened. checkRemoteConfig first asks the injected NetworkChecker for
 * connectivity and, when offline, calls back with false at once. When online, it sets a one-hour
 * minimum fetch interval, parses the bundled defaults XML into a map of key to string value,
 * registers those defaults and starts fetchAndActivate. When that task completes, onFetchSuccess
 * copies three integer values and calls back with true.
 */
package com.lorbenor.ertugrul.ringtones.helpers.firebase;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorbenor.ertugrul.ringtones.R;

import config.RemoteConfigValues;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.NetworkChecker;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
Bu sınıf, Firebase Remote Config 'i yapılandırmak ve almak için kullanılır.
checkRemoteConfig işlevi, Remote Config değerlerini Firebase sunucusundan almak
için kullanılır ve onComplete işlevini çağırır.
onFetchSuccess işlevi, cevabın başarılı olduğu durumda çağrılır.
*/
public final class RemoteConfigManager {

    /**
     * Also supplies the Context whose resources hold the defaults XML.
     */
    public final NetworkChecker networkChecker;

    public final String logTag = "TAG_REMOTE_CONFIG";

    public RemoteConfigManager(NetworkChecker networkChecker) {
        this.networkChecker = networkChecker;
    }

    /**
     * onComplete is invoked once per call: with false synchronously when offline, otherwise with
     * true later from the fetch task's completion listener.
     */
    public final void checkRemoteConfig(Function1<Boolean, Unit> onComplete) {
        if (networkChecker.isNetworkAvailable()) {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

            // With 3600 seconds, a fetch made within an hour of the last successful one is
            // answered from the cached config instead of the server.
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .build();
            remoteConfig.setConfigSettingsAsync(settings);

            // Read the default values from the bundled XML resource
            Context context = networkChecker.context;
            // Values are stored as raw Strings. If parsing fails partway, the entries already
            // collected stay in the map and are still passed to setDefaultsAsync.
            HashMap<String, Object> defaults = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    // Expects entry elements, each with a key child and a value child. For
                    // example, an entry with key bannerMain and value 1 adds bannerMain mapped to
                    // the string "1".
                    XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Streaming parse: tagName holds the name of the open tag, so a TEXT event knows
                    // whether it belongs to key or value.
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        if (event == XmlPullParser.START_TAG) {
                            tagName = parser.getName();
                        } else if (event == XmlPullParser.END_TAG) {
                            if (parser.getName().equals("entry")) {
                                // An entry missing either child is logged and skipped. key and
                                // value are reset at the end of every entry, so half of one entry
                                // cannot carry over into the next.
                                if (key == null || value == null) {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                } else {
                                    defaults.put(key, value);
                                }
                                key = null;
                                value = null;
                            }
                            // Clearing tagName after every end tag keeps whitespace between tags from
                            // being read as a key or value.
                            tagName = null;
                        } else if (event == XmlPullParser.TEXT && tagName != null) {
                            // Only text under key or value is kept. Text under any other open tag
                            // is logged and ignored.
                            switch (tagName) {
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
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }

            remoteConfig.setDefaultsAsync(defaults);

            // The listener ignores the task's outcome and runs on success or failure alike.
            // onFetchSuccess then reads whatever values Remote Config holds at that moment.
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchSuccess(onComplete));
        } else {
            Log.d(logTag, "checkRemoteConfig: Internet Not Found!");
            // The offline path registers no defaults and leaves the RemoteConfigValues fields
            // unchanged.
            onComplete.invoke(false);
        }
    }

    public final void onFetchSuccess(Function1<Boolean, Unit> onComplete) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // asLong yields a long, and the cast to int keeps only its low 32 bits, so values outside
        // the int range wrap.
        RemoteConfigValues.interSetting = (int) remoteConfig.getValue("interSetting").asLong();
        RemoteConfigValues.nativeLanguage = (int) remoteConfig.getValue("nativeLanguage").asLong();
        RemoteConfigValues.bannerMain = (int) remoteConfig.getValue("bannerMain").asLong();
        Log.d(logTag, "checkRemoteConfig: Fetched Successfully");
        onComplete.invoke(true);
    }

}
