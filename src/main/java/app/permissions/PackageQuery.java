/*
 * Answers permission and package questions by passing them to the context's PackageManager.
 * Lookups by package name throw NameNotFoundException for an unknown package and leave that to the
 * caller. isCallerInstantApp checks whether the current Binder caller is an instant app. When the
 * caller is this process, it uses InstantAppCheck; for other callers it asks PackageManager, from
 * Android O on.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import app.platform.VersionUtil;
import app.util.AppLabelIcon;

/**
 * Permission queries, package/application info lookups, instant-app detection.
 * Thin wrappers around PackageManager, plus small helpers that combine
 * several lookups.
 */
public class PackageQuery {

    protected final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    public int checkCallingPermission(String permission) {
        // Outside an incoming IPC call, this also grants permissions held by this process itself.
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPermission(String permission, String pkg) {
        return context.getPackageManager().checkPermission(permission, pkg);
    }

    public ApplicationInfo getApplicationInfo(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkg, flags);
    }

    public PackageInfo getPackageInfo(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkg, flags);
    }

    public CharSequence getApplicationLabel(String pkg) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Flags 0 requests only the basic application info.
        ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
        return pm.getApplicationLabel(info);
    }

    public AppLabelIcon getAppLabelAndIcon(String pkg) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
        return AppLabelIcon.of(pm.getApplicationLabel(info), pm.getApplicationIcon(info));
    }

    public boolean isCallerInstantApp() {
        // Outside an incoming Binder call, the calling uid is this process's own uid.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.check(context);
        }
        // isInstantApp(String) exists only from API 26, so older versions return false.
        if (VersionUtil.isOreoOrLater()) {
            PackageManager pm = context.getPackageManager();
            String callerPkg = pm.getNameForUid(Binder.getCallingUid());
            // getNameForUid can return null for a uid with no package; such a caller counts as not
            // an instant app.
            if (callerPkg != null) {
                return pm.isInstantApp(callerPkg);
            }
        }
        return false;
    }
}
