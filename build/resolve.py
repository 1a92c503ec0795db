#!/usr/bin/env python3
"""Resolves the libraries listed in build/deps/*.txt into one flat list and writes it into pom.xml.

Maven's own resolver fails on AndroidX POMs (exact-version ranges, AARs listed with no type), so the
tree is resolved here instead: the highest version asked for anywhere wins, `[x]` means x, and each
artifact's type comes from its own POM's packaging. Maven only downloads the POMs (one run a layer).
Each line of a deps file: group:artifact:version [test] [pin]; pin keeps that version whatever asks for another.
"""
import glob, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
BEGIN, END = "<!-- BEGIN resolved (build/resolve.py) -->", "<!-- END resolved -->"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    return [(0, int(p), "") if p.isdigit() else (1, 0, p) for p in parts]


def newer(a, b):
    """True when version a is higher than b; a release is higher than its alpha/beta/rc."""
    ka, kb = vkey(a), vkey(b)
    for x, y in zip(ka, kb):
        if x != y:
            if x[0] != y[0]:
                return x[0] == 0
            return x > y
    if len(ka) == len(kb):
        return False
    longer = ka if len(ka) > len(kb) else kb
    tail_is_number = longer[min(len(ka), len(kb))][0] == 0
    return (len(ka) > len(kb)) == tail_is_number


def clean_version(v):
    v = v.strip()
    m = re.match(r"^\[([^,\]]+)\]$", v)
    if m:
        return m.group(1)
    m = re.match(r"^[\[(]([^,]*),([^\])]*)[\])]$", v)
    if m:
        return m.group(1) or m.group(2)
    return v


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Has Maven download the POMs of coords (with their parents and imported BOMs)."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>resolve</groupId><artifactId>resolve</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        out = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                             capture_output=True, text=True)
    for c in coords:
        if not os.path.exists(pom_path(*c)):
            print("POM not served:", ":".join(c), file=sys.stderr)


_models = {}


def model(g, a, v):
    """properties, dependencyManagement, dependencies and packaging of a POM, parents applied."""
    key = (g, a, v)
    if key in _models:
        return _models[key]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        fetch([key])
    if not os.path.exists(path):
        _models[key] = None
        return None
    root = ET.parse(path).getroot()

    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default

    props, mgmt = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pm = model(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        if pm:
            props.update(pm["props"])
            mgmt.update(pm["mgmt"])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v,
                  "project.parent.version": t(parent, "version", v) if parent is not None else v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def interp(s):
        for _ in range(5):
            if s is None or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm:
            dg, da, dv = interp(t(d, "groupId")), interp(t(d, "artifactId")), interp(t(d, "version"))
            if t(d, "scope") == "import" and dv:
                bm = model(dg, da, clean_version(dv))
                if bm:
                    for k, val in bm["mgmt"].items():
                        mgmt.setdefault(k, val)
            elif dv:
                mgmt[(dg, da)] = clean_version(dv)
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de:
            scope = t(d, "scope", "compile")
            if scope not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            dg, da = interp(t(d, "groupId")), interp(t(d, "artifactId"))
            dv = interp(t(d, "version")) or mgmt.get((dg, da))
            if dv and "${" not in dv:
                deps.append((dg, da, clean_version(dv)))
    m = {"props": props, "mgmt": mgmt, "deps": deps, "packaging": interp(t(root, "packaging", "jar"))}
    _models[key] = m
    return m


def main():
    roots, pins = {}, {}  # (g, a) -> (version, test); (g, a) -> version
    for f in sorted(glob.glob(os.path.join(ROOT, "build/deps/*.txt"))):
        for line in open(f):
            line = line.split("#")[0].strip()
            if not line:
                continue
            words = line.split()
            g, a, v = words[0].split(":")[:3]
            test = "test" in words[1:]
            if "pin" in words[1:]:
                pins[(g, a)] = v
            old = roots.get((g, a))
            if old is None or newer(v, old[0]):
                roots[(g, a)] = (v, test and (old is None or old[1]))
            elif not test:
                roots[(g, a)] = (old[0], False)
    chosen = {k: v for k, (v, _) in roots.items()}
    chosen.update(pins)
    for _ in range(20):
        fetch([(g, a, v) for (g, a), v in chosen.items()])
        changed, seen, layer = False, set(), list(chosen.items())
        while layer:
            nxt = []
            fetch([(g, a, v) for (g, a), v in layer])
            for (g, a), v in layer:
                if (g, a) in seen:
                    continue
                seen.add((g, a))
                m = model(g, a, chosen[(g, a)])
                for dg, da, dv in (m["deps"] if m else []):
                    cur = chosen.get((dg, da))
                    if (dg, da) not in pins and (cur is None or newer(dv, cur)):
                        chosen[(dg, da)] = dv
                        changed = True
                    nxt.append(((dg, da), chosen[(dg, da)]))
            layer = nxt
        if not changed:
            break
    # what the chosen versions reach from the roots, and whether only tests reach it
    scope = {}
    stack = [(k, roots[k][1]) for k in roots]
    while stack:
        k, test = stack.pop()
        if k in scope and (scope[k] is False or test):
            continue
        scope[k] = test
        m = model(k[0], k[1], chosen[k])
        for dg, da, _ in (m["deps"] if m else []):
            stack.append(((dg, da), test))
    rows = []
    for (g, a), test in sorted(scope.items()):
        v = chosen[(g, a)]
        m = model(g, a, v)
        if m is None:
            continue
        pkg = m["packaging"]
        if pkg == "pom" or any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in m["deps"]):
            continue  # a BOM, a parent or a multiplatform root: its classes sit in the -android/-jvm module
        typ = "aar" if pkg == "aar" else "jar"
        rows.append((g, a, v, typ, test))
    xml = "".join(
        f"\n    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        + (f"<type>{typ}</type>" if typ != "jar" else "")
        + ("<scope>test</scope>" if test else "")
        + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v, typ, test in rows)
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    start, end = text.index(BEGIN) + len(BEGIN), text.index(END)
    open(pom, "w").write(text[:start] + xml + "\n    " + text[end:])
    print(f"{len(rows)} artifacts written to pom.xml")


if __name__ == "__main__":
    main()
