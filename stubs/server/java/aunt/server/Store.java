package aunt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The replacement backend's data, kept in memory and seeded from the data file, and the answer to
 * each bean/action. Day offsets in the file count from today, so the data always looks current.
 */
final class Store {

    /** A refused request: answered with result 0 and this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static final List<String> ACTIVE = List.of("2", "3", "4", "5", "6", "7");
    private static final List<String> WORKED = List.of("8", "9", "10");

    private final JsonObject data;
    private final String baseUrl;
    private final ZoneId zone = ZoneId.systemDefault();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private String session;
    private String msg;

    Store(JsonObject data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
        LocalDate today = LocalDate.now(zone);
        for (JsonObject o : list("orders")) {
            // Example: day -1 with start 09:00 gives yesterday's date and 09:00 yesterday as
            // serviceTime; a closeDay gives a close time at 18:00 on that day.
            LocalDate d = today.plusDays(n(o, "day"));
            o.addProperty("date", d.toString());
            o.addProperty("serviceTime", epoch(d.atTime(LocalTime.parse(s(o, "start")))));
            if (o.has("closeDay")) {
                o.addProperty("close", epoch(today.plusDays(n(o, "closeDay")).atTime(18, 0)));
            }
        }
        for (JsonObject c : list("contracts")) {
            c.addProperty("startDate", today.plusDays(n(c, "startDay")).toString());
            c.addProperty("endDate", today.plusDays(n(c, "endDay")).toString());
            JsonArray leaves = new JsonArray();
            c.getAsJsonArray("leaves").forEach(e -> leaves.add(today.plusDays(e.getAsInt()).toString()));
            c.add("leaveDates", leaves);
        }
        for (JsonObject r : list("rewards")) {
            r.addProperty("date", today.plusDays(n(r, "day")).toString());
        }
        for (JsonObject r : list("requests")) {
            r.addProperty("confirmTime", epoch(today.plusDays(n(r, "confirmDay")).atTime(10, 0)));
            if (r.has("interviewDay")) {
                r.addProperty("interviewTime", epoch(today.plusDays(n(r, "interviewDay")).atTime(10, 0)));
            }
        }
        for (JsonObject m : list("messages")) {
            m.addProperty("epoch", epoch(today.plusDays(n(m, "day")).atTime(LocalTime.parse(s(m, "time")))));
        }
        // An empty or absent session in the file means nobody is signed in, since aunt() and
        // logout() treat an empty session as logged out.
        session = s(data, "session");
    }

    /** Answers one request {bean, action, time, param} with {result, msg, data}. */
    synchronized String answer(String request) {
        JsonObject out = new JsonObject();
        String name = "?";
        msg = "成功";
        try {
            if (request == null || request.isEmpty()) {
                throw new Fail("缺少请求参数");
            }
            JsonObject req = JsonParser.parseString(request).getAsJsonObject();
            name = s(req, "bean") + "/" + s(req, "action");
            String param = s(req, "param");
            JsonObject p = param.isEmpty() ? new JsonObject() : JsonParser.parseString(param).getAsJsonObject();
            JsonElement result = call(s(req, "bean"), s(req, "action"), p);
            out.addProperty("result", "1");
            out.addProperty("msg", msg);
            if (result != null) {
                out.add("data", result);
            }
        } catch (Fail f) {
            out.addProperty("result", "0");
            out.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("result", "0");
            out.addProperty("msg", "参数错误");
        }
        System.out.println("[server] " + name + " -> " + s(out, "result") + " " + s(out, "msg"));
        return out.toString();
    }

    private JsonElement call(String bean, String action, JsonObject p) {
        switch (bean + "/" + action) {
            case "common/getSystem": return system();
            case "common/feedback": return feedback(p);
            case "common/checkAuntSystemPush": return pushToken(p);
            case "common/sendVoiceCode": return sendCode(p, "语音");
            case "aunt/sendMsgNum": return sendCode(p, "短信");
            case "aunt/login": return login(p);
            case "aunt/logout": return logout();
            case "aunt/auntCenter": return auntCenter(p);
            case "aunt/auntMessage": return messages(p);
            case "aunt/addAuntConversation": return addCall(p);
            case "aunt/auntMakeAppoint": return makeAppoint(p);
            case "aunt/setReceiveRequestNotice": return setNotice(p);
            case "aunt/getAuntSystemSet": return aunt(p).getAsJsonObject("settings").deepCopy();
            case "aunt/auntGetReportNumByshare": return shareReport(p);
            case "aunt/auntWantToFindWork": return findWork(p);
            case "aunt/auntRequsetEnroll": return enroll(p);
            case "aunt/getRequestList": return myRequests(p);
            case "aunt/auntGetAllRequestList": return allRequests(p);
            case "aunt/editResume": return editResume(p);
            case "aunt/getRequestInfo": return requestInfo(p);
            case "aunt/getRelatedWorkList": return related(p);
            case "aunt/changeInterviewStatusByAunt": return interviewStatus(p);
            case "order/getAuntOrderList": return orderList(p);
            case "order/getAuntOrderInfo": return orderInfo(p);
            case "order/finishServiceByAunt": return finishService(p);
            case "order/getAuntHistoryOrderList": return history(p);
            case "order/getContractInfo": return contractInfo(p);
            case "order/getAuntRewardListForApp": return rewardList(p);
            case "order/getIncomeDetail": return incomeDetail(p);
            case "order/getUncloseOrderDetail": return dayGroups(p, o -> !o.has("close") && !"10".equals(s(o, "status")));
            case "order/getWorkDetail": return dayGroups(p, o -> !o.get("cycle").getAsBoolean());
            case "order/getCycleWorkDetail": return cycleWork(p);
            default: throw new Fail("未知的接口：" + bean + "/" + action);
        }
    }

