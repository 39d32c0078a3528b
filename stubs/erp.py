#!/usr/bin/env python3
"""Stand-in for the ERP's OData web service, for running the service on this machine.

Serves the entity sets of stubs/erp.json under the path of api.base_url and the item pictures under
the path of api.picture_url, on 127.0.0.1 at their port, to the user name and password that
src/main/resources/application.properties sets (Basic). Run from the project's root:
python3 stubs/erp.py
"""
import base64
import json
import os
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "..", "src", "main", "resources", "application.properties")) as f:
    SETTINGS = dict(line.strip().split("=", 1) for line in f if "=" in line and not line.startswith("#"))
with open(os.path.join(HERE, "erp.json")) as f:
    DATA = json.load(f)

BASE = urlsplit(SETTINGS["api.base_url"])
PICTURE_PATH = urlsplit(SETTINGS["api.picture_url"]).path
CREDENTIALS = "Basic " + base64.b64encode(
    (SETTINGS["api.username"] + ":" + SETTINGS["api.password"]).encode()).decode()
CLAUSE = re.compile(r"\s*(\w+) eq '((?:[^']|'')*)'\s*(and\b|$)")
PICTURE = re.compile(re.escape(PICTURE_PATH) + r"items\(([^)]*)\)/picture")


def parse_filter(text):
    """Returns {field: value} of 'Field eq 'value'' clauses joined by and; ValueError otherwise."""
    clauses, pos = {}, 0
    while pos < len(text):
        match = CLAUSE.match(text, pos)
        if not match:
            raise ValueError(text)
        clauses[match.group(1)] = match.group(2).replace("''", "'")
        pos = match.end()
    return clauses


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        if self.headers.get("Authorization") != CREDENTIALS:
            return self.answer(401, {"error": "unauthorized"}, {"WWW-Authenticate": 'Basic realm="ERP"'})
        url = urlsplit(self.path)
        picture = PICTURE.fullmatch(url.path)
        if picture:
            found = DATA["pictures"].get(picture.group(1))
            return self.answer(200, found) if found else self.answer(404, {"error": "no such item"})
        rows = DATA["sets"].get(url.path[len(BASE.path):]) if url.path.startswith(BASE.path) else None
        if rows is None:
            return self.answer(404, {"error": "no such resource"})
        query = {key: values[0] for key, values in parse_qs(url.query).items()}
        try:
            clauses = parse_filter(query.get("$filter", ""))
            skip, top = int(query.get("$skip", 0)), int(query.get("$top", len(rows)))
        except ValueError:
            return self.answer(400, {"error": "unreadable query"})
        rows = [row for row in rows if all(str(row.get(k)) == v for k, v in clauses.items())]
        self.answer(200, {"value": rows[skip:skip + top]})

    def answer(self, status, body, headers=None):
        data = json.dumps(body).encode()
        self.send_response(status)
        for name, value in dict(headers or {}, **{"Content-Type": "application/json; charset=utf-8"}).items():
            self.send_header(name, value)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", BASE.port), Handler).serve_forever()
