#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied the AARs to target/aar-files (main) and target/test-aar-files (test).
#   1. unpack each AAR to target/aars/<name>/ (test ones to target/test-aars/<name>/)
#   2. extract each AAR's classes.jar and libs/*.jar into target/classes (test: target/test-classes)
#   3. run aapt over the app's res + every AAR's res: R.java for the app package and for every
#      AAR package (--extra-packages) into target/generated-sources/r, resource APK target/resources.ap_
# usage: android-res.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1
build=$2
framework=${3:-/usr/share/android-framework-res/framework-res.apk}

manifest=$base/src/main/AndroidManifest.xml
app_res=$base/src/main/res
assets=$base/src/main/assets
gen=$build/generated-sources/r
apk=$build/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # $1 dir with *.aar, $2 where to unpack, $3 classes output dir
  local from=$1 to=$2 classes=$3 aar name dir jar
  [ -d "$from" ] || return 0
  mkdir -p "$to" "$classes"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$to/$name
    # re-unpack only when the AAR is newer than the unpacked copy
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$classes"
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}

unpack "$build/aar-files" "$build/aars" "$build/classes"
unpack "$build/test-aar-files" "$build/test-aars" "$build/test-classes"

# aapt: the app's res first (the first -S wins), then each AAR's res as an overlay
args=(package -f -m --auto-add-overlay
      -M "$manifest" -I "$framework"
      -J "$gen" -F "$apk"
      -S "$app_res")
packages=()
lib_assets=()
for dir in "$build"/aars/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    lib_assets+=(-A "$dir/assets")
  fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && packages+=("$pkg")
done
if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)")
fi
# assets: the app's first, then each AAR's (aapt takes several -A)
[ -d "$assets" ] && args+=(-A "$assets")
args+=(${lib_assets[@]+"${lib_assets[@]}"})

rm -rf "$gen"
mkdir -p "$gen"
aapt "${args[@]}"
