JDK := $(realpath $(dir $(realpath $(shell which javac)))..)

stubs/libjavaupm_tsl2561.so: stubs/javaupm_tsl2561.c
	gcc -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux -o $@ $<

test: stubs/libjavaupm_tsl2561.so
	TSL2561_CHANNELS="1000 200" mvn -q test -DargLine=-Djava.library.path=stubs

.PHONY: test
