#!/usr/bin/env bash
# Compiles and links the app's resources with Debian's aapt2 (Maven runs it in generate-sources).
# Puts each AAR's classes into target/classes, links src/main/res, stubs/res and the AARs' res into
# target/app.apk with the ids of the handwritten R.java, and writes the R classes of the libraries.
set -euo pipefail
root=$PWD
out=target/res
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out"
mkdir -p "$out/aar" "$out/flat" "$out/r" target/classes

overlays=()
packages=()
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir="$out/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd target/classes && jar xf "$root/$jar"); fi
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir.zip"
        overlays+=(-R "$dir.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
rm -rf target/classes/META-INF

aapt2 compile --dir stubs/res -o "$out/flat/stubs.zip"
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"

# Every id of R.java keeps its value: "com.renvanor.scanner:type/name = 0x7f......" (a style's _ is .)
awk '/static final class/ { type = $5 }
     /static final int/ { line = $0; sub(/.*int */, "", line); split(line, kv, / *= */); sub(/;.*/, "", kv[2])
                          name = kv[1]; if (type == "style") gsub(/_/, ".", name)
                          print "com.renvanor.scanner:" type "/" name " = " kv[2] }' \
    src/main/java/com/renvanor/scanner/R.java > "$out/stable-ids.txt"

extra=$(IFS=:; echo "${packages[*]:1}:com.google.android.material")
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${overlays[@]}" -R "$out/flat/stubs.zip" -R "$out/flat/app.zip" -A stubs/assets \
    --stable-ids "$out/stable-ids.txt" -o target/app.apk \
    --java "$out/r" --custom-package "${packages[0]}" --extra-packages "$extra"
