#!/usr/bin/env python3
"""Resolves the closure of the libraries in tools/libraries.txt as Gradle would (highest version wins,
an AAR where the artifact has one) from their POMs, and writes it flat into pom.xml between the
"libraries" markers: the POMs of Android libraries name AARs as jars, which Maven cannot fetch.

usage: python3 tools/resolve-deps.py          (needs the Maven repository on the network)
"""
import sys, re, os, urllib.request, xml.etree.ElementTree as ET, functools
REPO="https://repo.maven.apache.org/maven2"
CACHE=os.path.expanduser("~/.cache/favread-resolve"); os.makedirs(CACHE,exist_ok=True)
def fetch(path):
    f=os.path.join(CACHE,path.replace('/','_'))
    if os.path.exists(f):
        d=open(f,'rb').read(); return None if d==b'MISSING' else d
    try: d=urllib.request.urlopen(REPO+'/'+path,timeout=60).read()
    except Exception as e: d=None
    open(f,'wb').write(d if d is not None else b'MISSING'); return d
def exists(path):
    f=os.path.join(CACHE,'HEAD_'+path.replace('/','_'))
    if os.path.exists(f): return open(f).read()=='1'
    try:
        r=urllib.request.Request(REPO+'/'+path,method='HEAD'); urllib.request.urlopen(r,timeout=60); ok=True
    except Exception: ok=False
    open(f,'w').write('1' if ok else '0'); return ok
def vkey(v):
    parts=re.split(r'[.\-]',v); out=[]
    for p in parts:
        out.append((0,int(p),'') if p.isdigit() else (-1,0,p))
    return out
NS='{http://maven.apache.org/POM/4.0.0}'
@functools.lru_cache(None)
def pom(g,a,v):
    d=fetch(f"{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom")
    if d is None: raise SystemExit(f"no pom {g}:{a}:{v}")
    d=re.sub(rb'xmlns="[^"]*"',b'',d,count=1)
    return ET.fromstring(d)
def props(root,g,a,v):
    p={'project.version':v,'version':v,'project.groupId':g}
    par=root.find('parent')
    if par is not None:
        pg,pa,pv=par.findtext('groupId'),par.findtext('artifactId'),par.findtext('version')
        pp,pm=props(pom(pg,pa,pv),pg,pa,pv)
        p.update(pp)
    else: pm={}
    pe=root.find('properties')
    if pe is not None:
        for c in pe: p[c.tag]=(c.text or '').strip()
    dm={}
    for d in root.findall('dependencyManagement/dependencies/dependency'):
        dm[(d.findtext('groupId'),d.findtext('artifactId'))]=d.findtext('version')
    pm=dict(pm); pm.update(dm)
    return p,pm
def sub(s,p):
    for _ in range(5):
        s=re.sub(r'\$\{([^}]+)\}',lambda m:p.get(m.group(1),m.group(0)),s)
    return s
def deps(g,a,v):
    root=pom(g,a,v); p,pm=props(root,g,a,v); out=[]
    for d in root.findall('dependencies/dependency'):
        sc=(d.findtext('scope') or 'compile').strip()
        if sc in ('test','provided','system') or (d.findtext('optional') or '').strip()=='true': continue
        dg=sub(d.findtext('groupId').strip(),p); da=sub(d.findtext('artifactId').strip(),p)
        dv=d.findtext('version') or pm.get((dg,da)) or ''
        dv=sub(dv.strip(),p)
        m=re.match(r'^\[([^,\]]+)(,[^\]]*)?\]$',dv) or re.match(r'^\[([^,]+),.*\)$',dv)
        if m: dv=m.group(1)
        if not dv: print("noversion",g,a,dg,da,file=sys.stderr); continue
        ex=[(e.findtext('groupId'),e.findtext('artifactId')) for e in d.findall('exclusions/exclusion')]
        out.append((dg,da,dv))
    return out
# kept out: multiplatform shells and Kotlin 1.x pieces that kotlin-stdlib 2 holds; fixed: one version a family
DROP={('org.jetbrains.kotlin','kotlin-stdlib-common'),('org.jetbrains.kotlin','kotlin-android-extensions-runtime'),
      ('org.jetbrains.kotlin','kotlin-annotations-jvm'),('org.jetbrains.kotlinx','kotlinx-coroutines-core'),
      ('com.squareup.okio','okio'),('org.jetbrains.kotlin','kotlin-stdlib-jdk7'),('org.jetbrains.kotlin','kotlin-stdlib-jdk8')}
FIX={('org.jetbrains.kotlinx','kotlinx-coroutines-play-services'):'1.7.3',('com.squareup.okio','okio-jvm'):'3.6.0'}
def main():
    here=os.path.dirname(os.path.abspath(__file__))
    tops=[l.split() for l in open(os.path.join(here,'libraries.txt')) if l.strip() and not l.startswith('#')]
    chosen={}; pinned={}
    for t in tops:
        g,a,v=t[0].split(':'); pinned[(g,a)]=v
    queue=[tuple(t[0].split(':')) for t in tops]; seen=set()
    while queue:
        g,a,v=queue.pop()
        if (g,a) in pinned: v=pinned[(g,a)]
        k=(g,a)
        if k in chosen and vkey(chosen[k])>=vkey(v) and (g,a,chosen[k]) in seen: continue
        if k in chosen and vkey(chosen[k])>vkey(v): continue
        chosen[k]=v; seen.add((g,a,v))
        for d in deps(g,a,v): queue.append(d)
    out=[]
    for (g,a),v in sorted(chosen.items()):
        if (g,a) in DROP: continue
        v=FIX.get((g,a),v)
        base=f"{g.replace('.','/')}/{a}/{v}/{a}-{v}"
        typ='' if exists(base+'.jar') and not exists(base+'.aar') else '<type>aar</type>'
        if g=='androidx.lifecycle': v='${lifecycle.version}'
        if (g,a)==('org.jetbrains.kotlin','kotlin-stdlib'): v='${kotlin.version}'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom=os.path.join(os.path.dirname(here),'pom.xml')
    s=open(pom).read()
    b,e='    <!-- libraries: begin -->\n','    <!-- libraries: end -->'
    s=s[:s.index(b)+len(b)]+'\n'.join(out)+'\n'+s[s.index(e):]
    open(pom,'w').write(s)
    print(len(out),'libraries written to pom.xml')
main()
