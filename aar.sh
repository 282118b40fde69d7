#!/bin/bash
# Run by the build (generate-sources): puts the classes of every AAR that the dependency plugin copied
# on the class paths and runs aapt over the app's and the AARs' resources (R.java + resources.ap_).
# Also builds the Mars xlog stand-in's do-nothing native libraries for this machine.
# usage: aar.sh <project.build.directory>      needs: unzip, aapt, android-framework-res, cc (apt-get)
set -euo pipefail
cd "$(dirname "$0")"; T=$1; S=(); P=()
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
unaar() {   # unaar <dir with *.aar> <class output dir>
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    d=${f%.aar}
    if [ ! "$d" -nt "$f" ]; then
      rm -rf "$d"; unzip -qo "$f" -d "$d"
      # aapt v1 against aapt2-era AAR values: <id name=../>, android: attrs re-declared with a format, and
      # fractions written as <dimen>, android:lStar (API 31), which the Android 10 framework-res does not know, and forward @id references
      if [ -d "$d/res" ]; then find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id +name=/<item type="id" name=/g' \
        -e 's/<attr +format="[^"]*" +name="(android:[^"]+)"/<attr name="\1"/g' \
        -e '/<attr name="android:lStar"/d' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
        find "$d/res" -path '*/color*/*.xml' -exec sed -i -E 's/ android:lStar="[^"]*"//g' {} +
        # resources for API 30 and later name framework resources that Android 10's framework-res lacks
        find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
        # ids used in a layout before the view that declares them
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +; fi
      touch "$d"
    fi
    m="$2/.aar-$(basename "$d")"
    if [ ! "$m" -nt "$d" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
      touch "$m"
    fi
  done
}
unaar "$T/aar" "$T/classes"
if [ -d "$T/aar-test" ]; then unaar "$T/aar-test" "$T/test-classes"; fi
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# packages besides the AARs' whose R the code imports
P+=(com.solbeno.favread.ui com.facebook com.applovin.sdk com.google.ads.mediation.tapjoy)
rm -rf "$T/r.tmp"; mkdir -p "$T/r.tmp" "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/r.tmp" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${P[*]}")" > >(grep -v '^nothing matches overlay file' || true)
# android:lStar left the styleable above; the library code that reads its index reads the app's lStar
find "$T/r.tmp" -name R.java -exec sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
# keep unchanged R.java files untouched so that javac can skip them
(cd "$T/r.tmp" && find . -name R.java | while read -r r; do
  cmp -s "$r" "../generated-sources/r/$r" || { mkdir -p "../generated-sources/r/$(dirname "$r")"; cp "$r" "../generated-sources/r/$r"; }
done)
# the native libraries that LogComponent and EldaLix load (LogConstants.libraryNames), as the APK brings them:
# do-nothing ones for the Mars xlog stand-in, in the folder that pom.xml puts on java.library.path
mkdir -p "$T/native-lib"
for n in c++_shared marsxlog; do
  if [ ! "$T/native-lib/lib$n.so" -nt stubs/native/xlog.c ]; then
    "${CC:-cc}" -shared -fPIC -nostdlib -o "$T/native-lib/lib$n.so" stubs/native/xlog.c
  fi
done
