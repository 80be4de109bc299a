package com.garsavex.demo.loging;

/**
 * An app configuration class for logging
 */
public class Config {

    /**
     * Must equal Log.DEBUG or Log.RELEASE_SILENT, case ignored; any other value leaves no tree
     * planted.
     */
    public static final String LOG_LEVEL =  "debug";
}
