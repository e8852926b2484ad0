# Builds the resources with Debian's aapt: R classes for the app package and the packages the code names, and target/resources.ap_ (with src/main/assets).
S=""; P="com.ixdenex.tablet:com.ixdenex.base"; for d in target/aar/*/; do [ -d $d/res ] && S="$S -S $d/res"; pk=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2); [ -s $d/R.txt ] && P="$P:$pk"; done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ --extra-packages $P || exit 1
# the code holds its own com.ixdenex.tablet.Manifest
rm -f target/generated-sources/r/com/ixdenex/tablet/Manifest.java
