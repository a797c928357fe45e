/*
 * One mutable static holds the games' full address, file name included, unlike ApiConfig's base
 * address.
 */
package com.valvarex.happybrand;

/**
 * Where the exit page fetches its games from: the promo server. It points at this machine, where
 * start.sh serves the stand-in; a test points it at its own server.
 */
public abstract class ApiUrls {
    public static String THEMES_URL = "http://localhost:8765/themes.json";
}
