/*
 * Checks that TelemetryClient.log passes the very TelemetryData object to TelemetryServiceProxy
 * and returns a task that has already succeeded. The last received entry is compared, so data
 * logged earlier into the same list does not affect the result.
 */
package telemetry;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {

    @Test
    public void loggingSendsTheDataToTheServiceAndCompletesTheTask() {
        TelemetryClient client = new TelemetryClient(RuntimeEnvironment.getApplication(), new TelemetryLoggingOptions("app"));
        TelemetryData data = new TelemetryData(1, List.of());

        Task task = client.log(data);

        // The task is checked straight after log with no waiting or idling, so it must already be
        // complete.
        assertTrue(task.isSuccessful());
        List<TelemetryData> received = TelemetryServiceProxy.received();
        assertSame(data, received.get(received.size() - 1));
    }
}
