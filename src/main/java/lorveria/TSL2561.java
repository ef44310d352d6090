/*
 * Holds the address of a native sensor object: each constructor creates and owns one through the
 * JNI layer, getLux reads through that address, and delete releases it.
 */
package lorveria;

public class TSL2561 {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Only a wrapper built with cMemoryOwn true frees the native object in delete.
   */
  protected TSL2561(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    // Ownership is cleared before the native free and the address zeroed after, so repeated delete
    // calls never free twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_tsl2561JNI.delete_TSL2561(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TSL2561(int bus, short devAddr, short gain, short integrationTime) {
    this(javaupm_tsl2561JNI.new_TSL2561__SWIG_0(bus, devAddr, gain, integrationTime), true);
  }

  public TSL2561(int bus, short devAddr, short gain) {
    this(javaupm_tsl2561JNI.new_TSL2561__SWIG_1(bus, devAddr, gain), true);
  }

  public TSL2561(int bus, short devAddr) {
    this(javaupm_tsl2561JNI.new_TSL2561__SWIG_2(bus, devAddr), true);
  }

  public TSL2561(int bus) {
    this(javaupm_tsl2561JNI.new_TSL2561__SWIG_3(bus), true);
  }

  public TSL2561() {
    this(javaupm_tsl2561JNI.new_TSL2561__SWIG_4(), true);
  }

  public int getLux() {
    return javaupm_tsl2561JNI.TSL2561_getLux(swigCPtr, this);
  }
}
