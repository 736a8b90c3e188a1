// Stands in for the app's backend service: accounts, wallet ledger, quiz, spins, stars, store, invites, leaders and the weekly draw, in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every method runs under the server's lock; answers are the JSON the app's models read. */
final class Backend {
    /**
     * Coin amounts credited to the ledger; SPIN_MAX_COINS caps what updateSpin accepts, and a spin
     * of 0 coins writes no ledger row.
     */
    static final int QUESTION_COINS = 2, STAR_COINS = 1, INVITE_COINS = 5, SIGNUP_BONUS = 10, SPIN_MAX_COINS = 100;
    /**
     * Per-account limits counted over the current day in the account's own time zone, not the UTC
     * day.
     */
    static final int DAY_ATTEMPTS = 25, DAY_SPINS = 10, DAY_STARS = 5, DAY_FIFTY = 5;
    /**
     * PAGE is the page size used by page(), LISTED caps search results, LEADERS the leaderboard,
     * RECENT the purchasers shown per product and LUCKY the weekly draw.
     */
    static final int PAGE = 10, LISTED = 20, LEADERS = 50, RECENT = 10, LUCKY = 5;
    /**
     * Every stored time is written as UTC with milliseconds and a literal Z, so now() truncates to
     * milliseconds to match.
     */
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /**
     * Thirty-two symbols with I, O, 0 and 1 left out, used for invite codes and coupon codes.
     */
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** One stored record: the JSON the app reads, with its id, time and the owner's day. */
    static final class Row {
        /**
         * Taken from seq, so row ids across all lists and accounts rise in creation order;
         * product() sorts on this.
         */
        long id;
        Instant at;
        /**
         * Fixed when the row is made, from the account's zone at that moment; a later zone change
         * does not move old rows to another day.
         */
        LocalDate day;
        final JsonObject json = new JsonObject();
    }

    static final class Account {
        /**
         * balance moves only through move(); earned and spent are running totals that never go
         * down.
         */
        long id, walletId, balance, earned, spent;
        final JsonObject rec = new JsonObject();
        ZoneId zone = ZoneOffset.UTC;
        Instant walletCreated, walletUpdated;
        /**
         * Credited coins summed per ledger type, such as "spin" or "invite", for the wallet's
         * till-date fields.
         */
        final Map<String, Long> earnedBy = new HashMap<>();
        Account invitedBy;
        final List<Row> ledger = new ArrayList<>(), attempts = new ArrayList<>(), spins = new ArrayList<>(),
                stars = new ArrayList<>(), purchases = new ArrayList<>(), invites = new ArrayList<>();
        /**
         * 50:50 uses per local day; days never used are absent and read as 0.
         */
        final Map<LocalDate, Integer> fifty = new HashMap<>();
    }

    private final List<JsonObject> questions = new ArrayList<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * One counter for account ids, wallet ids and row ids; the first account gets 101 and its
     * wallet 102.
     */
    private long seq = 100;

    /**
     * Data-file records get load-time stamps unless they carry their own; a repeated pr_id
     * replaces the earlier product's value but keeps its first position.
     */
    Backend(JsonArray questionData, JsonArray productData) {
        String loaded = stamp(now());
        for (JsonElement e : questionData) {
            questions.add(dated(e, loaded));
        }
        for (JsonElement e : productData) {
            JsonObject p = dated(e, loaded);
            products.put(str(p, "pr_id"), p);
        }
    }

    // ---- accounts

