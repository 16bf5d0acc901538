package config;

/** The remote config values the app uses; 0 until a remote config check has copied them in. */
public final class RemoteConfigValues {
    public static int interSetting;
    public static int nativeLanguage;
    public static int bannerMain;

    private RemoteConfigValues() {
    }
}
