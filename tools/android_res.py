#!/usr/bin/env python3
"""Android steps of the Maven build, run from the project root in generate-sources:
android_res.py TARGET_DIR APP_PACKAGE
1. AARs in TARGET/aars/<scope>/: classes.jar and libs/*.jar into classes/ (test scope: test-classes/).
2. Their res/, patched for aapt v1, into aar-res/; aapt over src/main/res + those gives
   resources.ap_ (the apk Robolectric loads) and R.txt.
3. R.java for the app and for each library package whose classes use their R (from the AAR's
   R.txt, with the merged ids; styleables re-sorted by id), in generated-sources/r.
4. AndroidManifest.xml and test-classes/com/android/tools/test_config.properties.
"""
import io, re, shutil, struct, subprocess, sys, zipfile
from pathlib import Path

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'  # API 29
NEW_ANDROID_ATTRS = ('lStar',)  # framework attrs newer than framework-res: drop from AAR res
MIN_SDK, TARGET_SDK = '21', '35'

target, pkg = Path(sys.argv[1]).resolve(), sys.argv[2]
res_dir, manifest = Path('src/main/res'), Path('src/main/AndroidManifest.xml')
gen, aar_res = target / 'generated-sources/r', target / 'aar-res'


def constants(cls):
    """The UTF-8 strings of a class file's constant pool."""
    count, i, k, out = struct.unpack_from('>H', cls, 8)[0], 10, 1, []
    while k < count:
        tag = cls[i]
        if tag == 1:
            n = struct.unpack_from('>H', cls, i + 1)[0]
            out.append(cls[i + 3:i + 3 + n].decode('utf-8', 'replace'))
            i += 3 + n
        else:
            i += {5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
        k += 2 if tag in (5, 6) else 1
    return out


def unpack_jar(data, out, names):
    """Extract a jar into out; add its classes' constant strings to names."""
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for n in jar.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF':
                continue
            body = jar.read(n)
            if n.endswith('.class'):
                names.update(constants(body))
            dest = out / n
            dest.parent.mkdir(parents=True, exist_ok=True)
            dest.write_bytes(body)


def patch_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # format= is not allowed on a reference to a framework attr
    text = re.sub(r'<attr\b[^>]*\bname="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    for a in NEW_ANDROID_ATTRS:
        text = re.sub(r'\s*<attr\s+name="android:%s"\s*/>' % a, '', text)
        text = re.sub(r'\s*<item\s+name="android:%s"\s*>[^<]*</item>' % a, '', text)
    return text


def patch_xml(text):
    for a in NEW_ANDROID_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % a, '', text)
    return text


def read_rtxt(text):
    """R.txt -> list of (type, name, value) with value an int or a list of ints."""
    out = []
    for line in text.splitlines():
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line)
        if m:
            vals = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(4))]
            out.append((m.group(2), m.group(3), vals if m.group(1) == 'int[]' else int(m.group(4), 0)))
    return out


def write_r(r_pkg, entries, merged, mod='public static', used=None):
    """R.java for r_pkg: the names of its R.txt entries (those in used, if given) with the
    ids of the merged R.txt."""
    lines, groups, missing = {}, [], []
    for t, n, v in entries:
        if isinstance(v, list):
            groups.append((n, list(v), []))
        elif t == 'styleable':                 # index into the array just above
            groups[-1][2].append((n, v))
        elif used is None or n in used:
            if (t, n) not in merged:
                missing.append('%s.R.%s.%s' % (r_pkg, t, n))
            lines.setdefault(t, []).append('%s int %s = 0x%x;' % (mod, n, merged.get((t, n), 0)))
    for name, ids, indices in groups:          # AAR R.txt ids are 0: find each attr by name
        if used is not None and not used.intersection([name] + [n for n, _ in indices]):
            continue
        for n, i in indices:
            if ids[i] >> 24 != 1:              # keep framework attr ids
                ids[i] = merged.get(('attr', n[len(name) + 1:]), 0)
        order = sorted(ids)
        st = lines.setdefault('styleable', [])
        st.append('public static final int[] %s = { %s };' % (name, ', '.join('0x%x' % x for x in order)))
        st += ['%s int %s = %d;' % (mod, n, order.index(ids[i])) for n, i in indices]
    src = ['package %s;' % r_pkg, 'public final class R {']
    for t, ls in lines.items():
        src += ['  public static final class %s {' % t] + ['    ' + l for l in ls] + ['  }']
    out = gen / r_pkg.replace('.', '/') / 'R.java'
    out.parent.mkdir(parents=True, exist_ok=True)
    out.write_text('\n'.join(src + ['}', '']))
    return missing


