#!/usr/bin/env bash
# Runs the example host (stubs/) with the mod after the build: ./example.sh [ticks]
set -e
cd "$(dirname "$0")"
exec java -javaagent:stubs/target/stubs.jar -cp "mod/target/classes:$(cat mod/target/classpath.txt)" net.minecraft.host.Example "$@"
