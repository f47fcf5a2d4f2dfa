#!/bin/bash
# Compiles every source file, also those still left out of the build, and writes the compilers' errors to
# target/check/javac.log and target/check/kotlin.log (for bringing parts into the build).
# usage (at the project root): bash src/build/check.sh
set -uo pipefail
mkdir -p target/check
mvn -B -q -Dall.sources generate-sources || exit 1
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/check/cp.txt >/dev/null
find target/build-src stubs target/generated-sources/r -name '*.java' > target/check/sources.txt
rm -rf target/check/classes; mkdir -p target/check/classes
javac -nowarn -proc:none -Xmaxerrs 100000 -d target/check/classes -cp "target/classes:$(cat target/check/cp.txt)" \
  @target/check/sources.txt > target/check/javac.log 2>&1
mvn -B -Dall.sources compile > target/check/kotlin.log 2>&1 \
  || true
echo "javac: $(grep -c ': error:' target/check/javac.log) errors; kotlin: $(grep -c '^\[ERROR\] file:' target/check/kotlin.log) errors"
