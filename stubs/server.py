#!/usr/bin/env python3
"""Stand-in for the app's outside servers (wallet/sign-in backend, recharge plans, electricity,
flights, taxis, images), for tests and runs on this machine only; it is not the real service.

Answers by path, whatever the host, on 127.0.0.1:80 (http) and 127.0.0.1:443 (https), computed
from the request and from seed.json beside this file. Registrations and taxi bookings live in
memory only. Started by ./start, stopped by ./stop.
Usage: server.py [--cert CERT --key KEY] [--http-port N] [--https-port N] [--pidfile FILE]
"""
import argparse, datetime, itertools, json, os, re, ssl, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "seed.json"), encoding="utf-8") as f:
    SEED = json.load(f)
USERS = [dict(u) for u in SEED["users"]]          # registrations are appended here
BOOKINGS = {}                                     # bookingId -> booking made by /v1/booking/review
LOCK = threading.Lock()
NEXT_BOOKING = itertools.count(1001)


class HttpError(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body


def find_user(userid):
    return next((u for u in USERS if str(u["userid"]) == str(userid)), None)


def parse_date(text):
    """The dd/MM/yyyy date at the start of text (a time or 'null' may follow), else 400."""
    m = re.match(r"(\d{2}/\d{2}/\d{4})(?:$|\s)", text or "")
    try:
        return datetime.datetime.strptime(m.group(1), "%d/%m/%Y").date()
    except (AttributeError, ValueError):
        raise HttpError(400, {"status": "failure", "message": "pickupDate must be dd/MM/yyyy"})


def route(city_ids):
    """(from city, to city, km, days) of 'P,D' in either direction, or None."""
    ids = (city_ids or "").split(",")
    if len(ids) != 2:
        return None
    cities = {str(c["id"]): c for c in SEED["taxi_cities"]}
    for r in SEED["taxi_routes"]:
        pair = [str(r["from"]), str(r["to"])]
        if ids == pair or ids == pair[::-1]:
            return cities[ids[0]], cities[ids[1]], r["km"], r["days"]
    return None


def tariff(cat, km, days):
    """The fare of one category for a trip: round trip kms, at least the minimum per day."""
    total_km = max(2 * km, SEED["taxi_min_km_per_day"] * days)
    fare = max(cat["minBaseFare"], total_km * cat["perKmRate"] + cat["driverAllowancePerDay"] * days)
    return {"baseFare": fare, "totalServiceTax": round(fare * cat["serviceTaxPercent"] / 100, 2),
            "serviceTaxPercent": cat["serviceTaxPercent"], "totalKmCharged": total_km,
            "outStationPerKmRate": cat["perKmRate"], "outStationDriverAllowance": cat["driverAllowancePerDay"],
            "totalDaysCharged": days, "localExtraKmRate": cat["extraKmRate"], "localExtraHrRate": cat["extraHrRate"]}


def png(rgb, w=48, h=32):
    """A small solid-colour PNG."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


# ---- endpoints: each takes (query dict, form dict, headers, raw target) and returns the JSON reply
def login(q, form, hdr, raw):
    u = next((u for u in USERS if u["emailid"].lower() == form.get("emailid", "").strip().lower()), None)
    if not u or u["password"] != form.get("password"):
        return {"userid": 0}
    return {k: u[k] for k in ("userid", "emailid", "mobileno", "username")} | {"walletamount": int(u["walletamount"])}


def register(q, form, hdr, raw):
    email, password = form.get("emailid", "").strip(), form.get("password", "")
    if not email or not password:
        return {"message": "Email id and password are required"}
    with LOCK:
        if any(u["emailid"].lower() == email.lower() for u in USERS):
            return {"message": "Email id already registered"}
        userid = max(u["userid"] for u in USERS) + 1
        USERS.append({"userid": userid, "emailid": email, "password": password, "walletamount": 0,
                      "username": form.get("username", ""), "mobileno": form.get("mobilenumber", "")})
    return {"message": "Registration successful", "userid": userid}


def wallet(q, form, hdr, raw):
    u = find_user(q.get("userid"))
    if not u:
        raise HttpError(404, {"message": "unknown user"})
    return {"userid": u["userid"], "walletamount": u["walletamount"]}


def mobile_plans(q, form, hdr, raw):
    operator = SEED["mobile_plans"].get(q.get("opertorcode", ""))
    if operator is None:
        raise HttpError(404, {"message": "unknown operator"})
    return operator.get(q.get("circlecode", ""), {}).get(q.get("type", ""), [])


def dth_plans(q, form, hdr, raw):
    if q.get("opertorcode", "") not in SEED["dth_plans"]:
        raise HttpError(404, {"message": "unknown operator"})
    return SEED["dth_plans"][q["opertorcode"]]


def subdivisions(q, form, hdr, raw):
    names = SEED["subdivisions"].get(q.get("intOperatorID", ""))
    return {"success": 1 if names else 0, "Sub_Divisions": [{"Division": n} for n in names or []]}


def flights(q, form, hdr, raw):
    text = unquote(raw)
    want = {k: (re.search(k + r"=([^,}\]\s&]*)", text) or [None, ""])[1] for k in ("Origin", "Destination", "TravelDate")}
    found = [dict(f, ResponseStatus=1, TravelDate=want["TravelDate"]) for f in SEED["flights"]
             if f["Origin"] == want["Origin"].upper() and f["Destination"] == want["Destination"].upper()]
    return found or [{"ResponseStatus": 0, "Origin": want["Origin"], "Destination": want["Destination"],
                      "Message": "No flights found"}]


def locations(q, form, hdr, raw):
    text = (q.get("searchText") or q.get("q") or "").lower()
    return {"responseCode": 200, "locations": [c for c in SEED["taxi_cities"] if text in c["name"].lower()]}


def search_taxis(q, form, hdr, raw):
    parse_date(q.get("pickupDate"))
    r = route(q.get("cityIds"))
    taxis = [] if not r else [
        {k: c[k] for k in ("category", "image", "luggageCapacity", "seatingCapacity", "airConditioner", "carNos")}
        | {"tariff": tariff(c, r[2], r[3])} for c in SEED["taxi_categories"]]
    return {"status": "success", "result": {"results": {"taxis": taxis}}}


def need_auth(hdr):
    if not hdr.get("auth"):
        raise HttpError(401, {"status": "failure", "message": "auth header required"})


def review(q, form, hdr, raw):
    need_auth(hdr)
    date, r = parse_date(q.get("pickupDate")), route(q.get("cityIds"))
    cat = next((c for c in SEED["taxi_categories"] if c["category"] == q.get("vehicleCategory")), None)
    if not r or not cat:
        raise HttpError(400, {"status": "failure", "message": "unknown city pair or vehicleCategory"})
    t = tariff(cat, r[2], r[3])
    with LOCK:
        bid = next(NEXT_BOOKING)
        BOOKINGS[bid] = {"bookingId": bid, "category": cat["category"], "from": r[0], "to": r[1],
                         "date": date.strftime("%d/%m/%Y"), "tariff": t, "seats": cat["seatingCapacity"],
                         "luggage": cat["luggageCapacity"], "total": t["baseFare"] + t["totalServiceTax"]}
    return {"status": "success", "result": {"id": bid, "totalAmount": BOOKINGS[bid]["total"],
            "items": [{"bookingId": bid, "category": cat["category"], "totalKm": t["totalKmCharged"]}]}}


def update_customer(q, form, hdr, raw):
    need_auth(hdr)
    b = BOOKINGS.get(int(q["bookingId"])) if q.get("bookingId", "").isdigit() else None
    if not b:
        return {"status": "failure"}
    with LOCK:
        b.update(customer={k: q.get(k, "") for k in ("customerName", "customerEmail", "customerPhone", "customerAddress")})
    t, c = b["tariff"], b["customer"]
    fare = {"baseFare": t["baseFare"], "perKmRate": t["outStationPerKmRate"], "extraPerKmRate": t["localExtraKmRate"],
            "serviceTaxPercent": t["serviceTaxPercent"], "totalServiceTax": t["totalServiceTax"],
            "minKmPerDay": SEED["taxi_min_km_per_day"], "perDayDriverAllowance": t["outStationDriverAllowance"],
            "totalKmCharged": t["totalKmCharged"], "totalDaysCharged": t["totalDaysCharged"]}
    item = {"bookingId": b["bookingId"], "category": b["category"], "quantity": 1, "totalKm": t["totalKmCharged"],
            "fromCity": b["from"]["name"], "fromCityId": b["from"]["id"], "toCity": b["to"]["name"],
            "toCityId": b["to"]["id"], "luggageCapacity": str(b["luggage"]), "seatingCapacity": str(b["seats"]),
            "serviceTax": str(t["totalServiceTax"]), "grossAmount": int(b["total"]), "taxiFare": fare}
    return {"status": "success", "result": {
        "id": b["bookingId"], "status": "Pending", "totalAmount": b["total"], "serviceTax": t["totalServiceTax"],
        "fromCityId": b["from"]["id"], "from": b["from"]["name"], "toCityId": b["to"]["id"], "to": b["to"]["name"],
        "billingName": c["customerName"], "billingAddressEmail": c["customerEmail"],
        "billingAddressPhone": c["customerPhone"], "billingAddressLine1": c["customerAddress"],
        "b2bAgent": dict(SEED["taxi_merchant"]), "items": [item]}}


GET = {
    "/api/walletmoney": wallet,
    "/api/passbook": lambda q, *a: SEED["passbook"].get(q.get("userid", ""), []),
    "/api/transaction": lambda q, *a: SEED["transactions"].get(q.get("userid", ""), []),
    "/api/MobilePlan": mobile_plans,
    "/api/dthplan": dth_plans,
    "/api/v3_1/getRechargev3.php/getOperatorWiseSubDivision": subdivisions,
    "/api/test/Flight/get_airport": lambda *a: SEED["airports"],
    "/api/test/Flight/availability": flights,
    "/v1/search/locations": locations,
    "/v1/search/searchTaxiWithParams": search_taxis,
    "/v1/booking/review": review,
    "/v1/booking/updateCustomerDetails": update_customer,
}
POST = {"/api/userlogin": login, "/api/userregistration": register}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    timeout = 60

    def reply(self, status, body, ctype="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def handle_any(self, table):
        url = urlsplit(self.path)
        path = re.sub(r"/+$", "", url.path) or "/"
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8", "replace") if length else ""
        form = {k: v[-1] for k, v in parse_qs(url.query + "&" + body, keep_blank_values=True).items()}
        if self.command in ("GET", "HEAD") and url.path in SEED["images"]:
            return self.reply(200, png(SEED["images"][url.path]), "image/png")
        if path not in table:
            return self.reply(404, {"message": "no such endpoint: " + path})
        try:
            self.reply(200, table[path](q, form, self.headers, url.query))
        except HttpError as e:
            self.reply(e.status, e.body)
        except Exception as e:  # a bug here should still answer, and show in the log
            self.log_error("error on %s: %r", self.path, e)
            self.reply(500, {"message": "stand-in server error: %r" % e})

    def do_GET(self):
        self.handle_any(GET)

    do_HEAD = do_GET

    def do_POST(self):
        self.handle_any(POST)


class TLSServer(ThreadingHTTPServer):
    """Does the TLS handshake in the request's own thread, so one slow client blocks nobody."""
    def __init__(self, addr, handler, context):
        super().__init__(addr, handler)
        self.context = context

    def finish_request(self, request, client_address):
        request.settimeout(Handler.timeout)
        try:
            tls = self.context.wrap_socket(request, server_side=True)
        except (ssl.SSLError, OSError) as e:
            return sys.stderr.write("TLS handshake from %s failed: %s\n" % (client_address[0], e))
        try:
            super().finish_request(tls, client_address)
        finally:
            tls.close()


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--cert", default=os.path.join(HERE, ".run", "cert.pem"))
    ap.add_argument("--key", default=os.path.join(HERE, ".run", "key.pem"))
    ap.add_argument("--http-port", type=int, default=80)
    ap.add_argument("--https-port", type=int, default=443)
    ap.add_argument("--pidfile", help="detach into a session of its own and write the pid here")
    args = ap.parse_args()
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(args.cert, args.key)
    servers = [ThreadingHTTPServer(("127.0.0.1", args.http_port), Handler),
               TLSServer(("127.0.0.1", args.https_port), Handler, context)]
    if args.pidfile:
        try:
            os.setsid()  # outlive the caller's process group
        except OSError:
            pass
        with open(args.pidfile, "w") as f:
            f.write("%d\n" % os.getpid())
    threads = [threading.Thread(target=s.serve_forever, daemon=True) for s in servers]
    for t in threads:
        t.start()
    print("stand-in server on http://127.0.0.1:%d and https://127.0.0.1:%d" % (args.http_port, args.https_port), flush=True)
    try:
        for t in threads:
            t.join()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
