#!/usr/bin/env bash
# Starts or stops the Derby network server that ePOS uses: 127.0.0.1:50000, database POS (created on first connection), user POS/POS.
# Usage: bin/derby.sh start|stop   (DERBY_HOME: folder for the databases, default target/derby-home)
set -e
cd "$(dirname "$0")/.."
lib=target/derby-lib
home=${DERBY_HOME:-$PWD/target/derby-home}
if [ ! -f $lib/derbynet.jar ]; then
    for a in derby derbynet; do
        mvn -q -B dependency:copy -Dartifact=org.apache.derby:$a:10.14.2.0 -DoutputDirectory=$lib -Dmdep.stripVersion=true
    done
fi
mkdir -p "$home"
control="java -Dderby.system.home=$home -cp $lib/derby.jar:$lib/derbynet.jar org.apache.derby.drda.NetworkServerControl"
case "$1" in
    start)
        nohup $control start -h 127.0.0.1 -p 50000 -noSecurityManager > "$home/server.out" 2>&1 &
        for i in $(seq 1 30); do $control ping -h 127.0.0.1 -p 50000 > /dev/null 2>&1 && exit 0; sleep 1; done
        echo "Derby did not start: see $home/server.out" >&2; exit 1 ;;
    stop)
        $control shutdown -h 127.0.0.1 -p 50000 ;;
    *)
        echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
