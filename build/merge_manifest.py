"""Merges the <application> components, meta-data and permissions of the libraries' manifests into the app's
manifest, as Android's build does (aapt v1 has no merger): target/AndroidManifest.xml.
usage: merge_manifest.py APP_MANIFEST OUT AAR_MANIFEST..."""
import sys
import xml.etree.ElementTree as ET

A = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
ET.register_namespace('android', A)
ET.register_namespace('tools', TOOLS)
NAME = '{%s}name' % A


def load(path, package):
    text = open(path, encoding='utf-8').read().replace('${applicationId}', package)
    return ET.fromstring(text)


def drop_tools(element):
    for e in element.iter():
        for k in [k for k in e.attrib if k.startswith('{%s}' % TOOLS)]:
            del e.attrib[k]


app = load(sys.argv[1], 'agc.com')
package = app.get('package')
application = app.find('application')
permissions = {p.get(NAME) for p in app.findall('uses-permission')}
for path in sys.argv[3:]:
    lib = load(path, package)
    drop_tools(lib)
    lib_package = lib.get('package')
    for p in lib.findall('uses-permission'):
        if p.get(NAME) not in permissions:
            permissions.add(p.get(NAME))
            app.insert(list(app).index(application), p)
    lib_application = lib.find('application')
    if lib_application is None:
        continue
    for child in lib_application:
        name = child.get(NAME)
        if name and name.startswith('.'):
            child.set(NAME, lib_package + name)
            name = child.get(NAME)
        same = [c for c in application if c.tag == child.tag and c.get(NAME) == name]
        if not same:
            application.append(child)
        else:
            known = {m.get(NAME) for m in same[0]}
            for m in child:
                if m.get(NAME) not in known:
                    same[0].append(m)
ET.ElementTree(app).write(sys.argv[2], encoding='utf-8', xml_declaration=True)
