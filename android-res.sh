#!/usr/bin/env bash
# Puts the Android libraries that Maven copied to target/aar on the class path and links every
# resource with aapt: R classes in target/generated-sources/r, the resources apk Robolectric reads.
set -euo pipefail
cd target
res=() packages=io.te2.defaults:io.te2.tickets
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  classes=classes; [[ $aar == */monitor-* ]] && classes=test-classes
  [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d $classes
  [[ -d $dir/res ]] && res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
# aapt1 refuses a format on attributes of the android namespace.
sed -i 's/<attr format="[a-z|]*" name="android:/<attr name="android:/' aar/constraintlayout-*/res/values/values.xml
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" --extra-packages "$packages" -J generated-sources/r -F resources.ap_
