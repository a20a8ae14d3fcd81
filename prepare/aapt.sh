#!/usr/bin/env bash
# Makes R.java for the app and for each library with resources, the resource package that
# Robolectric loads (test_config.properties names both outputs), and the native stand-in.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
app=$(dirname "$here")
out="$here/target"
res_args=() packages=()
for file in "$out"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  mkdir -p "$out/aar"
  [ -d "$out/aar/$name" ] || unzip -q -o "$file" -d "$out/aar/$name"
done
for manifest in $(find "$out/aar" -name AndroidManifest.xml | sort); do
  lib=$(dirname "$manifest")
  [ -d "$lib/res" ] && res_args+=(-S "$lib/res")
  if [ -s "$lib/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
  fi
done
rm -rf "$out/r" && mkdir -p "$out/r"
aapt package -f -m --auto-add-overlay -J "$out/r" -M "$app/src/main/AndroidManifest.xml" \
  -S "$app/src/main/res" "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"

# The stand-in of the native recognition library (stubs/native), found through java.library.path.
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out/native"
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" "$app/stubs/native/homework_shooting_apis.c" \
  -o "$out/native/libhomework_shooting_apis.so"
