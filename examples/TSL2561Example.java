/*
 * Prints the native library version and one lux reading, then frees the sensor.
 */
import lorveria.*;

public class TSL2561Example {
  public static void main(String[] args) {
    System.out.println("Version: " + javaupm_tsl2561JNI.getVersion());
    TSL2561 sensor = new TSL2561();
    System.out.println(sensor.getLux() + " lux");
    sensor.delete();
  }
}
