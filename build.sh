#!/bin/bash
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target/classes target/r
res=() pkgs=()
for aar in target/lib/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' target/lib/*/res/values*/*.xml
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S $cap/res "${res[@]}" --auto-add-overlay \
  -A src/main/assets -A $cap/assets -I target/lib/android-all-14-robolectric-10818077.jar \
  -J target/r -F target/resources.ap_ --custom-package com.getcapacitor.android --extra-packages "$extra"
javac -d target/classes -cp "target/classes:target/lib/*" $(find $cap/java target/r -name '*.java')
mvn test "$@"
