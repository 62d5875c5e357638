#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources): builds the cfca.sadk stand-in
# (stubs/cfca-sadk, CFCA SADK is not served; see README.md) and unpacks its shaded jar's
# cfca/** classes into target/classes, where javac and surefire have them. Only cfca/** is taken:
# the relocated BouncyCastle sits under cfca/sadk/org/bouncycastle, and org.bouncycastle stays 1.46's.
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build directory}
OFFLINE=${3:-offline=false}

opts=(-B -q)
[ "$OFFLINE" = offline=true ] && opts+=(-o)
mvn "${opts[@]}" -f "$BASEDIR/stubs/cfca-sadk/pom.xml" package
mkdir -p "$BUILD/classes"
unzip -qq -o "$BASEDIR/stubs/cfca-sadk/target/cfca-sadk-1.0.jar" 'cfca/*' -d "$BUILD/classes"
