package com.ibm.de.zvsequickreference;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
