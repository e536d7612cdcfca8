package com.evlavik.support;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.common.HttpParamUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The server as deployed (src/main/webapp/WEB-INF/web.xml: Do at /do, InitClass) in an embedded Jetty, on a test
 * database made from sql/schema.sql and sql/data.sql. Started once per test JVM.
 */
public final class TestServer {

    public static final String DB_HOST = System.getProperty("test.db.host", "127.0.0.1:3306");
    public static final String DB_NAME = System.getProperty("test.db.name", "arthall_test");
    public static final String JDBC_URL = "jdbc:mariadb://" + DB_HOST + "/" + DB_NAME;

    private static Server server;
    private static String baseUrl;

    private TestServer() {
    }

    /** Starts database and server once; returns the URL that a command code is appended to. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            createDatabase();
            System.setProperty("jdbc.url", JDBC_URL);
            System.setProperty("jdbc.username", "root");
            System.setProperty("jdbc.password", "");
            Server s = new Server(0);
            WebAppContext context = new WebAppContext("src/main/webapp", "/arthall_interface");
            context.setParentLoaderPriority(true);
            s.setHandler(context);
            s.start();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getURI().getPort() + "/arthall_interface/do?c=";
        }
        return baseUrl;
    }

    private static void createDatabase() throws Exception {
        // registers the driver for this class loader (Robolectric's sandbox may have registered its own copy first)
        Class.forName("org.mariadb.jdbc.Driver");
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://" + DB_HOST + "/?allowMultiQueries=true",
                "root", ""); Statement st = c.createStatement()) {
            st.execute("DROP DATABASE IF EXISTS " + DB_NAME);
            st.execute("CREATE DATABASE " + DB_NAME + " DEFAULT CHARACTER SET utf8mb4");
            st.execute("USE " + DB_NAME);
            st.execute(read("src/main/resources/sql/schema.sql"));
            st.execute(read("src/main/resources/sql/data.sql"));
        }
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /** Posts {@code request} to {@code ?c=code} encoded as the client encodes it and decodes the answer. */
    public static JSONObject post(String code, Object request) throws Exception {
        return JSON.parseObject(HttpParamUtil.parseData(postRaw(code, HttpParamUtil.requestData(request))));
    }

    /** Posts raw bytes and returns the raw answer. */
    public static String postRaw(String code, byte[] body) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(start() + code).openConnection();
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "application/json");
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write(body);
        }
        try (InputStream in = con.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Runs a query on the test database and returns the first column of each row. */
    public static List<String> query(String sql, Object... args) throws Exception {
        start();
        try (Connection c = DriverManager.getConnection(JDBC_URL, "root", "");
             java.sql.PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            List<String> rows = new ArrayList<>();
            if (ps.execute()) {
                try (ResultSet rs = ps.getResultSet()) {
                    while (rs.next()) {
                        rows.add(rs.getString(1));
                    }
                }
            }
            return rows;
        }
    }
}
