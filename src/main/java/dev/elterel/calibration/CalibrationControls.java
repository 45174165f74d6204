/*
 * True only when the JVM system property "<modId>.calibration" is set to true.
 */
package dev.elterel.calibration;

public final class CalibrationControls {
    public static boolean enabled(String modId) { return Boolean.getBoolean(modId + ".calibration"); }
}
