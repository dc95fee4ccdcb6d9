#!/usr/bin/env python3
"""Build step (generate-sources): compiles src/main/res with every unpacked AAR's res/ through
Debian's aapt into target/resources.ap_ and the libraries' R classes, pins each app resource to
the id the given R.java holds (values/public.xml), puts each AAR's classes.jar into the class
output, and points Robolectric at the result (com/android/tools/test_config.properties)."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AAR = os.path.join(T, 'aar')
GEN = os.path.join(T, 'generated-sources', 'r')
APP_RES = os.path.join(T, 'app-res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
R_JAVA = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'dorberia', 'dressup', 'R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FILE_TYPES = {'anim', 'animator', 'drawable', 'font', 'layout', 'menu', 'mipmap', 'raw', 'xml'}


def defined_resources(res):
    """(type, name) of every resource the app's res/ defines."""
    found = set()
    for d in os.listdir(res):
        kind = d.split('-')[0]
        for f in glob.glob(os.path.join(res, d, '*')):
            if kind in FILE_TYPES:
                found.add((kind, os.path.basename(f).split('.')[0]))
            text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            found.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
            if kind == 'values':
                for tag, name in re.findall(r'<(\w+(?:-\w+)?)\s+name="([^"]+)"', text):
                    tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                    if tag == 'item':
                        m = re.search(r'<item\s+name="%s"\s+type="(\w+)"|<item\s+type="(\w+)"\s+name="%s"'
                                      % (re.escape(name), re.escape(name)), text)
                        tag = (m.group(1) or m.group(2)) if m else tag
                    found.add((tag, name.replace('.', '_')))
    return found


def public_xml(res):
    """public.xml entries for the R.java ids whose resources the app defines. aapt v1 takes an id
    that only a layout's @+id makes for undefined there, so each is declared in values/ids.xml too."""
    defined = defined_resources(res)
    with open(os.path.join(res, 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(
            '  <item type="id" name="%s"/>' % n for t, n in sorted(defined) if t == 'id'))
    styles = {n: n for t, n in defined if t == 'style'}
    lines, kind = [], None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+) = (-?\d+);', line)
        if m and (kind, m.group(1)) in defined:
            name = m.group(1)
            if kind == 'style':
                name = next((n for n in style_names(res) if n.replace('.', '_') == name), name)
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(m.group(2)) & 0xffffffff))
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines)


def style_names(res):
    names = []
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        names += re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read())
    return names


def unpack(kind, skip=()):
    """Unpacks each AAR that Maven copied to target/aar/KIND into a folder of its name."""
    folders = []
    for aar in sorted(glob.glob(os.path.join(AAR, kind, '*.aar'))):
        folder = aar[:-4]
        if os.path.basename(folder) not in skip:
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            folders.append(folder)
    return folders


def library_res_dirs(aars):
    """Each AAR's res/; values that aapt v1 rejects are rewritten."""
    dirs, packages = [], []
    for aar in aars:
        manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res):
            continue
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            text = open(f, encoding='utf-8').read()
            fixed = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<attr format="\w+" (name="android:\w+")', r'<attr \1', fixed)
            if fixed != text:
                open(f, 'w', encoding='utf-8').write(fixed)
        dirs.append(res)
    return dirs, packages


def unzip_classes(aars, out):
    os.makedirs(out, exist_ok=True)
    for aar in aars:
        for jar in glob.glob(os.path.join(aar, 'classes.jar')) + glob.glob(os.path.join(aar, 'libs', '*.jar')):
            with zipfile.ZipFile(jar) as z:
                z.extractall(out, [n for n in z.namelist() if n.endswith('.class')])
                for n in z.namelist():
                    # Kotlin finds top-level functions through these; two AARs may use one name.
                    if n.endswith('.kotlin_module'):
                        target = os.path.join(out, 'META-INF', os.path.basename(aar) + '-' + os.path.basename(n))
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as f:
                            f.write(z.read(n))


def main():
    shutil.rmtree(APP_RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src', 'main', 'res'), APP_RES)
    os.makedirs(os.path.join(APP_RES, 'values'), exist_ok=True)
    with open(os.path.join(APP_RES, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write(public_xml(APP_RES))
    aars = unpack('main')
    dirs, packages = library_res_dirs(aars)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST, '-S', APP_RES]
    for d in dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '-F', os.path.join(T, 'resources.ap_'),
            '--extra-packages', ':'.join(p for p in packages if p != 'com.dorberia.dressup')]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(GEN, 'com', 'dorberia', 'dressup', 'R.java'))
    unzip_classes(aars, os.path.join(T, 'classes'))
    unzip_classes(unpack('test', {os.path.basename(a) for a in aars}), os.path.join(AAR, 'test-classes'))
    config = os.path.join(AAR, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dorberia.dressup\n'
                % (os.path.join(T, 'resources.ap_'), MANIFEST))


if __name__ == '__main__':
    sys.exit(main())
