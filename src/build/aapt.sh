#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar/<scope>/
#     and puts its classes.jar (+ libs/*.jar) on javac's and surefire's class
#     path by unzipping them into target/classes (compile scope) or
#     target/test-classes (test scope, e.g. androidx.test:monitor);
#  2. runs Debian's aapt over the app's res + every AAR's res, which writes
#     R.java (app package + one R per library package, --extra-packages) to
#     target/generated-sources/r and the compiled resource package that
#     Robolectric loads (android_resource_apk) to target/resources.ap_.
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -n1)

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# Up to date? (no clean: skip, so R.java is not rewritten and javac has nothing new to do)
AP="$TARGET/resources.ap_"
STAMP="$TARGET/classes/.aar-classes.stamp"
if [ -f "$AP" ] && [ -f "$STAMP" ] && [ -z "$(find "$BASEDIR/src/main/AndroidManifest.xml" "$BASEDIR/src/main/res" \
      "$BASEDIR/src/main/assets" "$TARGET/aar" "$0" -newer "$AP" -print -quit 2>/dev/null)" ]; then
  echo "aapt.sh: $AP and AAR classes are up to date"
  exit 0
fi

# target/aar/<scope>/<groupId>.<artifactId>-<version>.aar -> target/aar/<scope>/<same name>/
for a in "$TARGET"/aar/*/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; unzip -qo "$a" -d "$d"; touch "$d"; fi
done
aar_dirs() { find "$TARGET/aar/$1" -mindepth 1 -maxdepth 1 -type d 2>/dev/null | sort; }

unzip_classes() { # $1 = scope, $2 = destination
  mkdir -p "$2"
  for d in $(aar_dirs "$1"); do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$2"
    done
  done
  return 0
}
unzip_classes compile "$TARGET/classes"
unzip_classes test "$TARGET/test-classes"
touch "$STAMP"

# Library res dirs, most dependent library first: a library's R.txt lists its
# own and all its dependencies' resources, so a longer R.txt means "depends on
# more", which gives the override order the Android build would use.
res_args=()
for d in $(for d in $(aar_dirs compile); do echo "$(cat "$d/R.txt" 2>/dev/null | wc -l) $d"; done | sort -k1,1nr -k2 | cut -d' ' -f2); do
  if [ -n "$(find "$d/res" -type f -print -quit 2>/dev/null)" ]; then res_args+=(-S "$d/res"); fi
done

# A library package gets its own R class (--extra-packages) when some library
# class refers to <package>/R$...; for support 28.0.0 + Glide that is 8 of the
# 30 AARs (R.java is ~1 MB per package, so generating all 20 with a non-empty
# R.txt would triple javac's work for nothing).
all_classes=$(mktemp); trap 'rm -f "$all_classes"' EXIT
for d in $(aar_dirs compile); do [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" '*.class'; done > "$all_classes"
packages=()
for d in $(aar_dirs compile); do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  if grep -aqF "${pkg//.//}/R\$" "$all_classes"; then packages+=("$pkg"); fi
done
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")

gen="$TARGET/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  "${extra[@]}" \
  -J "$gen" \
  -F "$AP"
