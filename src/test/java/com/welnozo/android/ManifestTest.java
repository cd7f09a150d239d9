/*
 * Robolectric tests that check the packaged manifest. The launcher intent must resolve to
 * MainActivity, and the activity title, application label and icon must come from the expected
 * resources. A signature-level C2D_MESSAGE permission must be both declared and requested by the
 * package. Both tests share one application context and its package manager.
 */
package com.welnozo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager packageManager = context.getPackageManager();

    @Test
    public void launchIntentStartsMainActivity() {
        // A null result means no launchable activity is declared, and the next line then fails
        // with a NullPointerException.
        Intent launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through its creation lifecycle before its title is read.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(context.getString(R.string.activity_name), activity.getTitle().toString());
        ApplicationInfo application = context.getApplicationInfo();
        assertEquals(context.getString(R.string.app_name), application.loadLabel(packageManager).toString());
        assertEquals(R.mipmap.icon, application.icon);
    }

    @Test
    public void declaresAndUsesTheSignatureC2dMessagePermission() throws Exception {
        PermissionInfo permission = packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        // getProtection() keeps only the base protection level, so extra flags combined with
        // signature still pass.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        String[] requested = packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Declaring the permission is not enough; the package must also request it.
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
    }
}
