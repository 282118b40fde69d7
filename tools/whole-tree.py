#!/usr/bin/env python3
"""Compiles every source file of src/main/java (mvn -Pwhole compile, in target-whole) and prints the
errors counted by part (the parts table in ../shared/NOTES.md) and listed by file.

usage: python3 tools/whole-tree.py [part ...]     (names given: list only those parts' files)
kotlinc runs first. While it fails, javac is run on the Java files alone as well, without the Kotlin
classes: its errors show in a second table, and those that name a Kotlin class go once kotlinc passes.
"""
import collections, fcntl, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
F = "com/solbeno/favread/"
PARTS = {
    "probes": "app/diagnostics* app/probe app/timing " + " ".join(F + p for p in
               "dauvva0 jxfvdi8 klqbeh7 krhkkj9 lgmdwc2 lskfnd3 qebeqf5".split()),
    "resources": F + "databinding " + F + "ui/databinding com/galleza/xmlobscure",
    "kit": " ".join("app/" + p for p in "util util2 ui eldalix logging lifecycle* config cache* database security "
                    "dialog trace tracker view imagefit imageloader imagepipeline callback banner2".split())
           + " indicator view " + " ".join(F + p for p in "base common event util widget views ui ui/dialog "
                                            "ui/refresh storage".split())
           + " com/galleza/svgaplayer com/wellara/bellemex bellemex behavior",
    "net-sdk": "com/cynorex app/net* app/bradanex app/sla app/upload com/galleza/bradanex "
               "com/galleza/common/dynamicdomain com/galleza/network com/quavatro com/wellara/core net dns httpdns "
               "plugins bradanex atom " + F + "net " + F + "upload",
    "apm": "apm app/apm com/galleza/common/apm",
    "shell": F + "BookApp.kt " + " ".join(F + p for p in "start component router setting record home home/guide "
                                          "home/more".split())
             + " app/startup app/startup2 app/home app/favorites com/wellara/ikstartup",
    "home-tabs": " ".join(F + "home/" + p for p in "mall shelf ranking genres delaylock".split())
                 + " app/banner app/mall app/ranking app/search",
    "reading": " ".join(F + p for p in "detail read readbooklib author".split())
               + " app/read app/reader app/readend app/book app/adapter app/author",
    "account": " ".join(F + p for p in "login pay wallet web inbox invitation push".split()) + " "
               + " ".join("app/" + p for p in "billing2 billing3 pay wallet login login2 signin account inbox push "
                          "share shake analytics".split()) + " com/zalrolin com/gg com/solvefen",
    "ads": F + "ads app/ads com/garralor",
    "vendor": "com/applovin com/mbridge com/iab com/facebook com/google ads app/adunit app/session app/billing "
              "app/support",
}
SLOTS = 2
PREFIXES = sorted(((p, part) for part, ps in PARTS.items() for p in ps.split()), key=lambda x: -len(x[0]))


def part_of(path):
    if re.search(r"/R\$\w+\.java$", path):
        return "resources"
    for p, part in PREFIXES:
        if p.endswith("*"):
            d = path.split("/")
            if path.startswith(p[:-1]) and "/" in path[len(p) - 1:]:
                return part
        elif path == p or path.startswith(p + "/"):
            return part
    return "new"   # files added since the first commit, outside every part's paths


def main():
    only = set(sys.argv[1:])
    os.chdir(ROOT)
    # two whole-tree builds at a time on this machine, each in its own directory
    slot, lock = 0, None
    for slot in range(SLOTS):
        lock = open(f"/tmp/whole-tree.lock.{slot}", "w")
        try:
            fcntl.flock(lock, fcntl.LOCK_EX | fcntl.LOCK_NB)
            break
        except OSError:
            lock.close()
            lock = None
    if lock is None:
        slot = os.getpid() % SLOTS
        lock = open(f"/tmp/whole-tree.lock.{slot}", "w")
        fcntl.flock(lock, fcntl.LOCK_EX)
    mvn = ["mvn", "-B", "-Pwhole", f"-Dwhole.dir=target-whole{slot or ''}"]
    out = subprocess.run(mvn + ["compile"], capture_output=True, text=True).stdout
    kotlin_failed = re.search(r"^\[ERROR\] .*\.kt: \(\d+, \d+\) ", out, re.M) is not None
    if kotlin_failed:
        out += subprocess.run(mvn + ["-o", "generate-sources", "compiler:compile@java-compile"],
                              capture_output=True, text=True).stdout
    lock.close()
    open(os.path.join(ROOT, f"target-whole{slot or ''}", "whole-tree.log"), "w").write(out)
    report(out, only, kotlin_failed)


def report(out, only, kotlin_failed):
    errs = collections.defaultdict(list)
    lines = out.splitlines()
    for i, line in enumerate(lines):
        m = (re.match(r"^\[ERROR\] \S*?/src-subset/(\S+?): \((\d+), (\d+)\) (.*)$", line)
             or re.match(r"^\[ERROR\] \S*?/src-subset/(\S+?):\[(\d+),(\d+)\] (.*)$", line))
        if not m:
            continue
        e = base = f"{m.group(2)}:{m.group(3)} {m.group(4)}"
        if i + 1 < len(lines) and lines[i + 1].strip().startswith("symbol:"):   # javac names it below
            e += " (" + lines[i + 1].strip() + ")"
        if not any(x.startswith(base) for x in errs[m.group(1)]):   # both compilers repeat their errors
            errs[m.group(1)].append(e)
    by_part = collections.defaultdict(dict)
    for f, es in errs.items():
        by_part[part_of(f)][f] = es
    print("whole tree: " + ("kotlinc failed; javac run on the Java files alone, without the Kotlin classes"
                            if kotlin_failed else "kotlinc passed; javac on all Java files"))
    print(f"  {'part':10s} {'kotlin':>14s} {'java':>16s}")
    for part in list(PARTS) + ["new"]:
        kt = {f: e for f, e in by_part[part].items() if f.endswith(".kt")}
        jv = {f: e for f, e in by_part[part].items() if f.endswith(".java")}
        print(f"  {part:10s} {sum(map(len, kt.values())):6d} in {len(kt):4d}   {sum(map(len, jv.values())):6d} in {len(jv):4d}")
    if "BUILD SUCCESS" in out:
        print("BUILD SUCCESS")
    for part in list(PARTS) + ["new"]:
        if only and part not in only:
            continue
        for f in sorted(by_part[part]):
            print(f"\n[{part}] {f}")
            for e in by_part[part][f]:
                print("    " + e)


if __name__ == "__main__":
    main()
