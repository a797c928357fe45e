#!/usr/bin/env bash
# Starts the app on this machine: the promo-server stand-in (stubs/promo, on port 8765, where
# ApiConfig.baseUrl and ApiUrls.THEMES_URL point), then the launcher under Robolectric, which
# prints the start screen and writes target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/promo > target-promo.log 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
