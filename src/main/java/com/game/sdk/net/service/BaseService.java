/*
 * Base server URL that SystemService prefixes to its path; empty until set.
 */
package com.game.sdk.net.service;

public class BaseService {
    public static String URL = "";
}
