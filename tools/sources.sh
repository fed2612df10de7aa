#!/usr/bin/env bash
# Copies the app's sources ($1) to the directory that kotlinc and javac compile ($2), leaving out
# the files named after them (paths below $1): the pom's list of files that do not compile yet.
# SOURCES_ALL=1 copies every file (to see what the left-out files still lack).
set -euo pipefail
from=$1; to=$2; shift 2
rm -rf "$to"; mkdir -p "$to"
(cd "$from" && find . -type f \( -name '*.java' -o -name '*.kt' \) -print0 | xargs -0 cp --parents -t "$to")
[ "${SOURCES_ALL:-}" = 1 ] && exit 0
for f in "$@"; do
  [ -f "$from/$f" ] || { echo "sources.sh: listed file $f is not in $from" >&2; exit 1; }
  rm "$to/$f"
done
echo "sources.sh: $(find "$to" -type f | wc -l) source files, $# left out"
