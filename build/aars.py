#!/usr/bin/env python3
"""Unzips the copied AARs and rewrites their res so that Debian's aapt (framework API 29) links them.

aars.py AAR_DIR OUT_DIR: each NAME.aar becomes OUT_DIR/NAME/ (classes.jar, res/, AndroidManifest.xml).
"""
import os, re, shutil, sys, zipfile

aar_dir, out = sys.argv[1], sys.argv[2]

def too_new(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return m is not None and int(m.group(1)) >= 30

def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, body = set(), []
        for part in re.split(r'(<attr\b[^>]*?(?:/>|>.*?</attr>))', m.group(2), flags=re.S):
            name = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
            if name:
                if name.group(1) in seen:
                    continue
                seen.add(name.group(1))
            body.append(part)
        return m.group(1) + ''.join(body) + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
    return text

def rewrite(path, folder, macros):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    if folder.startswith('values'):
        text = rewrite_values(text, macros)
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

os.makedirs(out, exist_ok=True)
lstar_declared = False
for aar in sorted(os.listdir(aar_dir)):
    if not aar.endswith('.aar'):
        continue
    dest = os.path.join(out, aar[:-4])
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        z.extractall(dest)
    res = os.path.join(dest, 'res')
    if not os.path.isdir(res):
        continue
    macros = {}
    for folder in os.listdir(res):
        if too_new(folder):
            shutil.rmtree(os.path.join(res, folder))
            continue
        if folder.startswith('values'):
            for file in os.listdir(os.path.join(res, folder)):
                with open(os.path.join(res, folder, file), encoding='utf-8') as f:
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', f.read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        for file in os.listdir(os.path.join(res, folder)):
            if file.endswith('.xml'):
                rewrite(os.path.join(res, folder, file), folder, macros)
    if not lstar_declared:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'lstar.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                    '    <attr name="android_lStar" format="float"/>\n</resources>\n')
        lstar_declared = True