    /** Finds or creates the account by e-mail and issues a new token. */
    JsonObject register(JsonObject req) {
        // Lowercased and trimmed so the same address in any case finds the same account.
        String email = str(req, "email").trim().toLowerCase(Locale.ROOT);
        if (email.isEmpty()) {
            return fail("An e-mail is needed to sign in");
        }
        JsonObject device = device(req.get("deviceInfo"));
        // A linear scan over accounts; the e-mail is the only key that joins a sign-in to an
        // existing account.
        Account a = accounts.values().stream().filter(x -> email.equals(str(x.rec, "c_email"))).findFirst().orElse(null);
        if (a == null) {
            a = new Account();
            a.id = ++seq;
            accounts.put(a.id, a);
            String made = stamp(now()), name = str(req, "name");
            // With no name, the part of the e-mail before the @ seeds the username; the new
            // account is already in the map but has no c_username yet, so it cannot clash with
            // itself.
            String username = freeUsername(name.isBlank() ? email.replaceAll("@.*", "") : name);
            JsonObject c = set(new JsonObject(), "name", name, "firstName", str(req, "firstName"), "lastName",
                    str(req, "lastName"), "email", email, "profilePic", "", "loginType", "", "deviceInfo", device,
                    "userName", username);
            set(a.rec, "c_id", String.valueOf(a.id), "c_username", username, "c_firstname", str(req, "firstName"),
                    "c_lastname", str(req, "lastName"), "createdat", made, "updatedat", made, "c_json", c, "c_phone", "",
                    "c_address", "", "c_landmark", "", "c_city", "", "c_state", "", "c_pincode", "", "c_status", "active",
                    "c_email", email, "c_uuid", UUID.randomUUID().toString(), "c_invitecode", freeInviteCode(),
                    "c_fcmid", "");
            a.walletId = ++seq;
            a.walletCreated = a.walletUpdated = now();
            // The zone is set before the signup bonus so that the bonus row's day is the player's
            // local day.
            a.zone = zone(str(device, "timezone"), a.zone);
            move(a, "bonus", SIGNUP_BONUS, true, null);
        }
        JsonObject c = a.rec.getAsJsonObject("c_json");
        // For an existing account only non-blank values overwrite, so a sign-in without a picture
        // keeps the stored one.
        for (String k : new String[] {"profilePic", "loginType"}) {
            if (!str(req, k).isBlank()) {
                c.addProperty(k, str(req, k));
            }
        }
        if (device.size() > 0) {
            c.add("deviceInfo", device);
        }
        if (!str(req, "fcmToken").isBlank()) {
            a.rec.addProperty("c_fcmid", str(req, "fcmToken"));
        }
        a.rec.addProperty("updatedat", stamp(now()));
        a.zone = zone(str(device, "timezone"), a.zone);
        // A fresh 32-hex-digit token on each call; earlier tokens are not removed from the map and
        // keep naming the account.
        String token = code("0123456789abcdef", 32);
        tokens.put(token, a);
        return set(ok(), "account", array(List.of(a.rec)), "token", token);
    }

    /** The live account a token names, taking the request's time zone when it names one. */
    Account session(String token, JsonObject req) {
        Account a = tokens.get(token);
        if (a != null) {
            // A blank or unknown zone id keeps the account's previous zone.
            a.zone = zone(str(req, "timezone"), a.zone);
        }
        return a;
    }

    JsonObject editProfile(Account a, JsonObject req) {
        // Only fields present and non-null change; each maps to a lowercased c_ key, so firstName
        // becomes c_firstname.
        for (String f : new String[] {"firstName", "lastName", "address", "landmark", "city", "state", "pincode", "phone"}) {
            if (req.has(f) && !req.get(f).isJsonNull()) {
                a.rec.addProperty("c_" + f.toLowerCase(Locale.ROOT), str(req, f).trim());
            }
        }
        set(a.rec.getAsJsonObject("c_json"), "firstName", str(a.rec, "c_firstname"), "lastName", str(a.rec, "c_lastname"));
        a.rec.addProperty("updatedat", stamp(now()));
        return ok("Profile saved");
    }

    /** Reads userName; answers available false (with the reason in value) when it can't be had. */
    JsonObject saveUsername(Account a, JsonObject req) {
        String name = str(req, "userName").trim().toLowerCase(Locale.ROOT);
        // Lowercased before the check, so "Player_1" is stored as "player_1"; refusals still carry
        // status true and report through available.
        if (!name.matches("[a-z0-9._]{3,30}")) {
            return set(ok("A username has 3 to 30 letters, digits, dots or underscores"), "available", false);
        }
        // taken() skips the caller's own account, so saving one's current username again succeeds.
        if (taken(name, a)) {
            return set(ok("That username is taken"), "available", false);
        }
        a.rec.addProperty("c_username", name);
        a.rec.getAsJsonObject("c_json").addProperty("userName", name);
        a.rec.addProperty("updatedat", stamp(now()));
        return set(ok("Username saved"), "available", true);
    }

