package compat;

import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

/** PackageInfoCompat.getLongVersionCode under the name the code calls it by. */
public final class VersionCompat {
    private VersionCompat() {}

    public static long getLongVersionCode(PackageInfo info) {
        return PackageInfoCompat.getLongVersionCode(info);
    }
}
