#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar (their classes onto
# the classpath), runs Debian's aapt over the app's and the AARs' resources to make R and the
# resource package, and tells Robolectric where they are.
# Usage: tools/aapt.sh <framework-res.apk> <app package>
set -e
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for kind in main test; do
    out=$t/classes
    [ $kind = test ] && out=$t/test-classes
    for a in $(find $t/aar/$kind -name '*.aar' | sort); do
        # test scope repeats the main AARs: only the test-only ones go with the test classes
        [ $kind = test ] && [ -d $t/aar/main/$(basename $(dirname $a)) ] && continue
        d=$t/aar-x/$(basename $a .aar)
        mkdir -p $d
        unzip -qo $a -d $d
        for j in $d/classes.jar $d/libs/*.jar; do
            [ -f $j ] && unzip -qo $j -d $out -x 'META-INF/*'
        done
        if [ $kind = main ] && [ -n "$(ls $d/res 2>/dev/null)" ]; then
            res+=(-S $d/res)
            pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" "${res[@]}" \
    -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
mkdir -p $t/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" "$2" > $t/classes/com/android/tools/test_config.properties
