package app.permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import androidx.core.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

/**
 * Thin wrapper around the {@link PackageManager} of a {@link Context}.
 */
public class PackageHelper {

    @RecentlyNonNull
    protected final Context context;

    public PackageHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }

    /**
     * Checks whether the calling process or this process has been granted the permission.
     *
     * @param permission The permission to check.
     * @return {@link PackageManager#PERMISSION_GRANTED} if the permission is granted, or {@link
     * PackageManager#PERMISSION_DENIED} otherwise.
     */
    public int checkCallingPermission(@RecentlyNonNull String permission) {
        // Uses the calling process when inside a binder call, and this process otherwise.
        return context.checkCallingOrSelfPermission(permission);
    }

    /**
     * Checks whether a package has been granted a permission. See {@link
     * PackageManager#checkPermission(String, String)}.
     *
     * @param permName The permission to check.
     * @param pkgName The package name of the application to check the permission of.
     * @return {@link PackageManager#PERMISSION_GRANTED} if the package has the permission, or
     * {@link PackageManager#PERMISSION_DENIED} otherwise.
     */
    public int checkPackagePermission(
            @RecentlyNonNull String permName, @RecentlyNonNull String pkgName) {
        return context.getPackageManager().checkPermission(permName, pkgName);
    }

    /**
     * Retrieves application level information about a package. See {@link
     * PackageManager#getApplicationInfo(String, int)}.
     *
     * @param pkgName The name of the package.
     * @param flags Additional flags for the request. See {@link PackageManager}.
     * @return The {@link ApplicationInfo} metadata associated with the named package.
     * @throws PackageManager.NameNotFoundException if no such package can be found.
     */
    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo(@RecentlyNonNull String pkgName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkgName, flags);
    }

    /**
     * Retrieve the human readable label associated with an application package. See {@link
     * PackageManager#getApplicationLabel}.
     *
     * @param pkgName The name of the package.
     * @return The human readable label.
     * @throws PackageManager.NameNotFoundException if no such package can be found.
     */
    @RecentlyNonNull
    public CharSequence getApplicationLabel(@RecentlyNonNull String pkgName)
            throws PackageManager.NameNotFoundException {
        // Looks up the ApplicationInfo with flags 0 first; a missing package throws before any
        // label is read.
        return context.getPackageManager()
                .getApplicationLabel(context.getPackageManager().getApplicationInfo(pkgName, 0));
    }

    /**
     * Retrieve the human readable label and the icon associated with an application package. See
     * {@link PackageManager#getApplicationLabel} and {@link
     * PackageManager#getApplicationIcon(ApplicationInfo)}.
     *
     * @param packageName The name of the package.
     * @return A pair of a human readable label and an icon.
     * @throws PackageManager.NameNotFoundException if no such package can be found.
     */
    @RecentlyNonNull
    public Pair<CharSequence, Drawable> getApplicationLabelAndIcon(
            @RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        // Reads ApplicationInfo once and uses it for both the label and the icon, so both values
        // describe the same package data.
        ApplicationInfo applicationInfo =
                context.getPackageManager().getApplicationInfo(packageName, 0);

        return Pair.create(
                context.getPackageManager().getApplicationLabel(applicationInfo),
                context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    /**
     * Retrieves package level information about a package. See {@link
     * PackageManager#getPackageInfo(String, int)}.
     *
     * @param pkgName The name of the package.
     * @param flags Additional flags for the request. See {@link PackageManager}.
     * @return The {@link PackageInfo} metadata associated with the named package.
     * @throws PackageManager.NameNotFoundException if no such package can be found.
     */
    @RecentlyNonNull
    public PackageInfo getPackageInfo(@RecentlyNonNull String pkgName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkgName, flags);
    }

    /** Get whether or not the package that is calling into this is an instant app. */
    public boolean isCallerInstantApp() {
        // A call made from this app's own process is answered locally by InstantApps and never
        // asks PackageManager about a uid.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }
        // Before Android O, a foreign caller is always reported as not an instant app.
        if (!PlatformVersion.isAtLeastO()) {
            return false;
        }
        // getNameForUid may return null for a uid it cannot map to a name; that case is treated as
        // not an instant app.
        String instantAppPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (instantAppPackageName != null) {
            //noinspection ConstantConditions
            return context.getPackageManager().isInstantApp(instantAppPackageName);
        }
        return false;
    }
}
