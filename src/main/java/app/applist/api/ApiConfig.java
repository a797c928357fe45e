/*
 * One mutable static string names the app list's server address.
 */
package app.applist.api;

/**
 * Where the start screen fetches the app list from: the promo server. It points at this machine,
 * where start.sh serves the stand-in; a test points it at its own server.
 */
public abstract class ApiConfig {
    /**
     * Keeps the trailing slash: Retrofit rejects a base address without one, and applist.json
     * resolves against it.
     */
    public static String baseUrl = "http://localhost:8765/";
}
