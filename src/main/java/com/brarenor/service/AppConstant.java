package com.brarenor.service;

/** Location flags read by GpsLocationReceiver. */
public class AppConstant {
    /**
     * False until a receiver sets it. It is static, so it lasts only as long as the process.
     */
    public static boolean isGpsEnabled;
}
