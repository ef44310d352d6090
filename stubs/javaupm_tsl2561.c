/* Stand-in for the native library javaupm_tsl2561 and the TSL2561 sensor on its I2C bus. The
   sensor's raw channel counts come from TSL2561_CHANNELS="<ch0> <ch1>" (unset: 0 0), read at each getLux. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

#define F(t, n, ...) JNIEXPORT t JNICALL Java_lorveria_javaupm_1tsl2561JNI_##n(JNIEnv *e, jclass c, ##__VA_ARGS__)
#define C(n, v) F(jint, n##_1get) { return v; }

struct sensor { jshort gain, time; };
static const jint T[24] = {0x043, 0x204, 0x1ad, 0x085, 0x228, 0x2c1, 0x0c8, 0x253, 0x363, 0x10a, 0x282, 0x3df,
  0x14d, 0x177, 0x1dd, 0x19a, 0x101, 0x127, 0x29a, 0x037, 0x02b, 0x29a, 0, 0};

C(TSL2561_1Address, 0x29) C(INTEGRATION_1TIME0_113MS, 0) C(INTEGRATION_1TIME1_1101MS, 1)
C(INTEGRATION_1TIME2_1402MS, 2) C(GAIN_10X, 0) C(GAIN_116X, 0x10)
C(CONTROL_1POWERON, 3) C(CONTROL_1POWEROFF, 0) C(REGISTER_1Control, 0x80)
C(REGISTER_1Timing, 0x81) C(REGISTER_1Interrupt, 0x86) C(REGISTER_1Channal0L, 0x8C)
C(REGISTER_1Channal0H, 0x8D) C(REGISTER_1Channal1L, 0x8E) C(REGISTER_1Channal1H, 0x8F)
C(LUX_1SCALE, 14) C(LUX_1RATIOSCALE, 9) C(LUX_1CHSCALE, 10)
C(LUX_1CHSCALE_1TINT0, 0x7517) C(LUX_1CHSCALE_1TINT1, 0x0FE7)
C(LUX_1K1C, T[0]) C(LUX_1B1C, T[1]) C(LUX_1M1C, T[2])
C(LUX_1K2C, T[3]) C(LUX_1B2C, T[4]) C(LUX_1M2C, T[5])
C(LUX_1K3C, T[6]) C(LUX_1B3C, T[7]) C(LUX_1M3C, T[8])
C(LUX_1K4C, T[9]) C(LUX_1B4C, T[10]) C(LUX_1M4C, T[11])
C(LUX_1K5C, T[12]) C(LUX_1B5C, T[13]) C(LUX_1M5C, T[14])
C(LUX_1K6C, T[15]) C(LUX_1B6C, T[16]) C(LUX_1M6C, T[17])
C(LUX_1K7C, T[18]) C(LUX_1B7C, T[19]) C(LUX_1M7C, T[20])
C(LUX_1K8C, T[21]) C(LUX_1B8C, T[22]) C(LUX_1M8C, T[23])

F(jstring, getVersion) { return (*e)->NewStringUTF(e, "stub-1.0"); }

static jlong create(jshort gain, jshort time) {
  struct sensor *s = malloc(sizeof *s);
  s->gain = gain;
  s->time = time;
  return (jlong)s;
}

F(jlong, new_1TSL2561_1_1SWIG_10, jint b, jshort a, jshort g, jshort t) { return create(g, t); }
F(jlong, new_1TSL2561_1_1SWIG_11, jint b, jshort a, jshort g) { return create(g, 1); }
F(jlong, new_1TSL2561_1_1SWIG_12, jint b, jshort a) { return create(0, 1); }
F(jlong, new_1TSL2561_1_1SWIG_13, jint b) { return create(0, 1); }
F(jlong, new_1TSL2561_1_1SWIG_14) { return create(0, 1); }
F(void, delete_1TSL2561, jlong p) { free((void *)p); }

F(jint, TSL2561_1getLux, jlong p, jobject o) {
  struct sensor *s = (struct sensor *)p;
  long raw0 = 0, raw1 = 0, scale, ch0, ch1, ratio, t, k = 0;
  const char *v = getenv("TSL2561_CHANNELS");
  if (v) sscanf(v, "%ld %ld", &raw0, &raw1);
  scale = s->time == 0 ? 0x7517 : s->time == 1 ? 0x0FE7 : 1 << 10;
  if (s->gain == 0) scale <<= 4;
  ch0 = raw0 * scale >> 10;
  ch1 = raw1 * scale >> 10;
  ratio = ch0 ? ((ch1 << 10) / ch0 + 1) >> 1 : 0;
  while (k < 7 && T[3 * k] < ratio) k++;
  t = ch0 * T[3 * k + 1] - ch1 * T[3 * k + 2];
  return t < 0 ? 0 : (t + (1 << 13)) >> 14;
}
