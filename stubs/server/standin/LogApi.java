package standin;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's log collector: GLog (com.tellanix.glog) posts its reports to report/ge/app under the
 * server's base URL, each post a JSON array of report objects (page views, events, request statistics,
 * records, errors and ANRs), each with its "type". The collector keeps every report it gets, in order.
 */
public class LogApi {
    public static final String PATH = "report/ge/app";

    /** Every report received, in the order they came. */
    public final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    private final BoxServer server;

    LogApi(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        LogApi api = new LogApi(server);
        server.log = api;
        server.on(PATH, api::collect);
    }

    /** The reports received of one type ("apiStatic", "event", "pageView", "record", "error", "anr"...). */
    public List<Map<String, Object>> reports(String type) {
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (reports) {
            for (Map<String, Object> report : reports) {
                if (type.equals(report.get("type"))) {
                    result.add(report);
                }
            }
        }
        return result;
    }

    private Object collect(BoxServer.Request request) {
        if (!"POST".equals(request.method)) {
            throw new BoxServer.Failure("bad-method", "reports are posted");
        }
        List<Map<String, Object>> batch;
        try {
            batch = server.gson.fromJson(request.body, new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (JsonParseException e) {
            throw new BoxServer.Failure("bad-report", "not a JSON array of reports");
        }
        if (batch == null || batch.isEmpty()) {
            throw new BoxServer.Failure("bad-report", "no reports");
        }
        for (Map<String, Object> report : batch) {
            if (report == null || !(report.get("type") instanceof String)) {
                throw new BoxServer.Failure("bad-report", "a report without its type");
            }
        }
        reports.addAll(batch);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("received", batch.size());
        return data;
    }
}
