#!/usr/bin/env bash
# Copies the part of src/main/java that is built into target/stage/main (the compiled source root).
# Which files: rsync filter rules in the file given as $2 (tools/build.filter by default;
# tools/build-all.filter with `mvn -Pall`: every file but the repeated pieces that stay out).
set -euo pipefail
BASEDIR=${1:?basedir}
FILTER=${2:?filter file}
cd "$BASEDIR"
mkdir -p target/stage/main
rsync -a --delete --delete-excluded --filter="merge $FILTER" "$BASEDIR/src/main/java/" "$BASEDIR/target/stage/main/"
