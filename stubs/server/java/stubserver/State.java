// Server stand-in written for this project (the app's real server cannot be had): in-memory state seeded from
// /seed.json and the logic of every JSON endpoint the app calls. Used by StubServer.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class State {
    static class Question {
        String id, industryId, postId, title, type, type2, answer, analysis;
        List<String> options;
        int score;
    }

    static class Seed {
        Map<String, String> config;
        List<Map<String, String>> industries, posts, areas, enterprises, users, items, answers;
        List<Question> questions;
        String manual;
    }

    /** One reading record per user and study item. */
    static class ReadRec {
        String id, userId, itemId;
        int pageNum;
        double hours;
    }

    static class ScoreRec {
        String userId, idCard, testType, batch, createTime;
        int score;
    }

    static final String[] PROFILE_KEYS = {"id", "userName", "loginName", "education", "state", "sublevelPostId",
            "sublevelPostName", "idCard", "phone", "entId", "entName", "countyCode", "countyName", "townCode", "townName",
            "industryId", "industryName", "postId", "postName", "imgPath", "userRole", "status", "service",
            "serviceStartTime", "serviceEndTime", "hours", "passHours", "isUpdate"};
    static final String[] SAVE_KEYS = {"userName", "password", "countyCode", "townCode", "industryId", "postId",
            "sublevelPostId", "phone", "entId", "idCard", "imgPath", "education", "state"};

    Seed seed;
    Map<String, String> cfg;
    final Map<String, byte[]> images = new HashMap<>();
    final List<ReadRec> reads = new ArrayList<>();
    final Set<String> credited = new HashSet<>();
    /** userId -> (questionId -> was the latest answer right). */
    final Map<String, Map<String, Boolean>> latest = new HashMap<>();
    /** questionId -> wrong answers by all users. */
    final Map<String, Integer> wrongCount = new HashMap<>();
    final List<ScoreRec> scores = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    /** userId:type1 -> ids of the last paper handed out. */
    final Map<String, List<String>> papers = new HashMap<>();
    int seq;

    State() {
        reset();
    }

    void reset() {
        try (InputStreamReader r = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /seed.json", e);
        }
        cfg = seed.config;
        images.clear(); reads.clear(); credited.clear(); latest.clear(); wrongCount.clear();
        scores.clear(); feedback.clear(); papers.clear();
        seq = 100;
        for (Map<String, String> u : seed.users) defaults(u);
        for (Map<String, String> a : seed.answers) record(a.get("userId"), question(a.get("questionId")), a.get("answer"));
    }

    void setExamWindow(String start, String end) {
        cfg.put("startTime", start);
        cfg.put("endTime", end);
    }

    // ---------------------------------------------------------------- endpoints

    /** Answers a JSON endpoint; null when the path is unknown. */
    Object api(String path, Map<String, String> p, byte[] file, String fileName, String base) {
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, String> u = userOf(p);
        switch (path) {
            case "register": {
                List<Object> inds = new ArrayList<>(), posts = new ArrayList<>();
                for (Map<String, String> i : seed.industries) inds.add(pick(i, "id", "industryName"));
                for (Map<String, String> o : seed.posts) if (isTop(o)) posts.add(pick(o, "id", "postName"));
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("industryList", inds);
                res.put("postList", posts);
                return ok(r, "success", res);
            }
            case "getPostByPid": {
                List<Object> l = new ArrayList<>();
                for (Map<String, String> o : seed.posts)
                    if (!isTop(o) && o.get("parentId").equals(g(p, "parentId"))) l.add(pick(o, "id", "postName"));
                return ok(r, "success", l);
            }
            case "areaList": {
                String code = g(p, "code").isEmpty() ? g(p, "areaCode") : g(p, "code");
                if (code.isEmpty()) code = cfg.get("rootArea");
                List<Object> l = new ArrayList<>();
                for (Map<String, String> a : seed.areas) if (a.get("parentCode").equals(code)) l.add(pick(a, "areaCode", "areaName"));
                r.put("flag", "true");
                r.put("areaList", l);
                return r;
            }
            case "idCardRep": {
                String idCard = g(p, "idCard");
                if (idCard.length() != 18) return fail(r, "false", "message", "请输入18位身份证号！");
                if (find(seed.users, "idCard", idCard) != null) return fail(r, "false", "message", "该身份证号已被注册！");
                r.put("flag", "true");
                r.put("message", "");
                return r;
            }
            case "repletEnt": {
                Map<String, String> e = find(seed.enterprises, "entName", g(p, "parameter"));
                if (e == null) e = find(seed.enterprises, "comCode", g(p, "parameter"));
                if (e == null || g(p, "parameter").isEmpty()) return fail(r, "false", "msg", "未查询到该企业");
                r.put("flag", "true");
                r.put("entId", e.get("id"));
                r.put("comCounty", e.get("comCounty"));
                r.put("comTown", e.get("comTown"));
                r.put("comCode", e.get("comCode"));
                r.put("msg", "");
                return r;
            }
            case "userSave": return userSave(p, r);
            case "login": {
                Map<String, String> l = find(seed.users, "phone", g(p, "loginName"));
                if (l == null) return fail(r, "fail", "message", "该手机号未注册");
                if (!l.get("password").equals(g(p, "password"))) return fail(r, "fail", "message", "密码错误");
                l.put("deviceNo", g(p, "deviceNo"));
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("state", l.get("reviewState"));
                res.put("train", "1");
                res.put("isUse", "1");
                res.put("startTime", cfg.get("startTime"));
                res.put("endTime", cfg.get("endTime"));
                res.put("entUser", profile(l));
                r.put("message", "");
                return ok(r, "success", res);
            }
            case "entUserNav": {
                if (u == null) return fail(r, "false", "message", "用户不存在");
                r.put("flag", "true");
                r.put("entUser", profile(u));
                return r;
            }
            case "imgUpload": {
                if (file == null && !g(p, "imgFile").isEmpty()) file = Base64.getMimeDecoder().decode(g(p, "imgFile"));
                if (file == null || file.length == 0) return fail(r, "fail", "msg", "未收到图片");
                String ext = fileName != null && fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
                String path2 = "/upload/" + (++seq) + ext;
                images.put(path2, file);
                r.put("flag", "success");
                r.put("path", path2);
                r.put("msg", "");
                return r;
            }
            case "delImg": {
                if (images.remove(g(p, "imgUrl")) == null) return fail(r, "false", "message", "图片不存在");
                r.put("flag", "true");
                return r;
            }
            case "dailyInformationList": return dailyList(p, u, base, r);
            case "updateTimes": {
                Map<String, String> it = find(seed.items, "id", g(p, "id"));
                if (it == null) return fail(r, "fail", "message", "资料不存在");
                it.put("times", String.valueOf(num(it.get("times")).intValue() + 1));
                r.put("flag", "success");
                r.put("times", it.get("times"));
                return r;
            }
            case "selectPeriodTask": {
                ReadRec rec = u == null ? null : readRec(u.get("id"), g(p, "dailyId"));
                r.put("flag", "success");
                r.put("sign", rec == null ? 0 : 1);
                if (rec != null) r.put("result", Collections.singletonMap("id", rec.id));
                return r;
            }
            case "savePeriodTask": return savePeriod(p, u, r);
            case "getPoints": {
                Map<String, String> it = find(seed.items, "id", g(p, "id"));
                if (u == null || it == null) return fail(r, "fail", "message", "用户或资料不存在");
                if (!credited.add(u.get("id") + ":" + it.get("id"))) return fail(r, "fail", "message", "该资料的阅读学时已领取");
                double credit = num(cfg.get("readCredit"));
                addHours(u, credit);
                r.put("flag", "success");
                r.put("message", "阅读奖励学时 " + fmt(credit) + " 已到账");
                r.put("totalHours", u.get("hours"));
                return r;
            }
            case "questionDataList": return questionData(p, u, r);
            case "questionList":
                if (bank(p, u).isEmpty()) return fail(r, "fail", "message", "当前行业岗位暂无题库");
                r.put("flag", "success");
                r.put("message", "");
                return r;
            case "saveAnswer": {
                Question q = question(g(p, "questionId"));
                if (u == null || q == null) return fail(r, "fail", "message", "用户或题目不存在");
                r.put("flag", "success");
                r.put("right", record(u.get("id"), q, g(p, "answer")));
                return r;
            }
            case "userNum": {
                List<Question> bank = bank(p, u);
                Map<String, Boolean> mine = u == null ? Collections.<String, Boolean>emptyMap() : latest(u.get("id"));
                int done = 0;
                for (Question q : bank) if (mine.containsKey(q.id)) done++;
                ScoreRec last = null;
                for (ScoreRec s : scores) if ("0".equals(s.testType) && mine(s, u, p)) last = s;
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("practiceCount", done);
                res.put("questionCount", bank.size());
                res.put("score", last == null ? "暂无" : String.valueOf(last.score));
                return ok(r, "success", res);
            }
            case "userExam": {
                String why = windowProblem();
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("status", why == null ? "0" : "1");
                if (why == null) {
                    res.put("batch", cfg.get("batch"));
                    res.put("lengthTime", cfg.get("lengthTime"));
                    res.put("passScore", cfg.get("passScore"));
                }
                r.put("message", why == null ? "" : why);
                return ok(r, "success", res);
            }
            case "submitExam": return submitExam(p, u, r);
            case "scoreList": {
                String type = g(p, "testType").isEmpty() ? "0" : g(p, "testType");
                List<Object> l = new ArrayList<>();
                for (int i = scores.size() - 1; i >= 0; i--) {
                    ScoreRec s = scores.get(i);
                    if (s.idCard.equals(g(p, "idCard")) && s.testType.equals(type) && s.createTime.startsWith(g(p, "param"))) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("sumScore", String.valueOf(s.score));
                        m.put("createTime", s.createTime);
                        m.put("batch", s.batch);
                        l.add(m);
                    }
                }
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("passScore", num(cfg.get("passScore")).intValue());
                res.put("scoreList", page(l, g(p, "currentPage"), "10"));
                return ok(r, "success", res);
            }
            case "userCertificate": {
                ScoreRec pass = null;
                for (ScoreRec s : scores)
                    if ("0".equals(s.testType) && mine(s, u, p) && s.score >= num(cfg.get("passScore"))) pass = s;
                if (u == null || pass == null) return fail(r, "fail", "message", "您还未通过考试，暂无证书");
                Map<String, Object> pr = profile(u), res = new LinkedHashMap<>();
                for (String k : new String[]{"userName", "idCard", "entName", "industryName", "postName"}) res.put(k, pr.get(k));
                res.put("score", String.valueOf(pass.score));
                res.put("examTime", pass.createTime);
                res.put("certNo", "SA" + pass.batch + String.format("%05d", num(u.get("id")).intValue()));
                return ok(r, "success", res);
            }
            case "feedbackSave": {
                if (g(p, "content").isEmpty()) return fail(r, "fail", "message", "请输入投诉内容");
                Map<String, String> f = new LinkedHashMap<>();
                for (String k : new String[]{"loginName", "score", "content", "phoneNumer"}) f.put(k, g(p, k));
                f.put("createTime", now());
                feedback.add(f);
                r.put("flag", "success");
                r.put("message", "提交成功");
                return r;
            }
            case "integralRank": {
                if (u == null) return fail(r, "fail", "message", "用户不存在");
                String key = "2".equals(g(p, "type")) ? "countyCode" : "entId";
                List<Map<String, String>> l = new ArrayList<>();
                for (Map<String, String> o : seed.users)
                    if (!u.get(key).isEmpty() && u.get(key).equals(o.get(key))) l.add(o);
                l.sort((a, b) -> Double.compare(num(b.get("hours")), num(a.get("hours"))));
                List<Object> res = new ArrayList<>();
                for (Map<String, String> o : l) {
                    Map<String, Object> pr = profile(o), m = new LinkedHashMap<>();
                    for (String k : new String[]{"userName", "entName", "hours"}) m.put(k, pr.get(k));
                    res.add(m);
                }
                return ok(r, "success", res);
            }
            default:
                return null;
        }
    }

    private Object userSave(Map<String, String> p, Map<String, Object> r) {
        boolean isNew = g(p, "id").isEmpty();
        Map<String, String> u = isNew ? new LinkedHashMap<String, String>() : find(seed.users, "id", g(p, "id"));
        if (u == null) return fail(r, "fail", "message", "用户不存在");
        if (isNew && (g(p, "phone").isEmpty() || g(p, "password").isEmpty()))
            return fail(r, "fail", "message", "手机号和密码不能为空");
        Map<String, String> other = find(seed.users, "phone", g(p, "phone"));
        if (p.containsKey("phone") && other != null && other != u) return fail(r, "fail", "message", "该手机号已注册");
        other = find(seed.users, "idCard", g(p, "idCard"));
        if (!g(p, "idCard").isEmpty() && other != null && other != u) return fail(r, "fail", "message", "该身份证号已被注册");
        if (isNew) {
            u.put("id", String.valueOf(++seq));
            defaults(u);
            seed.users.add(u);
        } else {
            u.put("isUpdate", "1");
        }
        for (String k : SAVE_KEYS) if (p.containsKey(k)) u.put(k, g(p, k));
        if (p.containsKey("type")) u.put("regType", g(p, "type"));
        u.put("loginName", u.get("phone"));
        r.put("flag", "success");
        r.put("message", isNew ? "注册成功" : "保存成功");
        r.put("id", u.get("id"));
        return r;
    }

    private Object dailyList(Map<String, String> p, Map<String, String> u, String base, Map<String, Object> r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> it : seed.items) {
            String ind = nz(it.get("industryId"));
            if (!it.get("type").equals(g(p, "type")) || !ind.isEmpty() && !g(p, "industryId").isEmpty() && !ind.equals(g(p, "industryId")))
                continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "title", "times", "publishTime", "url", "source", "imgUrl", "hours"})
                m.put(k, nz(it.get(k)));
            m.put("url", absolute(base, nz(it.get("url"))));
            ReadRec rec = u == null ? null : readRec(u.get("id"), it.get("id"));
            m.put("pageNum", rec == null ? 0 : rec.pageNum);
            m.put("totalPages", nz(it.get("totalPages")));
            l.add(m);
        }
        return ok(r, "success", Collections.singletonMap("list", page(l, g(p, "currentPage"), g(p, "pageNum").isEmpty() ? "10" : g(p, "pageNum"))));
    }

    private Object savePeriod(Map<String, String> p, Map<String, String> u, Map<String, Object> r) {
        if (u == null) return fail(r, "fail", "message", "用户不存在");
        ReadRec rec = null;
        for (ReadRec x : reads) if (x.id.equals(g(p, "id")) && x.userId.equals(u.get("id"))) rec = x;
        if (rec == null) {
            Matcher m = Pattern.compile("pdf/(\\d+)\\.pdf").matcher(g(p, "url"));
            Map<String, String> it = m.find() ? find(seed.items, "id", m.group(1)) : null;
            if (it == null) return fail(r, "fail", "message", "资料不存在");
            rec = readRec(u.get("id"), it.get("id"));
            if (rec == null) {
                rec = new ReadRec();
                rec.id = String.valueOf(++seq);
                rec.userId = u.get("id");
                rec.itemId = it.get("id");
                reads.add(rec);
            }
        }
        double most = num(find(seed.items, "id", rec.itemId).get("hours"));
        double h = Math.min(most, round2(num(g(p, "hours"))));
        rec.pageNum = num(g(p, "pageNum")).intValue();
        if (h > rec.hours) {
            addHours(u, h - rec.hours);
            rec.hours = h;
        }
        r.put("flag", "success");
        r.put("hours", u.get("hours"));
        r.put("id", rec.id);
        return r;
    }

    private Object questionData(Map<String, String> p, Map<String, String> u, Map<String, Object> r) {
        List<Question> bank = bank(p, u), l = new ArrayList<>();
        String type1 = g(p, "type1").isEmpty() ? "0" : g(p, "type1"), type2 = g(p, "type2");
        Map<String, Boolean> mine = u == null ? Collections.<String, Boolean>emptyMap() : latest(u.get("id"));
        if ("0".equals(type1)) {
            for (Question q : bank) {
                if ("error".equals(type2) ? Boolean.FALSE.equals(mine.get(q.id))
                        : "hard".equals(type2) ? wrongCount.containsKey(q.id)
                        : type2.isEmpty() || "unOrder".equals(type2) || type2.equals(q.type2)) l.add(q);
            }
            if ("hard".equals(type2)) l.sort((a, b) -> wrongCount.get(b.id) - wrongCount.get(a.id));
            if ("unOrder".equals(type2)) Collections.shuffle(l);
            String size = g(p, "pageNum").isEmpty() ? String.valueOf(Math.max(1, l.size())) : g(p, "pageNum");
            return ok(r, "success", Collections.singletonMap("dataList", page(l, g(p, "currentPage"), size)));
        }
        // papers: "1" mock, "2" formal (the same paper for everyone in a batch), "3" points exam
        String batch = g(p, "batch").isEmpty() ? cfg.get("batch") : g(p, "batch");
        l.addAll(bank);
        Collections.shuffle(l, "2".equals(type1) ? new Random(batch.hashCode()) : new Random());
        l = new ArrayList<>(l.subList(0, Math.min(l.size(), num(cfg.get("examSize")).intValue())));
        l.sort((a, b) -> a.type.equals(b.type) ? num(a.id).intValue() - num(b.id).intValue() : a.type.compareTo(b.type));
        List<String> ids = new ArrayList<>();
        for (Question q : l) ids.add(q.id);
        if (u != null) papers.put(u.get("id") + ":" + type1, ids);
        return ok(r, "success", Collections.singletonMap("dataList", l));
    }

    private Object submitExam(Map<String, String> p, Map<String, String> u, Map<String, Object> r) {
        if (u == null) return fail(r, "fail", "message", "用户不存在");
        Map<String, String> answers = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(g(p, "answers")).getAsJsonObject().entrySet())
                answers.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        } catch (RuntimeException e) {
            return fail(r, "fail", "message", "答案格式错误");
        }
        String testType = g(p, "testType").isEmpty() ? "0" : g(p, "testType");
        int score = 0, right = 0;
        for (Map.Entry<String, String> e : answers.entrySet()) {
            Question q = question(e.getKey());
            if (q != null && norm(q.answer).equals(norm(e.getValue()))) {
                score += q.score;
                right++;
            }
        }
        List<String> paper = papers.get(u.get("id") + ":" + ("0".equals(testType) ? "2" : "2".equals(testType) ? "3" : "1"));
        int total = Math.max(answers.size(), paper == null ? 0 : paper.size());
        double gained = 0;
        if ("2".equals(testType) && total > 0) {
            gained = round2(num(cfg.get("pointsExamHours")) * right / total);
            addHours(u, gained);
        }
        if ("0".equals(testType) || "2".equals(testType)) {
            ScoreRec s = new ScoreRec();
            s.userId = u.get("id");
            s.idCard = g(p, "idCard").isEmpty() ? u.get("idCard") : g(p, "idCard");
            s.testType = testType;
            s.batch = g(p, "batch").isEmpty() ? cfg.get("batch") : g(p, "batch");
            s.score = score;
            s.createTime = now();
            scores.add(s);
        }
        r.put("flag", "success");
        r.put("score", score);
        r.put("passScore", num(cfg.get("passScore")).intValue());
        r.put("rightNum", right);
        r.put("wrongNum", total - right);
        r.put("hours", fmt(gained));
        r.put("totalHours", u.get("hours"));
        return r;
    }

    // ---------------------------------------------------------------- pages served by StubServer

    Map<String, String> item(String id) {
        return find(seed.items, "id", id);
    }

    String manual() {
        return seed.manual;
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> profile(Map<String, String> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : PROFILE_KEYS) m.put(k, nz(u.get(k)));
        m.put("loginName", nz(u.get("phone")));
        m.put("entName", name(seed.enterprises, "id", u.get("entId"), "entName"));
        m.put("countyName", name(seed.areas, "areaCode", u.get("countyCode"), "areaName"));
        m.put("townName", name(seed.areas, "areaCode", u.get("townCode"), "areaName"));
        m.put("industryName", name(seed.industries, "id", u.get("industryId"), "industryName"));
        m.put("postName", name(seed.posts, "id", u.get("postId"), "postName"));
        m.put("sublevelPostName", name(seed.posts, "id", u.get("sublevelPostId"), "postName"));
        m.put("passHours", cfg.get("passHours"));
        return m;
    }

    /** Profile fields a user lacks: review state "0", role / status "1", no service, 0 hours, not updated. */
    private static void defaults(Map<String, String> u) {
        for (String k : PROFILE_KEYS) u.putIfAbsent(k, "");
        String[] kv = {"state", "1", "userRole", "1", "status", "1", "service", "0", "hours", "0", "isUpdate", "0", "reviewState", "0"};
        for (int i = 0; i < kv.length; i += 2) if (nz(u.get(kv[i])).isEmpty()) u.put(kv[i], kv[i + 1]);
    }

    private Map<String, String> userOf(Map<String, String> p) {
        Map<String, String> u = find(seed.users, "id", g(p, "userId"));
        return u != null || g(p, "idCard").isEmpty() ? u : find(seed.users, "idCard", g(p, "idCard"));
    }

    private boolean mine(ScoreRec s, Map<String, String> u, Map<String, String> p) {
        return u != null ? s.userId.equals(u.get("id")) || s.idCard.equals(u.get("idCard")) : s.idCard.equals(g(p, "idCard"));
    }

    /** The question bank of an industry and post (the request's, else the user's); blank ids on a question = every one. */
    private List<Question> bank(Map<String, String> p, Map<String, String> u) {
        String ind = g(p, "industryId").isEmpty() && u != null ? u.get("industryId") : g(p, "industryId");
        String post = g(p, "postId").isEmpty() && u != null ? u.get("postId") : g(p, "postId");
        List<Question> l = new ArrayList<>();
        for (Question q : seed.questions)
            if ((nz(q.industryId).isEmpty() || q.industryId.equals(ind)) && (nz(q.postId).isEmpty() || q.postId.equals(post))) l.add(q);
        return l;
    }

    private Question question(String id) {
        for (Question q : seed.questions) if (q.id.equals(id)) return q;
        return null;
    }

    private boolean record(String userId, Question q, String answer) {
        boolean right = norm(q.answer).equals(norm(answer));
        latest(userId).put(q.id, right);
        if (!right) wrongCount.merge(q.id, 1, Integer::sum);
        return right;
    }

    private Map<String, Boolean> latest(String userId) {
        return latest.computeIfAbsent(userId, k -> new HashMap<String, Boolean>());
    }

    private ReadRec readRec(String userId, String itemId) {
        for (ReadRec x : reads) if (x.userId.equals(userId) && x.itemId.equals(itemId)) return x;
        return null;
    }

    /** Null inside the exam window, else why the exam cannot be taken. */
    private String windowProblem() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = new Date(), start = f.parse(cfg.get("startTime")), end = f.parse(cfg.get("endTime"));
            if (now.before(start)) return "考试尚未开始，考试时间：" + cfg.get("startTime") + " 至 " + cfg.get("endTime");
            if (now.after(end)) return "本次考试已于 " + cfg.get("endTime") + " 结束";
            return null;
        } catch (ParseException | NullPointerException e) {
            return "暂无考试安排";
        }
    }

    private void addHours(Map<String, String> u, double h) {
        u.put("hours", fmt(num(u.get("hours")) + h));
    }

    private static String norm(String a) {
        a = nz(a).trim();
        if (a.equals("正确")) return "A";
        if (a.equals("错误")) return "B";
        char[] c = a.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private static <T> List<T> page(List<T> l, String currentPage, String size) {
        int cp = Math.max(1, num(currentPage.isEmpty() ? "1" : currentPage).intValue()), n = Math.max(1, num(size).intValue());
        int from = Math.min(l.size(), (cp - 1) * n);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    private static String absolute(String base, String url) {
        return url.isEmpty() || url.startsWith("http") ? url : base + url;
    }

    private static boolean isTop(Map<String, String> post) {
        return nz(post.get("parentId")).isEmpty() || "0".equals(post.get("parentId"));
    }

    private static Map<String, String> find(List<Map<String, String>> l, String key, String v) {
        if (v == null || v.isEmpty()) return null;
        for (Map<String, String> m : l) if (v.equals(m.get(key))) return m;
        return null;
    }

    private static String name(List<Map<String, String>> l, String key, String v, String nameKey) {
        Map<String, String> m = find(l, key, v);
        return m == null ? "" : nz(m.get(nameKey));
    }

    private static Map<String, Object> pick(Map<String, String> m, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, m.get(k));
        return r;
    }

    private static Map<String, Object> ok(Map<String, Object> r, String flag, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", flag);
        m.putAll(r);
        m.put("result", result);
        return m;
    }

    private static Map<String, Object> fail(Map<String, Object> r, String flag, String key, String message) {
        r.put("flag", flag);
        r.put(key, message);
        return r;
    }

    static String g(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Double num(String s) {
        try {
            return Double.valueOf(nz(s).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    private static double round2(double d) {
        return new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String fmt(double d) {
        return new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