    /** Reads searchTerm, matched against username, first and last name. */
    JsonObject searchUsers(JsonObject req) {
        String term = str(req, "searchTerm").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (Account x : accounts.values()) {
            String names = String.join(" ", str(x.rec, "c_username"), str(x.rec, "c_firstname"), str(x.rec, "c_lastname"));
            // An empty term matches nothing; matches stop at LISTED, in account creation order.
            if (!term.isEmpty() && found.size() < LISTED && names.toLowerCase(Locale.ROOT).contains(term)) {
                found.add(shown(x));
            }
        }
        return set(ok(), "account", array(found));
    }

    /** The caller's own profile, or with type "search" the public part of the account whose id is in userId. */
    JsonObject profile(Account a, JsonObject req) {
        Account who = a;
        JsonObject view = a.rec;
        if ("search".equals(str(req, "type"))) {
            // userId, or c_id when userId is blank; a blank or non-numeric id becomes 0, which
            // names no account.
            who = accounts.get(number(str(req, "userId").isBlank() ? str(req, "c_id") : str(req, "userId")));
            if (who == null) {
                return fail("No such user");
            }
            // Another player sees shown(), without e-mail, address or device details, while the
            // caller sees the full record.
            view = shown(who);
        }
        return set(ok(), "profile", array(List.of(view)), "wallet", array(List.of(walletEntry(who))),
                "qcorrect", String.valueOf(correct(who)), "qtotal", String.valueOf(who.attempts.size()));
    }

    JsonObject leaders() {
        List<Account> ranked = new ArrayList<>(accounts.values());
        // Most correct answers first, then fewer attempts, then lower id; with 5 right of 8 and 5
        // right of 6, the second ranks higher.
        ranked.sort(Comparator.comparingLong((Account x) -> -correct(x)).thenComparingInt(x -> x.attempts.size())
                .thenComparingLong(x -> x.id));
        List<JsonObject> rows = new ArrayList<>();
        for (Account x : ranked.subList(0, Math.min(LEADERS, ranked.size()))) {
            rows.add(set(shown(x), "correct", String.valueOf(correct(x)), "total", String.valueOf(x.attempts.size())));
        }
        return set(ok(), "leaders", array(rows));
    }

    /** Up to five of this week's players (weeks from Monday, UTC), picked by a draw seeded with the week. */
    JsonObject weeklyLucky() {
        // Monday of the current UTC week; on a Sunday this steps back six days.
        LocalDate monday = LocalDate.now(ZoneOffset.UTC).with(DayOfWeek.MONDAY);
        Instant start = monday.atStartOfDay(ZoneOffset.UTC).toInstant();
        long seed = monday.toEpochDay() * 0xC2B2AE3D27D4EB4FL;
        List<Account> players = new ArrayList<>(accounts.values());
        // allMatch is true on an empty list, so accounts with no attempts at all are dropped too.
        players.removeIf(x -> x.attempts.stream().allMatch(r -> r.at.isBefore(start)));
        // The order depends only on each id and the week, so the same five are drawn all week and
        // a new draw comes each Monday, unlike the SecureRandom codes.
        players.sort(Comparator.comparingLong(x -> Long.hashCode(x.id * 0x9E3779B97F4A7C15L ^ seed)));
        List<JsonObject> rows = new ArrayList<>();
        for (Account x : players.subList(0, Math.min(LUCKY, players.size()))) {
            rows.add(set(shown(x), "l_date", stamp(start)));
        }
        return set(ok(), "lucky", array(rows));
    }

    // ---- wallet and ledger

    JsonObject wallet(Account a) {
        return set(ok(), "wallet", array(List.of(walletEntry(a))));
    }

    /** Reads offset: a page of the ledger, newest first. */
    JsonObject transactions(Account a, JsonObject req) {
        return set(ok(), "transactions", page(newestFirst(a.ledger), req));
    }

