/*
 * Checks lux for default and explicit settings, that delete may run twice, and the version string
 * and one constant from the JNI layer.
 */
package lorveria;

import static lorveria.javaupm_tsl2561JNI.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TSL2561Test {
  @Test
  public void luxFollowsGainAndIntegrationTime() {
    TSL2561 sensor = new TSL2561();
    assertEquals(1596, sensor.getLux());
    sensor.delete();
    // Settings come from the native getters, cast to short to match the four-argument constructor.
    sensor = new TSL2561(0, (short) TSL2561_Address_get(), (short) GAIN_16X_get(), (short) INTEGRATION_TIME2_402MS_get());
    assertEquals(25, sensor.getLux());
    sensor.delete();
  }

  @Test
  public void deleteTwiceIsSafe() {
    TSL2561 sensor = new TSL2561(0);
    sensor.delete();
    sensor.delete();
  }

  @Test
  public void versionAndConstants() {
    assertEquals("stub-1.0", getVersion());
    assertEquals(0x29a, LUX_K8C_get());
  }
}
