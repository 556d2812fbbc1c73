#!/bin/bash
# Called by the pom: unpacks the AARs that Maven collected into target/aar, puts their classes
# into target/classes and makes R.java for the app and each library with Debian's aapt.
set -e
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  [ ! -s "$dir/R.txt" ] || packages+=($(grep -o ' package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2))
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