    /** Reads offset: credited (or debited) coins summed per day of the account's time zone, newest day first. */
    JsonObject dailyTotals(Account a, JsonObject req, boolean credit) {
        TreeMap<LocalDate, Long> sums = new TreeMap<>(Comparator.reverseOrder());
        for (Row r : a.ledger) {
            // Keeps credit rows when credit is true and all other rows otherwise.
            if (credit == "credit".equals(str(r.json, "tr_operation"))) {
                // Sums by the day fixed on each row, so credits of 10 and 2 on one day give a
                // totalAmount of "12".
                sums.merge(r.day, r.json.get("tr_amount").getAsLong(), Long::sum);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        sums.forEach((day, sum) -> rows.add(set(new JsonObject(), "c_id", String.valueOf(a.id), "tr_date", dayStamp(a, day),
                "tr_operation", credit ? "credit" : "debit", "totalAmount", String.valueOf(sum))));
        // Paging applies after summing, so offset counts days, not ledger rows.
        return set(ok(), "transactions", page(rows, req));
    }

    JsonObject home(Account a) {
        return set(ok(), "rewards", array(newestFirst(today(a, a.stars))), "attempts",
                array(newestFirst(today(a, a.attempts))), "wallet", array(List.of(walletEntry(a))), "spins",
                array(newestFirst(today(a, a.spins))));
    }

    // ---- quiz

    JsonObject todayAttempts(Account a) {
        // fiftyCount is today's 50:50 uses, 0 when none have been taken.
        return set(ok(), "attempts", array(newestFirst(today(a, a.attempts))), "fiftyCount",
                a.fifty.getOrDefault(today(a), 0));
    }

    /** Opens an attempt on the question asked least often today (file order breaks ties); leaving it unanswered still counts. */
    JsonObject nextQuestion(Account a) {
        List<Row> done = today(a, a.attempts);
        if (done.size() >= DAY_ATTEMPTS) {
            return fail("Questions limit reached, play tomorrow");
        }
        JsonObject next = null;
        long fewest = Long.MAX_VALUE;
        // Strictly fewer wins, so among ties the earliest question in file order is kept: with q1
        // asked once today and q2 and q3 not yet, q2 is chosen.
        for (JsonObject q : questions) {
            long asked = done.stream().filter(r -> str(r.json, "q_id").equals(str(q, "q_id"))).count();
            if (asked < fewest) {
                fewest = asked;
                next = q;
            }
        }
        if (next == null) {
            return fail("No questions");
        }
        // The attempt opens before any answer, so fetching a question uses up one of the day's
        // DAY_ATTEMPTS even if it is never answered.
        openAttempt(a, str(next, "q_id"));
        // done was counted before the new attempt, hence the + 1.
        return set(ok(), "attempts", array(newestFirst(today(a, a.attempts))), "questions", array(List.of(next)),
                "attemptsCount", done.size() + 1);
    }

    /** Reads atId, qId, answer ("a" to "d") and timeout; right means the question's answer in time. */
    JsonObject addAttempt(Account a, JsonObject req) {
        String qId = str(req, "qId");
        // An unknown or blank atId opens a new attempt for qId, under the same daily limit as
        // nextQuestion.
        Row r = find(a.attempts, str(req, "atId"));
        if (r == null) {
            if (question(qId) == null) {
                return fail("No such question");
            }
            if (today(a, a.attempts).size() >= DAY_ATTEMPTS) {
                return fail("Questions limit reached, play tomorrow");
            }
            r = openAttempt(a, qId);
        }
        // An empty qId skips this check and answers whatever question the attempt holds.
        if (!qId.isEmpty() && !qId.equals(str(r.json, "q_id"))) {
            return fail("That attempt is for another question");
        }
        if (r.json.has("at_answer")) {
            return fail("That question is already answered");
        }
        String answer = str(req, "answer").trim().toLowerCase(Locale.ROOT);
        boolean timeout = bool(req, "timeout");
        // Only the answer is lowercased; q_answer is compared as stored, so only a lowercase key
        // can match, and a timeout is never right even with the correct letter.
        boolean right = !timeout && answer.equals(str(question(str(r.json, "q_id")), "q_answer"));
        set(r.json, "at_answer", answer, "at_correct", right, "at_timeout", timeout, "updatedat", stamp(now()));
        if (right) {
            move(a, "question", QUESTION_COINS, true, null);
        }
        return ok(right ? "correct" : timeout ? "timeout" : "wrong");
    }

    JsonObject addFifty(Account a) {
        int used = a.fifty.getOrDefault(today(a), 0);
        if (used >= DAY_FIFTY) {
            return fail("50:50 options are exhausted");
        }
        a.fifty.put(today(a), used + 1);
        // The reply's value is the new count for today, such as "3" for the third use.
        return ok(String.valueOf(used + 1));
    }

    // ---- spins and stars

    JsonObject addSpin(Account a) {
        if (today(a, a.spins).size() >= DAY_SPINS) {
            // A refusal still carries today's spins and their count, as success does.
            return todaySpins(a, fail("No spins left today"));
        }
        // A spin opens with amount 0 and no sp_result; updateSpin later sets both once.
        Row r = row(a, "sp_id");
        set(r.json, "sp_date", dayStamp(a, r.day), "sp_amount", 0);
        a.spins.add(r);
        return todaySpins(a, ok());
    }

    /** Today's spins, newest first, and their count. */
    JsonObject todaySpins(Account a, JsonObject out) {
        List<Row> today = today(a, a.spins);
        return set(out, "spins", array(newestFirst(today)), "spinsCount", today.size());
    }

    /** Reads spinId and result (the coins won, or a text holding the number), or an explicit amount. */
    JsonObject updateSpin(Account a, JsonObject req) {
        // The id comes from spinId, or from sp_id when spinId is blank.
        Row r = find(a.spins, str(req, "spinId").isBlank() ? str(req, "sp_id") : str(req, "spinId"));
        if (r == null) {
            return fail("No such spin");
        }
        if (r.json.has("sp_result")) {
            return fail("That spin is already recorded");
        }
        String result = str(req, "result").trim();
        Matcher m = Pattern.compile("-?\\d+").matcher(result);
        // An amount field wins; otherwise the first integer in result counts, so "You won 25
        // coins" gives 25 and "-5" gives -5, which is refused below; text with no digits gives 0.
        long coins = req.has("amount") ? number(str(req, "amount")) : m.find() ? number(m.group()) : 0;
        if (coins < 0 || coins > SPIN_MAX_COINS) {
            return fail("Spin result out of range");
        }
        set(r.json, "sp_result", result.isEmpty() ? String.valueOf(coins) : result, "sp_amount", coins,
                "updatedat", stamp(now()));
        // A zero win is recorded on the spin but adds no ledger row.
        if (coins > 0) {
            move(a, "spin", coins, true, null);
        }
        return ok("Won " + coins + " coins");
    }

    JsonObject addReward(Account a) {
        // Today's star count also numbers the new star, so the third star of the day has star 3.
        int got = today(a, a.stars).size();
        if (got >= DAY_STARS) {
            return fail("Daily stars limit reached");
        }
        Row r = row(a, "rw_id");
        set(r.json, "rw_date", dayStamp(a, r.day), "rw_amount", STAR_COINS, "rw_json",
                set(new JsonObject(), "type", "star", "star", got + 1));
        a.stars.add(r);
        move(a, "reward", STAR_COINS, true, null);
        return ok("Star " + (got + 1) + " of " + DAY_STARS);
    }

    // ---- store

    JsonObject products() {
        List<JsonObject> shown = new ArrayList<>(products.values());
        // Hidden only when pr_show is present and false; a product without the field is listed.
        shown.removeIf(p -> p.has("pr_show") && !p.get("pr_show").getAsBoolean());
        // pr_order is read as a number, missing means 0, and the stable sort keeps file order
        // among equal orders.
        shown.sort(Comparator.comparingLong(p -> number(str(p, "pr_order"))));
        return set(ok(), "products", array(shown));
    }

    /** Reads prId: the product, its latest purchasers (anyone's purchases) and the caller's own purchases of it. */
    JsonObject product(Account a, JsonObject req) {
        String id = str(req, "prId");
        JsonObject p = products.get(id);
        if (p == null) {
            return fail("No such product");
        }
        List<Row> all = new ArrayList<>(), mine = new ArrayList<>();
        accounts.values().forEach(x -> x.purchases.stream().filter(r -> id.equals(str(r.json, "pr_id"))).forEach(all::add));
        all.sort(Comparator.comparingLong(r -> r.id));
        // Both lists hold the same row objects, so contains() picks out the caller's own purchases
        // by identity.
        all.stream().filter(r -> a.purchases.contains(r)).forEach(mine::add);
        List<JsonObject> recent = newestFirst(all);
        return set(ok(), "products", array(List.of(p)), "purchasers",
                array(recent.subList(0, Math.min(RECENT, recent.size()))), "purchases", array(newestFirst(mine)));
    }

    /** Reads prId; the price and stock are the server's. The value names the coupon or the delivery. */
    JsonObject addPurchase(Account a, JsonObject req) {
        JsonObject p = products.get(str(req, "prId"));
        if (p == null) {
            return fail("No such product");
        }
        // A missing or non-numeric pr_amount reads as 0, making the product free.
        long price = number(str(p, "pr_amount")), left = number(str(p, "pr_remaining"));
        if (left <= 0) {
            // Stock is checked before balance, and being out of stock answers with status true and
            // only a message.
            return ok("Out of stock");
        }
        if (a.balance < price) {
            return fail("You don't have sufficient balance");
        }
        set(p, "pr_remaining", left - 1, "updatedat", stamp(now()));
        // Copied after the stock drop, so the ledger and purchase snapshot show the remaining
        // count after this sale, and later edits to the product do not change them.
        JsonObject bought = p.deepCopy();
        move(a, "purchase", price, false, bought);
        boolean coupon = str(p, "pr_type").contains("coupon");
        // Three blocks of four CODE_CHARS joined by dashes; coupon codes are not checked against
        // earlier ones.
        String couponCode = coupon ? code(CODE_CHARS, 4) + "-" + code(CODE_CHARS, 4) + "-" + code(CODE_CHARS, 4) : "";
        Row r = row(a, "pc_id");
        set(r.json, "pc_date", dayStamp(a, r.day), "pr_id", str(p, "pr_id"), "pc_amount", String.valueOf(price),
                "pc_coupon", couponCode, "pc_json", set(person(a), "product", bought));
        a.purchases.add(r);
        if (coupon) {
            return ok("Coupon " + couponCode + " for " + str(p, "pr_name"));
        }
        // Blank address parts are skipped, so only a city and pincode give "City, 12345".
        String address = Stream.of("c_address", "c_landmark", "c_city", "c_state", "c_pincode").map(k -> str(a.rec, k))
                .filter(t -> !t.isBlank()).collect(Collectors.joining(", "));
        return ok("Delivery of " + str(p, "pr_name") + " booked"
                + (address.isEmpty() ? "; add your address in Settings" : " to " + address));
    }

    JsonObject purchases(Account a) {
        return set(ok(), "purchases", array(newestFirst(a.purchases)));
    }

    // ---- invites

    /** Reads inviteCode (or a referrer string holding referrer=CODE); both sides are credited, once per invited account. */
    JsonObject addInvite(Account a, JsonObject req) {
        // Takes CODE from text such as "utm_source=x&referrer=AB12CD34", giving "AB12CD34";
        // otherwise the whole trimmed value is the code, matched without regard to case.
        Matcher m = Pattern.compile("referrer=([A-Za-z0-9]+)").matcher(str(req, "inviteCode"));
        String wanted = m.find() ? m.group(1) : str(req, "inviteCode").trim();
        Account owner = accounts.values().stream().filter(x -> wanted.equalsIgnoreCase(str(x.rec, "c_invitecode")))
                .findFirst().orElse(null);
        // Checked before the code's validity, so an account that already used a code gets this
        // answer whatever it sends.
        if (a.invitedBy != null) {
            return ok("You have already used an invite code");
        }
        if (owner == null || owner == a) {
            return ok(owner == null ? "That invite code is not valid" : "That is your own invite code");
        }
        // Set only here, so each account can be credited for an invite once, while an owner is
        // credited for every account that uses its code.
        a.invitedBy = owner;
        // The invite row belongs to the owner, holding the invited player's id, e-mail and device
        // info.
        Row r = row(owner, "in_id");
        set(r.json, "in_date", dayStamp(owner, r.day), "c_invitecode", str(owner.rec, "c_invitecode"), "c_invited",
                String.valueOf(a.id), "in_json", set(person(a), "email", str(a.rec, "c_email"), "deviceInfo",
                        a.rec.getAsJsonObject("c_json").get("deviceInfo")));
        owner.invites.add(r);
        move(owner, "invite", INVITE_COINS, true, null);
        move(a, "invite", INVITE_COINS, true, null);
        return ok("Invite Completed: you and @" + str(owner.rec, "c_username") + " got " + INVITE_COINS + " coins");
    }

    JsonObject invites(Account a) {
        return set(ok(), "invites", array(newestFirst(a.invites)));
    }

    // ---- helpers

    private void move(Account a, String type, long amount, boolean credit, JsonObject product) {
        Row r = row(a, "tr_id");
        set(r.json, "tr_date", dayStamp(a, r.day), "tr_type", type, "tr_amount", amount, "tr_operation",
                credit ? "credit" : "debit", "tr_json", product == null ? new JsonObject() : set(new JsonObject(), "product", product));
        a.ledger.add(r);
        // Debits come only from addPurchase, after its balance check.
        a.balance += credit ? amount : -amount;
        if (credit) {
            a.earned += amount;
            a.earnedBy.merge(type, amount, Long::sum);
        } else {
            a.spent += amount;
        }
        // Wallet updatedat follows the latest ledger row, not profile edits.
        a.walletUpdated = r.at;
    }

    private static JsonObject walletEntry(Account a) {
        // earn_till_date includes bonus and question credits, which have no field of their own: a
        // signup of 10 plus one right answer gives earn 12 with spin, reward and invite at 0.
        return set(new JsonObject(), "w_id", String.valueOf(a.walletId), "createdat", stamp(a.walletCreated),
                "updatedat", stamp(a.walletUpdated), "date", dayStamp(a, today(a)), "c_id", String.valueOf(a.id),
                "balance", String.valueOf(a.balance), "upload_till_date", "0",
                "spin_till_date", String.valueOf(a.earnedBy.getOrDefault("spin", 0L)),
                "reward_till_date", String.valueOf(a.earnedBy.getOrDefault("reward", 0L)),
                "invite_till_date", String.valueOf(a.earnedBy.getOrDefault("invite", 0L)),
                "spent_till_date", String.valueOf(a.spent), "earn_till_date", String.valueOf(a.earned));
    }

    private Row openAttempt(Account a, String qId) {
        Row r = row(a, "at_id");
        set(r.json, "at_date", dayStamp(a, r.day), "q_id", qId);
        a.attempts.add(r);
        return r;
    }

    private Row row(Account a, String idKey) {
        Row r = new Row();
        r.id = ++seq;
        r.at = now();
        // The day the row counts toward in daily limits and totals.
        r.day = LocalDate.ofInstant(r.at, a.zone);
        set(r.json, idKey, String.valueOf(r.id), "c_id", String.valueOf(a.id), "createdat", stamp(r.at),
                "updatedat", stamp(r.at));
        return r;
    }

    /** What other players may see of an account. */
    private static JsonObject shown(Account a) {
        JsonObject o = new JsonObject(), c = a.rec.getAsJsonObject("c_json"), pub = new JsonObject();
        Stream.of("c_id", "c_username", "c_firstname", "c_lastname", "createdat", "c_status").forEach(k -> o.add(k, a.rec.get(k)));
        // The public c_json leaves out email, loginType and deviceInfo.
        Stream.of("name", "firstName", "lastName", "profilePic", "userName").forEach(k -> pub.addProperty(k, str(c, k)));
        return set(o, "c_json", pub);
    }

    /**
     * The summary of a player stored inside purchase and invite rows.
     */
    private static JsonObject person(Account a) {
        return set(new JsonObject(), "userId", String.valueOf(a.id), "username", str(a.rec, "c_username"),
                "firstName", str(a.rec, "c_firstname"), "lastName", str(a.rec, "c_lastname"),
                "profilePic", str(a.rec.getAsJsonObject("c_json"), "profilePic"));
    }

    private static long correct(Account a) {
        // Unanswered attempts lack at_correct and do not count.
        return a.attempts.stream().filter(r -> r.json.has("at_correct") && r.json.get("at_correct").getAsBoolean()).count();
    }

    private JsonObject question(String id) {
        return questions.stream().filter(q -> str(q, "q_id").equals(id)).findFirst().orElse(null);
    }

    private boolean taken(String name, Account except) {
        return accounts.values().stream().anyMatch(x -> x != except && name.equalsIgnoreCase(str(x.rec, "c_username")));
    }

    private String freeUsername(String seed) {
        // Non-alphanumerics are removed; fewer than three characters left gives "player", and
        // longer seeds are cut to 20 characters.
        String base = seed.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        base = base.length() < 3 ? "player" : base.substring(0, Math.min(20, base.length()));
        String name = base;
        // Tries base2, base3 and so on, so a second "player" becomes "player2".
        for (int i = 2; taken(name, null); i++) {
            name = base + i;
        }
        return name;
    }

    private String freeInviteCode() {
        // Redraws until no account holds the code, with 32 to the 8th possible codes.
        while (true) {
            String c = code(CODE_CHARS, 8);
            if (accounts.values().stream().noneMatch(x -> str(x.rec, "c_invitecode").equals(c))) {
                return c;
            }
        }
    }

    private String code(String chars, int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(random.nextInt(chars.length())));
        }
        return b.toString();
    }

