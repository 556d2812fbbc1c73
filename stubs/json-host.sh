#!/bin/bash
# Stand-in for the server of https://json-host.example/, which FragmentMore reads: openssl's static
# HTTPS file server on this machine, serving the files under target/json-host/www while the given
# command runs. The pom points the test JVM, and only it, at the hosts file and truststore made here.
set -e
cd "$(dirname "$0")/.."
dir=target/json-host
mkdir -p $dir/www
if [ ! -f $dir/truststore.p12 ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -keyout $dir/key.pem -out $dir/cert.pem -days 365 \
    -subj /CN=json-host.example -addext subjectAltName=DNS:json-host.example 2>/dev/null
  keytool -importcert -noprompt -alias json-host -file $dir/cert.pem -keystore $dir/truststore.p12 \
    -storetype PKCS12 -storepass changeit >/dev/null
fi
echo "127.0.0.1 json-host.example" > $dir/hosts
(cd $dir/www && exec openssl s_server -quiet -accept 443 -WWW -cert ../cert.pem -key ../key.pem) &
server=$!
set +e
"$@"
status=$?
kill $server
exit $status
