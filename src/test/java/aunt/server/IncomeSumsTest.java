package aunt.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The account answers' money: every total is the sum of the orders and entries it stands for. */
public class IncomeSumsTest {

    private final Store store;

    public IncomeSumsTest() throws Exception {
        store = new Store(JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json")))
                .getAsJsonObject(), "http://127.0.0.1/");
    }

    private JsonObject ask(String action, String param) {
        JsonObject req = new JsonObject();
        req.addProperty("bean", "order");
        req.addProperty("action", action);
        req.addProperty("param", param);
        return JsonParser.parseString(store.answer(req.toString())).getAsJsonObject();
    }

    private JsonElement data(String action, String param) {
        JsonObject out = ask(action, param);
        assertEquals(out.toString(), "1", out.get("result").getAsString());
        return out.get("data");
    }

    private static int n(JsonElement e, String key) {
        return e.getAsJsonObject().get(key).getAsInt();
    }

    /** Sum of the prices of the orders in a list of days, and how many there are. */
    private static int[] orders(JsonArray days) {
        int[] sum = new int[2];
        for (JsonElement day : days) {
            for (JsonElement o : day.getAsJsonObject().getAsJsonArray("data")) {
                sum[0] += n(o, "price");
                sum[1]++;
            }
        }
        return sum;
    }

    private static String range(LocalDate from, LocalDate to) {
        return "{\"startDate\":\"" + from + "\",\"endDate\":\"" + to + "\"}";
    }

    @Test
    public void totalsAreSumsOfTheirOrdersAndEntries() {
        JsonArray rows = data("getAuntRewardListForApp", "{\"monthNum\":\"12\"}").getAsJsonArray();
        int weeks = 0;
        for (JsonElement row : rows) {
            int total = n(row, "totalPrice");
            assertEquals(total - n(row, "cash"), n(row, "bankTransfer"));
            JsonObject r = row.getAsJsonObject();
            if (r.get("type").getAsString().equals("monthComeIn")) {
                int sum = 0;
                for (JsonElement entry : r.getAsJsonArray("info")) {
                    sum += n(entry, "price");
                    if (n(entry, "code") == 7) {
                        JsonObject bills = data("getCycleWorkDetail", "{\"year\":\"" + r.get("year").getAsString()
                                + "\",\"month\":\"" + r.get("month").getAsString() + "\"}").getAsJsonObject();
                        int paid = 0;
                        for (JsonElement client : bills.getAsJsonArray("data")) {
                            paid += n(client, "payPrice");
                        }
                        assertEquals(n(entry, "price"), paid);
                    }
                }
                assertEquals(total, sum);
            } else {
                weeks++;
                String start = r.get("year").getAsString() + "年" + r.get("weekStr").getAsString().split("-")[0];
                LocalDate monday = LocalDate.parse(start, DateTimeFormatter.ofPattern("yyyy年M月d日"));
                JsonObject worked = data("getWorkDetail", range(monday, monday.plusDays(6))).getAsJsonObject();
                int[] sum = orders(worked.getAsJsonArray("data"));
                assertEquals(total, sum[0]);
                assertEquals(n(worked, "count"), sum[1]);
            }
        }
        assertTrue(weeks > 0);

        String lastTwoMonths = range(LocalDate.now().minusMonths(2), LocalDate.now());
        JsonObject income = data("getIncomeDetail", lastTwoMonths).getAsJsonObject();
        int received = 0;
        for (String part : new String[] {"before", "current", "add"}) {
            JsonObject item = income.getAsJsonObject(part);
            assertEquals(n(item, "balance"), orders(item.getAsJsonArray("data"))[0]);
            received += part.equals("add") ? 0 : n(item, "balance");
        }
        assertEquals(received, n(income, "balance"));
        JsonObject unclosed = data("getUncloseOrderDetail", lastTwoMonths).getAsJsonObject();
        assertEquals(n(unclosed, "count"), orders(unclosed.getAsJsonArray("data"))[1]);
    }
}
