package com.android.looedu.homework.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the homework server, on 127.0.0.1: it keeps its schools, users (with their students
 * and subjects) and app versions in memory, loaded from a JSON file (sample-data.json beside this
 * class), and answers each request from that data, checking passwords and the "token" header. It is
 * the file server too: each picture that the data names is served as placeholder.png beside it.
 */
public class HomeworkServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private final Map<String, byte[]> files = new HashMap<>();
    /** Students who bought the wrong-question books; only a run's own call adds one. */
    private final java.util.Set<String> wrongQuestionBookBuyers = new java.util.HashSet<>();

    public HomeworkServer(Reader dataFile) {
        data = new JsonParser().parse(dataFile).getAsJsonObject();
        server.setDispatcher(this);
        try (InputStream picture = HomeworkServer.class.getResourceAsStream("placeholder.png")) {
            servePictures(null, data, new Buffer().readFrom(picture).readByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file server's paths of the pictures in the data: stuImg and headUrl values, and img src in HTML. */
    private void servePictures(String key, JsonElement element, byte[] picture) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                servePictures(entry.getKey(), entry.getValue(), picture);
            }
        } else if (element.isJsonArray()) {
            for (JsonElement each : element.getAsJsonArray()) {
                servePictures(key, each, picture);
            }
        } else if (element.isJsonPrimitive()) {
            String text = element.getAsString();
            Matcher src = IMG_SRC.matcher(text);
            while (src.find()) {
                files.put("/" + src.group(1).replaceFirst("^/", ""), picture);
            }
            if (("stuImg".equals(key) || "headUrl".equals(key)) && !text.isEmpty() && !text.startsWith("http")) {
                files.put("/" + text.replaceFirst("^/", ""), picture);
            }
        }
    }

    /** The purchase of the wrong-question books: the stand-in answers not bought until this is called. */
    public synchronized void setWrongQuestionBookBought(String stuId) {
        wrongQuestionBookBuyers.add(stuId);
    }

    /** The server with the sample data. */
    public static HomeworkServer withSampleData() {
        return new HomeworkServer(new InputStreamReader(
                HomeworkServer.class.getResourceAsStream("sample-data.json"), StandardCharsets.UTF_8));
    }

    /** Starts on 127.0.0.1 and returns the base URL, without a trailing "/". */
    public String start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public JsonObject data() {
        return data;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        Map<String, String> form = form(request);
        if (url.encodedPath().matches("/(fileServer|periodHomework|wrongQuestionBook|homework)/.*") && userOf(request) == null) {
            return refuse(401, "token无效");
        }
        switch (url.encodedPath()) {
            case "/school/search":
                return searchSchool(url.queryParameter("name"));
            case "/user/login":
                return login(form);
            case "/user/outAppLogin":
                return outAppLogin(form.get("userName"));
            case "/user/logout":
                return logout(request, form);
            case "/user/updateUserInfo":
                return updateUserInfo(request, form);
            case "/fileServer/url":
                return text(data.has("fileServerUrl") ? data.get("fileServerUrl").getAsString() : url());
            case "/periodHomework/getPeriodHomeworkListByStu":
                return periodHomeworkList(url);
            case "/periodHomework/getPeriodHomeworkDetailByStu":
                return periodHomeworkDetail(url.queryParameter("homeworkId"));
            case "/wrongQuestionBook/isBuy":
                return text(String.valueOf(wrongQuestionBookBuyers.contains(url.queryParameter("stuId"))));
            case "/wrongQuestionBook/list":
                return wrongQuestionBooks(url);
            case "/homework/getStuHomeworkList":
                return homeworkList(url);
            case "/homework/getNeedCorrectPages":
                JsonArray pages = homework("homework_class_id", url.queryParameter("homeworkClassId")).getAsJsonArray("needCorrectPages");
                return json(pages == null ? new JsonArray() : pages);
            case "/homework/submitAnswersheet":
                return submitAnswersheet(request);
            case "/app/newestVersion":
                return newestVersion(url.queryParameter("packageName"), url.queryParameter("versionName"));
            default:
                if (url.encodedPath().startsWith("/homework/answersheet/")) {
                    return text(homework("homework_id", url.pathSegments().get(2)).get("answersheet").getAsString());
                }
                if (url.encodedPath().startsWith("/wrongQuestionBook/pdf/")) {
                    return wrongQuestionBookPdf(url.pathSegments().get(2));
                }
                byte[] file = files.get(url.encodedPath());
                return file == null ? refuse(404, "not found") : new MockResponse().setBody(new Buffer().write(file));
        }
    }

    private MockResponse searchSchool(String name) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("schools")) {
            JsonObject school = element.getAsJsonObject().deepCopy();
            if (name == null || school.get("schoolName").getAsString().contains(name)) {
                if (school.get("baseUrl").getAsString().isEmpty()) {
                    school.addProperty("baseUrl", url());
                }
                found.add(school);
            }
        }
        return json(found);
    }

    private MockResponse login(Map<String, String> form) {
        JsonObject user = findUser("userName", form.get("userName"));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            return refuse(401, "用户名或密码错误");
        }
        return json(publicUser(user));
    }

    private MockResponse outAppLogin(String userName) {
        JsonObject user = findUser("userName", userName);
        if (user == null || !user.has("external") || !user.get("external").getAsBoolean()) {
            return refuse(401, "用户不存在");
        }
        return json(publicUser(user));
    }

    private MockResponse logout(RecordedRequest request, Map<String, String> form) {
        JsonObject user = userOf(request);
        boolean ok = user != null && user.get("userId").getAsString().equals(form.get("userId"));
        return text(String.valueOf(ok));
    }

    private MockResponse updateUserInfo(RecordedRequest request, Map<String, String> form) {
        JsonObject user = userOf(request);
        if (user == null || !user.get("userId").getAsString().equals(form.get("userId"))) {
            return refuse(401, "token无效");
        }
        user.addProperty("sign", form.get("sign"));
        user.addProperty("email", form.get("email"));
        String header = form.get("header");
        if (header != null && !header.isEmpty()) {
            String path = "/header/" + user.get("userId").getAsString() + ".png";
            files.put(path, Base64.getDecoder().decode(header));
            user.addProperty("headUrl", url() + path);
        }
        return json(publicUser(user));
    }

    private MockResponse newestVersion(String packageName, String versionName) {
        JsonObject info = new JsonObject();
        info.addProperty("status", 1);
        for (JsonElement element : data.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            String version = app.get("version").getAsString();
            if (app.get("packageName").getAsString().equals(packageName) && newer(version, versionName)) {
                byte[] apk = app.get("apk").getAsString().getBytes(StandardCharsets.UTF_8);
                String path = "/app/download/" + packageName + "_" + version + "_release.apk";
                files.put(path, apk);
                info.addProperty("status", 0);
                info.addProperty("newApkSize", apk.length);
                info.addProperty("patchSize", 0);
                info.addProperty("updateDownloadUrl", url() + path);
                info.addProperty("newFeature", app.get("features").getAsString());
            }
        }
        return json(info);
    }

    /** A student's practice sets of one type ("1" week, "2" month), of one subject when it is given. */
    private MockResponse periodHomeworkList(HttpUrl url) {
        JsonArray found = new JsonArray();
        String subjectId = url.queryParameter("subjectId");
        for (JsonElement element : data.getAsJsonArray("periodHomework")) {
            JsonObject homework = element.getAsJsonObject();
            if (homework.get("stuId").getAsString().equals(url.queryParameter("stuId"))
                    && homework.get("homeworkType").getAsString().equals(url.queryParameter("homeworkType"))
                    && (subjectId == null || homework.get("subjectId").getAsString().equals(subjectId))) {
                JsonObject item = homework.deepCopy();
                item.addProperty("weekType", "1".equals(homework.get("homeworkType").getAsString()));
                item.addProperty("questionNum", homework.getAsJsonArray("questions").size());
                item.remove("questions");
                found.add(item);
            }
        }
        return json(found);
    }

    private MockResponse periodHomeworkDetail(String homeworkId) {
        for (JsonElement element : data.getAsJsonArray("periodHomework")) {
            JsonObject homework = element.getAsJsonObject();
            if (homework.get("periodHomeworkId").getAsString().equals(homeworkId)) {
                return json(homework.getAsJsonArray("questions"));
            }
        }
        return refuse(404, "作业不存在");
    }

    /** A student's homework, of one subject when it is given. */
    private MockResponse homeworkList(HttpUrl url) {
        String subjectId = url.queryParameter("subjectId");
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("homework")) {
            JsonObject homework = element.getAsJsonObject();
            if (homework.get("stuId").getAsString().equals(url.queryParameter("stuId"))
                    && (subjectId == null || homework.get("subject_id").getAsString().equals(subjectId))) {
                JsonObject item = homework.deepCopy();
                if (homework.has("answersheet")) {
                    item.remove("answersheet");
                    item.addProperty("xmlPath", url() + "/homework/answersheet/" + homework.get("homework_id").getAsString());
                }
                found.add(item);
            }
        }
        return json(found);
    }

    private JsonObject homework(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("homework")) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** Keeps a submitted answer sheet in its homework: the answers and the size of the photos' zip. */
    private MockResponse submitAnswersheet(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        Map<String, byte[]> parts = new HashMap<>();
        byte[] body = request.getBody().readByteArray();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int nameAt = part.indexOf("name=\"");
            int bodyAt = part.indexOf("\r\n\r\n");
            if (nameAt >= 0 && bodyAt >= 0) {
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String content = part.substring(bodyAt + 4, part.length() - 2);
                parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        JsonObject homework = homework("homework_id", new String(parts.get("homeworkId"), StandardCharsets.UTF_8));
        if (!homework.has("stuId") || !homework.get("stuId").getAsString().equals(new String(parts.get("stuId"), StandardCharsets.UTF_8))) {
            return text("false");
        }
        JsonObject submission = new JsonObject();
        submission.add("answers", new JsonParser().parse(new String(parts.get("answers"), StandardCharsets.UTF_8)));
        submission.addProperty("attachBytes", parts.get("attach").length);
        homework.add("submission", submission);
        homework.addProperty("submitStatus", "1");
        return text("true");
    }

    private MockResponse wrongQuestionBooks(HttpUrl url) {
        String stuId = url.queryParameter("stuId");
        if (!wrongQuestionBookBuyers.contains(stuId)) {
            return refuse(403, "没有购买");
        }
        String subjectId = url.queryParameter("subjectId");
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("wrongQuestionBooks")) {
            JsonObject book = element.getAsJsonObject();
            if (book.get("stuId").getAsString().equals(stuId)
                    && (subjectId == null || subjectId.isEmpty() || book.get("subjectId").getAsString().equals(subjectId))) {
                JsonObject item = book.deepCopy();
                item.remove("pdf");
                item.addProperty("pdfUrl", url() + "/wrongQuestionBook/pdf/" + book.get("id").getAsString());
                found.add(item);
            }
        }
        return json(found);
    }

    private MockResponse wrongQuestionBookPdf(String bookId) {
        for (JsonElement element : data.getAsJsonArray("wrongQuestionBooks")) {
            JsonObject book = element.getAsJsonObject();
            if (book.get("id").getAsString().equals(bookId)) {
                if (!wrongQuestionBookBuyers.contains(book.get("stuId").getAsString())) {
                    return refuse(403, "没有购买");
                }
                return new MockResponse().setHeader("Content-Type", "application/pdf")
                        .setBody(book.get("pdf").getAsString());
            }
        }
        return refuse(404, "not found");
    }

    private static boolean newer(String version, String current) {
        String[] a = version.split("\\.");
        String[] b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /** The user whose token the request sends, or null. */
    JsonObject userOf(RecordedRequest request) {
        String token = request.getHeader("token");
        return token == null ? null : findUser("token", token);
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has(key) && user.get(key).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** The fields of a form-encoded body; other bodies are left unread. */
    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("application/x-www-form-urlencoded")) {
            return form;
        }
        String body = request.getBody().readUtf8();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(new Gson().toJson(body));
    }

    static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body);
    }

    static MockResponse refuse(int code, String message) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(message);
    }
}