    // ---- common and account ----

    private JsonElement system() {
        JsonObject sys = data.getAsJsonObject("system");
        return obj("supportVersionClientAndroid", s(sys, "version"), "startPage", s(sys, "startPage"),
                "startPageLast", n(sys, "startPageLast"), "referralADUrl", link(s(sys, "referralADUrl")),
                "auntStation", data.get("stations").deepCopy());
    }

    private JsonElement feedback(JsonObject p) {
        array("feedbacks").add(obj("feedback", required(p, "feedback", "反馈内容不能为空"), "contact", s(p, "contact"),
                "auntID", session == null ? "" : session, "time", System.currentTimeMillis() / 1000));
        msg = "感谢您的反馈";
        return null;
    }

    private JsonElement pushToken(JsonObject p) {
        String token = required(p, "xgPushToken", "推送标识为空");
        if (session != null && !session.isEmpty()) {
            keepPushToken(find("aunts", "auntID", session), token);
        } else {
            System.out.println("[推送标识] " + session + " " + token);
        }
        return null;
    }

    private static void keepPushToken(JsonObject a, String token) {
        a.addProperty("pushToken", token);
        System.out.println("[推送标识] " + s(a, "auntID") + " " + token);
    }

    private JsonElement sendCode(JsonObject p, String way) {
        String phone = phone(s(p, "account"));
        // The code is never sent to a phone: it is a random six-digit number, zero-padded (42
        // gives 000042), printed to the console and kept per phone until a login uses it.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[" + way + "验证码] " + phone + " " + code);
        JsonObject a = find("aunts", "phone", phone);
        msg = "验证码已发送";
        return obj("isFirstLogin", firstLogin(a));
    }

