#!/bin/bash
# AARs' classes to target/classes; res linked into R and the apk that Robolectric reads.
set -e
cd target
rm -rf aar-res && mkdir -p aar-res classes generated-sources/r test-classes/com/android/tools
res=()
for aar in aar/*.aar; do
	n=aar-res/$(basename "$aar")
	unzip -qo "$aar" classes.jar 'res/*' -d "$n" 2>/dev/null || true
	(cd classes && unzip -qo "../$n/classes.jar")
	[ -d "$n/res" ] && res+=(-S "$n/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.apk \
	--extra-packages android.support.v7.appcompat:android.support.compat
cat > test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/app.apk
android_custom_package=com.talvovan.internetbooster
P