def main():
    shutil.rmtree(aar_res, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    libs, consts = [], set()                  # libs: (package, R.txt entries)
    res_dirs = [str(res_dir)]
    for scope_dir in sorted((target / 'aars').iterdir()):
        out = target / ('test-classes' if scope_dir.name == 'test' else 'classes')
        for aar in sorted(scope_dir.glob('*.aar')):
            with zipfile.ZipFile(aar) as z:
                names = z.namelist()
                for n in names:
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        unpack_jar(z.read(n), out, consts)
                lib_pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
                if 'R.txt' in names and scope_dir.name != 'test':
                    libs.append((lib_pkg, read_rtxt(z.read('R.txt').decode())))
                res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
                if res and scope_dir.name != 'test':
                    root = aar_res / aar.stem
                    for n in res:
                        data = z.read(n)
                        if n.endswith('.xml'):
                            text = data.decode('utf-8')
                            text = patch_values(text) if n.split('/')[1].startswith('values') else patch_xml(text)
                            data = text.encode('utf-8')
                        (root / n).parent.mkdir(parents=True, exist_ok=True)
                        (root / n).write_bytes(data)
                    res_dirs.append(str(root / 'res'))

    text = manifest.read_text().replace('${applicationId}', pkg)
    if 'package=' not in text:
        text = re.sub(r'<manifest\b', '<manifest package="%s"' % pkg, text, count=1)
    if '<uses-sdk' not in text:
        text = re.sub(r'(<manifest\b[^>]*>)', r'\1\n    <uses-sdk android:minSdkVersion="%s" '
                      r'android:targetSdkVersion="%s"/>' % (MIN_SDK, TARGET_SDK), text, count=1)
    merged_manifest = target / 'AndroidManifest.xml'
    merged_manifest.write_text(text)

    (target / 'aapt-r').mkdir(exist_ok=True)
    apk = target / 'resources.ap_'
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',  # -J: needed for R.txt
           '-M', str(merged_manifest), '-I', FRAMEWORK, '-F', str(apk), '-J', str(target / 'aapt-r'),
           '--output-text-symbols', str(target)]
    for d in res_dirs:
        cmd += ['-S', d]
    if Path('src/main/assets').is_dir():
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)

    app_entries = read_rtxt((target / 'R.txt').read_text())
    merged = {(t, n): v for t, n, v in app_entries}
    write_r(pkg, app_entries, merged, 'public static final')
    r_users = {m.group(1).replace('/', '.') for m in map(re.compile(r'L?(.+)/R\$\w+;?$').match, consts) if m}
    written, missing = 0, []
    for lib_pkg, entries in libs:
        if lib_pkg in r_users and lib_pkg != pkg and entries:
            missing += write_r(lib_pkg, entries, merged, used=consts)
            written += 1
    print('android_res: %d res dirs, %d library R classes' % (len(res_dirs), written))
    if missing:
        print('android_res: not in the merged resources (left 0): ' + ' '.join(missing))

    shutil.rmtree(target / 'aars')            # copied afresh each build: no stale versions
    cfg = target / 'test-classes/com/android/tools/test_config.properties'
    cfg.parent.mkdir(parents=True, exist_ok=True)
    cfg.write_text('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                   % (merged_manifest, apk, pkg))


if __name__ == '__main__':
    main()
