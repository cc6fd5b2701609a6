#!/usr/bin/env python3
"""Links the app's res with every AAR's res through Debian's aapt.

aapt.py UNPACKED_DIR BUILD_DIR: writes R.java for the app and each library package under
BUILD_DIR/generated-sources/r, the linked resources BUILD_DIR/app.ap_, and the
com/android/tools/test_config.properties that Robolectric's binary resource mode reads.
"""
import os, re, subprocess, sys

unpacked, build = sys.argv[1], os.path.abspath(sys.argv[2])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
gen = os.path.join(build, 'generated-sources', 'r')
test_res = os.path.join(build, 'generated-test-resources')
os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.join(test_res, 'com', 'android', 'tools'), exist_ok=True)

args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
        '-M', manifest, '-I', '/usr/share/android-framework-res/framework-res.apk',
        '-J', gen, '-F', os.path.join(build, 'app.ap_'), '-S', os.path.join(root, 'src', 'main', 'res')]
packages = []
for name in sorted(os.listdir(unpacked)):
    lib = os.path.join(unpacked, name)
    if os.path.isdir(os.path.join(lib, 'res')):
        args += ['-S', os.path.join(lib, 'res')]
        with open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    args += ['-A', assets]
args += ['--extra-packages', ':'.join(packages)]
subprocess.run(args, check=True)
with open(os.path.join(test_res, 'com', 'android', 'tools', 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.torvotra.www\n'
            % (manifest, os.path.join(build, 'app.ap_')))
