#!/usr/bin/env python3
"""First step of the app's component pass (pom.xml, profile app-component, phase process-classes).

Hilt writes a module's Dagger factories (M_ProvideXFactory) when the module is compiled; this build compiles the
modules without Dagger, and Dagger, when it builds the component, writes a missing X_Factory of an @Inject class but
never a module's. So Dagger runs here in annotation-processing-only mode over the compiled classes of the tree's
modules whose factories no file holds, and writes them into target/generated-sources/dagger-modules; the component
pass that follows compiles them with the component.

Usage (from Maven): component.py CLASSPATH   (the project's jars and dagger-compiler's, from exec's <classpath/>)
"""
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
CLASSES = os.path.join(ROOT, 'target/classes')
OUT = os.path.join(ROOT, 'target/generated-sources/dagger-modules')

MODULE = re.compile(r'@Module\b(?:\([^)]*\))?\s*(?:@[\w.]+(?:\([^)]*\))?\s*)*'
                    r'(?:(?:public|internal|abstract|open|final|private|static)\s+)*(?:class|object|interface)\s+(\w+)')
PROVIDES = re.compile(r'@Provides\b[\s\S]{0,400}?\bfun\s+`?(\w+)|@Provides\b[\s\S]{0,400}?\s(\w+)\s*\([^)]*\)\s*\{')


def modules_without_factories():
    """The built modules of the tree (files not in build/excluded.txt) with an @Provides method whose factory
    class is not in target/classes, as class names for javac."""
    excluded = set()
    with open(os.path.join(ROOT, 'build/excluded.txt')) as f:
        for line in f:
            if line.strip() and not line.startswith('#'):
                excluded.add(line.split('\t')[0].strip())
    names = set()
    for folder, _, files in os.walk(SRC):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            path = os.path.join(folder, name)
            if os.path.relpath(path, SRC) in excluded:
                continue
            text = open(path, errors='replace').read()
            pkg = re.search(r'^package ([\w.]+)', text, re.M)
            if not pkg:
                continue
            pkg = pkg.group(1)
            pkg_dir = os.path.join(CLASSES, pkg.replace('.', '/'))
            if '@Module' in text and '@Provides' in text:
                for m in MODULE.finditer(text):
                    cls = m.group(1)
                    outer = name[:name.rfind('.')]
                    if os.path.exists(os.path.join(pkg_dir, cls + '.class')):
                        binary = cls
                    elif os.path.exists(os.path.join(pkg_dir, outer + '$' + cls + '.class')):
                        binary = outer + '$' + cls
                    else:
                        continue  # not built
                    for p in PROVIDES.finditer(text[m.end():]):
                        method = p.group(1) or p.group(2)
                        factory = binary.replace('$', '_') + '_' + method[0].upper() + method[1:] + 'Factory'
                        if not os.path.exists(os.path.join(pkg_dir, factory + '.class')):
                            names.add(pkg + '.' + binary.replace('$', '.'))
                            break
            # the view models' Hilt modules and the assisted factories: Dagger writes their map keys (X_HiltModules_*_LazyMapKey)
            # and factory implementations (X_Impl) only when it processes them
            if name.endswith('_HiltModules.java'):
                outer = name[:-5]
                for sub in ('KeyModule', 'BindsModule'):
                    if os.path.exists(os.path.join(pkg_dir, outer + '$' + sub + '.class')):
                        names.add(pkg + '.' + outer + '.' + sub)
            if '@AssistedInject' in text:
                cls = name[:name.rfind('.')]
                if os.path.exists(os.path.join(pkg_dir, cls + '.class')) and \
                        not os.path.exists(os.path.join(pkg_dir, cls + '_Factory.class')):
                    names.add(pkg + '.' + cls)
            if '@AssistedFactory' in text:
                for m in re.finditer(r'@AssistedFactory\s+(?:(?:public|internal|fun)\s+)*interface\s+(\w+)', text):
                    cls = m.group(1)
                    outer = name[:name.rfind('.')]
                    for binary in (cls, outer + '$' + cls):
                        if os.path.exists(os.path.join(pkg_dir, binary + '.class')) and \
                                not os.path.exists(os.path.join(pkg_dir, binary.replace('$', '_') + '_Impl.class')):
                            names.add(pkg + '.' + binary.replace('$', '.'))
    return sorted(names)


def main():
    classpath = sys.argv[1]
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT)
    # javac's class output: Dagger writes its ProGuard .pro files there, not into the working directory
    shutil.rmtree(OUT + '-classes', ignore_errors=True)
    os.makedirs(OUT + '-classes')
    modules = modules_without_factories()
    print('component.py: %d modules without factories' % len(modules))
    if not modules:
        return 0
    cmd = ['javac', '-proc:only', '-processorpath', classpath,
           '-processor', 'dagger.internal.codegen.ComponentProcessor',
           '-Adagger.strictSuperficialValidation=DISABLED', '-nowarn', '-Xlint:none', '-Xmaxerrs', '100000',
           '-cp', CLASSES + os.pathsep + classpath, '-s', OUT, '-d', OUT + '-classes'] + modules
    rc = subprocess.run(cmd).returncode
    # Dagger writes every factory of a module it processes; the ones the tree already holds stay the tree's (other
    # built code, such as the SDKs' own components, calls their forms)
    for folder, _, files in os.walk(OUT):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), OUT)
            if name.endswith('.java') and os.path.exists(os.path.join(CLASSES, rel[:-5] + '.class')):
                os.remove(os.path.join(folder, name))
    return rc


if __name__ == '__main__':
    sys.exit(main())
