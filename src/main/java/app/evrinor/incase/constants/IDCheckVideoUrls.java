/*
 * Gathers three fixed video URL strings as static constants; nothing here builds or varies them at
 * runtime.
 */
package app.evrinor.incase.constants;

public class IDCheckVideoUrls {
    public static final String MRZ_VIDEO = "https://videos.example/mrz_section_android.mp4";
    public static final String SCAN_VIDEO = "https://videos.example/scan_section_android.mp4";
    public static final String FULL_VIDEO = "https://videos.example/nfc_check_full_android.mp4";
}
