/*
 * Gives callers one static key string through getApiKey; the field is private and this class
 * offers no setter.
 */
package app.config;

/**
 * Holds the YouTube player key. No key ships with the app; the value stays "unset" until one is
 * configured.
 */
public class ApiKeys {
    private static String apiKey = "unset";

    public static String getApiKey() {
        return apiKey;
    }
}
