#!/usr/bin/env python3
"""Writes the placeholder instrument samples once (not part of the build): one short 16-bit PCM
mono WAV per field of ir/calmenix/app/R$raw.java into src/main/res/raw, and pins each at the id
R$raw gives it in src/main/res/values/public_raw.xml. A pitched sample is a decaying tone at the F
of the octave in its name; a drum is a click or a noise burst."""
import math, os, random, re, struct, sys, wave

RATE, SECONDS = 22050, 0.3
root = sys.argv[1] if len(sys.argv) > 1 else "."
src = open(os.path.join(root, "src/main/java/ir/calmenix/app/R$raw.java")).read()
fields = re.findall(r"public static int (\w+) = (\d+);", src)
raw = os.path.join(root, "src/main/res/raw")
os.makedirs(raw, exist_ok=True)

def tone(freq):
    n = int(RATE * SECONDS)
    out = []
    for i in range(n):
        t = i / RATE
        env = min(1.0, t / 0.005) * math.exp(-t * 6.0)
        v = math.sin(2 * math.pi * freq * t) + 0.3 * math.sin(4 * math.pi * freq * t)
        out.append(0.6 * env * v / 1.3)
    return out

def drum(name):
    rnd = random.Random(name)
    length = {"kick": 0.25, "snare": 0.2, "crash": 0.3, "cymbal": 0.3, "ride": 0.3}.get(name, 0.08)
    n = int(RATE * length)
    out = []
    for i in range(n):
        t = i / RATE
        if name == "kick":
            v = math.sin(2 * math.pi * (60 + 90 * math.exp(-t * 30)) * t) * math.exp(-t * 12)
        elif name in ("tick1", "tick2", "stick"):
            f = {"tick1": 1500, "tick2": 1000, "stick": 2500}[name]
            v = math.sin(2 * math.pi * f * t) * math.exp(-t * 80)
        elif name in ("tom1", "tom2"):
            f = 200 if name == "tom1" else 140
            v = math.sin(2 * math.pi * f * t) * math.exp(-t * 15)
        else:
            decay = {"hi_hat": 60, "snare": 20}.get(name, 10)
            v = (rnd.random() * 2 - 1) * math.exp(-t * decay)
        out.append(0.7 * v)
    return out

pins = []
for name, rid in fields:
    if name.startswith("drums_"):
        data = drum(name[len("drums_"):])
    else:
        octave = int(re.search(r"_f(\d)$", name).group(1))
        data = tone(440.0 * 2 ** ((12 * (octave + 1) + 5 - 69) / 12.0))
    with wave.open(os.path.join(raw, name + ".wav"), "wb") as w:
        w.setnchannels(1); w.setsampwidth(2); w.setframerate(RATE)
        w.writeframes(b"".join(struct.pack("<h", int(max(-1, min(1, v)) * 32767)) for v in data))
    pins.append('    <public type="raw" name="%s" id="0x%08x"/>' % (name, int(rid)))
with open(os.path.join(root, "src/main/res/values/public_raw.xml"), "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- raw sample ids as ir/calmenix/app/R$raw.java gives them -->\n<resources>\n')
    f.write("\n".join(pins) + "\n</resources>\n")
