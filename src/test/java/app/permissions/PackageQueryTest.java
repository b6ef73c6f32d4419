/*
 * Checks that PackageQuery's answers about the running app match the platform PackageManager: its
 * label, a permission the app lacks, and that the caller is not an instant app.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageQueryTest {

    @Test
    public void answersAboutThisAppFromThePackageManager() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageQuery query = new PackageQuery(context);
        String pkg = context.getPackageName();

        // The expected label comes from PackageManager directly, so the check compares the wrapper
        // with the platform rather than with a fixed string.
        assertEquals(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString(),
                query.getAppLabelAndIcon(pkg).label.toString());
        // READ_CALENDAR must come back as PERMISSION_DENIED for this app.
        assertEquals(PackageManager.PERMISSION_DENIED, query.checkCallingPermission("android.permission.READ_CALENDAR"));
        assertFalse(query.isCallerInstantApp());
    }
}