    private static Row find(List<Row> rows, String id) {
        // Row ids are compared as text after trimming, so a blank id matches no row.
        return rows.stream().filter(r -> String.valueOf(r.id).equals(id.trim())).findFirst().orElse(null);
    }

    private static LocalDate today(Account a) {
        return LocalDate.now(a.zone);
    }

    private static List<Row> today(Account a, List<Row> rows) {
        // Compares each row's fixed day with today's date in the account's current zone.
        return rows.stream().filter(r -> r.day.equals(today(a))).collect(Collectors.toList());
    }

    private static List<JsonObject> newestFirst(List<Row> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i).json);
        }
        return out;
    }

    private static JsonArray page(List<JsonObject> rows, JsonObject req) {
        // Offset is clamped into the list: with 23 rows, offset 20 gives rows 20 to 22, 30 gives
        // an empty page and a negative offset starts at 0.
        int from = (int) Math.min(rows.size(), Math.max(0, number(str(req, "offset"))));
        return array(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** deviceInfo as an object, whether it came as one or as a JSON string. */
    private static JsonObject device(JsonElement e) {
        try {
            // A string is parsed as JSON; anything that fails to parse, or is not an object,
            // becomes an empty object.
            e = e != null && e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()) : e;
        } catch (RuntimeException bad) {
            e = null;
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    private static ZoneId zone(String id, ZoneId otherwise) {
        try {
            // ZoneId.of throws on an unknown id, which falls back to otherwise, as does a blank
            // id.
            return id.isBlank() ? otherwise : ZoneId.of(id);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A data-file record, stamped with the load time unless it has its own. */
    private static JsonObject dated(JsonElement e, String when) {
        JsonObject o = set(new JsonObject(), "createdat", when, "updatedat", when);
        // The record's own fields are added after the defaults and so replace them.
        e.getAsJsonObject().deepCopy().entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
        return o;
    }

    private static Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS);
    }

    private static String stamp(Instant t) {
        return STAMP.format(t);
    }

    /** The start of a day in the account's time zone. */
    private static String dayStamp(Account a, LocalDate day) {
        // Local midnight written in UTC: in a +05:30 zone it reads as 18:30:00.000Z on the
        // previous UTC day.
        return stamp(day.atStartOfDay(a.zone).toInstant());
    }

    /** A field as text whatever its JSON type; "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // A non-primitive value comes back as its JSON text, so an object field gives its
        // serialized form.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long number(String text) {
        try {
            // Decimals are truncated, so "12.7" gives 12 and "1e3" gives 1000; blank or
            // non-numeric text gives 0.
            return new BigDecimal(text.trim()).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        // Accepts "true" in any case or "1"; anything else, absent included, is false.
        return "true".equalsIgnoreCase(str(o, key)) || "1".equals(str(o, key));
    }

    /** Puts key-value pairs (text, number, boolean or JSON) into o. */
    static JsonObject set(JsonObject o, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) v);
            } else {
                // Any other value is taken as a String, and a null one becomes JSON null in Gson.
                o.addProperty((String) pairs[i], (String) v);
            }
        }
        return o;
    }

    static JsonObject ok() {
        // status true means handled; refusals that still report through value, such as an
        // out-of-stock product, also use ok.
        return set(new JsonObject(), "status", true);
    }

    static JsonObject ok(String value) {
        return set(ok(), "value", value);
    }

    static JsonObject fail(String error) {
        return set(new JsonObject(), "status", false, "error", error);
    }
}