    private JsonElement login(JsonObject p) {
        String phone = phone(s(p, "account"));
        String code = s(p, "msgNum");
        // Only the last code sent to a phone is valid, and it works once because a successful
        // login removes it.
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail("验证码错误，请重新输入");
        }
        codes.remove(phone);
        JsonObject a = find("aunts", "phone", phone);
        if (a == null) {
            a = newAunt(phone);
        }
        // The returned token is random and is not kept; later requests act for the auntID they
        // pass or for the session set here.
        String token = UUID.randomUUID().toString().replace("-", "");
        if (!s(p, "xgPushToken").isEmpty()) {
            keepPushToken(a, s(p, "xgPushToken"));
        }
        session = s(a, "auntID");
        msg = "登录成功";
        return obj("token", token, "isFirstLogin", firstLogin(a), "auntID", session,
                "auntName", s(a, "name"));
    }

    /** An aunt who has not sent her resume (no name yet) logs in for the first time. */
    private static String firstLogin(JsonObject a) {
        return a == null || s(a, "name").isEmpty() ? "Y" : "N";
    }

    private JsonObject newAunt(String phone) {
        JsonObject first = list("aunts").get(0);
        // Ids count on from 10001, so with 3 aunts on file the new one gets 10004.
        String id = String.valueOf(10001 + list("aunts").size());
        JsonObject a = obj("auntID", id, "phone", phone, "name", "", "isWork", "N",
                "surplusReportNum", 3, "auntResumeStatus", 0, "customPhone", s(first, "customPhone"),
                "scanTxt", s(first, "scanTxt"), "scanLink", s(first, "scanLink").replaceAll("[^=]*$", id),
                "settings", obj("mainSwitch", "Y", "isReceiveRequestSms", "Y", "isReceiveRequestPush", "Y",
                        "isReceiveRequestVoice", "Y"));
        array("aunts").add(a);
        return a;
    }

    private JsonElement logout() {
        if (session == null || session.isEmpty()) {
            throw new Fail("您还没有登录");
        }
        session = null;
        msg = "已退出登录";
        return null;
    }

    private JsonElement auntCenter(JsonObject p) {
        JsonObject a = aunt(p);
        JsonObject d = new JsonObject();
        for (String k : new String[] {"lng", "lat", "address", "isWork", "customPhone", "scanTxt", "scanLink"}) {
            d.addProperty(k, s(a, k));
        }
        JsonObject station = find("stations", "id", s(a, "appointStationID"));
        return merge(d, obj("auntPhone", s(data.getAsJsonObject("system"), "auntPhone"), "auntName", s(a, "name"),
                "appointStationID", station == null ? "" : s(station, "name"), "appointTime", s(a, "appointTime"),
                "surplusReportNum", n(a, "surplusReportNum"), "auntResumeStatus", n(a, "auntResumeStatus")));
    }

    private JsonElement messages(JsonObject p) {
        String id = s(aunt(p), "auntID");
        List<JsonObject> all = filter("messages", m -> id.equals(s(m, "auntID")));
        all.sort(Comparator.comparingLong((JsonObject m) -> m.get("epoch").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : page(all, p)) {
            out.add(obj("time", s(m, "epoch"), "title", s(m, "title"), "content", s(m, "content"),
                    "orderID", s(m, "orderID"), "articleUrl", s(m, "articleUrl")));
        }
        return out;
    }

    private JsonElement addCall(JsonObject p) {
        JsonObject call = obj("auntID", s(aunt(p), "auntID"), "telephone", required(p, "telephone", "缺少通话号码"),
                "startTime", s(p, "startTime"), "endTime", s(p, "endTime"), "type", s(p, "type"),
                "systemDuration", s(p, "systemDuration"));
        array("calls").add(call);
        System.out.println("[通话记录] " + call);
        return null;
    }

    private JsonElement makeAppoint(JsonObject p) {
        JsonObject a = aunt(p);
        if (find("stations", "id", s(p, "appointStationID")) == null) {
            throw new Fail("请选择服务站");
        }
        long time = epoch(day(s(p, "appointTime")).atTime(10, 0));
        if (time < epoch(LocalDate.now(zone).atStartOfDay())) {
            throw new Fail("预约日期不能早于今天");
        }
        a.addProperty("appointStationID", s(p, "appointStationID"));
        a.addProperty("appointTime", String.valueOf(time));
        msg = "预约成功";
        return null;
    }

    private JsonElement setNotice(JsonObject p) {
        JsonObject set = aunt(p).getAsJsonObject("settings");
        if (set.keySet().stream().allMatch(k -> s(p, k).isEmpty())) {
            throw new Fail("没有要修改的设置");
        }
        for (String k : set.keySet()) {
            if (!List.of("", "Y", "N").contains(s(p, k))) {
                throw new Fail("参数错误：" + k);
            }
        }
        for (String k : set.keySet()) {
            if (!s(p, k).isEmpty()) {
                set.addProperty(k, s(p, k));
            }
        }
        msg = "设置成功";
        return set.deepCopy();
    }

    private JsonElement shareReport(JsonObject p) {
        // Sharing sets the remaining sign-ups to 5 however many were left.
        aunt(p).addProperty("surplusReportNum", 5);
        return obj("surplusReportNum", 5);
    }

    private JsonElement findWork(JsonObject p) {
        aunt(p).addProperty("isWork", "N");
        msg = "已为您开启找活，新的工作机会会及时通知您";
        return null;
    }

    private JsonElement editResume(JsonObject p) {
        JsonObject a = aunt(p);
        String name = required(p, "name", "请填写姓名");
        String phone = phone(s(p, "mobile"));
        JsonObject other = find("aunts", "phone", phone);
        if (other != null && other != a) {
            throw new Fail("该手机号已被使用");
        }
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("address", s(p, "address"));
        a.addProperty("language", s(p, "language"));
        a.addProperty("workType", s(p, "workType"));
        if (n(a, "auntResumeStatus") < 1) {
            a.addProperty("auntResumeStatus", 1);
        }
        msg = "简历已提交";
        return null;
    }

    // ---- work chances ----

    private JsonElement enroll(JsonObject p) {
        JsonObject a = aunt(p);
        JsonObject r = request(p);
        if (!open(r)) {
            throw new Fail("该工作机会已结束报名");
        }
        if (applied(r, a) != null) {
            throw new Fail("您已经报名了该工作");
        }
        if (n(a, "surplusReportNum") <= 0) {
            throw new Fail("报名次数已用完，分享后可获得更多次数");
        }
        if (!r.has("applied")) {
            r.add("applied", new JsonObject());
        }
        // A sign-up starts undecided (U); changeInterviewStatusByAunt turns it to N, and the
        // chance lists report it as isAnticipate.
        r.getAsJsonObject("applied").add(s(a, "auntID"), obj("isAnticipate", "U"));
        r.addProperty("anticipateAuntNum", n(r, "anticipateAuntNum") + 1);
        a.addProperty("surplusReportNum", n(a, "surplusReportNum") - 1);
        msg = "报名成功";
        return null;
    }

    private JsonElement myRequests(JsonObject p) {
        JsonObject a = aunt(p);
        return chances(a, p, r -> applied(r, a) != null);
    }

    private JsonElement allRequests(JsonObject p) {
        JsonObject a = aunt(p);
        String area = s(p, "area");
        String stay = s(p, "stayHome");
        int areaIndex = area.isEmpty() ? 0 : Integer.parseInt(area);
        boolean recommend = "Y".equals(s(p, "isRecommend"));
        // An empty or "0" area matches every area; isRecommend Y keeps only requests marked
        // recommend Y.
        return chances(a, p, r -> open(r) && (areaIndex == 0 || n(r, "area") == areaIndex)
                && stayMatches(r, stay) && (!recommend || "Y".equals(s(r, "recommend"))));
    }

    private JsonElement related(JsonObject p) {
        JsonObject a = aunt(p);
        JsonObject r = request(p);
        JsonArray out = new JsonArray();
        // Lists at most 5 other open requests that share this one's area or stayHome value.
        for (JsonObject o : filter("requests", o -> o != r && open(o)
                && (n(o, "area") == n(r, "area") || s(o, "stayHome").equals(s(r, "stayHome"))))) {
            if (out.size() < 5) {
                out.add(chance(o, a));
            }
        }
        return out;
    }

    private JsonElement interviewStatus(JsonObject p) {
        JsonObject a = aunt(p);
        JsonObject ap = applied(request(p), a);
        if (ap == null) {
            throw new Fail("您还没有报名该工作");
        }
        ap.addProperty("isAnticipate", "N");
        msg = "已取消面试";
        return null;
    }

    private JsonElement requestInfo(JsonObject p) {
        JsonObject a = aunt(p);
        JsonObject r = request(p);
        if (!r.has("viewed")) {
            r.add("viewed", new JsonArray());
        }
        if (!r.getAsJsonArray("viewed").contains(a.get("auntID"))) {
            r.getAsJsonArray("viewed").add(s(a, "auntID"));
        }
        JsonObject item = chance(r, a);
        JsonObject d = new JsonObject();
        for (String k : new String[] {"requestID", "reuqestStatus", "shortAddress", "stayHome", "anticipateAuntNum",
                "isAnticipate", "isMatch", "distance", "isReport", "interviewPass", "auntCheckRequest"}) {
            d.add(k, item.get(k));
        }
        for (String k : new String[] {"language", "offerFood", "interviewAddress", "serviceTime", "serviceDay",
                "otherRequirement", "salaryRange", "ageRange", "interviewTime"}) {
            d.addProperty(k, s(r, k));
        }
        d.addProperty("auntCheckCount", String.valueOf(r.getAsJsonArray("viewed").size()));
        List<String> missing = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("skills")) {
            String title = s(e.getAsJsonObject(), "title");
            if (!s(a, "workType").contains(title)) {
                missing.add(title);
            }
        }
        // A conflict is reported when the request is not stayHome N and the aunt has a contract
        // that ends today or later.
        boolean busy = !"N".equals(s(r, "stayHome")) && filter("contracts", c -> s(c, "auntID").equals(s(a, "auntID"))
                && !LocalDate.parse(s(c, "endDate")).isBefore(LocalDate.now(zone))).size() > 0;
        return merge(d, obj("diffSkill", String.join("、", missing), "diffPreference", "",
                "clientCheckAuntResume", "Y".equals(s(item, "isAnticipate")) ? "Y" : "N",
                "managerCheckAuntResume", "Y".equals(s(item, "isReport")) ? "Y" : "N",
                "requirementDetail", s(r, "ageRange") + "，" + s(r, "language") + "，" + s(r, "serviceDay") + " " + s(r, "serviceTime"),
                "requestSkill", r.get("skills").deepCopy(),
                "longShareLink", "https://aunt.example/request/" + s(r, "requestID") + "?from=" + s(a, "auntID"),
                "shortShareLink", "https://aunt.example/r/" + s(r, "requestID"), "workTimeIsConflict", busy ? "Y" : "N"));
    }

    private JsonArray chances(JsonObject a, JsonObject p, Predicate<JsonObject> test) {
        List<JsonObject> all = filter("requests", test);
        all.sort(Comparator.comparingLong((JsonObject r) -> r.get("confirmTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        page(all, p).forEach(r -> out.add(chance(r, a)));
        return out;
    }

    private JsonObject chance(JsonObject r, JsonObject a) {
        JsonObject ap = applied(r, a);
        List<String> skills = new ArrayList<>();
        boolean match = false;
        for (JsonElement e : r.getAsJsonArray("skills")) {
            String title = s(e.getAsJsonObject(), "title");
            skills.add(title);
            match |= s(a, "workType").contains(title);
        }
        boolean viewed = r.has("viewed") && r.getAsJsonArray("viewed").contains(a.get("auntID"));
        String anticipate = ap == null ? "N" : s(ap, "isAnticipate");
        return obj("requestID", s(r, "requestID"), "requestSkill", String.join("、", skills),
                "requireStr", s(r, "ageRange") + " " + s(r, "language") + " " + s(r, "serviceDay"),
                "shortAddress", s(r, "shortAddress"), "expectPrice", s(r, "salaryRange"), "isBetter", s(r, "recommend"),
                "confirmTime", s(r, "confirmTime"), "isReport", ap == null ? "N" : "Y", "isMatch", match ? "Y" : "N",
                "stayHome", s(r, "stayHome"), "matchStatus", match ? "1" : "0", "auntCheckRequest", viewed ? "Y" : "N",
                "anticipateAuntNum", String.valueOf(n(r, "anticipateAuntNum")), "isAnticipate", anticipate,
                "isInterview", "3".equals(s(r, "status")) && "Y".equals(anticipate) ? "Y" : "N",
                "interviewPass", ap == null ? "" : s(ap, "interviewPass"), "isReadFormApp", viewed ? "Y" : "N",
                "reuqestStatus", s(r, "status"), "distance", s(r, "distance"));
    }

    private JsonObject request(JsonObject p) {
        JsonObject r = find("requests", "requestID", required(p, "requestID", "缺少工作编号"));
        if (r == null) {
            throw new Fail("工作机会不存在：" + s(p, "requestID"));
        }
        return r;
    }

    private static JsonObject applied(JsonObject r, JsonObject a) {
        JsonObject ap = r.getAsJsonObject("applied");
        return ap == null ? null : ap.getAsJsonObject(s(a, "auntID"));
    }

    private static boolean open(JsonObject r) {
        return List.of("2", "3").contains(s(r, "status"));
    }

    private static boolean stayMatches(JsonObject r, String stay) {
        if (stay.isEmpty()) {
            return true;
        }
        if (!stay.equals("Y") && !stay.equals("N")) {
            throw new Fail("参数错误：stayHome");
        }
        // A request stored as Y|N accepts both, so it matches either filter value.
        return s(r, "stayHome").equals(stay) || s(r, "stayHome").equals("Y|N");
    }

    // ---- orders ----

    private JsonElement orderList(JsonObject p) {
        JsonObject a = aunt(p);
        LocalDate today = LocalDate.now(zone);
        // Upcoming means dated today or later with a status other than 1.
        List<JsonObject> upcoming = orders(a, o -> !date(o).isBefore(today) && !"1".equals(s(o, "status")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject o : upcoming) {
            JsonObject c = client(o);
            JsonObject d = obj("orderID", s(o, "orderID"), "orderType", o.get("cycle").getAsBoolean() ? "Y" : "N",
                    "clientName", s(c, "name"), "serviceAddress", s(c, "address"), "clientMobile", s(c, "mobile"),
                    "serviceHour", s(o, "hours"), "orderStatus", s(o, "status"), "payType", s(o, "payType"),
                    "serviceTime", s(o, "serviceTime"), "newOrder", o.has("seen") ? "N" : "Y");
            // Once an order has been listed it is marked seen, so newOrder is Y only the first
            // time.
            o.addProperty("seen", true);
            days.computeIfAbsent(s(o, "date"), k -> new JsonArray()).add(d);
        }
        String[] labels = {"今天", "明天", "后天"};
        JsonArray orderList = new JsonArray();
        days.forEach((day, items) -> {
            LocalDate d = LocalDate.parse(day);
            long diff = ChronoUnit.DAYS.between(today, d);
            // Days 0, 1 and 2 from today get a label; later days get an empty one.
            orderList.add(obj("date", String.valueOf(epoch(d.atStartOfDay())), "day", diff < labels.length ? labels[(int) diff] : "",
                    "orderNum", items.size(), "data", items));
        });
        JsonArray contracts = new JsonArray();
        for (JsonObject c : filter("contracts", c -> s(c, "auntID").equals(s(a, "auntID"))
                && !LocalDate.parse(s(c, "startDate")).isAfter(today) && !LocalDate.parse(s(c, "endDate")).isBefore(today))) {
            contracts.add(obj("address", s(client(c), "address"), "clientName", s(client(c), "name"),
                    "contractID", s(c, "contractID"), "serviceTime", s(c, "serviceTime")));
        }
        return obj("contractList", contracts, "orderList", orderList);
    }

    private JsonElement orderInfo(JsonObject p) {
        JsonObject o = order(p);
        if (!s(p, "auntID").isEmpty() && !s(p, "auntID").equals(s(o, "auntID"))) {
            throw new Fail("订单不属于该阿姨");
        }
        JsonObject c = client(o);
        return obj("orderID", s(o, "orderID"), "payType", s(o, "payType"), "serviceHour", s(o, "hours"),
                "serviceTime", s(o, "serviceTime"), "serviceAddress", s(c, "address"), "lan", c.get("lng"),
                "lat", c.get("lat"), "clientName", s(c, "name"), "clientMobile", s(c, "mobile"),
                "orderPrice", String.valueOf(n(o, "price")), "orderStatus", s(o, "status"), "remarks", s(o, "remarks"),
                "scanCode", s(o, "orderID") + "-" + s(o, "clientID"));
    }

    private JsonElement finishService(JsonObject p) {
        JsonObject a = aunt(p);
        JsonObject o = order(p);
        if (!s(o, "auntID").equals(s(a, "auntID"))) {
            throw new Fail("订单不属于该阿姨");
        }
        if (!ACTIVE.contains(s(o, "status"))) {
            throw new Fail("该订单当前状态不能完成服务");
        }
        o.addProperty("status", "8");
        msg = "服务已完成";
        return null;
    }

    private JsonElement history(JsonObject p) {
        JsonObject a = aunt(p);
        LocalDate today = LocalDate.now(zone);
        String type = s(p, "clientType");
        String id = s(p, "orderID").toUpperCase(Locale.ROOT);
        // Past means dated before today or no longer in an active status. clientType 8 matches any
        // worked status, 8 to 10, and another value must equal the status. The orderID filter is a
        // case-insensitive substring.
        List<JsonObject> past = orders(a, o -> (date(o).isBefore(today) || !ACTIVE.contains(s(o, "status")))
                && (type.isEmpty() || (type.equals("8") ? WORKED.contains(s(o, "status")) : type.equals(s(o, "status"))))
                && s(o, "orderID").toUpperCase(Locale.ROOT).contains(id));
        past.sort(Comparator.comparingLong((JsonObject o) -> o.get("serviceTime").getAsLong()).reversed());
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject o : page(past, p)) {
            days.computeIfAbsent(s(o, "date"), k -> new JsonArray()).add(obj("orderID", s(o, "orderID"),
                    "serviceHour", s(o, "hours"), "address", s(client(o), "address")));
        }
        JsonArray out = new JsonArray();
        days.forEach((day, items) -> out.add(obj("date", String.valueOf(epoch(LocalDate.parse(day).atStartOfDay())), "data", items)));
        return out;
    }

    // ---- income ----

    private JsonElement contractInfo(JsonObject p) {
        JsonObject c = find("contracts", "contractID", required(p, "contractID", "缺少合同编号"));
        if (c == null) {
            throw new Fail("合同不存在：" + s(p, "contractID"));
        }
        YearMonth ym = month(p, "year", "month");
        int[] pay = contractMonth(c, ym);
        if (pay == null) {
            throw new Fail(ym.getYear() + "年" + ym.getMonthValue() + "月不在合同期内");
        }
        JsonObject cl = client(c);
        JsonArray info = new JsonArray();
        info.add(obj("title", "合同期限", "content", s(c, "startDate") + " 至 " + s(c, "endDate")));
        info.add(obj("title", "服务时间", "content", s(c, "serviceTime")));
        info.add(obj("title", "服务地址", "content", s(cl, "address")));
        // Attendance is the contract days in the month minus the leave days in them.
        info.add(obj("title", "出勤天数", "content", (pay[1] - pay[2]) + "天"));
        return obj("info", info, "clientName", s(cl, "name"), "clientMobile", s(cl, "mobile"), "leaveCount", pay[2],
                "realMonthSalary", String.valueOf(pay[0]), "daySalary", daySalary(c),
                "fullMonthSalary", String.valueOf(n(c, "monthSalary")), "month", String.valueOf(ym.getMonthValue()),
                "year", String.valueOf(ym.getYear()), "contractCode", s(c, "code"));
    }

    /** {wage, days under contract, leave days} of a contract in a month, or null outside it. */
    private int[] contractMonth(JsonObject c, YearMonth ym) {
        LocalDate from = max(ym.atDay(1), LocalDate.parse(s(c, "startDate")));
        LocalDate to = min(ym.atEndOfMonth(), LocalDate.parse(s(c, "endDate")));
        if (to.isBefore(from)) {
            return null;
        }
        // Example: monthSalary 5200 covering days 11 to 30 of a 30-day month with one leave gives
        // 20 days and a base of 5200*20/30 = 3466 by integer division. At a day wage of 200, that
        // leaves a wage of 3266.
        int days = (int) ChronoUnit.DAYS.between(from, to) + 1;
        int leaves = 0;
        for (JsonElement e : c.getAsJsonArray("leaveDates")) {
            LocalDate d = LocalDate.parse(e.getAsString());
            leaves += d.isBefore(from) || d.isAfter(to) ? 0 : 1;
        }
        int base = n(c, "monthSalary") * days / ym.lengthOfMonth();
        return new int[] {(int) Math.round(base - daySalary(c) * leaves), days, leaves};
    }

    private static double daySalary(JsonObject c) {
        // The day wage is a 26th of the monthly wage rounded to cents: 5000 gives 192.31.
        return Math.round(n(c, "monthSalary") * 100 / 26.0) / 100.0;
    }

    private JsonElement rewardList(JsonObject p) {
        JsonObject a = aunt(p);
        int months = Integer.parseInt(s(p, "monthNum"));
        YearMonth last = month(p, "lastYear", "lastMonth");
        String type = s(p, "type");
        if (!List.of("", "weekComeIn", "monthComeIn").contains(type)) {
            throw new Fail("参数错误：type");
        }
        String id = s(a, "auntID");
        long now = System.currentTimeMillis() / 1000;
        JsonArray out = new JsonArray();
        // Months run back from the last one: monthNum 3 ending in March covers March, February and
        // January.
        for (int i = 0; i < months; i++) {
            YearMonth ym = last.minusMonths(i);
            if (!type.equals("weekComeIn")) {
                JsonArray info = new JsonArray();
                int total = 0;
                for (JsonObject c : filter("contracts", c -> s(c, "auntID").equals(id))) {
                    int[] pay = contractMonth(c, ym);
                    if (pay != null) {
                        info.add(obj("clientName", s(client(c), "name"), "code", 8, "contractID", s(c, "contractID"), "price", String.valueOf(pay[0])));
                        total += pay[0];
                    }
                }
                int cycle = 0;
                for (JsonObject o : orders(a, o -> o.get("cycle").getAsBoolean() && worked(o) && YearMonth.from(date(o)).equals(ym))) {
                    cycle += earning(o);
                }
                if (cycle > 0) {
                    info.add(obj("clientName", "周期订单", "code", 7, "contractID", "", "price", String.valueOf(cycle)));
                    total += cycle;
                }
                for (JsonObject r : filter("rewards", r -> s(r, "auntID").equals(id) && YearMonth.from(LocalDate.parse(s(r, "date"))).equals(ym))) {
                    info.add(obj("clientName", s(r, "name"), "code", 0, "contractID", "", "price", String.valueOf(n(r, "price"))));
                    total += n(r, "price");
                }
                if (info.size() > 0) {
                    // A month is paid at 10:00 on the 10th of the next month, and isPay is Y once
                    // that moment has passed.
                    long payDate = epoch(ym.plusMonths(1).atDay(10).atTime(10, 0));
                    JsonObject m = account(ym, "monthComeIn", total, 0, payDate, payDate <= now);
                    m.add("info", info);
                    out.add(m);
                }
            }
            if (!type.equals("monthComeIn")) {
                Map<LocalDate, List<JsonObject>> weeks = new TreeMap<>(Comparator.reverseOrder());
                for (JsonObject o : orders(a, o -> !o.get("cycle").getAsBoolean() && worked(o))) {
                    // Each non-cycle order is grouped by its week's Monday, and a week belongs to
                    // the month of that Monday. A Wednesday order on the 2nd whose Monday was the
                    // 31st of the month before therefore counts in the earlier month.
                    LocalDate monday = date(o).minusDays(date(o).getDayOfWeek().getValue() - 1);
                    if (YearMonth.from(monday).equals(ym)) {
                        weeks.computeIfAbsent(monday, k -> new ArrayList<>()).add(o);
                    }
                }
                weeks.forEach((monday, list) -> {
                    int total = 0;
                    int cash = 0;
                    // payDate starts at the next week's Wednesday (Monday plus 9 days). A week is
                    // paid only when every order in it has a close time. While all orders so far
                    // are closed, payDate moves to the latest close.
                    long payDate = epoch(monday.plusDays(9).atTime(10, 0));
                    boolean paid = true;
                    for (JsonObject o : list) {
                        total += earning(o);
                        cash += n(o, "cash");
                        paid &= o.has("close");
                        payDate = o.has("close") && paid ? Math.max(payDate, o.get("close").getAsLong()) : payDate;
                    }
                    JsonObject w = account(ym, "weekComeIn", total, cash, payDate, paid);
                    LocalDate sunday = monday.plusDays(6);
                    w.addProperty("week", String.valueOf(monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
                    w.addProperty("weekStr", monday.getMonthValue() + "月" + monday.getDayOfMonth() + "日-"
                            + sunday.getMonthValue() + "月" + sunday.getDayOfMonth() + "日");
                    w.add("info", new JsonArray());
                    out.add(w);
                });
            }
        }
        return out;
    }

    private static JsonObject account(YearMonth ym, String type, int total, int cash, long payDate, boolean paid) {
        return obj("year", String.valueOf(ym.getYear()), "month", String.valueOf(ym.getMonthValue()), "type", type,
                "totalPrice", String.valueOf(total), "cash", String.valueOf(cash), "bankTransfer", String.valueOf(total - cash),
                "payDate", String.valueOf(payDate), "isPay", paid ? "Y" : "N", "payTime", paid ? String.valueOf(payDate) : "");
    }

    private JsonElement incomeDetail(JsonObject p) {
        JsonObject a = aunt(p);
        LocalDate from = day(s(p, "startDate"));
        LocalDate to = day(s(p, "endDate"));
        long start = epoch(from.atStartOfDay());
        // end is the last second of endDate, so the range covers both whole days.
        long end = epoch(to.plusDays(1).atStartOfDay()) - 1;
        Predicate<JsonObject> closedIn = o -> o.has("close") && o.get("close").getAsLong() >= start && o.get("close").getAsLong() <= end;
        Predicate<JsonObject> workedIn = o -> !date(o).isBefore(from) && !date(o).isAfter(to);
        // before holds work done earlier but closed in the range, current holds work both done and
        // closed in it, and add holds work done in it but not closed in it; the balance sums
        // before and current.
        JsonObject before = received(orders(a, o -> worked(o) && closedIn.test(o) && date(o).isBefore(from)));
        JsonObject current = received(orders(a, o -> worked(o) && closedIn.test(o) && workedIn.test(o)));
        JsonObject add = received(orders(a, o -> worked(o) && workedIn.test(o) && !closedIn.test(o)));
        return obj("balance", String.valueOf(n(before, "balance") + n(current, "balance")), "before", before,
                "current", current, "add", add);
    }

    private JsonObject received(List<JsonObject> list) {
        return obj("balance", String.valueOf(list.stream().mapToInt(Store::earning).sum()), "data", byDay(list), "title", "");
    }

    private JsonElement dayGroups(JsonObject p, Predicate<JsonObject> test) {
        JsonObject a = aunt(p);
        LocalDate from = day(s(p, "startDate"));
        LocalDate to = day(s(p, "endDate"));
        List<JsonObject> list = orders(a, o -> worked(o) && test.test(o) && !date(o).isBefore(from) && !date(o).isAfter(to));
        return obj("count", list.size(), "data", byDay(list));
    }

    private JsonArray byDay(List<JsonObject> list) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject o : list) {
            JsonObject c = client(o);
            JsonObject json = obj("clientName", s(c, "name"), "address", s(c, "address"),
                    "payment", String.valueOf(earning(o) - n(o, "cash")), "cash", String.valueOf(n(o, "cash")),
                    "finance", o.has("finance") ? o.get("finance").deepCopy() : new JsonArray());
            days.computeIfAbsent(s(o, "date"), k -> new JsonArray()).add(obj("orderID", s(o, "orderID"),
                    "orderStatus", n(o, "status"), "price", String.valueOf(earning(o)), "serviceStartTime", s(o, "start"),
                    "serviceEndTime", end(o), "closeTime", o.has("close") ? s(o, "close") : "0",
                    "paymentType", "Y".equals(s(o, "payType")) ? 1 : 2, "json", json));
        }
        JsonArray out = new JsonArray();
        days.forEach((day, items) -> out.add(obj("date", day, "data", items)));
        return out;
    }

    private JsonElement cycleWork(JsonObject p) {
        JsonObject a = aunt(p);
        YearMonth ym = month(p, "year", "month");
        Map<String, JsonObject> clients = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject o : orders(a, o -> o.get("cycle").getAsBoolean() && !"1".equals(s(o, "status"))
                && YearMonth.from(date(o)).equals(ym))) {
            JsonObject c = client(o);
            JsonObject g = clients.computeIfAbsent(s(c, "clientID"), k -> obj("address", s(c, "address"),
                    "clientID", s(c, "clientID"), "clientName", s(c, "name"), "payPrice", "0", "data", new JsonArray()));
            g.getAsJsonArray("data").add(obj("startTime", s(o, "start"), "endTime", end(o), "serviceDate", s(o, "date"),
                    "orderID", s(o, "orderID"), "price", String.valueOf(earning(o)), "cash", String.valueOf(n(o, "cash")),
                    "transSubsidy", String.valueOf(n(o, "transSubsidy")), "workPayment", String.valueOf(n(o, "price")),
                    "hardWorkReward", String.valueOf(n(o, "hardWorkReward")), "status", n(o, "status"),
                    "serviceTime", o.get("serviceTime").getAsLong()));
            if (worked(o)) {
                g.addProperty("payPrice", String.valueOf(n(g, "payPrice") + earning(o)));
            }
            count++;
        }
        JsonArray list = new JsonArray();
        clients.values().forEach(list::add);
        return obj("count", count, "data", list);
    }

    // ---- helpers ----

    private JsonObject aunt(JsonObject p) {
        String id = s(p, "auntID");
        if (id.isEmpty()) {
            id = session == null ? "" : session;
        }
        if (id.isEmpty()) {
            throw new Fail("请先登录");
        }
        JsonObject a = find("aunts", "auntID", id);
        if (a == null) {
            throw new Fail("阿姨不存在：" + id);
        }
        return a;
    }

    private JsonObject order(JsonObject p) {
        JsonObject o = find("orders", "orderID", required(p, "orderID", "缺少订单号"));
        if (o == null) {
            throw new Fail("订单不存在：" + s(p, "orderID"));
        }
        return o;
    }

    private List<JsonObject> orders(JsonObject a, Predicate<JsonObject> test) {
        List<JsonObject> list = filter("orders", o -> s(o, "auntID").equals(s(a, "auntID")) && test.test(o));
        list.sort(Comparator.comparingLong(o -> o.get("serviceTime").getAsLong()));
        return list;
    }

    private JsonObject client(JsonObject o) {
        return find("clients", "clientID", s(o, "clientID"));
    }

    private static boolean worked(JsonObject o) {
        return WORKED.contains(s(o, "status"));
    }

    private static int earning(JsonObject o) {
        return n(o, "price") + n(o, "transSubsidy") + n(o, "hardWorkReward");
    }

    private static LocalDate date(JsonObject o) {
        return LocalDate.parse(s(o, "date"));
    }

    private static String end(JsonObject o) {
        return LocalTime.parse(s(o, "start")).plusHours(n(o, "hours")).toString();
    }

    /** A JSON object of key/value pairs; a value is a JsonElement, Number, Boolean or String. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.keySet().forEach(k -> into.add(k, from.get(k)));
        return into;
    }

    /** A page of a list: nowPage counts from 1, perPage defaults to 20. */
    private static <T> List<T> page(List<T> all, JsonObject p) {
        // Example: nowPage 3 with perPage 20 gives items 40 to 59; a page past the end is empty.
        int per = p.has("perPage") ? p.get("perPage").getAsInt() : 20;
        int now = p.has("nowPage") ? p.get("nowPage").getAsInt() : 1;
        if (per <= 0 || now <= 0) {
            throw new Fail("参数错误：分页");
        }
        int from = (now - 1) * per;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + per));
    }

    private YearMonth month(JsonObject p, String yearKey, String monthKey) {
        if (s(p, yearKey).isEmpty() && s(p, monthKey).isEmpty()) {
            return YearMonth.now(zone);
        }
        int month = Integer.parseInt(s(p, monthKey));
        if (month < 1 || month > 12) {
            throw new Fail("参数错误：" + monthKey);
        }
        return YearMonth.of(Integer.parseInt(s(p, yearKey)), month);
    }

    /** A date parameter, yyyy-MM-dd. */
    private static LocalDate day(String text) {
        if (text.isEmpty()) {
            throw new Fail("请选择日期");
        }
        return LocalDate.parse(text);
    }

    private static String phone(String phone) {
        // Only an 11-digit number starting with 1 passes.
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确");
        }
        return phone;
    }

    private static String required(JsonObject p, String key, String failure) {
        String v = s(p, key).trim();
        if (v.isEmpty()) {
            throw new Fail(failure);
        }
        return v;
    }

    private String link(String page) {
        // A bare page name is turned into a link served from this server's pages; a full URL or an
        // empty value is kept as it is.
        return page.isEmpty() || page.contains("://") ? page : baseUrl + page;
    }

    private long epoch(LocalDateTime t) {
        return t.atZone(zone).toEpochSecond();
    }

    private static LocalDate max(LocalDate a, LocalDate b) {
        return a.isAfter(b) ? a : b;
    }

    private static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }

    JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        return filter(name, o -> true);
    }

    private List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject data() {
        return data;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        // Missing or JSON null gives an empty string, primitives give their text, and objects or
        // arrays give their JSON; n() parses that text, so a non-integer value ends as a parameter
        // error.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }
}
