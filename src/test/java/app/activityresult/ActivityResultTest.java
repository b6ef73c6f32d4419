/*
 * Checks that ActivityResult survives being written to and read back from a Parcel, both with and
 * without an Intent, and fixes the form of its toString.
 */
package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {

    private static ActivityResult roundTrip(ActivityResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Rewinds so that createFromParcel reads from the first byte written; without this,
        // reading would start at the end of the data.
        parcel.setDataPosition(0);
        return ActivityResult.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void resultsSurviveAParcelWithOrWithoutData() {
        ActivityResult withData = roundTrip(new ActivityResult(Activity.RESULT_OK, new Intent("pick").putExtra("id", 3)));
        assertEquals(Activity.RESULT_OK, withData.getResultCode());
        assertEquals(3, withData.getData().getIntExtra("id", 0));

        // A null Intent must come back as null rather than empty, and toString prints it as
        // data=null.
        ActivityResult without = roundTrip(new ActivityResult(5, null));
        assertEquals(5, without.getResultCode());
        assertNull(without.getData());
        assertEquals("ActivityResult{resultCode=5, data=null}", without.toString());
    }
}
