#!/usr/bin/env bash
# The start command: builds the app and runs it in Robolectric (the phone stand-in) against the
# stand-in club server, driven by commands on standard input (see stubs/server/.../AppDriver.java).
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt </dev/null >&2
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
    bd.com.cslsoft.ncl.server.AppDriver
