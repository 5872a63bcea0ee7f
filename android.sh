#!/usr/bin/env bash
# Unpacks target/aar's AARs into target/classes; aapt makes R for each and target/res.apk.
set -e
cd target
res=() pkgs=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  [ ! -s "$dir/R.txt" ] || pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
rm -rf gen && mkdir gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F res.apk
javac -nowarn -d classes $(find gen -name R.java)
