#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after the AARs are copied to target/aars*.
# 1. stages src/main/java and the stand-ins of stubs/ (not stubs/backend, a program of its own) into
#    target/staged-src, the only source root;
# 2. jetifies the AARs built on the support library, unpacks each AAR: classes onto the class path (target/classes, test-only ones to target/test-classes),
#    res/ into target/aar/<name>/res, rewritten where Debian's aapt v1 rejects aapt2-only forms;
# 3. merges the libraries' manifests into target/AndroidManifest.xml and runs aapt: agc.com.R and each library's R (same ids) and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/staged-src" "$T/aar"
mkdir -p "$T/staged-src" "$T/aar" "$T/classes" "$T/test-classes/com/android/tools"
cp -r src/main/java/. "$T/staged-src/"
for d in stubs/*/; do [ "$d" = stubs/backend/ ] || cp -r "$d" "$T/staged-src/"; done

# emojicon, materialdatetimepicker and the job queue are built on the old support library: rewrite them to androidx
mvn -q -B -f build/jetifier.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$T/jetifier.cp" >/dev/null
jetify=()
for a in emojicon materialdatetimepicker android-priority-jobqueue; do
  for f in "$T"/aars/$a-*.aar "$T"/aars-all/$a-*.aar; do [ -f "$f" ] && jetify+=("$f"); done
done
java -cp "$(cat "$T/jetifier.cp")" build/Jetify.java "${jetify[@]}" 2>/dev/null

packages=()
res_args=()
for aar in "$T"/aars-all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  dest="$T/classes"
  [ -e "$T/aars/$name.aar" ] || dest="$T/test-classes"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -qo "$j" -d "$dest" -x "META-INF/*" || [ $? = 11 ]
      unzip -qo "$j" "META-INF/*.kotlin_module" -d "$dest" || [ $? = 11 ]
    fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -e "$T/aars/$name.aar" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    res_args+=(-S "$dir/res")
  fi
done
python3 - "$T/aar" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    if '/res/' not in root + '/':
        continue
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        s = open(p, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
        t = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
        if '/layout' in root:
            t = re.sub(r'"@id/', '"@+id/', t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
PY

# the libraries' components, meta-data and permissions join the app's manifest, as Android's manifest merger does
manifests=()
for aar in "$T"/aars/*.aar; do manifests+=("$T/aar/$(basename "$aar" .aar)/AndroidManifest.xml"); done
python3 build/merge_manifest.py src/main/AndroidManifest.xml "$T/AndroidManifest.xml" "${manifests[@]}"

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$T/staged-src" -F "$T/resources.ap_" --output-text-symbols "$T" \
  --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=agc.com
PROPS
